/*
 * A shared argument block that sets first to 1 for a checkout's discount applications, so a query
 * using it asks for at most one.
 */
package app.shopify.api;

import storefront.CheckoutQuery.DiscountApplicationsArguments;
import storefront.CheckoutQuery.DiscountApplicationsArgumentsBlock;

public final class QueryLimitArgs implements DiscountApplicationsArgumentsBlock {
    public static final QueryLimitArgs INSTANCE = new QueryLimitArgs();

    @Override
    public final void apply(DiscountApplicationsArguments arguments) {
        arguments.setFirst(1);
    }
}
