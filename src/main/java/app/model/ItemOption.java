package app.model;

import io.realm.RealmObject;

/**
 * One option value of a variant, e.g. "Red" for the option "Color".
 */
public class ItemOption extends RealmObject {

    private String value;

    public String getValue() {
        return value;
    }
}
