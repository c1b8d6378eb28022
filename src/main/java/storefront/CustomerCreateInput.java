/*
 * Holds the four fields needed to create a customer, fixed at construction, and writes them into a
 * shared query builder as one GraphQL input object.
 */
package storefront;

import com.shopify.graphql.support.Query;

import java.io.Serializable;

/**
 * The new customer's email, password, first and last name.
 */
public final class CustomerCreateInput implements Serializable {
    private final String email;
    private final String password;
    private final String firstName;
    private final String lastName;

    public CustomerCreateInput(String email, String password, String firstName, String lastName) {
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /**
     * Writes the input as a GraphQL object literal.
     */
    public void appendTo(StringBuilder _queryBuilder) {
        // Each later key carries its own leading comma, so the fields always appear in this order:
        // {email:"…",password:"…",firstName:"…",lastName:"…"}, with every value quoted by
        // appendQuotedString.
        _queryBuilder.append("{email:");
        Query.appendQuotedString(_queryBuilder, email);
        _queryBuilder.append(",password:");
        Query.appendQuotedString(_queryBuilder, password);
        _queryBuilder.append(",firstName:");
        Query.appendQuotedString(_queryBuilder, firstName);
        _queryBuilder.append(",lastName:");
        Query.appendQuotedString(_queryBuilder, lastName);
        _queryBuilder.append('}');
    }
}
