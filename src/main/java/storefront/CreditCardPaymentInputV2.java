/*
 * Carries a credit card payment as a GraphQL input object: paymentAmount, idempotencyKey,
 * billingAddress and vaultId come in through the constructor, test is optional, and each setter
 * returns this so calls can be chained. appendTo writes all of it into a shared query
 * StringBuilder, passing the same builder to the nested inputs so their literals land inline.
 */
package storefront;

import com.shopify.graphql.support.Input;
import com.shopify.graphql.support.Query;

import java.io.Serializable;

/**
 * A credit card payment of a checkout, with the vaulted card id.
 */
public final class CreditCardPaymentInputV2 implements Serializable {
    private MoneyInput paymentAmount;

    private String idempotencyKey;

    private MailingAddressInput billingAddress;

    private String vaultId;

    /**
     * test starts undefined, so appendTo leaves it out until setTest is called; setTest(null)
     * makes it defined with a null value, which is then written as null.
     */
    private Input<Boolean> test = Input.undefined();

    public CreditCardPaymentInputV2(MoneyInput paymentAmount, String idempotencyKey, MailingAddressInput billingAddress, String vaultId) {
        this.paymentAmount = paymentAmount;
        this.idempotencyKey = idempotencyKey;
        this.billingAddress = billingAddress;
        this.vaultId = vaultId;
    }

    public MoneyInput getPaymentAmount() {
        return paymentAmount;
    }

    public CreditCardPaymentInputV2 setPaymentAmount(MoneyInput paymentAmount) {
        this.paymentAmount = paymentAmount;
        return this;
    }

    public String getIdempotencyKey() {
        return idempotencyKey;
    }

    public CreditCardPaymentInputV2 setIdempotencyKey(String idempotencyKey) {
        this.idempotencyKey = idempotencyKey;
        return this;
    }

    public MailingAddressInput getBillingAddress() {
        return billingAddress;
    }

    public CreditCardPaymentInputV2 setBillingAddress(MailingAddressInput billingAddress) {
        this.billingAddress = billingAddress;
        return this;
    }

    public String getVaultId() {
        return vaultId;
    }

    public CreditCardPaymentInputV2 setVaultId(String vaultId) {
        this.vaultId = vaultId;
        return this;
    }

    public Boolean getTest() {
        return test.getValue();
    }

    public CreditCardPaymentInputV2 setTest(Boolean test) {
        this.test = Input.optional(test);
        return this;
    }

    /**
     * Writes the input as a GraphQL object literal: required fields always, the others only
     * when set (a field set to null is written as null), separated by commas.
     */
    public void appendTo(StringBuilder _queryBuilder) {
        // separator is empty before the first field and a comma after it, so no field is preceded
        // by a stray comma; with test unset the text reads
        // {paymentAmount:…,idempotencyKey:"k",billingAddress:…,vaultId:"v"}.
        String separator = "";
        _queryBuilder.append('{');

        _queryBuilder.append(separator);
        separator = ",";
        _queryBuilder.append("paymentAmount:");
        // The four required fields are dereferenced here and below with no null check, so each
        // must be non-null when appendTo runs.
        paymentAmount.appendTo(_queryBuilder);

        _queryBuilder.append(separator);
        separator = ",";
        _queryBuilder.append("idempotencyKey:");
        Query.appendQuotedString(_queryBuilder, idempotencyKey.toString());

        _queryBuilder.append(separator);
        separator = ",";
        _queryBuilder.append("billingAddress:");
        billingAddress.appendTo(_queryBuilder);

        _queryBuilder.append(separator);
        separator = ",";
        _queryBuilder.append("vaultId:");
        Query.appendQuotedString(_queryBuilder, vaultId.toString());

        // Example: after setTest(true) the literal ends with ,test:true}, and after setTest(null)
        // it ends with ,test:null}.
        if (this.test.isDefined()) {
            _queryBuilder.append(separator);
            separator = ",";
            _queryBuilder.append("test:");
            if (test.getValue() != null) {
                _queryBuilder.append(test.getValue());
            } else {
                _queryBuilder.append("null");
            }
        }

        _queryBuilder.append('}');
    }
}
