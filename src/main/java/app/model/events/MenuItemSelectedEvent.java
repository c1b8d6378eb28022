package app.model.events;

import app.model.MenuEntity;

/**
 * Asks the main screen to open a menu entry.
 */
public class MenuItemSelectedEvent {

    /**
     * Carries the entry itself. If the entry is Realm-managed, it must be read on the thread that
     * loaded it.
     */
    public final MenuEntity menuItem;

    public MenuItemSelectedEvent(MenuEntity menuItem) {
        this.menuItem = menuItem;
    }
}
