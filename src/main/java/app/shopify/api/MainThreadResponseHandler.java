/*
 * Receives a Storefront mutation result on the thread that delivers it and posts a
 * LoginShopifyRunnable to the main looper with the result, the callback and the mutation builder,
 * so all handling of the result runs on the main thread.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.shopify.buy3.GraphCallResult;
import storefront.MutationQuery;

public final class MainThreadResponseHandler implements Function1 {
    public final ResultCallback2 callback;
    public final MutationQuery builder;

    public MainThreadResponseHandler(ResultCallback2 callback, MutationQuery builder) {
        this.callback = callback;
        this.builder = builder;
    }

    @Override
    public final Object invoke(Object object) {
        MutationQuery mutation = this.builder;
        GraphCallResult response = (GraphCallResult)object;
        new Handler(Looper.getMainLooper()).post(new LoginShopifyRunnable(response, callback, mutation));
        return Unit.INSTANCE;
    }
}
