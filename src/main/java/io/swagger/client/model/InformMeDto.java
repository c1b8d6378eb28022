package io.swagger.client.model;

/**
 * The body of /api/notification/inform: a shopper asks to be told when a product (or one of its
 * variants) is back in stock.
 */
public class InformMeDto {
    /**
     * Filled through setters; deviceId and email both point at the shopper to be told.
     */
    private String deviceId;
    private String email;
    private String productId;
    /**
     * Left null to ask about the whole product; set to name one variant.
     */
    private String variantId;
    private String packageName;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
