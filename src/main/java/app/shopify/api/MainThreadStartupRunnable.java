package app.shopify.api;

/**
 * The showcase collection rows have all been loaded (ShowcaseAggregator): the "showcase" step is
 * done, and startup goes on (first pass) or the late load is checked (later pass). A failure goes
 * to the startup listener.
 */
public final class MainThreadStartupRunnable implements Runnable {

    public final StartupManager manager;
    public final boolean success;
    public final boolean initialLoad;

    public MainThreadStartupRunnable(StartupManager manager, boolean success, boolean initialLoad) {
        this.manager = manager;
        this.success = success;
        this.initialLoad = initialLoad;
    }

    @Override
    public void run() {
        if (success) {
            // Only success clears the step. After a failure "showcase" stays pending, so
            // LaunchMainRunnable cannot open the main screen.
            manager.pendingRequests.remove("showcase");
            if (initialLoad) {
                manager.postShowcaseReady();
            } else {
                manager.notifyLateLoaded();
            }
        } else {
            // No cause or status is known here, so a blank exception and status 0 are sent.
            StartupManager.reportFailure(manager, new Exception(), 0);
        }
    }
}
