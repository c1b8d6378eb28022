package app.dialog;

import app.shopify.api.ResultCallback2;
import app.shopify.model.Page;

/** Stores the page on the thread it runs on (the main thread) and answers the page request. */
public final class SavePageRunnable implements Runnable {
    public final Page page;
    public final ResultCallback2 callback;

    public SavePageRunnable(Page page, ResultCallback2 callback) {
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void run() {
        // PageStore opens and closes Realm on this thread, and the callback also runs here.
        PageStore.savePage(page, new SavePageCallback(callback, page));
    }
}
