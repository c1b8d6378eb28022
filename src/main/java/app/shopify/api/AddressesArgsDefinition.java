package app.shopify.api;

import storefront.CustomerQuery.AddressesArguments;
import storefront.CustomerQuery.AddressesArgumentsBlock;

/**
 * Asks for up to 250 of the customer's addresses, the whole list in one page.
 */
public final class AddressesArgsDefinition implements AddressesArgumentsBlock {
    public static final AddressesArgsDefinition INSTANCE = new AddressesArgsDefinition();

    @Override
    public final void apply(AddressesArguments arguments) {
        arguments.setFirst(250);
    }
}
