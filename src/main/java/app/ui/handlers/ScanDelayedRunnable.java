package app.ui.handlers;

import com.belrito.base.activity.ScanActivity;

/**
 * Runs 1.5 s after the launcher has shown the app's splash (ScanConfigRunnable): starts the
 * startup sequence.
 */
public final class ScanDelayedRunnable implements Runnable {
    public final ScanActivity.ConfigCallback callback;

    public ScanDelayedRunnable(ScanActivity.ConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ScanActivity activity = callback.activity;
        // The screen may have been closed during the 1.5 s wait. A finishing activity does not
        // start the sequence.
        if (!activity.isFinishing()) {
            activity.startStartup();
        }
    }
}
