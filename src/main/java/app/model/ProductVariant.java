package app.model;

import io.realm.RealmObject;

/**
 * One value of a product option in the variant chooser (e.g. "Red" of "Color"). It is selectable
 * unless the values already picked exclude it.
 */
public class ProductVariant extends RealmObject {

    private String optionName;
    private String value;
    private boolean selectable;

    /**
     * Realm's no-argument constructor leaves selectable false, unlike the two-argument
     * constructor.
     */
    public ProductVariant() {
    }

    public ProductVariant(String optionName, String value) {
        this.optionName = optionName;
        this.value = value;
        // New values start out selectable. The chooser turns one off once the values already
        // picked rule it out.
        this.selectable = true;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
