package storefront;

/**
 * Callback that fills a MailingAddressConnectionQuery.
 */
public interface MailingAddressConnectionSelectionBlock {
    /**
     * Fields selected on the given query land where the caller applies this block.
     */
    void apply(MailingAddressConnectionQuery query);
}
