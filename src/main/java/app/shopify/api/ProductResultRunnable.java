package app.shopify.api;

import app.dialog.RequestError;
import io.realm.RealmList;
import storefront.Collection;

/**
 * Hands a page of a collection's products to the list on the main thread: on success the values
 * are the products, the last cursor, the count and the previous/next flags; a failure gives an
 * empty page.
 */
public final class ProductResultRunnable implements Runnable {
    public final boolean success;
    public final Object[] values;
    public final RequestError requestError;
    public final Collection collection;

    public ProductResultRunnable(boolean success, Object[] values, RequestError requestError, Collection collection) {
        this.success = success;
        this.values = values;
        this.requestError = requestError;
        this.collection = collection;
    }

    @Override
    public void run() {
        if (success) {
            // values must hold, in this order, the list, cursor, count and the two flags. A
            // shorter array or other types throw.
            requestError.onPageLoaded((RealmList) values[0], (String) values[1], (Integer) values[2], (Boolean) values[3], (Boolean) values[4]);
        } else {
            // A failure gives an empty page: no cursor, no count, and no previous or next page.
            requestError.onPageLoaded(new RealmList(), null, null, false, false);
        }
    }
}
