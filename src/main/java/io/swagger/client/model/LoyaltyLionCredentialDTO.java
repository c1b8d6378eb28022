package io.swagger.client.model;

/**
 * The answer of the LoyaltyLion init call: the customer's auth token and the programme's key for
 * the loyalty widget.
 */
public class LoyaltyLionCredentialDTO {
    /**
     * Both fields may be null when the answer omits them.
     */
    private String token;
    private String key;

    public String getToken() {
        return token;
    }

    public String getKey() {
        return key;
    }
}
