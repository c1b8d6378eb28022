/*
 * Opens the URL in a view activity from the manager's context, then runs PostLaunchRunnable with
 * that context after one second. If no activity can handle the URL, it opens a Play Store listing
 * with the URL used as the app id instead.
 */
package app.shopify.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import app.dialog.PostLaunchRunnable;

public final class OpenLinkRunnable implements Runnable {
    public final StartupManager owner;
    public final String url;

    @Override
    public final void run() {
        Context mActivity = owner.context;

        try {
            mActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            (new Handler()).postDelayed(new PostLaunchRunnable(mActivity), 1000L);
        } catch (ActivityNotFoundException e) {
            // This fallback is not guarded, so an error starting it propagates out of run.
            mActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + url)));
        }

    }

    public OpenLinkRunnable(StartupManager owner, String url) {
        this.owner = owner;
        this.url = url;
    }
}
