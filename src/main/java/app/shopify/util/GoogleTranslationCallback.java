/*
 * Reads the Google translation answer on OkHttp's callback thread and hands the translated texts,
 * in request order, to the result callback. Network errors, non-success codes, empty bodies and
 * any parse error are reported with the sent items and end as onResult(false).
 */
package app.shopify.util;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.shopify.api.ErrorReporter;
import app.shopify.api.ResultCallback;
import app.shopify.model.translation.TranslationItem;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The answer of the Google translation endpoint (v2):
 * {"data": {"translations": [{"translatedText": ...}, ...]}}, one per text sent, in order. The
 * texts go to the result callback (objects[0]).
 */
public final class GoogleTranslationCallback implements Callback {

    public final ArrayList<TranslationItem> items;
    public final List list;
    public final ResultCallback callback;

    public GoogleTranslationCallback(ArrayList<TranslationItem> items, List list, ResultCallback callback) {
        this.items = items;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        ErrorReporter.report(items, e, "GoogleTranslate", "/language/translate/v2");
        callback.onResult(false);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        try {
            // A non-2xx code or a missing body fails before parsing, and the report carries only
            // the HTTP code.
            if (!response.isSuccessful() || response.body() == null) {
                ErrorReporter.report(items, "HTTP " + response.code(), "GoogleTranslate", "/language/translate/v2");
                callback.onResult(false);
                return;
            }
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            List<String> texts = new ArrayList<>();
            // A body without data or translations throws here and is caught below as a failure.
            for (JsonElement translation : body.getAsJsonObject("data").getAsJsonArray("translations")) {
                JsonElement text = translation.getAsJsonObject().get("translatedText");
                // A missing or null translatedText becomes null so later texts keep their
                // positions: [{"translatedText":"Hola"},{}] gives ["Hola", null].
                texts.add(text == null || text.isJsonNull() ? null : text.getAsString());
            }
            callback.onResult(true, texts);
        } catch (Exception e) {
            ErrorReporter.report(items, e, "GoogleTranslate", "/language/translate/v2");
            callback.onResult(false);
        } finally {
            // Closing in finally releases the response on every path, including the early return.
            response.close();
        }
    }
}
