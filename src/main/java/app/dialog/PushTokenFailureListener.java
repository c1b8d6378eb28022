package app.dialog;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure side of AppHelper.refreshPushToken: without a token the device is not registered, so
 * the failure is only logged.
 */
public final class PushTokenFailureListener implements OnFailureListener {
    /**
     * One shared instance; it holds no state, so every token request can use it.
     */
    public static final PushTokenFailureListener INSTANCE = new PushTokenFailureListener();

    private PushTokenFailureListener() {
    }

    @Override
    public final void onFailure(Exception e) {
        Log.w("PushToken", "Push token could not be fetched", e);
    }
}
