package app.model;

import io.realm.RealmObject;

/**
 * A locale the Shopify shop is published in, from the config; one of them is the shop's primary
 * locale.
 */
public class ShopLocale2 extends RealmObject {

    private String locale;
    private String name;
    /**
     * This is boxed, so it may be null. By the class rule, exactly one stored locale should be
     * marked true.
     */
    private Boolean primary;

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrimary(Boolean primary) {
        this.primary = primary;
    }
}
