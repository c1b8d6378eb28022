package app.shopify.util;

import app.model.MenuEntity;
import app.shopify.api.ResultCallback;

import java.util.List;

/**
 * The translated texts of the menus (one per menu, in order, as objects[0]): each becomes its
 * menu's title, and the menus go on to the callback. A failure, or a missing or short answer,
 * hands the menus on untranslated; translation never stops startup.
 */
public final class TranslationResultCallback implements ResultCallback {

    public final ResultCallback callback;
    public final List menus;

    public TranslationResultCallback(ResultCallback callback, List menus) {
        this.callback = callback;
        this.menus = menus;
    }

    @Override
    public void onResult(boolean success, Object... objects) {
        if (success && objects != null && objects.length > 0 && objects[0] instanceof List) {
            List texts = (List) objects[0];
            // Stops at the shorter list: with 5 menus and 3 texts, the last two menus keep their
            // titles.
            for (int i = 0; i < menus.size() && i < texts.size(); i++) {
                Object text = texts.get(i);
                // A null, non-String or empty text leaves the title as it was rather than blanking
                // it.
                if (menus.get(i) instanceof MenuEntity && text instanceof String && !((String) text).isEmpty()) {
                    ((MenuEntity) menus.get(i)).setTitle((String) text);
                }
            }
        }
        // Always reports true, with the same list object changed in place.
        callback.onResult(true, menus);
    }
}
