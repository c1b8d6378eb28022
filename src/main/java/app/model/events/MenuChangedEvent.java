package app.model.events;

/**
 * Tells the main screen that the menu changed; it reloads its drawer menu.
 */
public class MenuChangedEvent {
}
