/*
 * Moves handling of a products-by-ID query result to the main thread. invoke only posts a
 * ProductsByIdsRunnable carrying the response, query and callback to the main looper and returns
 * at once, so all inspection of the response happens later in that runnable.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import app.dialog.DialogResultCallback;
import com.shopify.buy3.GraphCallResult;
import storefront.QueryRootQuery;

public final class PostToMainCallback implements kotlin.jvm.functions.Function1 {
    public final QueryRootQuery query;
    public final DialogResultCallback callback;

    public PostToMainCallback(QueryRootQuery query, DialogResultCallback callback) {
        this.query = query;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {


        GraphCallResult response = (GraphCallResult) result;
        new Handler(Looper.getMainLooper()).post(new ProductsByIdsRunnable(response, query, callback));

        return kotlin.Unit.INSTANCE;
    }
}
