package storefront;

/**
 * Callback that fills a MailingAddressQuery.
 */
public interface MailingAddressSelectionBlock {
    void apply(MailingAddressQuery query);
}
