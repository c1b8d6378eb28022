/*
 * When run, gives the callback false with the message of the first GraphQL error in the stored
 * result, which must be a GraphCallResult.Success holding at least one error.
 */
package app.shopify.api;

import com.shopify.buy3.GraphCallResult;

public final class DelayedShippingRunnable implements Runnable {
    public final ResultCallback2 callback;
    public final GraphCallResult result;

    public DelayedShippingRunnable(ResultCallback2 callback, GraphCallResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        callback.onResult(false, ((com.shopify.graphql.support.Error)((GraphCallResult.Success)this.result).getResponse().getErrors().get(0)).message());
    }
}
