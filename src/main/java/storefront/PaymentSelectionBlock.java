package storefront;

/**
 * Callback that fills a PaymentQuery.
 */
public interface PaymentSelectionBlock {
    /**
     * Receives a PaymentQuery that has already selected id.
     */
    void apply(PaymentQuery query);
}
