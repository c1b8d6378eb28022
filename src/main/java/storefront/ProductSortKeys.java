package storefront;

/**
 * The keys the shop's products (the root products field, a search) can be sorted by: the ones a
 * collection's sort key maps to. Only written into queries, under their names.
 */
public enum ProductSortKeys {
    BEST_SELLING,

    CREATED_AT,

    ID,

    PRICE,

    RELEVANCE,

    TITLE;

    /** The key of a collection's sort key; null for null and for the keys only collections have. */
    public static ProductSortKeys fromCollectionSortKey(Enum<?> key) {
        // CREATED is the one key whose name differs. Every other key is matched by name only,
        // whatever enum type it comes from.
        if (key == ProductCollectionSortKeys.CREATED) {
            return CREATED_AT;
        }
        // A null key, or one with no constant of the same name, ends with null.
        for (ProductSortKeys value : values()) {
            if (key != null && value.name().equals(key.name())) {
                return value;
            }
        }
        return null;
    }
}
