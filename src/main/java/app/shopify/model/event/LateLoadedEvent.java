package app.shopify.model.event;

/**
 * Posted when no startup request is pending any more, so what loads after the main screen has
 * opened is in.
 */
public class LateLoadedEvent {
}
