package app.shopify.model.event;

/**
 * Posted when the app config has been stored.
 */
public class ConfigLoadedEvent {
}
