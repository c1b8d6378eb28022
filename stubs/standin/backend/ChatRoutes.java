// Part of the stand-in for the store's backend (see BackendServer): chats and push notifications,
// over the made-up data in demo-chats.json. Chats are created with their first messages, keep every
// message sent to them (text, product, basket and link messages), are listed by the filters the
// app sends and can be deleted; devices subscribe and unsubscribe (kept per device id); back-in-stock
// requests are stored; push messages are marked read.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import standin.backend.BackendServer.Reply;
import standin.backend.BackendServer.Request;

final class ChatRoutes {
    private static final List<String> MESSAGE_TYPES = Arrays.asList("TEXT", "PRODUCT", "BASKET", "LINK");

    private ChatRoutes() {
    }

    static void register(BackendServer server) {
        JsonObject data = server.data("chats");
        for (String list : new String[]{"chats", "notifications", "informRequests"}) {
            if (!data.has(list)) {
                data.add(list, new JsonArray());
            }
        }
        if (!data.has("devices")) {
            data.add("devices", new JsonObject());
        }
        server.route("GET", "/api/chats", request -> listChats(data, request));
        server.route("POST", "/api/chat", request -> createChat(data, request));
        server.route("GET", "/api/chat/{chatId}/messages", request -> messages(data, request));
        server.route("POST", "/api/chat/{chatId}/message", request -> sendMessage(data, request));
        server.route("DELETE", "/api/chat/{chatId}", request -> deleteChat(data, request));
        server.route("POST", "/api/notification/subscribe", request -> subscribe(data, request));
        server.route("POST", "/api/notification/unsubscribe/{deviceId}", request -> unsubscribe(data, request));
        server.route("POST", "/api/notification/inform", request -> informMe(data, request));
        server.route("POST", "/api/notification/read/{notificationId}", request -> markRead(data, request));
    }

    /** The chats that match every filter given: device, product, status, type, visitor, updated since. */
    private static Reply listChats(JsonObject data, Request request) {
        Instant updatedSince = null;
        String updateDate = request.query("updateDate");
        if (!isBlank(updateDate)) {
            updatedSince = parseDate(updateDate);
            if (updatedSince == null) {
                return Reply.error(400, "updateDate is not a date: " + updateDate);
            }
        }
        JsonArray answer = new JsonArray();
        synchronized (data) {
            for (JsonElement element : data.getAsJsonArray("chats")) {
                JsonObject chat = element.getAsJsonObject();
                if (matches(chat, "deviceId", request.query("deviceId"))
                        && matches(chat, "itemId", request.query("itemId"))
                        && matches(chat, "status", request.query("status"))
                        && matches(chat, "type", request.query("type"))
                        && matchesIgnoreCase(chat, "visitorId", request.query("visitorId"))
                        && (updatedSince == null || !updatedBefore(chat, updatedSince))) {
                    answer.add(chat.deepCopy());
                }
            }
        }
        return Reply.ok(answer);
    }

    /** Opens a chat for a device or a visitor, with its first messages. */
    private static Reply createChat(JsonObject data, Request request) {
        if (request.body == null || !request.body.isJsonObject()) {
            return Reply.error(400, "A chat is required");
        }
        JsonObject chat = request.body.getAsJsonObject().deepCopy();
        if (isBlank(text(chat, "deviceId")) && isBlank(text(chat, "visitorId"))) {
            return Reply.error(400, "A chat needs a deviceId or a visitorId");
        }
        JsonArray messages = chat.has("messages") && chat.get("messages").isJsonArray()
                ? chat.getAsJsonArray("messages") : new JsonArray();
        for (JsonElement message : messages) {
            String error = checkMessage(message);
            if (error != null) {
                return Reply.error(400, error);
            }
        }
        String now = now();
        String chatId = "chat-" + UUID.randomUUID();
        chat.addProperty("id", chatId);
        if (isBlank(text(chat, "status"))) {
            chat.addProperty("status", "OPEN");
        }
        if (isBlank(text(chat, "type"))) {
            chat.addProperty("type", isBlank(text(chat, "itemId")) ? "GENERAL" : "PRODUCT");
        }
        chat.addProperty("createDate", now);
        chat.addProperty("updateDate", now);
        JsonArray stored = new JsonArray();
        for (JsonElement message : messages) {
            stored.add(storeMessage(message.getAsJsonObject(), chatId, now));
        }
        chat.add("messages", stored);
        synchronized (data) {
            data.getAsJsonArray("chats").add(chat);
            return Reply.ok(chat.deepCopy());
        }
    }

    private static Reply messages(JsonObject data, Request request) {
        synchronized (data) {
            JsonObject chat = findChat(data, request.path.get("chatId"));
            if (chat == null) {
                return Reply.error(404, "No chat " + request.path.get("chatId"));
            }
            return Reply.ok(chat.getAsJsonArray("messages").deepCopy());
        }
    }

    /** Adds a message to a chat and answers the chat with it. */
    private static Reply sendMessage(JsonObject data, Request request) {
        String error = checkMessage(request.body);
        if (error != null) {
            return Reply.error(400, error);
        }
        synchronized (data) {
            JsonObject chat = findChat(data, request.path.get("chatId"));
            if (chat == null) {
                return Reply.error(404, "No chat " + request.path.get("chatId"));
            }
            String now = now();
            chat.getAsJsonArray("messages").add(storeMessage(request.body.getAsJsonObject(), text(chat, "id"), now));
            chat.addProperty("updateDate", now);
            return Reply.ok(chat.deepCopy());
        }
    }

