/*
 * Runs a step after a page load that applies only when the first stored menu item has type PAGE.
 * On success it removes the page entry from the manager's pending requests and then tells the
 * manager to post that the showcase is ready. On failure, with a listener set, it reports a new
 * empty Exception through StartupManager.reportFailure with 0.
 */
package app.shopify.api;

import app.model.MenuEntity;
import app.dialog.AccountManager;
import app.shopify.core.util.StartupListener;

import io.realm.Realm;

public final class PageTagCleaner implements Runnable {
    public final StartupManager manager;
    public final boolean success;

    public PageTagCleaner(StartupManager manager, boolean success) {
        this.manager = manager;
        this.success = success;
    }

    @Override
    public final void run() {
        StartupManager startupManager = this.manager;
        if (success) {
            AccountManager.getMenuItems(Realm.getDefaultInstance());
            if (AccountManager.getMenuItems(Realm.getDefaultInstance()).size() > 0 && ((MenuEntity)AccountManager.getMenuItems(Realm.getDefaultInstance()).first()).getType().equals("PAGE")) {
                // The contains check means a repeated success run, with page already removed, does
                // not post showcase ready a second time.
                if (startupManager.pendingRequests.contains("page")) {
                    startupManager.pendingRequests.remove("page");
                    startupManager.postShowcaseReady();
                }
            }
        } else {
            AccountManager.getMenuItems(Realm.getDefaultInstance());
            if (AccountManager.getMenuItems(Realm.getDefaultInstance()).size() > 0 && ((MenuEntity)AccountManager.getMenuItems(Realm.getDefaultInstance()).first()).getType().equals("PAGE")) {
                Exception e = new Exception();
                StartupListener startupListener = startupManager.listener;
                // The listener is only checked here, and reportFailure is called with the manager,
                // not with this listener.
                if (startupListener != null) {
                    StartupManager.reportFailure(startupManager, e, 0);
                }
            }
        }
    }
}
