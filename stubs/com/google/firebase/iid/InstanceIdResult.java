// Stand-in for Firebase Instance ID's result type (firebase-iid): the instance id and push token.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getId();

    String getToken();
}
