package app.shopify.api;

import app.model.MenuEntity;
import io.realm.Realm;

import java.util.List;

/**
 * Stores the (translated) drawer menu of the config on the main thread, before startup goes on:
 * ShopSyncTask and the main screen read the menu entries from the store.
 */
public final class SaveMenusRunnable implements Runnable {

    public final List<MenuEntity> menus;

    public SaveMenusRunnable(List<MenuEntity> menus) {
        this.menus = menus;
    }

    @Override
    public void run() {
        Realm realm = Realm.getDefaultInstance();
        try {
            // All menus go in one transaction, so a failure stores none of them. The error is only
            // reported, and run() still returns normally.
            realm.executeTransaction(r -> {
                for (MenuEntity menu : menus) {
                    r.copyToRealmOrUpdate(menu);
                }
            });
        } catch (RuntimeException e) {
            ErrorReporter.report(menus, e, "Realm", "saveMenus");
        } finally {
            // Closed in finally so the instance opened here is released when the transaction fails
            // too.
            realm.close();
        }
    }
}
