package io.swagger.client.model;

/**
 * The answer of the Smile init call: the customer's token for the loyalty widget.
 */
public class SmileCredentialDTO {
    private String token;

    public String getToken() {
        return token;
    }
}
