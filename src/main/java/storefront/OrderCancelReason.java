/*
 * Maps cancellation reason strings to enum constants and back. fromGraphQl turns null into null
 * and any unlisted string into UNKNOWN_VALUE, while toString gives back the exact name for the
 * five known constants.
 */
package storefront;

/**
 * Represents the reason for the order's cancellation.
 */
@SuppressWarnings("unused")
public enum OrderCancelReason {
    CUSTOMER,

    DECLINED,

    FRAUD,

    INVENTORY,

    OTHER,

    UNKNOWN_VALUE;

    /**
     * Matching is exact and case-sensitive, so "fraud" and "UNKNOWN_VALUE" both yield
     * UNKNOWN_VALUE.
     */
    public static OrderCancelReason fromGraphQl(String value) {
        if (value == null) {
            return null;
        }

        switch (value) {
            case "CUSTOMER": {
                return CUSTOMER;
            }
            case "DECLINED": {
                return DECLINED;
            }
            case "FRAUD": {
                return FRAUD;
            }
            case "INVENTORY": {
                return INVENTORY;
            }
            case "OTHER": {
                return OTHER;
            }
            default: {
                return UNKNOWN_VALUE;
            }
        }
    }

    @Override
    public String toString() {
        switch (this) {
            case CUSTOMER: {
                return "CUSTOMER";
            }
            case DECLINED: {
                return "DECLINED";
            }
            case FRAUD: {
                return "FRAUD";
            }
            case INVENTORY: {
                return "INVENTORY";
            }
            case OTHER: {
                return "OTHER";
            }
            // Only UNKNOWN_VALUE reaches this branch. Its text is empty, and fromGraphQl maps that
            // empty string back to UNKNOWN_VALUE.
            default: {
                return "";
            }
        }
    }
}
