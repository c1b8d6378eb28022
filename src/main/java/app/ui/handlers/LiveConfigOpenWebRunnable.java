/*
 * Opens the shop's web address from the synced record through AppHelper and closes the config
 * screen. It expects that record and URL to exist, which LiveConfigErrorRunnable checks before
 * offering this choice.
 */
package app.ui.handlers;

import app.dialog.AccountManager;
import app.dialog.AppHelper;

import com.belrito.base.activity.LiveConfigActivity;

import io.realm.Realm;

public final class LiveConfigOpenWebRunnable implements Runnable {
    public final LiveConfigActivity activity;

    public LiveConfigOpenWebRunnable(LiveConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppHelper.openWebUrl(activity, AccountManager.getSyncItem(Realm.getDefaultInstance()).getShopWebUrl());
        activity.finish();
    }
}
