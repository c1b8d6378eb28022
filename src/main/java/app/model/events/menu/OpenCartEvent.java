package app.model.events.menu;

/**
 * Asks the main screen to open the basket.
 */
public class OpenCartEvent {
}
