package app.shopify.api;

import storefront.CustomerAccessTokenCreateInput;
import storefront.MutationQuery;
import storefront.MutationSelectionBlock;

/**
 * Writes the customerAccessTokenCreate mutation. Its input object holds the email and the
 * password, each written through Query.appendQuotedString.
 */
public final
class CustomerAccessTokenCreateMutation implements MutationSelectionBlock {
  public final CustomerAccessTokenCreateInput input;

  public CustomerAccessTokenCreateMutation(CustomerAccessTokenCreateInput input) {
    this.input = input;
  }

  @Override
  public final void apply(MutationQuery builder) {

    // Selects the token with its expiry and the user errors. LoginShopifyRunnable reads
    // accessToken and expiresAt from this selection.
    builder.selectCustomerAccessTokenCreate(input, payload -> payload
        .selectCustomerAccessToken(token -> token.selectAccessToken().selectExpiresAt())
        .selectCustomerUserErrors(error -> error.selectField().selectMessage()));
  }
}
