package app.shopify.api;

/**
 * Selects the address list's edges, each with the node fields of AddressFieldsFragment.
 */
public final class AddressConnectionQuery implements storefront.MailingAddressConnectionSelectionBlock {
    /**
     * Stateless, so one shared instance serves every query.
     */
    public static final AddressConnectionQuery INSTANCE = new AddressConnectionQuery();

    @Override
    public final void apply(storefront.MailingAddressConnectionQuery query) {
        query.selectEdges(AddressFieldsFragment.INSTANCE);
    }
}