    private static Reply deleteChat(JsonObject data, Request request) {
        synchronized (data) {
            JsonArray chats = data.getAsJsonArray("chats");
            JsonObject chat = findChat(data, request.path.get("chatId"));
            if (chat == null) {
                return Reply.error(404, "No chat " + request.path.get("chatId"));
            }
            chats.remove(chat);
            return Reply.ok(null);
        }
    }

    /** Registers a device for push messages, or renews it; a device is kept per device id. */
    private static Reply subscribe(JsonObject data, Request request) {
        if (request.body == null || !request.body.isJsonObject()) {
            return Reply.error(400, "A device is required");
        }
        JsonObject device = request.body.getAsJsonObject().deepCopy();
        if (isBlank(text(device, "deviceId")) || isBlank(text(device, "pushToken"))) {
            return Reply.error(400, "A device needs a deviceId and a pushToken");
        }
        device.addProperty("deleted", false);
        device.addProperty("subscribeDate", now());
        synchronized (data) {
            data.getAsJsonObject("devices").add(text(device, "deviceId"), device);
        }
        return Reply.ok(null);
    }

    private static Reply unsubscribe(JsonObject data, Request request) {
        synchronized (data) {
            JsonObject devices = data.getAsJsonObject("devices");
            String deviceId = request.path.get("deviceId");
            if (!devices.has(deviceId)) {
                return Reply.error(404, "No device " + deviceId);
            }
            JsonObject device = devices.getAsJsonObject(deviceId);
            device.addProperty("deleted", true);
            device.addProperty("unsubscribeDate", now());
        }
        return Reply.ok(null);
    }

    /** Stores a request to be told when a product (or its variant) is back in stock. */
    private static Reply informMe(JsonObject data, Request request) {
        if (request.body == null || !request.body.isJsonObject()) {
            return Reply.error(400, "A request is required");
        }
        JsonObject inform = request.body.getAsJsonObject().deepCopy();
        if (isBlank(text(inform, "productId"))) {
            return Reply.error(400, "A productId is required");
        }
        if (isBlank(text(inform, "deviceId")) && isBlank(text(inform, "email"))) {
            return Reply.error(400, "A deviceId or an email is required");
        }
        inform.addProperty("id", "inform-" + UUID.randomUUID());
        inform.addProperty("createDate", now());
        synchronized (data) {
            data.getAsJsonArray("informRequests").add(inform);
        }
        return Reply.ok(null);
    }

    private static Reply markRead(JsonObject data, Request request) {
        String notificationId = request.path.get("notificationId");
        synchronized (data) {
            for (JsonElement element : data.getAsJsonArray("notifications")) {
                JsonObject notification = element.getAsJsonObject();
                if (notificationId.equals(text(notification, "id"))) {
                    notification.addProperty("read", true);
                    notification.addProperty("readDate", now());
                    return Reply.ok(null);
                }
            }
        }
        return Reply.error(404, "No notification " + notificationId);
    }

    /** Why a message cannot be kept, or null: each kind needs what it shows. */
    private static String checkMessage(JsonElement element) {
        if (element == null || !element.isJsonObject()) {
            return "A message is required";
        }
        JsonObject message = element.getAsJsonObject();
        String type = isBlank(text(message, "messageType")) ? "TEXT" : text(message, "messageType");
        if (!MESSAGE_TYPES.contains(type)) {
            return "Unknown messageType " + type;
        }
        String needed = "TEXT".equals(type) ? "text" : "PRODUCT".equals(type) ? "productId"
                : "BASKET".equals(type) ? "variantId" : "content";
        if (isBlank(text(message, needed))) {
            return "A " + type + " message needs " + needed;
        }
        return null;
    }

    private static JsonObject storeMessage(JsonObject sent, String chatId, String now) {
        JsonObject message = sent.deepCopy();
        message.addProperty("id", "msg-" + UUID.randomUUID());
        message.addProperty("chatId", chatId);
        if (isBlank(text(message, "messageType"))) {
            message.addProperty("messageType", "TEXT");
        }
        message.addProperty("createDate", now);
        return message;
    }

    private static JsonObject findChat(JsonObject data, String chatId) {
        for (JsonElement element : data.getAsJsonArray("chats")) {
            if (element.getAsJsonObject().has("id") && text(element.getAsJsonObject(), "id").equals(chatId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean updatedBefore(JsonObject chat, Instant since) {
        Instant updated = parseDate(text(chat, "updateDate"));
        return updated == null || updated.isBefore(since);
    }

    private static boolean matches(JsonObject chat, String field, String wanted) {
        return isBlank(wanted) || wanted.equals(text(chat, field));
    }

    private static boolean matchesIgnoreCase(JsonObject chat, String field, String wanted) {
        return isBlank(wanted) || wanted.equalsIgnoreCase(text(chat, field));
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }

    /** An ISO 8601 date-time (with or without an offset) or date, or null when it is neither. */
    private static Instant parseDate(String value) {
        if (value == null) {
            return null;
        }
        try {
            return OffsetDateTime.parse(value).toInstant();
        } catch (DateTimeParseException e) {
            // not a date-time with an offset
        }
        try {
            return LocalDateTime.parse(value).toInstant(ZoneOffset.UTC);
        } catch (DateTimeParseException e) {
            // not a local date-time
        }
        try {
            return LocalDate.parse(value).atStartOfDay(ZoneOffset.UTC).toInstant();
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
