package app.model;

import io.realm.RealmObject;

/**
 * One option value of a variant, e.g. "Red" for the option "Color".
 */
public class ItemOption extends RealmObject {

    private String name;
    private String value;

    /**
     * No-argument constructor that Realm needs to create objects it reads from storage.
     */
    public ItemOption() {
    }

    public ItemOption(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
