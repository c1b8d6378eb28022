package app.model.filter;

import java.io.Serializable;

/**
 * A chosen search filter, passed to the search screen in the "selectedFilterList" extra; the
 * search applies it as Shopify search syntax "key:value".
 */
public class FilterItem implements Serializable {
    /**
     * Joined with value as "key:value", e.g. key "tag" and value "sale" give "tag:sale".
     */
    public String key;
    public String value;
}
