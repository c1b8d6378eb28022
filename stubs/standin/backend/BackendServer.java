// Stand-in for the store's own backend (the server of the app's Swagger client), on loopback:
// serves each endpoint the app calls with real behaviour over the made-up demo store data in the
// demo-*.json files beside this file. It checks the store id at /authenticate and the bearer token
// on every other call, as the real server would.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** The data sections, one file each: demo-<name>.json. */
    private static final String[] SECTIONS = {"store", "config", "reviews", "chats", "commerce"};

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, JsonObject> data = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final Set<String> tokens = Collections.synchronizedSet(new HashSet<>());

    /** Starts on a free loopback port. */
    public static BackendServer start() throws IOException {
        return start(0);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    private BackendServer(int port) throws IOException {
        for (String section : SECTIONS) {
            try (InputStream in = BackendServer.class.getResourceAsStream("demo-" + section + ".json")) {
                data.put(section, in == null ? new JsonObject()
                        : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            }
        }
        route("POST", "/authenticate", false, this::authenticate);
        ConfigRoutes.register(this);
        ReviewRoutes.register(this);
        ChatRoutes.register(this);
        CommerceRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** The base URL the app's client is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A data section (demo-<name>.json), kept in memory and changed by the routes. */
    public JsonObject data(String section) {
        return data.get(section);
    }

    public Gson gson() {
        return gson;
    }

    /**
     * Adds a route. The path may hold {name} parts, which reach the handler as path parameters.
     * A route that is protected answers 401 unless the call carries a token from /authenticate.
     */
    public void route(String method, String path, boolean protectedRoute, Handler handler) {
        Pattern pattern = Pattern.compile(path.replaceAll("\\{[^/]+}", "([^/]+)"));
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{([^/]+)}").matcher(path);
        while (m.find()) {
            names.add(m.group(1));
        }
        routes.add(new Route(method, pattern, names, protectedRoute, handler));
    }

    public void route(String method, String path, Handler handler) {
        route(method, path, true, handler);
    }

    private Reply authenticate(Request request) {
        JsonObject body = request.body == null || !request.body.isJsonObject() ? new JsonObject() : request.body.getAsJsonObject();
        String storeId = body.has("storeId") && !body.get("storeId").isJsonNull() ? body.get("storeId").getAsString() : null;
        if (storeId == null || !storeId.equals(data("store").get("storeId").getAsString())) {
            return Reply.error(401, "Unknown store");
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        return Reply.ok(answer);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (RuntimeException e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        byte[] bytes = reply.body == null ? new byte[0] : gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(method) || !m.matches()) {
                continue;
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (route.protectedRoute && (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7)))) {
                return Reply.error(401, "Unauthorized");
            }
            Request request = new Request();
            for (int i = 0; i < route.names.size(); i++) {
                request.path.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String part : query.split("&")) {
                    String[] kv = part.split("=", 2);
                    request.query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            request.body = text.isEmpty() ? null : JsonParser.parseString(text);
            return route.handler.handle(request);
        }
        return Reply.error(404, "No route for " + method + " " + path);
    }

    public interface Handler {
        Reply handle(Request request);
    }

    /** One call: its path parameters, query parameters and JSON body (null when none). */
    public static class Request {
        public final Map<String, String> path = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public JsonElement body;

        public String query(String name) {
            return query.get(name);
        }
    }

    /** An answer: the status and a JSON body (null for none). */
    public static class Reply {
        public final int status;
        public final JsonElement body;

        public Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        public static Reply ok(JsonElement body) {
            return new Reply(200, body);
        }

        public static Reply error(int status, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("message", message);
            return new Reply(status, body);
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final boolean protectedRoute;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, boolean protectedRoute, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.protectedRoute = protectedRoute;
            this.handler = handler;
        }
    }
}
