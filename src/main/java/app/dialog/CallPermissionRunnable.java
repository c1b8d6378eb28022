package app.dialog;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Requests CALL_PHONE permission from the context activity.
 */
public final class CallPermissionRunnable implements Runnable {
    public final DialogHelper owner;

    public CallPermissionRunnable(DialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // owner.context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) owner.context;
        // Requests the permission, also when a rationale is due after an earlier refusal. The
        // result arrives with request code 203.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.CALL_PHONE}, 203);
    }
}
