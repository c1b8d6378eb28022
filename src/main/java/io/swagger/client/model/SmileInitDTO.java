package io.swagger.client.model;

/**
 * The body of the Smile init call: the signed-in customer's numeric id.
 */
public class SmileInitDTO {
    private String customerId;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
