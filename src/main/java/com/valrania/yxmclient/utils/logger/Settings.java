package com.valrania.yxmclient.utils.logger;

import android.util.Log;

/**
 * How a Printer writes: how many caller lines follow each message, whether anything is written
 * at all (LogLevel), and the LogTool that writes (android.util.Log unless another is set).
 * Setters return this, so they chain after Printer.init.
 */
public final class Settings {
    private int methodCount = 1;
    private LogLevel logLevel = LogLevel.FULL;
    private LogTool logTool;

    public Settings methodCount(int methodCount) {
        this.methodCount = Math.max(0, methodCount);
        return this;
    }

    public Settings logLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public Settings logTool(LogTool logTool) {
        this.logTool = logTool;
        return this;
    }

    public int getMethodCount() {
        return methodCount;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public LogTool getLogTool() {
        if (logTool == null) {
            logTool = new LogTool() {
                @Override
                public void d(String tag, String message) {
                    Log.d(tag, message);
                }

                @Override
                public void e(String tag, String message) {
                    Log.e(tag, message);
                }

                @Override
                public void w(String tag, String message) {
                    Log.w(tag, message);
                }

                @Override
                public void i(String tag, String message) {
                    Log.i(tag, message);
                }

                @Override
                public void v(String tag, String message) {
                    Log.v(tag, message);
                }

                @Override
                public void wtf(String tag, String message) {
                    Log.wtf(tag, message);
                }
            };
        }
        return logTool;
    }
}
