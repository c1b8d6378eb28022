/*
 * Converts the financial status string of an order to one of seven named constants and back,
 * returning UNKNOWN_VALUE for values it does not recognise, so a new server value is parsed rather
 * than thrown on.
 */
package storefront;

/**
 * The financial status of an order (the GraphQL enum OrderFinancialStatus).
 */
@SuppressWarnings("unused")
public enum FinancialStatus {
    AUTHORIZED,

    PAID,

    PARTIALLY_PAID,

    PARTIALLY_REFUNDED,

    PENDING,

    REFUNDED,

    VOIDED,

    UNKNOWN_VALUE;

    public static FinancialStatus fromGraphQl(String value) {
        if (value == null) {
            return null;
        }

        // Matching is exact and case-sensitive: "PARTIALLY_PAID" gives PARTIALLY_PAID, while
        // "partially_paid" or "EXPIRED" gives UNKNOWN_VALUE.
        switch (value) {
            case "AUTHORIZED": {
                return AUTHORIZED;
            }
            case "PAID": {
                return PAID;
            }
            case "PARTIALLY_PAID": {
                return PARTIALLY_PAID;
            }
            case "PARTIALLY_REFUNDED": {
                return PARTIALLY_REFUNDED;
            }
            case "PENDING": {
                return PENDING;
            }
            case "REFUNDED": {
                return REFUNDED;
            }
            case "VOIDED": {
                return VOIDED;
            }
            default: {
                return UNKNOWN_VALUE;
            }
        }
    }

    @Override
    public String toString() {
        // Each constant prints the text fromGraphQl accepts for it, so fromGraphQl(s.toString())
        // returns s for every constant, UNKNOWN_VALUE included, since its text matches no named
        // case and falls to the default.
        switch (this) {
            case AUTHORIZED: {
                return "AUTHORIZED";
            }
            case PAID: {
                return "PAID";
            }
            case PARTIALLY_PAID: {
                return "PARTIALLY_PAID";
            }
            case PARTIALLY_REFUNDED: {
                return "PARTIALLY_REFUNDED";
            }
            case PENDING: {
                return "PENDING";
            }
            case REFUNDED: {
                return "REFUNDED";
            }
            case VOIDED: {
                return "VOIDED";
            }
            // UNKNOWN_VALUE prints as an empty string.
            default: {
                return "";
            }
        }
    }
}
