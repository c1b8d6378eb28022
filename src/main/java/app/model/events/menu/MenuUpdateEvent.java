package app.model.events.menu;

/**
 * Tells the main screen that the menu was updated.
 */
public class MenuUpdateEvent {
}
