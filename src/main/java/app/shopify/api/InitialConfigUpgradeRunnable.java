package app.shopify.api;

import android.app.Activity;

/**
 * The button of the trial-ended dialog of a preview build: closes the launcher. The gate is not
 * passed; startup stops here (the trial is upgraded on the app maker's side, not in the app).
 */
public final class InitialConfigUpgradeRunnable implements Runnable {

    public final StartupManager manager;

    public InitialConfigUpgradeRunnable(StartupManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Only an Activity can be finished. With any other context the button does nothing, and
        // startup stays stopped.
        if (manager.context instanceof Activity) {
            ((Activity) manager.context).finish();
        }
    }
}
