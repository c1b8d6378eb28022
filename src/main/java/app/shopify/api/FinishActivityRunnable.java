/*
 * Opens the given URL through AppHelper using the manager's context, then finishes that context,
 * which the cast requires to be an Activity.
 */
package app.shopify.api;

import android.app.Activity;

import app.dialog.AppHelper;

public final class FinishActivityRunnable implements Runnable {
    public final StartupManager host;
    public final String value;

    @Override
    public final void run() {
        AppHelper.openWebUrl(host.context, value);
        ((Activity)host.context).finish();
    }

    public FinishActivityRunnable(StartupManager host, String value) {
        this.host = host;
        this.value = value;
    }
}
