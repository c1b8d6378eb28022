// Stand-in for the Kiwi Sizing size-chart service that the product screen asks (GET /size with
// shop, collections, tags, product, vendor, type, source; setting "kiwi.url"), on loopback. It
// keeps no charts: the answer is made from the product asked about, and a product without a type
// has no chart.
package standin.kiwi;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** GET /size: the size chart of the product's type, or 404 for a product without a type. */
public class KiwiServer {

    private final HttpServer server;

    /** Starts on a free loopback port. */
    public static KiwiServer start() throws IOException {
        KiwiServer kiwi = new KiwiServer();
        kiwi.server.start();
        return kiwi;
    }

    private KiwiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** What the app's "kiwi.url" setting is set to. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String type = query.getOrDefault("type", "").trim();
        JsonObject answer = new JsonObject();
        int status = 404;
        if ("GET".equals(exchange.getRequestMethod()) && "/size".equals(exchange.getRequestURI().getPath())
                && !type.isEmpty()) {
            status = 200;
            answer.addProperty("title", type + " size chart");
            answer.addProperty("imageUrl", url() + "/charts/" + type.toLowerCase(Locale.ROOT).replace(' ', '-') + ".png");
            answer.addProperty("product", query.getOrDefault("product", ""));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                values.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }
}
