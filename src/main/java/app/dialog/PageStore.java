package app.dialog;

import app.shopify.model.Page;
import io.realm.Realm;

/** Stores the shop's pages (menu "PAGE" entries) that were loaded from the Storefront. */
public final class PageStore {

    private PageStore() {
    }

    /** Stores the page (replacing a stored page with the same id) and answers whether that worked. */
    public static void savePage(Page page, BooleanCallback callback) {
        // Each call opens its own Realm and closes it in finally, so the instance is released even
        // when the write fails.
        Realm realm = Realm.getDefaultInstance();
        boolean saved;
        try {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(page));
            saved = true;
        } catch (RuntimeException e) {
            // Any runtime failure of the transaction is reported as false; the callback runs after
            // the Realm is closed.
            saved = false;
        } finally {
            realm.close();
        }
        callback.onResult(saved);
    }
}
