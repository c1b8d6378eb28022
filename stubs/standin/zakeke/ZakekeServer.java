// Stand-in for the Zakeke product customiser page that CustomizeProductDetailActivity opens in a
// WebView (setting "zakeke.url"), on loopback. GET /customizer?productId=&quantity= is the page: a
// text field and an "Add to basket" button whose script asks GET /customizer/cart (with the text)
// and hands the answer to the app's JavaScript interface (Android.addToCart). The answer is what
// the app parses: a JSON list of the customised items, each the variant of the design product
// that Zakeke keeps in the shop for the customised product (here a fixed design product of the
// demo shop, tagged zakeke-design-tag), with the quantity. A product without a design is a 404.
package standin.zakeke;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ZakekeServer {

    /** Product number → {design product number, its variant number} in demo-shop.json. */
    private static final Map<String, long[]> DESIGNS = Map.of("7810001003", new long[]{7810001005L, 8810001051L});

    private final HttpServer server;

    /** Starts on a free loopback port. */
    public static ZakekeServer start() throws IOException {
        ZakekeServer zakeke = new ZakekeServer();
        zakeke.server.start();
        return zakeke;
    }

    private ZakekeServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** What the app's "zakeke.url" setting is set to. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? java.net.URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        long[] design = DESIGNS.get(query.getOrDefault("productId", ""));
        String quantity = query.getOrDefault("quantity", "1").replaceAll("[^0-9]", "");
        String path = exchange.getRequestURI().getPath();
        String type = "text/html";
        String body = "Not found";
        int status = 404;
        if (design != null && "/customizer".equals(path)) {
            status = 200;
            body = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head>"
                    + "<body><h3>Customise</h3><input id=\"text\" placeholder=\"Your text\">"
                    + "<button onclick=\"fetch('customizer/cart?productId=" + query.get("productId") + "&quantity=" + quantity
                    + "&text='+encodeURIComponent(text.value)).then(r=>r.text()).then(j=>Android.addToCart(j))\">"
                    + "Add to basket</button></body></html>";
        } else if (design != null && "/customizer/cart".equals(path)) {
            status = 200;
            type = "application/json";
            JsonObject item = new JsonObject();
            item.addProperty("productId", design[0]);
            item.addProperty("variantId", design[1]);
            item.addProperty("quantity", quantity.isEmpty() ? 1 : Integer.parseInt(quantity));
            JsonArray items = new JsonArray();
            items.add(item);
            body = items.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
