/*
 * Moves a boolean result onto the activity's UI thread by wrapping it, together with the caller's
 * callback, in a CustomizeCountdownTask passed to runOnUiThread.
 */
package app.ui.handlers;

import app.dialog.BooleanCallback;

import com.belrito.base.activity.CustomizeProductDetailActivity;

public final class CustomizeResultCallback implements BooleanCallback {
    public final CustomizeProductDetailActivity activity;
    public final BooleanCallback callback;

    public CustomizeResultCallback(CustomizeProductDetailActivity activity, BooleanCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success) {
        activity.runOnUiThread(new CustomizeCountdownTask(activity, success, callback));
    }
}
