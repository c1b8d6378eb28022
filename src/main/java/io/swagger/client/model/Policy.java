package io.swagger.client.model;

/**
 * A shop policy (refund, privacy, terms, ...): its title and text.
 */
public class Policy {
    private String title;
    /**
     * The policy text as sent; nothing here formats or shortens it.
     */
    private String body;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
