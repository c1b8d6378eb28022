package app.model.event;

/**
 * Posted around the removal of a chat from the list: "response" before, "update" after.
 */
public class ChatListEvent {

    /**
     * Either "response" or "update", telling "before the removal" from "after it".
     */
    public final String type;

    public ChatListEvent(String type) {
        this.type = type;
    }
}
