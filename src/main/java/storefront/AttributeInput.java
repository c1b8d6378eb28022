package storefront;

import com.shopify.graphql.support.Query;

import java.io.Serializable;

/**
 * A custom attribute to set on a checkout.
 */
public final class AttributeInput implements Serializable {
    private String key;

    private String value;

    public AttributeInput(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public AttributeInput setKey(String key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return value;
    }

    public AttributeInput setValue(String value) {
        this.value = value;
        return this;
    }

    /**
     * Writes the input as a GraphQL object literal: required fields always, the others only
     * when set (a field set to null is written as null), separated by commas.
     */
    public void appendTo(StringBuilder _queryBuilder) {
        String separator = "";
        _queryBuilder.append('{');

        // separator is empty before the first field and a comma after it, so fields are joined
        // with no trailing comma, as in {key:"a",value:"b"}.
        _queryBuilder.append(separator);
        separator = ",";
        _queryBuilder.append("key:");
        // Both key and value are written every time, and toString is called on each, so both must
        // be non-null here.
        Query.appendQuotedString(_queryBuilder, key.toString());

        _queryBuilder.append(separator);
        separator = ",";
        _queryBuilder.append("value:");
        Query.appendQuotedString(_queryBuilder, value.toString());

        _queryBuilder.append('}');
    }
}
