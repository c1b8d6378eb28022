// Stand-in for Play services' task listener (play-services-tasks), for the Firebase stand-in.
package com.google.android.gms.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
