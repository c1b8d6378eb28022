/*
 * Finishes the showcaseTranslate step of startup on the manager held by the callback owner.
 * Success removes that pending key, then posts showcase readiness or the late-loaded notice, as
 * initialLoad says. Failure reports to the manager without checking for a listener.
 */
package app.shopify.api;

public final class TranslateResultRunnable implements Runnable {
    public final StartupManager.ShowcaseTranslateCallback owner;
    public final boolean success;
    public final boolean initialLoad;

    @Override
    public final void run() {
        if (success) {
            if (owner.manager.pendingRequests.contains("showcaseTranslate")) {
                owner.manager.pendingRequests.remove("showcaseTranslate");
            }

            // initialLoad decides between posting showcase readiness and the late-loaded notice.
            if (initialLoad) {
                owner.manager.postShowcaseReady();
            } else {
                owner.manager.notifyLateLoaded();
            }
        } else {
            StartupManager.reportFailure(owner.manager, new Exception(), 0);
        }

    }

    public TranslateResultRunnable(StartupManager.ShowcaseTranslateCallback owner, boolean success, boolean initialLoad) {
        this.owner = owner;
        this.success = success;
        this.initialLoad = initialLoad;
    }
}
