/*
 * Maps the targetSelection string of a discount to a constant and back; null stays null, so a
 * missing value and an unrecognised one are told apart.
 */
package storefront;

/**
 * Which lines of their type a discount targets.
 */
@SuppressWarnings("unused")
public enum DiscountApplicationTargetSelection {
    ALL,

    ENTITLED,

    EXPLICIT,

    UNKNOWN_VALUE;

    public static DiscountApplicationTargetSelection fromGraphQl(String value) {
        if (value == null) {
            return null;
        }

        // Exact match only: "ALL" gives ALL, while "all" or any value added later to the schema
        // gives UNKNOWN_VALUE.
        switch (value) {
            case "ALL": {
                return ALL;
            }
            case "ENTITLED": {
                return ENTITLED;
            }
            case "EXPLICIT": {
                return EXPLICIT;
            }
            default: {
                return UNKNOWN_VALUE;
            }
        }
    }

    @Override
    public String toString() {
        switch (this) {
            case ALL: {
                return "ALL";
            }
            case ENTITLED: {
                return "ENTITLED";
            }
            case EXPLICIT: {
                return "EXPLICIT";
            }
            // UNKNOWN_VALUE prints as an empty string.
            default: {
                return "";
            }
        }
    }
}
