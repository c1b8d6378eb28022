// Stand-in for the Matomo Android SDK (org.matomo.sdk), which no registry reachable here serves and
// whose tracker server cannot be reached: only the members the app calls. Nothing is sent: each
// tracked call is kept in memory, in order, so that a test can read it.
package org.matomo.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class Tracker {

    private final Context context;
    private final String apiUrl;
    private final int siteId;

    /** The values of each tracking call made so far, in order. */
    public final List<TrackMe> tracked = new ArrayList<>();

    public Tracker(Context context, String apiUrl, int siteId) {
        this.context = context;
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public Context getContext() {
        return context;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public int getSiteId() {
        return siteId;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences("org.matomo.sdk", Context.MODE_PRIVATE);
    }

    public Tracker track(TrackMe trackMe) {
        synchronized (tracked) {
            tracked.add(new TrackMe(trackMe));
        }
        return this;
    }
}
