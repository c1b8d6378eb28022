package app.shopify.api;

/**
 * Finishes the showcase step. On success it clears the pending translate marker and then continues
 * or signals a late load. On failure it raises an init error with retry 0.
 */
public final class NotifyLoginRunnable implements Runnable {

    public final StartupManager.ShowcaseCallback target;
    public final boolean success;
    public final boolean postShowcase;

    public NotifyLoginRunnable(StartupManager.ShowcaseCallback target, boolean success, boolean postShowcase) {
        this.target = target;
        this.success = success;
        this.postShowcase = postShowcase;
    }

    @Override
    public final void run() {
        if(success) {
            // The marker is removed before continuing, so later pending checks no longer wait on
            // it.
            if(target.owner.pendingRequests.contains("showcaseTranslate")) {
                target.owner.pendingRequests.remove("showcaseTranslate");
            }
            if(postShowcase) {
                target.owner.postShowcaseReady();
            } else {
                target.owner.notifyLateLoaded();
            }
        } else {
            StartupManager.reportFailure(target.owner, new Exception(), 0);
        }
    }
}
