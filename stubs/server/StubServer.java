// Part of the stand-in for the app's server (stubs/server).
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * The stand-in for the app's server: answers the ApiType paths on 127.0.0.1 from an in-memory
 * store seeded from stubs/server/seed.json (or the file named by the system property
 * server.seed). Each area of the app registers its paths from its own route class.
 */
public class StubServer {
    public static final String SEED_PROPERTY = "server.seed";
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    private static final String DES3_KEY = "yxmclient2017valrania!@#";
    private static final String DES3_IV = "12345678";

    private final HttpServer httpServer;
    private final Store store;
    private final File uploadDir;

    private StubServer(HttpServer httpServer, Store store, File uploadDir) {
        this.httpServer = httpServer;
        this.store = store;
        this.uploadDir = uploadDir;
    }

    /**
     * Starts a server on 127.0.0.1:port (0 picks a free port) with a freshly seeded store.
     */
    public static StubServer start(int port) throws IOException {
        Store store = new Store(System.getProperty(SEED_PROPERTY, DEFAULT_SEED));
        File uploadDir = Files.createTempDirectory("stub-uploads").toFile();
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer server = new StubServer(httpServer, store, uploadDir);
        Router router = new Router(server.getRoot(), uploadDir);
        AccountRoutes.register(router, store);
        PersonalRoutes.register(router, store);
        OrganizationRoutes.register(router, store);
        BehaviorRoutes.register(router, store);
        CycleRoutes.register(router, store);
        ShoppingRoutes.register(router, store);
        FreeRoutes.register(router, store);
        HomeRoutes.register(router, store);
        httpServer.createContext("/", router);
        httpServer.start();
        return server;
    }

    public int getPort() {
        return httpServer.getAddress().getPort();
    }

    /**
     * What the app's api.root setting gets, e.g. "http://127.0.0.1:8090/".
     */
    public String getRoot() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public Store getStore() {
        return store;
    }

    /**
     * Stops answering and drops the uploaded files.
     */
    public void stop() {
        httpServer.stop(0);
        File[] files = uploadDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        uploadDir.delete();
    }

    /**
     * Encodes text as the app's Des3Encrypt.encode does (DESede/CBC/PKCS5Padding, Base64), so
     * an encoded value the app sends can be compared with one the server makes.
     */
    public static String des3(String text) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    SecretKeyFactory.getInstance("DESede").generateSecret(
                            new DESedeKeySpec(DES3_KEY.getBytes(StandardCharsets.UTF_8))),
                    new IvParameterSpec(DES3_IV.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts on the port given as the first argument (default 8090) and keeps running.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StubServer server = start(port);
        System.out.println("server stand-in at " + server.getRoot());
    }
}
