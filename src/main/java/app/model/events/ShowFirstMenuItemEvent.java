package app.model.events;

/**
 * Asks the main screen to open its first menu entry without animation.
 */
public class ShowFirstMenuItemEvent {
}
