/*
 * On success, fetches the pages with the given IDs through AccountManager.fetchPages and hands the
 * result to a MainThreadResultHandler that holds pageMap and the callback. Otherwise it calls back
 * false at once, without touching Realm or fetching anything.
 */
package app.shopify.api;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;

import app.dialog.AccountManager;
import app.dialog.BooleanCallback;

public final class SyncPagesRunnable implements Runnable {
    public final boolean success;
    public final List pageIds;
    public final HashMap pageMap;
    public final BooleanCallback callback;

    public SyncPagesRunnable(boolean success, List pageIds, HashMap pageMap, BooleanCallback callback) {
        this.success = success;
        this.pageIds = pageIds;
        this.pageMap = pageMap;
        this.callback = callback;
    }

    @Override
    public final void run() {



        if (success) {
            Realm.getDefaultInstance();
            AccountManager.fetchPages(pageIds, new MainThreadResultHandler(pageMap, callback));
        } else {
            callback.onResult(false);
        }
    }
}
