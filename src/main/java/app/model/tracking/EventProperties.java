package app.model.tracking;

/**
 * The "properties" part of the "In-App New Message Sent" tracking event. Its caller only creates
 * it and turns it into JSON; it declares no fields, so it is sent as an empty object.
 */
public class EventProperties {
}
