package storefront;

/**
 * Callback that fills a PayloadBuilder.
 */
public interface  PayloadSelectionBlock {
    void apply(PayloadBuilder argumentBuilder);
}
