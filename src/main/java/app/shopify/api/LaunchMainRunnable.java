package app.shopify.api;

/**
 * Posted (postShowcaseReady) each time a startup step finishes. When no tagged request is pending
 * any more, the main screen is opened, once: several steps end with postShowcaseReady, and the
 * later showcase pass ends with notifyLateLoaded instead.
 */
public final class LaunchMainRunnable implements Runnable {

    public final StartupManager manager;

    public LaunchMainRunnable(StartupManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // mainLaunched stops later posted runs from opening the main screen a second time.
        if (manager.mainLaunched || manager.context == null) {
            return;
        }
        // A null set counts as not done, so nothing launches until pendingRequests exists and is
        // empty.
        if (manager.pendingRequests != null && manager.pendingRequests.isEmpty()) {
            manager.mainLaunched = true;
            manager.launchMainActivity();
        }
    }
}
