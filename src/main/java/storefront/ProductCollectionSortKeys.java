/*
 * Turns sort-key names from responses into enum constants and back. fromGraphQl maps a name to a
 * constant, and toString maps a constant to its name. Any name outside the eight listed ones
 * becomes UNKNOWN_VALUE, so parsing an unlisted key does not fail, but its original name is lost.
 */
package storefront;

/**
 * The keys the products of a collection can be sorted by.
 */
@SuppressWarnings("unused")
public enum ProductCollectionSortKeys {
    BEST_SELLING,

    COLLECTION_DEFAULT,

    CREATED,

    ID,

    MANUAL,

    PRICE,

    RELEVANCE,

    TITLE,

    UNKNOWN_VALUE;

    /**
     * Matching is exact and case-sensitive, so "price" gives UNKNOWN_VALUE, not PRICE. A null
     * input returns null rather than UNKNOWN_VALUE, so callers must handle both results.
     */
    public static ProductCollectionSortKeys fromGraphQl(String value) {
        if (value == null) {
            return null;
        }

        switch (value) {
            case "BEST_SELLING": {
                return BEST_SELLING;
            }
            case "COLLECTION_DEFAULT": {
                return COLLECTION_DEFAULT;
            }
            case "CREATED": {
                return CREATED;
            }
            case "ID": {
                return ID;
            }
            case "MANUAL": {
                return MANUAL;
            }
            case "PRICE": {
                return PRICE;
            }
            case "RELEVANCE": {
                return RELEVANCE;
            }
            case "TITLE": {
                return TITLE;
            }
            default: {
                return UNKNOWN_VALUE;
            }
        }
    }

    @Override
    public String toString() {
        // Each named constant returns the same text as its name(), so for those constants
        // fromGraphQl(x.toString()) gives x back.
        switch (this) {
            case BEST_SELLING: {
                return "BEST_SELLING";
            }
            case COLLECTION_DEFAULT: {
                return "COLLECTION_DEFAULT";
            }
            case CREATED: {
                return "CREATED";
            }
            case ID: {
                return "ID";
            }
            case MANUAL: {
                return "MANUAL";
            }
            case PRICE: {
                return "PRICE";
            }
            case RELEVANCE: {
                return "RELEVANCE";
            }
            case TITLE: {
                return "TITLE";
            }
            // UNKNOWN_VALUE prints as an empty string.
            default: {
                return "";
            }
        }
    }
}
