/*
 * Counts down outstanding customisation steps. Each success decrements the activity's pendingCount
 * and reports true once the count falls below 1. A failure reports false at once and leaves the
 * count as it is.
 */
package app.ui.handlers;

import app.dialog.BooleanCallback;

import com.belrito.base.activity.CustomizeProductDetailActivity;

public final class CustomizeCountdownTask implements Runnable {
    public final CustomizeProductDetailActivity activity;
    public final boolean success;
    public final BooleanCallback callback;

    public CustomizeCountdownTask(CustomizeProductDetailActivity activity, boolean success, BooleanCallback callback) {
        this.activity = activity;
        this.success = success;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (success) {
            activity.pendingCount--;
            // Example: with pendingCount 2, the first success leaves 1 and reports nothing; the
            // second leaves 0 and reports true.
            if (activity.pendingCount < 1) {
                callback.onResult(true);
            }
        } else {
            callback.onResult(false);
        }
    }
}
