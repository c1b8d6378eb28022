package storefront;

/**
 * Callback that fills a MailingAddressEdgeQuery.
 */
public interface MailingAddressEdgeSelectionBlock {
    /**
     * Selections land inside the edges braces of MailingAddressConnectionQuery.
     */
    void apply(MailingAddressEdgeQuery query);
}
