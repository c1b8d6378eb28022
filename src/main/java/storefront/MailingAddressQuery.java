/*
 * Writes the selection set for a mailing address into a shared StringBuilder. Each select call
 * appends its field name through startField and returns this for chaining, so fields appear in the
 * text in call order. This builder selects more fields than MailingAddressInput can set, such as
 * formatted, formattedArea and name.
 */
package storefront;

/**
 * Query builder of the MailingAddress type: each selectX adds field x to the shared text.
 */
@SuppressWarnings("unused")
public class MailingAddressQuery extends com.shopify.graphql.support.Query<MailingAddressQuery> {
    public MailingAddressQuery(StringBuilder _queryBuilder) {
        super(_queryBuilder);

        // id is written in the constructor, before any select call, so every address selection
        // includes id even when the caller asks for nothing else; there is no selectId method.
        startField("id");
    }

    public MailingAddressQuery selectAddress1() {
        startField("address1");

        return this;
    }

    public MailingAddressQuery selectAddress2() {
        startField("address2");

        return this;
    }

    public MailingAddressQuery selectCity() {
        startField("city");

        return this;
    }

    public MailingAddressQuery selectCompany() {
        startField("company");

        return this;
    }

    public MailingAddressQuery selectCountry() {
        startField("country");

        return this;
    }

    public MailingAddressQuery selectCountryCodeV2() {
        startField("countryCodeV2");

        return this;
    }

    public MailingAddressQuery selectFirstName() {
        startField("firstName");

        return this;
    }

    public MailingAddressQuery selectFormatted() {
        startField("formatted");

        return this;
    }

    public MailingAddressQuery selectFormattedArea() {
        startField("formattedArea");

        return this;
    }

    public MailingAddressQuery selectLastName() {
        startField("lastName");

        return this;
    }

    public MailingAddressQuery selectName() {
        startField("name");

        return this;
    }

    public MailingAddressQuery selectPhone() {
        startField("phone");

        return this;
    }

    public MailingAddressQuery selectProvince() {
        startField("province");

        return this;
    }

    public MailingAddressQuery selectZip() {
        startField("zip");

        return this;
    }
}
