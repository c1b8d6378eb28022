package storefront;

/**
 * Callback that fills an AttributeQuery.
 */
public interface AttributeSelectionBlock {
    /**
     * Called with a query that writes into the caller's builder, inside the enclosing braces.
     */
    void apply(AttributeQuery query);
}
