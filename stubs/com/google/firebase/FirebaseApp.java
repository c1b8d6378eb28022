// Stand-in for Firebase's FirebaseApp (firebase-common): the real one needs the google-services
// settings and Google Play services, which do not exist here. One default app, always there.
package com.google.firebase;

public class FirebaseApp {

    private static final FirebaseApp DEFAULT = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }
}
