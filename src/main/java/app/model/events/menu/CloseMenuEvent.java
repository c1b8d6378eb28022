package app.model.events.menu;

/**
 * Asks the main screen to close its drawer menu.
 */
public class CloseMenuEvent {
}
