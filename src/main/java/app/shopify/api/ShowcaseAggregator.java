package app.shopify.api;

import app.dialog.BooleanCallback;
import app.model.ChatProduct;
import app.shopify.model.ShowcaseCollectionRequest;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;
import java.util.Map;

/**
 * Gathers the products of the showcase rows that show a collection (one request per row, answered
 * in any order by ShowcaseCollectionCallback). When all have answered, each row gets its products
 * and is stored, and the callback is told.
 */
public final class ShowcaseAggregator {

    /** The requests answered so far (synchronized: answers arrive on several threads). */
    public final List<ShowcaseCollectionRequest> answered;
    /** The products of each answered collection, by collection id. */
    public final Map<String, RealmList<ChatProduct>> products;
    public final BooleanCallback callback;

    public ShowcaseAggregator(List<ShowcaseCollectionRequest> answered, Map<String, RealmList<ChatProduct>> products, BooleanCallback callback) {
        this.answered = answered;
        this.products = products;
        this.callback = callback;
    }

    /** Stores every answered row with its products and reports success (or failure if storing fails). */
    public void complete() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(r -> {
                // A synchronized list must be locked by hand while it is iterated. Holding the
                // lock stops a late answer from changing the list while rows are written.
                synchronized (answered) {
                    for (ShowcaseCollectionRequest request : answered) {
                        // Every request in answered has an entry in products, because the callback
                        // puts it under the same lock before adding the request. The list may be
                        // empty.
                        request.showcaseItem.setItems(products.get(request.collectionId));
                        r.insertOrUpdate(request.showcaseItem);
                    }
                }
            });
        } catch (RuntimeException e) {
            ErrorReporter.report(answered, e, "Realm", "saveShowcaseCollections");
            // The return skips the success call below, so the callback hears one outcome only.
            // finally still closes the instance.
            callback.onResult(false);
            return;
        } finally {
            realm.close();
        }
        // Reached only after the transaction has committed.
        callback.onResult(true);
    }
}
