package io.swagger.client.model;

/**
 * A popup message of the app: how often it is shown (ONCE: until it has been shown, ALWAYS: at
 * every launch), its id and text, and how many times it may be shown.
 */
public class ApplicationMessage {

    /**
     * Unlike the config enums, these carry no value string; the constant names themselves are the
     * text.
     */
    public enum TypeEnum {
        ONCE,
        ALWAYS
    }

    private TypeEnum type;
    private String id;
    private String message;
    /**
     * Boxed, so it may be null when no limit is given.
     */
    private Integer count;

    public TypeEnum getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public Integer getCount() {
        return count;
    }
}
