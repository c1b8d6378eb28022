// Part of the stand-in for the store's backend (see BackendServer): currency conversion, the two
// loyalty programmes' widget sign-in and the product customiser, over the made-up data in
// demo-commerce.json. Amounts are converted through the rate table; each loyalty sign-in is kept
// per customer and counted; products taken on by the customiser are kept.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.Locale;

import standin.backend.BackendServer.Reply;
import standin.backend.BackendServer.Request;

final class CommerceRoutes {
    private CommerceRoutes() {
    }

    static void register(BackendServer server) {
        JsonObject data = server.data("commerce");
        JsonObject config = server.data("config");
        server.route("POST", "/api/location/currency/rate", request -> currencyRate(data, request));
        server.route("POST", "/api/integration/loyalty/loyaltylion/init", request -> loyaltyLionInit(data, request));
        server.route("POST", "/api/integration/loyalty/smile/init", request -> smileInit(data, request));
        server.route("POST", "/api/integration/mobileZakekeEnableById", request -> enableCustomiser(data, config, request));
    }

    /** Converts the amount from one currency to the other through the rate table (rates to its base). */
    private static Reply currencyRate(JsonObject data, Request request) {
        JsonObject body = body(request);
        String from = upper(text(body, "from"));
        String to = upper(text(body, "to"));
        BigDecimal amount = number(body, "amount");
        if (amount == null || from == null || to == null) {
            return Reply.error(400, "amount (a number), from and to are required");
        }
        JsonObject rates;
        synchronized (data) {
            rates = data.getAsJsonObject("currencyRates").getAsJsonObject("rates").deepCopy();
        }
        if (!rates.has(from) || !rates.has(to)) {
            return Reply.error(404, "No rate for " + from + " to " + to);
        }
        BigDecimal converted = amount.multiply(rates.get(to).getAsBigDecimal())
                .divide(rates.get(from).getAsBigDecimal(), 6, RoundingMode.HALF_UP);
        JsonObject answer = new JsonObject();
        answer.addProperty("amount", converted);
        return Reply.ok(answer);
    }

    /** Signs a customer in to the LoyaltyLion widget: a token for the customer and the programme's key. */
    private static Reply loyaltyLionInit(JsonObject data, Request request) {
        JsonObject body = body(request);
        String email = text(body, "email");
        String customerId = text(body, "customerId");
        if (email == null || customerId == null) {
            return Reply.error(400, "email and customerId are required");
        }
        JsonObject answer = new JsonObject();
        synchronized (data) {
            JsonObject programme = data.getAsJsonObject("loyaltyLion");
            String token = sha1(customerId + ":" + email + ":" + text(programme, "secret"));
            record(programme, customerId, email, token);
            answer.addProperty("token", token);
            answer.addProperty("key", text(programme, "siteKey"));
        }
        return Reply.ok(answer);
    }

    /** Signs a customer in to the Smile widget: a token for the customer. */
    private static Reply smileInit(JsonObject data, Request request) {
        String customerId = text(body(request), "customerId");
        if (customerId == null) {
            return Reply.error(400, "customerId is required");
        }
        JsonObject answer = new JsonObject();
        synchronized (data) {
            JsonObject programme = data.getAsJsonObject("smile");
            String token = sha1(customerId + ":" + text(programme, "secret"));
            record(programme, customerId, null, token);
            answer.addProperty("token", token);
        }
        return Reply.ok(answer);
    }

    /**
     * Has the product customiser take on a product: true once it is kept (again for one it already
     * has), false while the customiser integration is off in the config.
     */
    private static Reply enableCustomiser(JsonObject data, JsonObject config, Request request) {
        String productId = text(body(request), "productId");
        if (productId == null) {
            return Reply.error(400, "productId is required");
        }
        synchronized (config) {
            if (!integrationActive(config, "zakeke")) {
                return Reply.ok(new JsonPrimitive(false));
            }
        }
        synchronized (data) {
            JsonArray products = data.getAsJsonObject("customiser").getAsJsonArray("enabledProducts");
            if (!products.contains(new JsonPrimitive(productId))) {
                products.add(productId);
            }
        }
        return Reply.ok(new JsonPrimitive(true));
    }

    /** Keeps a customer's latest sign-in to a programme and counts the sign-ins. */
    private static void record(JsonObject programme, String customerId, String email, String token) {
        JsonObject sessions = programme.getAsJsonObject("sessions");
        JsonObject session = sessions.has(customerId) ? sessions.getAsJsonObject(customerId) : new JsonObject();
        if (email != null) {
            session.addProperty("email", email);
        }
        session.addProperty("token", token);
        session.addProperty("signedInAt", Instant.now().toString());
        session.addProperty("count", session.has("count") ? session.get("count").getAsInt() + 1 : 1);
        sessions.add(customerId, session);
    }

    private static boolean integrationActive(JsonObject config, String name) {
        for (JsonElement element : config.getAsJsonObject("initialConfig").getAsJsonArray("integrations")) {
            JsonObject integration = element.getAsJsonObject();
            if ((name.equalsIgnoreCase(text(integration, "type")) || name.equalsIgnoreCase(text(integration, "provider")))
                    && integration.has("active") && integration.get("active").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    private static String sha1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject body(Request request) {
        return request.body != null && request.body.isJsonObject() ? request.body.getAsJsonObject() : new JsonObject();
    }

    /** A number field; null when it is missing or not a number. */
    private static BigDecimal number(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value == null || !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isNumber()) {
            return null;
        }
        return value.getAsBigDecimal();
    }

    /** A text field; null when it is missing, not text or blank. */
    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value == null || !value.isJsonPrimitive() || value.getAsString().trim().isEmpty()) {
            return null;
        }
        return value.getAsString();
    }

    private static String upper(String text) {
        return text == null ? null : text.toUpperCase(Locale.ENGLISH);
    }
}
