package app.dialog;

import app.shopify.api.ResultCallback2;
import app.shopify.model.Page;

/** Answers the page request with the outcome of storing the page, and the page on success. */
public final class SavePageCallback implements BooleanCallback {
    public final ResultCallback2 callback;
    public final Page page;

    public SavePageCallback(ResultCallback2 callback, Page page) {
        this.callback = callback;
        this.page = page;
    }

    @Override
    public void onResult(boolean success) {
        // A page is handed on only when it was stored; on failure the callback gets false and no
        // page.
        if (success) {
            callback.onResult(true, page);
        } else {
            callback.onResult(false);
        }
    }
}
