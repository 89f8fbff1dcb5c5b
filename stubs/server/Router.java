// Part of the stand-in for the app's server (stubs/server).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.valrania.yxmclient.okhttp.ApiType;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends each request to the handler registered for its ApiType path and wraps the answer in the
 * app's envelope; GET uploads/<name> serves back a file that was uploaded.
 */
public class Router implements HttpHandler {
    public static final String UPLOADS = "uploads/";

    /**
     * Answers one request. The returned fields (null for none) are added to
     * {"code":200,"message":"ok"}; a "message" field replaces "ok". Throw ApiError to fail.
     */
    public interface Handler {
        JsonObject handle(Request req);
    }

    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> handlers = new HashMap<>();
    private final String root;
    private final File uploadDir;
    private int uploadCount;

    public Router(String root, File uploadDir) {
        this.root = root;
        this.uploadDir = uploadDir;
    }

    /**
     * Registers handler for the path of api (its address without the root). Constants that share
     * a path share one handler; the last one registered wins.
     */
    public void add(ApiType api, Handler handler) {
        handlers.put(api.getUrl().substring(api.getUrl_root().length()), handler);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith(UPLOADS)) {
                serveUpload(exchange, path.substring(UPLOADS.length()));
                return;
            }
            Handler handler = handlers.get(path);
            if (handler == null) {
                send(exchange, failure(404, "no such api: " + path));
                return;
            }
            Request req = Request.read(exchange, path);
            for (Request.Upload upload : req.files()) {
                save(upload);
            }
            JsonObject answer;
            try {
                JsonObject fields = handler.handle(req);
                answer = new JsonObject();
                answer.addProperty("code", 200);
                answer.addProperty("message", "ok");
                if (fields != null) {
                    for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
                        answer.add(entry.getKey(), entry.getValue());
                    }
                }
            } catch (ApiError e) {
                answer = failure(400, e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = failure(500, String.valueOf(e));
            }
            send(exchange, answer);
        } finally {
            exchange.close();
        }
    }

    private static JsonObject failure(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    private static void send(HttpExchange exchange, JsonObject answer) throws IOException {
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /**
     * Keeps an uploaded file in the upload directory under a new name and gives it its URL.
     */
    private synchronized void save(Request.Upload upload) throws IOException {
        String name = upload.filename == null ? "" : upload.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        uploadCount++;
        upload.storedName = uploadCount + "_" + (name.isEmpty() ? "file" : name);
        upload.url = root + UPLOADS + upload.storedName;
        Files.write(new File(uploadDir, upload.storedName).toPath(), upload.bytes);
    }

    private void serveUpload(HttpExchange exchange, String name) throws IOException {
        File file = new File(uploadDir, name);
        if (name.isEmpty() || name.contains("/") || name.contains("..") || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        String type = URLConnection.guessContentTypeFromName(name);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
