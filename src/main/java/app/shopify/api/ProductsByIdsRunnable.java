package app.shopify.api;

import com.shopify.buy3.GraphCallResult;

import app.dialog.DialogResultCallback;
import app.model.ChatProduct;
import app.util.ShopifyConverter;
import io.realm.Realm;
import storefront.Node;
import storefront.Product;
import storefront.QueryRoot;
import storefront.QueryRootQuery;

import java.util.List;

/**
 * The answer of nodes(ids){...on Product} on the main thread: the products found are stored (with
 * their current prices), and the callback is told whether the request succeeded. "Access denied"
 * errors alone (a product not published to the app) do not fail it.
 */
public final class ProductsByIdsRunnable implements Runnable {

    public final GraphCallResult response;
    public final QueryRootQuery query;
    public final DialogResultCallback callback;

    public ProductsByIdsRunnable(GraphCallResult response, QueryRootQuery query, DialogResultCallback callback) {
        this.response = response;
        this.query = query;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A success with errors still counts when isAccessDenied holds for the response, so
        // products not published to the app do not fail the request.
        if (!(response instanceof GraphCallResult.Success)
                || (((GraphCallResult.Success) response).getResponse().getHasErrors() && !StartupManager.isAccessDenied(response))) {
            ErrorReporter.report(query, response, "Shopify", "getProductsByIds");
            callback.onResult(false);
            return;
        }
        QueryRoot data = (QueryRoot) ((GraphCallResult.Success) response).getResponse().getData();
        List<Node> nodes = data != null ? data.getNodes() : null;
        // Null data or null nodes store nothing but still report success.
        if (nodes != null) {
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.executeTransaction(r -> {
                    for (Node node : nodes) {
                        // Null entries and nodes of other types are skipped.
                        if (node instanceof Product) {
                            ChatProduct product = ShopifyConverter.toChatProduct((Product) node);
                            // This inserts or updates by primary key, so a product already stored
                            // gets its current price.
                            r.copyToRealmOrUpdate(product);
                        }
                    }
                });
            } catch (RuntimeException e) {
                // A failed write is only logged, and the request still reports true.
                ErrorReporter.report(query, e, "Realm", "getProductsByIds");
            } finally {
                // The Realm instance opened for this write is closed on every path.
                realm.close();
            }
        }
        callback.onResult(true);
    }
}
