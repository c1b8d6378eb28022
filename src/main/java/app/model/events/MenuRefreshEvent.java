package app.model.events;

/**
 * Asks the main screen to reload its drawer menu.
 */
public class MenuRefreshEvent {
}
