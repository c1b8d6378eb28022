package storefront;

/**
 * Callback that fills an AppliedGiftCardQuery.
 */
public interface AppliedGiftCardSelectionBlock {
    /**
     * Selects fields on the given query, which appends to the caller's builder.
     */
    void apply(AppliedGiftCardQuery query);
}
