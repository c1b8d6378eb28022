package app.model.events;

/**
 * Asks the main screen to open the stored menu entry with this id.
 */
public class MenuItemIdEvent {

    /**
     * The menuId of a stored MenuEntity, not the entry's position in the menu.
     */
    public final String menuItemId;

    public MenuItemIdEvent(String menuItemId) {
        this.menuItemId = menuItemId;
    }
}
