package storefront;

import com.shopify.graphql.support.Input;
import com.shopify.graphql.support.Query;

import java.io.Serializable;

/**
 * The fields of a new customer account.
 */
public final class CustomerCreateInput implements Serializable {
    private String email;

    private String password;

    private Input<String> firstName = Input.undefined();

    private Input<String> lastName = Input.undefined();

    private Input<String> phone = Input.undefined();

    private Input<Boolean> acceptsMarketing = Input.undefined();

    public CustomerCreateInput(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public CustomerCreateInput setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public CustomerCreateInput setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getFirstName() {
        return firstName.getValue();
    }

    public CustomerCreateInput setFirstName(String firstName) {
        this.firstName = Input.optional(firstName);
        return this;
    }

    public String getLastName() {
        return lastName.getValue();
    }

    public CustomerCreateInput setLastName(String lastName) {
        this.lastName = Input.optional(lastName);
        return this;
    }

    public String getPhone() {
        return phone.getValue();
    }

    public CustomerCreateInput setPhone(String phone) {
        this.phone = Input.optional(phone);
        return this;
    }

    public Boolean getAcceptsMarketing() {
        return acceptsMarketing.getValue();
    }

    public CustomerCreateInput setAcceptsMarketing(Boolean acceptsMarketing) {
        this.acceptsMarketing = Input.optional(acceptsMarketing);
        return this;
    }

    /**
     * Writes the input as a GraphQL object literal: required fields always, the others only
     * when set (a field set to null is written as null), separated by commas.
     */
    public void appendTo(StringBuilder _queryBuilder) {
        String separator = "";
        _queryBuilder.append('{');

        _queryBuilder.append(separator);
        separator = ",";
        _queryBuilder.append("email:");
        Query.appendQuotedString(_queryBuilder, email.toString());

        _queryBuilder.append(separator);
        separator = ",";
        _queryBuilder.append("password:");
        Query.appendQuotedString(_queryBuilder, password.toString());

        if (this.firstName.isDefined()) {
            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("firstName:");
            if (firstName.getValue() != null) {
                Query.appendQuotedString(_queryBuilder, firstName.getValue());
            } else {
                _queryBuilder.append("null");
            }
        }

        if (this.lastName.isDefined()) {
            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("lastName:");
            if (lastName.getValue() != null) {
                Query.appendQuotedString(_queryBuilder, lastName.getValue());
            } else {
                _queryBuilder.append("null");
            }
        }

        if (this.phone.isDefined()) {
            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("phone:");
            if (phone.getValue() != null) {
                Query.appendQuotedString(_queryBuilder, phone.getValue());
            } else {
                _queryBuilder.append("null");
            }
        }

        if (this.acceptsMarketing.isDefined()) {
            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("acceptsMarketing:");
            if (acceptsMarketing.getValue() != null) {
                _queryBuilder.append(acceptsMarketing.getValue());
            } else {
                _queryBuilder.append("null");
            }
        }

        _queryBuilder.append('}');
    }
}
