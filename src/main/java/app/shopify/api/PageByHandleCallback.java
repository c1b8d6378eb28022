/*
 * Handles the result of a page-by-handle query. When the data holds a page, it is converted with
 * toPage and saved through PageStore, and completion is reported through a ResultCallbackAdapter
 * wrapping the callback. A failed response, null data or a null page gives false directly.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import app.dialog.AccountManager;
import app.dialog.PageStore;
import app.dialog.SavePageCallback;
import app.dialog.SavePageRunnable;
import app.shopify.model.Page;
import app.util.ShopifyConverter;
import com.shopify.buy3.GraphCallResult;
import storefront.QueryRoot;

public final class PageByHandleCallback implements kotlin.jvm.functions.Function1 {
    public final ResultCallback callback;

    public PageByHandleCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {

        GraphCallResult response = (GraphCallResult) result;
        if (response instanceof GraphCallResult.Success) {
            GraphCallResult.Success success = (GraphCallResult.Success) response;
            com.shopify.graphql.support.AbstractResponse data = success.getResponse().getData();
            if (data != null && ((QueryRoot) data).getPageByHandle() != null) {
                Page page = ShopifyConverter.toPage(((QueryRoot) success.getResponse().getData()).getPageByHandle(), false);
                ResultCallbackAdapter adapter = new ResultCallbackAdapter(callback);
                try {
                    // Saves directly on the main thread, otherwise posts the save to it
                    if (AccountManager.isOnMainThread()) {
                        PageStore.savePage(page, new SavePageCallback(adapter, page));
                    } else {
                        new Handler(Looper.getMainLooper()).post(new SavePageRunnable(page, adapter));
                    }
                } catch (Exception e) {
                    // Only an exception from those steps reaches the adapter as false here; a
                    // later save result goes through SavePageCallback or SavePageRunnable.
                    adapter.onComplete(false);
                }
            } else {
                callback.onResult(false);
            }
        } else {
            callback.onResult(false);
        }

        return kotlin.Unit.INSTANCE;
    }
}
