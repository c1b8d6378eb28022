package io.swagger.client.model;

/**
 * A payment method offered to the buyer: its name, image and text, the device platform it is for,
 * whether it is on and the default, its fee and the order amounts it is offered for.
 */
public class PaymentOptionDTO {

    public enum TypeEnum {
        CASH_ON_DELIVERY,
        CARD_ON_DELIVERY,
        BANK_TRANSFER,
        ONLINE
    }

    private String name;
    private String platform;
    /**
     * Boolean, not boolean: absent means null, so unboxing it directly throws
     * NullPointerException.
     */
    private Boolean defaultOption;
    private String imageUrl;
    private Double fee;
    private TypeEnum type;
    private String description;
    private Boolean active;
    /**
     * minAmount and maxAmount bound the order amounts the option is offered for; either may be
     * null, and unboxing a null Double throws.
     */
    private Double minAmount;
    private Double maxAmount;

    public String getName() {
        return name;
    }

    /**
     * ANDROID, IOS or ALL.
     */
    public String getPlatform() {
        return platform;
    }

    public Boolean getDefaultOption() {
        return defaultOption;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Double getFee() {
        return fee;
    }

    public TypeEnum getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getActive() {
        return active;
    }

    public Double getMinAmount() {
        return minAmount;
    }

    public Double getMaxAmount() {
        return maxAmount;
    }
}
