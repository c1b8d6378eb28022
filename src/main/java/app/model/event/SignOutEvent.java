package app.model.event;

/**
 * Posted when the customer has signed out.
 */
public class SignOutEvent {
}
