// Part of the stand-in for the app's server (stubs/server).
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request to the stand-in: its path, the form fields of its query and its
 * application/x-www-form-urlencoded or multipart/form-data body, and the files it uploaded.
 */
public class Request {
    private static final byte[] CRLFCRLF = {'\r', '\n', '\r', '\n'};

    /**
     * A file part of a multipart body. storedName and url are set once the router has kept it;
     * url is what GET serves it back at.
     */
    public static class Upload {
        public String name;
        public String filename;
        public byte[] bytes;
        public String storedName;
        public String url;
    }

    private final String path;
    private final Map<String, String> fields = new LinkedHashMap<>();
    private final List<Upload> files = new ArrayList<>();

    public Request(String path) {
        this.path = path;
    }

    static Request read(HttpExchange exchange, String path) throws IOException {
        Request req = new Request(path);
        req.parseForm(exchange.getRequestURI().getRawQuery());
        InputStream in = exchange.getRequestBody();
        byte[] body = in.readAllBytes();
        in.close();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) {
                req.parseMultipart(body, m.group(1));
            }
        } else {
            req.parseForm(new String(body, StandardCharsets.UTF_8));
        }
        return req;
    }

    public String path() {
        return path;
    }

    /**
     * The field's value, or null when the request did not send it.
     */
    public String param(String name) {
        return fields.get(name);
    }

    public Map<String, String> fields() {
        return fields;
    }

    /**
     * The "page" field; 1 when it is missing or not a number.
     */
    public int page() {
        try {
            return Integer.parseInt(fields.get("page").trim());
        } catch (RuntimeException e) {
            return 1;
        }
    }

    public List<Upload> files() {
        return files;
    }

    /**
     * The uploaded file sent under the part name, or null.
     */
    public Upload file(String name) {
        for (Upload upload : files) {
            if (name.equals(upload.name)) {
                return upload;
            }
        }
        return null;
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            // "--" after the delimiter closes the body.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, CRLFCRLF, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            if (filename != null) {
                Upload upload = new Upload();
                upload.name = name;
                upload.filename = filename;
                upload.bytes = content;
                files.add(upload);
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String param) {
        Matcher m = Pattern.compile("[;\\s]" + param + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        for (int i = from; i <= data.length - needle.length; i++) {
            int j = 0;
            while (j < needle.length && data[i + j] == needle[j]) {
                j++;
            }
            if (j == needle.length) {
                return i;
            }
        }
        return -1;
    }
}
