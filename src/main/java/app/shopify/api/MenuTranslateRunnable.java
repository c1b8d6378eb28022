/*
 * Carries the menus and the config to StartupManager.translateMenus, deferring that call until the
 * runnable is run. Besides these three references it keeps no state of its own.
 */
package app.shopify.api;

import app.model.MenuEntity;
import io.swagger.client.model.InitialConfigDTO;

import java.util.List;

/** Translates the config's menus once the config load has finished (AccountManager.runAfterConfigLoad). */
public final class MenuTranslateRunnable implements Runnable {

    public final StartupManager manager;
    public final List<MenuEntity> menus;
    public final InitialConfigDTO config;

    public MenuTranslateRunnable(StartupManager manager, List<MenuEntity> menus, InitialConfigDTO config) {
        this.manager = manager;
        this.menus = menus;
        this.config = config;
    }

    @Override
    public void run() {
        manager.translateMenus(menus, config);
    }
}
