package storefront;

import com.shopify.graphql.support.Query;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An amount with its currency, as sent in an input.
 */
public final class MoneyInput implements Serializable {
    private BigDecimal amount;

    private CurrencyCode currencyCode;

    /**
     * Both fields are required: appendTo writes them unconditionally, and a null in either throws
     * NullPointerException there.
     */
    public MoneyInput(BigDecimal amount, CurrencyCode currencyCode) {
        this.amount = amount;
        this.currencyCode = currencyCode;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public MoneyInput setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    public CurrencyCode getCurrencyCode() {
        return currencyCode;
    }

    public MoneyInput setCurrencyCode(CurrencyCode currencyCode) {
        this.currencyCode = currencyCode;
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
        _queryBuilder.append("amount:");
        // The amount is sent as a quoted string from BigDecimal.toString, which can use exponent
        // form, for example 1E+3.
        Query.appendQuotedString(_queryBuilder, amount.toString());

        _queryBuilder.append(separator);
        separator = ",";
        _queryBuilder.append("currencyCode:");
        // The currency is written unquoted, as an enum literal.
        _queryBuilder.append(currencyCode.toString());

        _queryBuilder.append('}');
    }
}
