package io.swagger.client.model;

import org.joda.time.DateTime;

import java.util.List;

/**
 * A chat between a shopper and the store: who opened it (the device, or the visitor's email),
 * the product it is about, its status and its messages in order.
 */
public class Chat {
    /**
     * id, status and the dates have getters only, so the client reads them and never sets them.
     */
    private String id;
    private String name;
    private String status;
    /**
     * type, itemId, deviceId and visitorId have setters only: they are filled when a chat is sent
     * and never read back here.
     */
    private String type;
    private String itemId;
    private String deviceId;
    private String visitorId;
    private DateTime createDate;
    private DateTime updateDate;
    private List<Message> messages;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public DateTime getCreateDate() {
        return createDate;
    }

    public DateTime getUpdateDate() {
        return updateDate;
    }

    public List<Message> getMessages() {
        return messages;
    }

    /**
     * Stores the given list itself, so later changes to it show in this chat.
     */
    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }
}
