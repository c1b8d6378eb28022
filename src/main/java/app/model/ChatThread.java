package app.model;

import java.util.List;

/**
 * A chat with the shop, as the chat list shows it: built from the backend's chat, with its
 * messages in order.
 */
public class ChatThread {

    public String id;
    public String name;
    public String status;
    /**
     * Kept as given; nothing here sorts the list or guards against null.
     */
    public List<ChatMessageItem> messages;
}
