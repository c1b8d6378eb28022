/*
 * Saves a loaded product to the default Realm on the main thread and reports whether the write
 * worked.
 */
package app.shopify.core.util;

import app.model.ChatProduct;
import app.shopify.api.ErrorReporter;
import app.shopify.api.ProductLoadCallback;
import io.realm.Realm;

/** Stores a product loaded by id (on the main thread) and ends the load with the outcome. */
public final class ChatProductRunnable implements Runnable {

    public final ChatProduct product;
    public final ProductLoadCallback callback;

    public ChatProductRunnable(ChatProduct product, ProductLoadCallback callback) {
        this.product = product;
        this.callback = callback;
    }

    @Override
    public void run() {
        Realm realm = Realm.getDefaultInstance();
        try {
            // copyToRealmOrUpdate replaces a stored product with the same primary key instead of
            // adding a second one.
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(product));
        } catch (RuntimeException e) {
            ErrorReporter.report(product, e, "Realm", "saveProduct");
            callback.onComplete(false);
            return;
        } finally {
            realm.close();
        }
        callback.onComplete(true);
    }
}
