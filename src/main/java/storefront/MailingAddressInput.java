/*
 * Collects optional address fields for a GraphQL input argument and serializes them into query
 * text. Each setter replaces its field with Input.optional(value) and returns this, so calls
 * chain. appendTo then checks isDefined on each of the ten fields in a fixed order and writes
 * name:value pairs inside braces. Getters return the stored value through Input.getValue.
 */
package storefront;

import com.shopify.graphql.support.Input;
import com.shopify.graphql.support.Query;

import java.io.Serializable;

/**
 * The fields of a mailing address to create or update; only the fields that were set are
 * sent.
 */
public final class MailingAddressInput implements Serializable {
    /**
     * Each field starts as Input.undefined() and is replaced with a new Input only when its setter
     * runs; appendTo tests isDefined on it.
     */
    private Input<String> address1 = Input.undefined();

    private Input<String> address2 = Input.undefined();

    private Input<String> city = Input.undefined();

    private Input<String> company = Input.undefined();

    private Input<String> country = Input.undefined();

    private Input<String> firstName = Input.undefined();

    private Input<String> lastName = Input.undefined();

    private Input<String> phone = Input.undefined();

    private Input<String> province = Input.undefined();

    private Input<String> zip = Input.undefined();

    public MailingAddressInput() {
    }

    /**
     * Returns only the wrapped value, so a field set to null also reads as null; this class has no
     * accessor for isDefined.
     */
    public String getAddress1() {
        return address1.getValue();
    }

    /**
     * Calling a setter again replaces the earlier Input, so the last call wins. Passing null
     * stores Input.optional(null), not Input.undefined(), and appendTo writes such a defined null
     * as the literal null.
     */
    public MailingAddressInput setAddress1(String address1) {
        this.address1 = Input.optional(address1);
        return this;
    }

    public String getAddress2() {
        return address2.getValue();
    }

    public MailingAddressInput setAddress2(String address2) {
        this.address2 = Input.optional(address2);
        return this;
    }

    public String getCity() {
        return city.getValue();
    }

    public MailingAddressInput setCity(String city) {
        this.city = Input.optional(city);
        return this;
    }

    public String getCompany() {
        return company.getValue();
    }

    public MailingAddressInput setCompany(String company) {
        this.company = Input.optional(company);
        return this;
    }

    public String getCountry() {
        return country.getValue();
    }

    public MailingAddressInput setCountry(String country) {
        this.country = Input.optional(country);
        return this;
    }

    public String getFirstName() {
        return firstName.getValue();
    }

    public MailingAddressInput setFirstName(String firstName) {
        this.firstName = Input.optional(firstName);
        return this;
    }

    public String getLastName() {
        return lastName.getValue();
    }

    public MailingAddressInput setLastName(String lastName) {
        this.lastName = Input.optional(lastName);
        return this;
    }

    public String getPhone() {
        return phone.getValue();
    }

    public MailingAddressInput setPhone(String phone) {
        this.phone = Input.optional(phone);
        return this;
    }

    public String getProvince() {
        return province.getValue();
    }

    public MailingAddressInput setProvince(String province) {
        this.province = Input.optional(province);
        return this;
    }

    public String getZip() {
        return zip.getValue();
    }

    public MailingAddressInput setZip(String zip) {
        this.zip = Input.optional(zip);
        return this;
    }

    /**
     * Writes the input as a GraphQL object literal: required fields always, the others only
     * when set (a field set to null is written as null), separated by commas.
     */
    public void appendTo(StringBuilder _queryBuilder) {
        // separator is empty until the first field is written and a comma afterwards, so commas go
        // between pairs but never before the first or after the last.
        String separator = "";
        _queryBuilder.append('{');

        // Fields are written in this fixed order, not in the order the setters were called:
        // setZip("75001") followed by setCity("Paris") gives {city:"Paris",zip:"75001"}.
        if (this.address1.isDefined()) {
            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("address1:");
            // Non-null strings go through Query.appendQuotedString. A defined null is written as
            // the unquoted literal null, which GraphQL reads as an explicit null value.
            if (address1.getValue() != null) {
                Query.appendQuotedString(_queryBuilder, address1.getValue());
            } else {
                _queryBuilder.append("null");
            }
        }

        // Each block from here on repeats the same steps: write the separator, update it, write
        // the name and colon, then write the value or null. A new field needs its own block in
        // this chain.
        if (this.address2.isDefined()) {
            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("address2:");
            if (address2.getValue() != null) {
                Query.appendQuotedString(_queryBuilder, address2.getValue());
            } else {
                _queryBuilder.append("null");
            }
        }

        if (this.city.isDefined()) {
            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("city:");
            if (city.getValue() != null) {
                Query.appendQuotedString(_queryBuilder, city.getValue());
            } else {
                _queryBuilder.append("null");
            }
        }

        if (this.company.isDefined()) {
            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("company:");
            if (company.getValue() != null) {
                Query.appendQuotedString(_queryBuilder, company.getValue());
            } else {
                _queryBuilder.append("null");
            }
        }

        if (this.country.isDefined()) {
            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("country:");
            if (country.getValue() != null) {
                Query.appendQuotedString(_queryBuilder, country.getValue());
            } else {
                _queryBuilder.append("null");
            }
        }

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

        if (this.province.isDefined()) {
            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("province:");
            if (province.getValue() != null) {
                Query.appendQuotedString(_queryBuilder, province.getValue());
            } else {
                _queryBuilder.append("null");
            }
        }

        // zip is the last field; an instance with only setZip(null) called writes {zip:null}.
        if (this.zip.isDefined()) {
            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("zip:");
            if (zip.getValue() != null) {
                Query.appendQuotedString(_queryBuilder, zip.getValue());
            } else {
                _queryBuilder.append("null");
            }
        }

        // The closing brace is written even when no field is defined, giving {}.
        _queryBuilder.append('}');
    }
}
