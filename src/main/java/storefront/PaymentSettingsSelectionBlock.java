package storefront;

/**
 * Callback that fills a PaymentSettingsQuery.
 */
public interface PaymentSettingsSelectionBlock {
    /**
     * Runs with a PaymentSettingsQuery writing into the caller's builder.
     */
    void apply(PaymentSettingsQuery query);
}
