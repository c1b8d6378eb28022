package app.dialog;

import android.app.Activity;
import android.content.Context;

/**
 * Runs a moment after a gate dialog (the app is disabled) opened the shop's web page: the screen
 * that opened it is closed, since the app cannot be used.
 */
public final class PostLaunchRunnable implements Runnable {
    public final Context context;

    public PostLaunchRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // Only an Activity can be finished; any other context is left alone.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
