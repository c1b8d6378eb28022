package app.model.events.menu;

/**
 * Asks the main screen to open its drawer menu.
 */
public class OpenMenuEvent {
}
