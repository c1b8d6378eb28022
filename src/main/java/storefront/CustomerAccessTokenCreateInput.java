package storefront;

import com.shopify.graphql.support.Query;

import java.io.Serializable;

/**
 * The email and password a customer access token is asked for with.
 */
public final class CustomerAccessTokenCreateInput implements Serializable {
    private String email;

    private String password;

    public CustomerAccessTokenCreateInput(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public CustomerAccessTokenCreateInput setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public CustomerAccessTokenCreateInput setPassword(String password) {
        this.password = password;
        return this;
    }

    /**
     * Writes the input as a GraphQL object literal: required fields always, the others only
     * when set (a field set to null is written as null), separated by commas.
     */
    public void appendTo(StringBuilder _queryBuilder) {
        // The separator starts empty so the first field gets no leading comma. Each field then
        // sets it to "," for the next one.
        String separator = "";
        _queryBuilder.append('{');

        _queryBuilder.append(separator);
        separator = ",";
        _queryBuilder.append("email:");
        // email and password must be non-null by this point, because toString is called on them.
        Query.appendQuotedString(_queryBuilder, email.toString());

        _queryBuilder.append(separator);
        separator = ",";
        _queryBuilder.append("password:");
        Query.appendQuotedString(_queryBuilder, password.toString());

        _queryBuilder.append('}');
    }
}
