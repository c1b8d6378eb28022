package io.swagger.client.model;

/**
 * A locale the Shopify shop is published in; one of them is the shop's primary locale.
 */
public class ShopLocale {
    private String locale;
    private String name;
    /**
     * Boolean: null when absent, so Boolean.TRUE.equals(primary) picks the primary locale.
     */
    private Boolean primary;

    public String getLocale() {
        return locale;
    }

    public String getName() {
        return name;
    }

    public Boolean getPrimary() {
        return primary;
    }
}
