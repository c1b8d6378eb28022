package app.model;

import io.realm.RealmObject;

/**
 * A payment method of the config, shown to the buyer, with its fee and the order amounts it is
 * offered for.
 */
public class PaymentOption extends RealmObject {

    private String name;
    private String imageUrl;
    private String description;
    private String type;
    /** The device platform the option is for (options for IOS are not stored). */
    private String platform;
    /**
     * The flags and amounts are boxed, so any of them may be null. Test the flags with
     * Boolean.TRUE.equals.
     */
    private Boolean active;
    private Boolean defaultOption;
    /**
     * A missing fee reads as null, not 0. Unboxing it without a check throws.
     */
    private Double fee;
    /**
     * Together with maxAmount, this gives the order amounts the option is offered for. Either
     * bound may be null.
     */
    private Double minAmount;
    private Double maxAmount;

    public void setName(String name) {
        this.name = name;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setDefaultOption(Boolean defaultOption) {
        this.defaultOption = defaultOption;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public void setMinAmount(Double minAmount) {
        this.minAmount = minAmount;
    }

    public void setMaxAmount(Double maxAmount) {
        this.maxAmount = maxAmount;
    }
}
