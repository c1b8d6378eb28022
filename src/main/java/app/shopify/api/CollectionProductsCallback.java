/*
 * Turns a Storefront query result into one page for the product list. Only a Success without
 * GraphQL errors whose node is a Collection with a products connection yields items; any other
 * result keeps the defaults set first. The page is always delivered through
 * RequestError.onPageLoaded on the activity's UI thread.
 */
package app.shopify.api;

import android.app.Activity;

import com.shopify.buy3.GraphCallResult;

import app.dialog.RequestError;
import app.model.ChatProduct;
import app.util.ShopifyConverter;
import io.realm.RealmList;
import storefront.Collection;
import storefront.ProductConnection;
import storefront.ProductEdge;
import storefront.QueryRoot;
import storefront.QueryRootQuery;

/**
 * One page of a collection's products (fetchCollectionProducts), handed to the list screen on its
 * UI thread: the products, the cursor of the last one, their count and the paging flags. A failed
 * load gives an empty page with no cursor and no next page.
 */
public final class CollectionProductsCallback implements kotlin.jvm.functions.Function1<GraphCallResult<QueryRoot>, kotlin.Unit> {

    public final QueryRootQuery query;
    public final RequestError requestError;
    public final Activity activity;

    public CollectionProductsCallback(QueryRootQuery query, RequestError requestError, Activity activity) {
        this.query = query;
        this.requestError = requestError;
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(GraphCallResult<QueryRoot> result) {
        // These are the defaults of an empty page: no items, null cursor and count, and both flags
        // false.
        RealmList<ChatProduct> items = new RealmList<>();
        String cursor = null;
        Integer count = null;
        Boolean hasPrevious = false;
        Boolean hasNext = false;
        // A Failure, or a Success whose response has errors, goes to the else branch and is
        // logged. A Success without a Collection node is not logged, but it still yields the empty
        // page.
        if (result instanceof GraphCallResult.Success
                && !((GraphCallResult.Success<QueryRoot>) result).getResponse().getHasErrors()) {
            QueryRoot data = ((GraphCallResult.Success<QueryRoot>) result).getResponse().getData();
            if (data != null && data.getNode() instanceof Collection && ((Collection) data.getNode()).getProducts() != null) {
                ProductConnection products = ((Collection) data.getNode()).getProducts();
                // Null edges and edges without a node are skipped. The cursor ends as that of the
                // last kept edge. For example, edges A, null, C give two products and C's cursor.
                for (ProductEdge edge : products.getEdges()) {
                    if (edge != null && edge.getNode() != null) {
                        items.add(ShopifyConverter.toChatProduct(edge.getNode()));
                        cursor = edge.getCursor();
                    }
                }
                // This is the number of products kept on this page, not a total for the
                // collection.
                count = items.size();
                if (products.getPageInfo() != null) {
                    hasPrevious = products.getPageInfo().getHasPreviousPage();
                    hasNext = products.getPageInfo().getHasNextPage();
                }
            }
        } else {
            ErrorReporter.report(query, result, "Shopify", "getCollectionProducts");
        }
        // These are final copies because the lambda may capture only effectively final locals.
        final String lastCursor = cursor;
        final Integer itemCount = count;
        final Boolean previous = hasPrevious;
        final Boolean next = hasNext;
        activity.runOnUiThread(() -> requestError.onPageLoaded(items, lastCursor, itemCount, previous, next));
        return kotlin.Unit.INSTANCE;
    }
}
