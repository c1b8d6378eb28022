// Stand-in for Firebase Cloud Messaging's service (firebase-messaging, not served; it needs Google
// Play services): the base of the app's messaging service. Nothing delivers messages here; a test
// hands one to onMessageReceived as the real service would.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
