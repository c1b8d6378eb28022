package io.swagger.client.model;

/**
 * The body of the LoyaltyLion init call: the signed-in customer's email and numeric id.
 */
public class LoyaltyLionInitRequestDTO {
    private String email;
    private String customerId;

    /**
     * The class has only setters; both fields stay null until set.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
