// Stands in for the shop's Shopify Storefront GraphQL API, on loopback: a GraphQL endpoint
// (graphql-java over the schema in storefront.graphqls) serving the made-up demo shop in
// demo-shop.json, the same store as the backend stand-in's. Like the real endpoint it takes a POST
// of {"query": "..."} (or the bare query as application/graphql), wants the shop's storefront access
// token in the X-Shopify-Storefront-Access-Token header, and answers {"data": ..., "errors": [...]}.
// Queries read the shop; mutations change it in memory (checkouts, customers, addresses, orders).
// A checkout's webUrl points here too: plain pages for the web checkout's steps (contact_information,
// shipping_method, payment, each linking to the next) and its thank-you page, which completes it.
package standin.storefront;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StorefrontServer {
    /** The endpoint's path, as the shop's: /api/<version>/graphql. */
    static final String PATH = "/api/2021-01/graphql";

    private final HttpServer server;
    private final ShopData data;
    private final GraphQL graphQL;
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    /** Starts on a free loopback port. */
    public static StorefrontServer start() throws IOException {
        return start(0);
    }

    public static StorefrontServer start(int port) throws IOException {
        StorefrontServer storefront = new StorefrontServer(port);
        storefront.server.start();
        return storefront;
    }

    private StorefrontServer(int port) throws IOException {
        data = ShopData.load();
        graphQL = StorefrontSchema.build(data);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        data.loopbackUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/" + data.shop.shopId + "/checkouts/", this::checkoutPage);
    }

    /** The full GraphQL endpoint URL (what the app's "storefront.url" setting is set to). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    /** The demo shop's storefront access token, which every call must carry. */
    public String accessToken() {
        return data.shop.storefrontAccessToken;
    }

    /** The emails customerRecover has sent a password reset mail to, in order. */
    public List<String> recoveryEmails() {
        synchronized (data) {
            return new ArrayList<>(data.recoveryEmails);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        Object body;
        try {
            String token = exchange.getRequestHeaders().getFirst("X-Shopify-Storefront-Access-Token");
            // Only this one version's path is served, and any other path, including another API
            // version, gets a 404 here. The real API serves several versions.
            if (!exchange.getRequestURI().getPath().equals(PATH)) {
                status = 404;
                body = error("Not Found");
            } else if (!exchange.getRequestMethod().equals("POST")) {
                status = 405;
                body = error("Only POST is served");
            } else if (!data.shop.storefrontAccessToken.equals(token)) {
                status = 401;
                body = error("[API] Invalid API key or access token (unrecognized login or wrong password)");
            } else {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                ExecutionInput input = input(text, contentType != null && contentType.startsWith("application/graphql"));
                if (input == null) {
                    status = 400;
                    body = error("No query string was present");
                } else {
                    ExecutionResult result;
                    synchronized (data) {
                        result = graphQL.execute(input);
                    }
                    status = 200;
                    body = result.toSpecification();
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            body = error(String.valueOf(e));
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A page of the web checkout of /<shopId>/checkouts/<token>[/thank_you]?key=<key>[&step=<step>]. */
    private void checkoutPage(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String query = exchange.getRequestURI().getQuery();
        String key = query == null ? "" : query.replaceAll("(^|.*&)key=([^&]*).*", "$2");
        String token = path.length > 3 ? path[3] : "";
        String base = "/" + data.shop.shopId + "/checkouts/" + token;
        ShopData.Checkout c = data.checkouts.get(token);
        int status = 200;
        String page;
        synchronized (data) {
            if (c == null || !c.key.equals(key)) {
                status = 404;
                page = "Checkout not found";
            } else if (path.length > 4 && path[4].equals("thank_you")) {
                // Merely opening the thank-you page completes the checkout and creates its order
                // in this stub. On the real shop, the order comes from paying, and this page only
                // shows it.
                new CheckoutMutations(data).completeOnWeb(c);
                page = "<h1>Thank you!</h1><p>Order #" + c.order.orderNumber + " is confirmed.</p>";
            } else if (!query.contains("step=")) {
                status = 302;
                page = "";
                exchange.getResponseHeaders().set("Location", base + "?key=" + key + "&step=contact_information");
            } else if (query.contains("step=shipping_method")) {
                page = "<h1>Shipping</h1><a href=\"" + base + "?key=" + key + "&step=payment\">Continue to payment</a>";
            } else if (query.contains("step=payment")) {
                page = "<h1>Payment</h1><a href=\"" + base + "/thank_you?key=" + key + "\">Pay now</a>";
            } else {
                page = "<h1>Contact information</h1><label><input type=\"radio\" id=\"checkout_id_delivery-pickup\" name=\"delivery\">Pick up</label>"
                        + "<a href=\"" + base + "?key=" + key + "&step=shipping_method\">Continue to shipping</a>";
            }
        }
        byte[] bytes = ("<!DOCTYPE html><html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The query (with variables and operation name, if sent) of a request body; null without one. */
    private ExecutionInput input(String text, boolean bareQuery) {
        if (bareQuery) {
            return text.trim().isEmpty() ? null : ExecutionInput.newExecutionInput().query(text).build();
        }
        JsonElement json;
        try {
            json = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return null;
        }
        if (!json.isJsonObject() || !json.getAsJsonObject().has("query") || !json.getAsJsonObject().get("query").isJsonPrimitive()) {
            return null;
        }
        JsonObject request = json.getAsJsonObject();
        ExecutionInput.Builder input = ExecutionInput.newExecutionInput().query(request.get("query").getAsString());
        if (request.has("variables") && request.get("variables").isJsonObject()) {
            Map<String, Object> variables = gson.fromJson(request.get("variables"), new TypeToken<Map<String, Object>>() { }.getType());
            input.variables(variables);
        }
        if (request.has("operationName") && request.get("operationName").isJsonPrimitive()) {
            input.operationName(request.get("operationName").getAsString());
        }
        return input.build();
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> error = new HashMap<>();
        error.put("message", message);
        Map<String, Object> body = new HashMap<>();
        body.put("errors", List.of(error));
        return body;
    }
}
