// Stand-in for Firebase Instance ID (firebase-iid): the real one asks Google Play services and
// Google's servers for a push token, and neither can be reached here. getInstanceId() therefore
// always fails, the way the real one does on a device without Play services: the failure
// listeners get the exception, on the main thread.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.io.IOException;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    /**
     * App ignored; the real one is per app.
     */
    public static FirebaseInstanceId getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Task.forFailure(new IOException("MISSING_INSTANCEID_SERVICE"));
    }
}
