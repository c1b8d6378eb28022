package app.dialog;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Receives the Firebase push token fetched by AppHelper.refreshPushToken and registers this device
 * for notifications with it.
 */
public final class PushTokenSuccessListener implements OnSuccessListener<InstanceIdResult> {
    public static final PushTokenSuccessListener INSTANCE = new PushTokenSuccessListener();

    private PushTokenSuccessListener() {
    }

    @Override
    public final void onSuccess(InstanceIdResult result) {
        // Every token fetched is passed on; nothing here compares it with an earlier one.
        AppHelper.subscribeNotifications(result.getToken());
    }
}
