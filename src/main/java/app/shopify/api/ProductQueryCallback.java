/*
 * Receives the product query result and defers all handling to GetProductByIdRunnable, passing
 * along the query for error logs and the caller's callback.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import com.shopify.buy3.GraphCallResult;

import app.dialog.DialogResultCallback;
import storefront.QueryRoot;
import storefront.QueryRootQuery;

/** The answer of node(id){...on Product} (fetchProductByQuery), handled by GetProductByIdRunnable on the main thread. */
public final class ProductQueryCallback implements kotlin.jvm.functions.Function1<GraphCallResult<QueryRoot>, kotlin.Unit> {

    public final QueryRootQuery query;
    public final DialogResultCallback callback;

    public ProductQueryCallback(QueryRootQuery query, DialogResultCallback callback) {
        this.query = query;
        this.callback = callback;
    }

    @Override
    public kotlin.Unit invoke(GraphCallResult<QueryRoot> result) {
        // Posting to the main looper puts the handling on the main thread, whichever thread
        // delivers the result. invoke itself returns at once.
        new Handler(Looper.getMainLooper()).post(new GetProductByIdRunnable(result, query, callback));
        return kotlin.Unit.INSTANCE;
    }
}
