/*
 * Maps GraphQL order fulfillment status strings to enum constants and back: fromGraphQl reads a
 * response value, and toString writes the constant's GraphQL name back out. UNKNOWN_VALUE takes
 * any string the switch does not list, so an unlisted status string still parses.
 */
package storefront;

/**
 * The fulfillment status of an order (the GraphQL enum OrderFulfillmentStatus).
 */
@SuppressWarnings("unused")
public enum FulfillmentStatus {
    FULFILLED,

    IN_PROGRESS,

    OPEN,

    PARTIALLY_FULFILLED,

    PENDING_FULFILLMENT,

    RESTOCKED,

    UNFULFILLED,

    UNKNOWN_VALUE;

    /**
     * Null stays null, and matching is exact and case-sensitive, so "fulfilled" or "" becomes
     * UNKNOWN_VALUE; fromGraphQl(x.toString()) returns x for every constant, including
     * UNKNOWN_VALUE.
     */
    public static FulfillmentStatus fromGraphQl(String value) {
        if (value == null) {
            return null;
        }

        switch (value) {
            case "FULFILLED": {
                return FULFILLED;
            }
            case "IN_PROGRESS": {
                return IN_PROGRESS;
            }
            case "OPEN": {
                return OPEN;
            }
            case "PARTIALLY_FULFILLED": {
                return PARTIALLY_FULFILLED;
            }
            case "PENDING_FULFILLMENT": {
                return PENDING_FULFILLMENT;
            }
            case "RESTOCKED": {
                return RESTOCKED;
            }
            case "UNFULFILLED": {
                return UNFULFILLED;
            }
            default: {
                return UNKNOWN_VALUE;
            }
        }
    }

    /**
     * A new constant needs a case here and one in fromGraphQl; without them it prints as an empty
     * string and parses as UNKNOWN_VALUE.
     */
    @Override
    public String toString() {
        switch (this) {
            case FULFILLED: {
                return "FULFILLED";
            }
            case IN_PROGRESS: {
                return "IN_PROGRESS";
            }
            case OPEN: {
                return "OPEN";
            }
            case PARTIALLY_FULFILLED: {
                return "PARTIALLY_FULFILLED";
            }
            case PENDING_FULFILLMENT: {
                return "PENDING_FULFILLMENT";
            }
            case RESTOCKED: {
                return "RESTOCKED";
            }
            case UNFULFILLED: {
                return "UNFULFILLED";
            }
            // UNKNOWN_VALUE prints as an empty string.
            default: {
                return "";
            }
        }
    }
}
