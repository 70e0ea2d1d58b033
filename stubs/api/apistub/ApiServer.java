// Stand-in for the app's API server: serves each endpoint from stubs/api/data/<path>.json on
// localhost:18080, the address that the native library hands the screens.
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ApiServer {
    public static final int PORT = 18080;
    private static HttpServer server;

    /**
     * Starts the server once per JVM; later calls do nothing.
     */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        Path data = Paths.get(System.getProperty("api.data", "stubs/api/data"));
        server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext("/", exchange -> respond(exchange, data));
        server.start();
    }

    private static void respond(HttpExchange exchange, Path data) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Path file = data.resolve(path + ".json");
        int status = 200;
        String body;
        try {
            if (!path.matches("[a-z]+") || !Files.exists(file)) {
                throw new IllegalArgumentException("no such endpoint: " + path);
            }
            body = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            String query = exchange.getRequestURI().getQuery();
            if (query != null && query.startsWith("Skip=")) {
                body = page(new JSONObject(body), Integer.parseInt(query.substring(5))).toString();
            }
        } catch (Exception e) {
            status = 404;
            body = "{}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Entries skip..skip+9 of the object's one array, under the same key.
     */
    private static JSONObject page(JSONObject all, int skip) throws Exception {
        String key = all.keys().next();
        JSONArray entries = all.getJSONArray(key);
        JSONArray page = new JSONArray();
        for (int i = skip; i < Math.min(skip + 10, entries.length()); i++) {
            page.put(entries.get(i));
        }
        return new JSONObject().put(key, page);
    }
}
