package io.swagger.client.model;

import org.joda.time.DateTime;

/**
 * One detail of a showcase row: a product, category, page or link with its title, image, colour
 * and button, a discount code with its value, or a countdown's end and colour.
 */
public class ShowcaseItemDetailDto {

    /**
     * discountCode and discountValue go with DISCOUNT; link, title and image go with the other
     * types.
     */
    public enum TypeEnum {
        PRODUCT,
        CATEGORY,
        PAGE,
        URL,
        DISCOUNT
    }

    private String discountCode;
    /**
     * A string, shown as sent, not a number to compute with.
     */
    private String discountValue;
    private String id;
    private LinkDto link;
    private String title;
    private String subtitle;
    private String imageUrl;
    /**
     * A Joda DateTime carrying its own zone; it may be null.
     */
    private DateTime countdownEndDate;
    private String countdownColor;
    private String color;
    private TypeEnum type;
    /**
     * The button label as sent; null when the detail has none.
     */
    private String buttonText;

    public String getDiscountCode() {
        return discountCode;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public String getId() {
        return id;
    }

    public LinkDto getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public DateTime getCountdownEndDate() {
        return countdownEndDate;
    }

    public String getCountdownColor() {
        return countdownColor;
    }

    public String getColor() {
        return color;
    }

    public TypeEnum getType() {
        return type;
    }

    public String getButtonText() {
        return buttonText;
    }
}
