// Part of the stand-in for the store's backend (see BackendServer): the app's initial config and its
// showcase rows, over the made-up data in demo-config.json. The config always answers that the app
// is not active and that its trial has ended: that is the licence check, and the stand-in has no
// way to pass it.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import standin.backend.BackendServer.Reply;
import standin.backend.BackendServer.Request;

final class ConfigRoutes {
    private ConfigRoutes() {
    }

    static void register(BackendServer server) {
        JsonObject data = server.data("config");
        server.route("GET", "/api/initialData", request -> initialConfig(data));
        server.route("GET", "/api/showcasesV3", request -> showcases(data, request));
    }

    /**
     * The config with its categories, integrations, menus and social media. Whatever the data
     * holds, the app is not active and on a trial that has ended: a live build stops at the
     * inactive app, a preview build at the ended trial.
     */
    private static Reply initialConfig(JsonObject data) {
        JsonObject answer;
        synchronized (data) {
            answer = data.getAsJsonObject("initialConfig").deepCopy();
        }
        JsonObject config = answer.getAsJsonObject("applicationConfig");
        config.addProperty("active", false);
        config.addProperty("trial", true);
        return Reply.ok(answer);
    }

    /**
     * The showcase rows by their sort index: those of the menu entry given (all when none), changed
     * after the date given (all when none), in the language given, which must be one the app is
     * offered in.
     */
    private static Reply showcases(JsonObject data, Request request) {
        String lang = request.query("lang");
        String menuId = request.query("menuId");
        String updateDate = request.query("updateDate");
        Instant changedAfter = null;
        if (!isBlank(updateDate)) {
            changedAfter = parseDate(updateDate);
            if (changedAfter == null) {
                return Reply.error(400, "updateDate is not a date: " + updateDate);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        synchronized (data) {
            if (!isBlank(lang) && !offersLanguage(data, lang)) {
                return Reply.error(400, "Unknown language: " + lang);
            }
            for (JsonElement element : data.getAsJsonArray("showcases")) {
                JsonObject row = element.getAsJsonObject();
                if (!isBlank(menuId) && !menuId.equals(text(row, "menuId"))) {
                    continue;
                }
                if (changedAfter != null) {
                    Instant updatedAt = parseDate(text(row, "updatedAt"));
                    if (updatedAt == null || !updatedAt.isAfter(changedAfter)) {
                        continue;
                    }
                }
                rows.add(row.deepCopy());
            }
        }
        rows.sort(Comparator.comparingInt(row -> row.has("sortIndex") ? row.get("sortIndex").getAsInt() : Integer.MAX_VALUE));
        JsonArray answer = new JsonArray();
        rows.forEach(answer::add);
        return Reply.ok(answer);
    }

    private static boolean offersLanguage(JsonObject data, String lang) {
        JsonObject config = data.getAsJsonObject("initialConfig").getAsJsonObject("applicationConfig");
        if (!config.has("languages")) {
            return false;
        }
        for (JsonElement language : config.getAsJsonArray("languages")) {
            if (lang.equalsIgnoreCase(text(language.getAsJsonObject(), "code"))) {
                return true;
            }
        }
        return false;
    }

    private static Instant parseDate(String text) {
        if (isBlank(text)) {
            return null;
        }
        try {
            return OffsetDateTime.parse(text).toInstant();
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
