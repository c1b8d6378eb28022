// Stand-in for the outside text translation services the app calls when the config's
// "translation" integration is on: Langshop (POST /translate, setting "langshop.url") and Google
// translation v2 (POST /language/translate/v2, setting "translation.google.url"). On loopback; it
// translates nothing: every text comes back unchanged, and each answer is marked "standIn": true.
package standin.translation;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class TranslationServer {

    private final HttpServer server;

    /** Starts on a free loopback port. */
    public static TranslationServer start() throws IOException {
        return start(0);
    }

    public static TranslationServer start(int port) throws IOException {
        TranslationServer translation = new TranslationServer(port);
        translation.server.start();
        return translation;
    }

    private TranslationServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/translate", this::langshop);
        server.createContext("/language/translate/v2", this::google);
    }

    /** The base URL, e.g. http://127.0.0.1:1234 */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** What the app's "langshop.url" setting is set to. */
    public String langshopUrl() {
        return baseUrl() + "/translate";
    }

    /** What the app's "translation.google.url" setting is set to. */
    public String googleUrl() {
        return baseUrl() + "/language/translate/v2";
    }

    public void stop() {
        server.stop(0);
    }

    /** {"items": [...], "target": lang} answered as {"items": [the same items], "standIn": true}. */
    private void langshop(HttpExchange exchange) throws IOException {
        JsonObject request = body(exchange);
        JsonObject answer = new JsonObject();
        answer.add("items", request != null && request.has("items") ? request.get("items") : new JsonArray());
        answer.addProperty("standIn", true);
        send(exchange, answer);
    }

    /** {"q": [...]} answered as {"data": {"translations": [{"translatedText": q}...]}, "standIn": true}. */
    private void google(HttpExchange exchange) throws IOException {
        JsonObject request = body(exchange);
        JsonArray translations = new JsonArray();
        // No key or target is checked here, whereas Google rejects a request that lacks them.
        if (request != null && request.has("q")) {
            JsonElement q = request.get("q");
            JsonArray texts = q.isJsonArray() ? q.getAsJsonArray() : new JsonArray();
            if (!q.isJsonArray()) {
                texts.add(q);
            }
            for (JsonElement text : texts) {
                JsonObject translation = new JsonObject();
                // The text comes back untranslated, whereas Google returns it in the requested
                // target language.
                translation.add("translatedText", text);
                translations.add(translation);
            }
        }
        JsonObject data = new JsonObject();
        data.add("translations", translations);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("standIn", true);
        send(exchange, answer);
    }

    private static JsonObject body(HttpExchange exchange) {
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement parsed = JsonParser.parseReader(reader);
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static void send(HttpExchange exchange, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
