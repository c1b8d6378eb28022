// Stand-in for the Matomo Android SDK (org.matomo.sdk), which no registry reachable here serves and
// whose tracker server cannot be reached: only the members the app calls. Tracks the app's download
// (install) once per package and version, as the SDK does, with the key
// "downloaded:<package>:<versionName or versionCode>" in the tracker's preferences.
package org.matomo.sdk.extra;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

public class DownloadTracker {

    /** Extra data sent with the download event. */
    public interface Extra {
        /** No extra data. */
        class None implements Extra {
        }
    }

    private final Tracker tracker;
    private final Object lock = new Object();

    public DownloadTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    /** Tracks the download unless this package and version was tracked before. */
    public void trackOnce(TrackMe baseTrackMe, Extra extra) {
        String key = "downloaded:" + packageName() + ":" + version();
        synchronized (lock) {
            if (!tracker.getPreferences().getBoolean(key, false)) {
                tracker.getPreferences().edit().putBoolean(key, true).apply();
                trackNewAppDownload(baseTrackMe, extra);
            }
        }
    }

    /**
     * This stub ignores extra. In the SDK, an Extra other than None appends its identifier, such
     * as an APK checksum, to the download URL.
     */
    public void trackNewAppDownload(TrackMe baseTrackMe, Extra extra) {
        TrackMe trackMe = new TrackMe(baseTrackMe);
        trackMe.set("download", "http://" + packageName() + ":" + version());
        tracker.track(trackMe);
    }

    private String packageName() {
        return tracker.getContext().getPackageName();
    }

    private String version() {
        Context context = tracker.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? Integer.toString(info.versionCode) : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }
}
