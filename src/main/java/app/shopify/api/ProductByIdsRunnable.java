/*
 * Finishes the productByIds step of startup. On success it removes that key from the manager's
 * pending requests. It then either posts showcase readiness or the late-loaded notice, as
 * initialLoad says.
 */
package app.shopify.api;

import app.shopify.core.util.StartupListener;

public final class ProductByIdsRunnable implements Runnable {
    public final StartupManager owner;
    public final boolean success;
    public final boolean initialLoad;

    @Override
    public final void run() {
        if (success) {
            if (owner.pendingRequests.contains("productByIds")) {
                owner.pendingRequests.remove("productByIds");
            }

            // initialLoad decides between posting showcase readiness and the late-loaded notice.
            if (initialLoad) {
                owner.postShowcaseReady();
            } else {
                owner.notifyLateLoaded();
            }
        } else {
            Exception error = new Exception();
            StartupListener listener = owner.listener;
            // Failure is reported to the manager only when a listener is set; otherwise it is
            // dropped without any call.
            if (listener != null) {
                StartupManager.reportFailure(owner, error, 0);
            }
        }

    }

    public ProductByIdsRunnable(StartupManager owner, boolean success, boolean initialLoad) {
        this.owner = owner;
        this.success = success;
        this.initialLoad = initialLoad;
    }
}
