/*
 * Opens the web URL of the sync item read from the default Realm, then finishes the load task's
 * context. That context must be an Activity, or the cast throws.
 */
package app.ui.handlers;

import android.app.Activity;

import app.dialog.AccountManager;
import app.dialog.AppHelper;

import com.belrito.base.activity.PreviewConfigActivity;

import io.realm.Realm;

public final class PreviewConfigFinishTask implements Runnable {
    public final PreviewConfigActivity.LoadTask owner;

    public PreviewConfigFinishTask(PreviewConfigActivity.LoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppHelper.openWebUrl(owner.activity.context, AccountManager.getSyncItem(Realm.getDefaultInstance()).webUrl);
        ((Activity) owner.activity.context).finish();
    }
}
