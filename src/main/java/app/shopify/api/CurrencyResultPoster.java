/*
 * Moves handling of a shop query result onto the Android main thread. invoke wraps the owner, the
 * result and the query in a ShopSyncTask and posts it to a Handler on the main looper, then
 * returns Unit at once without waiting for the task.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.shopify.buy3.GraphCallResult;
import storefront.QueryRootQuery;

public final class CurrencyResultPoster implements Function1
{
    public final StartupManager owner;
    public final QueryRootQuery query;
    
    public CurrencyResultPoster(final StartupManager owner, final QueryRootQuery query) {
        this.owner = owner;
        this.query = query;
    }
    
    @Override
    public final Object invoke(final Object result) {
        final GraphCallResult response = (GraphCallResult)result;
        new Handler(Looper.getMainLooper()).post(new ShopSyncTask(owner, response, query));
        return Unit.INSTANCE;
    }
}
