/*
 * Sends formatted log messages through one static LoggerPrinter: a call such as i() formats its
 * arguments, and log() picks the one-time or default tag and caller-line count, appends that many
 * stack frames from outside the logger, and hands the text to the Settings' LogTool at the
 * matching priority. The one-time tag and count from t() live in ThreadLocals and are used up by
 * the next log() on that thread, even when LogLevel.NONE silences it. json() and xml()
 * pretty-print their input before logging it at debug level, and log an error message when they
 * cannot.
 */
package com.valrania.yxmclient.utils.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Static log calls, written through one Printer under the tag "Logger". Each message is followed
 * by the code line that logged it (Settings.methodCount lines).
 */
public final class Logger {
    /**
     * The one printer every static call goes through, tagged "Logger" until its init() sets
     * another tag.
     */
    private static final Printer printer = new LoggerPrinter("Logger");

    private Logger() {
    }

    public static void i(String message, Object... args) {
        printer.i(message, args);
    }

    /**
     * The Printer behind Logger. A tag and method count given with t() hold for the next message
     * only, on the calling thread.
     */
    private static class LoggerPrinter implements Printer {
        /**
         * Private codes that log() maps to the LogTool method of the same level; any code not
         * listed there goes to wtf.
         */
        private static final int DEBUG = 0, ERROR = 1, WARN = 2, INFO = 3, VERBOSE = 4, ASSERT = 5;

        private String tag;
        /**
         * Replaced, not changed, by init() and clear(), so a Settings object returned earlier has
         * no effect after either call.
         */
        private Settings settings = new Settings();
        /**
         * Per thread, so a t() on one thread never changes the tag of a message logged on another.
         */
        private final ThreadLocal<String> localTag = new ThreadLocal<String>();
        private final ThreadLocal<Integer> localMethodCount = new ThreadLocal<Integer>();

        LoggerPrinter(String tag) {
            this.tag = tag;
        }

        @Override
        public Settings init(String tag) {
            this.tag = tag;
            settings = new Settings();
            return settings;
        }

        @Override
        public Printer t(String tag, int methodCount) {
            // A null tag keeps any one-time tag already set, or the default if none is; the method
            // count is set in every case.
            if (tag != null) {
                localTag.set(tag);
            }
            localMethodCount.set(methodCount);
            return this;
        }

        @Override
        public Settings getSettings() {
            return settings;
        }

        @Override
        public void d(String message, Object... args) {
            log(DEBUG, format(message, args));
        }

        @Override
        public void e(String message, Object... args) {
            e(null, message, args);
        }

        @Override
        public void e(Throwable throwable, String message, Object... args) {
            String text = format(message, args);
            if (throwable != null) {
                // With a throwable its stack trace follows the message on a new line; a null
                // message leaves just the trace.
                text = (text == null ? "" : text + "\n") + Log.getStackTraceString(throwable);
            }
            log(ERROR, text);
        }

        @Override
        public void w(String message, Object... args) {
            log(WARN, format(message, args));
        }

        @Override
        public void i(String message, Object... args) {
            log(INFO, format(message, args));
        }

        @Override
        public void v(String message, Object... args) {
            log(VERBOSE, format(message, args));
        }

        @Override
        public void wtf(String message, Object... args) {
            log(ASSERT, format(message, args));
        }

        /**
         * Logs a JSON object or array indented by two spaces; anything else as an error.
         */
        @Override
        public void json(String json) {
            if (json == null || json.trim().isEmpty()) {
                log(ERROR, "Empty/Null json content");
                return;
            }
            try {
                String trimmed = json.trim();
                // Only text starting with { or [ is parsed; toString(2) indents each level by two
                // spaces, and malformed JSON ends in the catch below.
                if (trimmed.startsWith("{")) {
                    log(DEBUG, new JSONObject(trimmed).toString(2));
                } else if (trimmed.startsWith("[")) {
                    log(DEBUG, new JSONArray(trimmed).toString(2));
                } else {
                    log(ERROR, "Invalid Json: " + json);
                }
            } catch (JSONException e) {
                log(ERROR, "Invalid Json: " + e.getMessage() + "\n" + json);
            }
        }

        /**
         * Logs an XML text indented by two spaces; an unreadable one as an error.
         */
        @Override
        public void xml(String xml) {
            if (xml == null || xml.trim().isEmpty()) {
                log(ERROR, "Empty/Null xml content");
                return;
            }
            try {
                Source input = new StreamSource(new StringReader(xml));
                StreamResult output = new StreamResult(new StringWriter());
                Transformer transformer = TransformerFactory.newInstance().newTransformer();
                transformer.setOutputProperty(OutputKeys.INDENT, "yes");
                // Asks for two-space indentation through this extended output property, in
                // addition to INDENT.
                transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
                transformer.transform(input, output);
                log(DEBUG, output.getWriter().toString());
            } catch (Exception e) {
                log(ERROR, "Invalid xml: " + e.getMessage() + "\n" + xml);
            }
        }

        /**
         * Back to default settings.
         */
        @Override
        public void clear() {
            settings = new Settings();
        }

        private String format(String message, Object... args) {
            // Formats only when there are arguments, so a message containing % with none is logged
            // as is; e.g. ("%d items", 3) gives "3 items".
            return message == null || args == null || args.length == 0 ? message : String.format(message, args);
        }

        private void log(int priority, String message) {
            // Reading and removing both one-time values first means they are spent even when the
            // level is NONE below, and never carry over to a later call.
            String oneTag = localTag.get();
            Integer oneMethodCount = localMethodCount.get();
            localTag.remove();
            localMethodCount.remove();
            if (settings.getLogLevel() == LogLevel.NONE) {
                return;
            }
            String useTag = oneTag != null ? oneTag : tag;
            // A count of 0 gives no caller lines; Settings keeps its count at 0 or more, and a
            // negative count from t() also gives none.
            int methodCount = oneMethodCount != null ? oneMethodCount : settings.getMethodCount();
            String text = (message == null ? "null" : message) + callerLines(methodCount);
            LogTool tool = settings.getLogTool();
            switch (priority) {
                case DEBUG:
                    tool.d(useTag, text);
                    break;
                case ERROR:
                    tool.e(useTag, text);
                    break;
                case WARN:
                    tool.w(useTag, text);
                    break;
                case INFO:
                    tool.i(useTag, text);
                    break;
                case VERBOSE:
                    tool.v(useTag, text);
                    break;
                default:
                    tool.wtf(useTag, text);
                    break;
            }
        }

        /**
         * "\n at class.method(File:line)" for the first count stack frames outside the logger.
         */
        private String callerLines(int count) {
            StringBuilder sb = new StringBuilder();
            // A new Throwable captures the current stack, whose first frames are callerLines, log
            // and the other LoggerPrinter methods.
            StackTraceElement[] trace = new Throwable().getStackTrace();
            for (StackTraceElement element : trace) {
                if (count <= 0) {
                    break;
                }
                // Skips frames of classes whose names start with Logger's name, which covers
                // LoggerPrinter, so the first frame counted is the caller's.
                if (element.getClassName().startsWith(Logger.class.getName())) {
                    continue;
                }
                sb.append("\n at ").append(element.toString());
                count--;
            }
            return sb.toString();
        }
    }
}
