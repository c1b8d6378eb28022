package app.shopify.api;

import storefront.p5;
import storefront.q5;
import storefront.r2;
import e.v.b.a.f_2;

/**
 * Writes the customerAccessTokenCreate mutation. Its input object holds input.a as email and
 * input.b as password, each written through f_2.a.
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

    builder.b("customerAccessTokenCreate");
    {
      builder.a.append("(input:");
      {
        builder.a.append('{');
        {
          builder.a.append("");
          {
            builder.a.append("email:");
            f_2.a(builder.a, input.a.toString());
            builder.a.append(",");
          }
          {
            builder.a.append("password:");
            // Both values go through toString(), so a null email or password throws while the
            // query is still being built.
            f_2.a(builder.a, input.b.toString());
          }
        }
        builder.a.append('}');
      }
      builder.a.append(')');
    }
    builder.a.append('{');
    StringBuilder sb = (StringBuilder) builder.a;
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
    builder.a.append('}');
  }
}
