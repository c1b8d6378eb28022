package app.shopify.model;

/**
 * A countdown shown for a category of a countdown-timer showcase row (kept in
 * BelritoApplication.countdownItems).
 */
public class CountdownItem {

    public final String endDate;
    public final String color;
    public final String imageUrl;
    /**
     * Boxed Boolean, so readers must allow null as well as true and false.
     */
    public final Boolean showDays;

    public CountdownItem(String endDate, String color, String imageUrl, Boolean showDays) {
        this.endDate = endDate;
        this.color = color;
        this.imageUrl = imageUrl;
        this.showDays = showDays;
    }
}
