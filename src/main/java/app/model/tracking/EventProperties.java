package app.model.tracking;

/**
 * The "properties" part of the "In-App New Message Sent" tracking event. Its caller only creates
 * it and turns it into JSON, so what it holds is not visible in the first commit.
 */
public class EventProperties {
}
