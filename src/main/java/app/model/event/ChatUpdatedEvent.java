package app.model.event;

/**
 * Posted when the chat list in BelritoApplication has been reloaded ("update").
 */
public class ChatUpdatedEvent {

    /**
     * Carries "update" once the chat list has been reloaded.
     */
    public final String type;

    public ChatUpdatedEvent(String type) {
        this.type = type;
    }
}
