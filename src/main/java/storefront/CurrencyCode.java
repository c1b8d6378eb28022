/*
 * Maps currency codes between GraphQL text and enum constants: fromGraphQl reads a response value,
 * and toString writes a constant back as text.
 */
package storefront;

/**
 * A currency, by its ISO 4217 code; codes this client does not list are UNKNOWN_VALUE.
 */
@SuppressWarnings("unused")
public enum CurrencyCode {
    CAD,

    EUR,

    GBP,

    TRY,

    USD,

    UNKNOWN_VALUE;

    public static CurrencyCode fromGraphQl(String value) {
        // A null value stays null rather than becoming UNKNOWN_VALUE.
        if (value == null) {
            return null;
        }

        switch (value) {
            case "CAD": {
                return CAD;
            }
            case "EUR": {
                return EUR;
            }
            case "GBP": {
                return GBP;
            }
            case "TRY": {
                return TRY;
            }
            case "USD": {
                return USD;
            }
            default: {
                // An unlisted code such as "JPY" becomes UNKNOWN_VALUE and its text is lost, so
                // writing the result back with toString gives an empty string, not the code that
                // came in.
                return UNKNOWN_VALUE;
            }
        }
    }

    @Override
    public String toString() {
        switch (this) {
            case CAD: {
                return "CAD";
            }
            case EUR: {
                return "EUR";
            }
            case GBP: {
                return "GBP";
            }
            case TRY: {
                return "TRY";
            }
            case USD: {
                return "USD";
            }
            // UNKNOWN_VALUE prints as an empty string.
            default: {
                return "";
            }
        }
    }
}
