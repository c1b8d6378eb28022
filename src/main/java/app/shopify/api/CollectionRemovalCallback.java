/*
 * Handles the boolean result of a collection step for a StartupManager. On success it drops
 * "collection" from the manager's pending requests, then marks the showcase ready on the initial
 * load or a late load otherwise. On failure it reports a new exception with code 0, but only when
 * the manager has a listener.
 */
package app.shopify.api;

import java.util.Objects;

import app.dialog.BooleanCallback;
import app.shopify.core.util.StartupListener;

public final class CollectionRemovalCallback implements BooleanCallback {
    public final StartupManager owner;
    public final boolean initialLoad;

    public CollectionRemovalCallback(StartupManager owner, boolean initialLoad) {
        this.owner = owner;
        this.initialLoad = initialLoad;
    }

    @Override
    public final void onResult(boolean success) {
        StartupManager manager = this.owner;
        // A null owner throws NullPointerException here, before any manager state is touched.
        Objects.requireNonNull(manager);
        if (success) {
            if (manager.pendingRequests.contains("collection")) {
                manager.pendingRequests.remove("collection");
            }

            if (initialLoad) {
                manager.postShowcaseReady();
            } else {
                manager.notifyLateLoaded();
            }
        } else {
            Exception exception = new Exception();
            StartupListener listener = manager.listener;
            if (listener != null) {
                StartupManager.reportFailure(manager, exception, 0);
            }
        }

    }
}
