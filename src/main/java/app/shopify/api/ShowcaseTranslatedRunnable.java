/*
 * Finishes the showcase translation step on the owning StartupManager. On success, it clears the
 * showcaseTranslate pending request, then either marks the showcase ready on an initial load or
 * notifies a late load. On failure, it reports a failure through StartupManager.
 */
package app.shopify.api;

public final class ShowcaseTranslatedRunnable implements Runnable {

    public final StartupManager.ShowcaseCallback target;
    public final boolean success;
    public final boolean initialLoad;

    public ShowcaseTranslatedRunnable(StartupManager.ShowcaseCallback target, boolean success, boolean initialLoad) {
        this.target = target;
        this.success = success;
        this.initialLoad = initialLoad;
    }

    @Override
    public final void run() {
        if(success) {
            if(target.owner.pendingRequests.contains("showcaseTranslate")) {
                target.owner.pendingRequests.remove("showcaseTranslate");
            }
            if(initialLoad) {
                target.owner.postShowcaseReady();
            } else {
                target.owner.notifyLateLoaded();
            }
        } else {
            // The failure carries a new, empty Exception and status 0, since no error details
            // reach this runnable.
            StartupManager.reportFailure(target.owner, new Exception(), 0);
        }
    }
}
