package app.model;

/**
 * One message of a chat. Besides text, a message can carry a product (id, variant, name, price,
 * image), an image or a showcase link.
 */
public class ChatMessageItem {

    public String id;
    public String chatId;
    public String createDate;
    public String text;
    public String senderId;
    public String senderName;
    public String messageType;
    public String content;
    public String imageUrl;
    /**
     * The product fields describe one product sent in the message; any of them may be null.
     */
    public String productId;
    public String variantId;
    public String productName;
    public String productPrice;
    public String productImage;
    public String showcaseUrl;
}
