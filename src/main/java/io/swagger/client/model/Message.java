/*
 * Holds one chat message as plain fields with accessors and no logic: chatId ties it to its Chat,
 * messageType tells which group of fields is meant, and the sender fields say who wrote it. id and
 * createDate have getters only, so other code can read them but cannot set them through this
 * class's methods.
 */
package io.swagger.client.model;

import org.joda.time.DateTime;

/**
 * One message of a chat: a text, or a card the chat shows (a product with its variant, name,
 * price and image; a basket/discount offer for a variant; a link), with its sender.
 */
public class Message {

    /**
     * The class never checks its fields against this type, so a message can hold product fields
     * under TEXT; callers decide which fields to read for each kind.
     */
    public enum MessageTypeEnum {
        TEXT,
        PRODUCT,
        BASKET,
        LINK
    }

    private String id;
    /**
     * Refers to the owning chat by id only; nothing here checks that it matches the Chat whose
     * message list holds this message.
     */
    private String chatId;
    private String content;
    private String senderId;
    private String senderName;
    private String imageUrl;
    private String productId;
    private String productName;
    /**
     * Kept as a String, so the price is carried as text; nothing in this class parses or formats
     * it.
     */
    private String productPrice;
    private String productImage;
    private String variantId;
    private DateTime createDate;
    private String text;
    private MessageTypeEnum messageType;

    public String getId() {
        return id;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public DateTime getCreateDate() {
        return createDate;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public MessageTypeEnum getMessageType() {
        return messageType;
    }

    public void setMessageType(MessageTypeEnum messageType) {
        this.messageType = messageType;
    }
}
