package app.shopify.api;

import storefront.p5;
import storefront.q5;
import storefront.r2;
import com.shopify.graphql.support.Query;

/**
 * Writes the customerAccessTokenCreate mutation. Its input object holds input.a as email and
 * input.b as password, each written through Query.appendQuotedString.
 */
public final
class CustomerAccessTokenCreateMutation implements q5 {
  public final r2 input;

  public CustomerAccessTokenCreateMutation(r2 input) {
    this.input = input;
  }

  @Override
  public final void a(p5 builder) {
    r2 input = this.input;

    builder.startField("customerAccessTokenCreate");
    {
      builder._queryBuilder.append("(input:");
      {
        builder._queryBuilder.append('{');
        {
          builder._queryBuilder.append("");
          {
            builder._queryBuilder.append("email:");
            Query.appendQuotedString(builder._queryBuilder, input.a.toString());
            builder._queryBuilder.append(",");
          }
          {
            builder._queryBuilder.append("password:");
            // Both values go through toString(), so a null email or password throws while the
            // query is still being built.
            Query.appendQuotedString(builder._queryBuilder, input.b.toString());
          }
        }
        builder._queryBuilder.append('}');
      }
      builder._queryBuilder.append(')');
    }
    builder._queryBuilder.append('{');
    StringBuilder sb = (StringBuilder) builder._queryBuilder;
    {
      sb.append("customerAccessToken");
      sb.append('{');
      sb.append("accessToken").append(',');
      sb.append("expiresAt");
      sb.append('}');
    }
    // Selects the token with its expiry and the user errors. LoginShopifyRunnable reads
    // accessToken and expiresAt from this selection.
    sb.append(',');
    {
      sb.append("customerUserErrors");
      sb.append('{');
      sb.append("field").append(',');
      sb.append("message");
      sb.append('}');
    }
    builder._queryBuilder.append('}');
  }
}
