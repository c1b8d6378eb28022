/*
 * Maps the allocationMethod string of a discount to a constant and back; for the three named
 * constants, toString gives exactly the text fromGraphQl accepts.
 */
package storefront;

/**
 * How a discount is spread over the lines it targets.
 */
@SuppressWarnings("unused")
public enum DiscountApplicationAllocationMethod {
    ACROSS,

    EACH,

    ONE,

    UNKNOWN_VALUE;

    public static DiscountApplicationAllocationMethod fromGraphQl(String value) {
        if (value == null) {
            return null;
        }

        // The match is exact and case-sensitive: "EACH" gives EACH, but "each" or a value added to
        // the schema later gives UNKNOWN_VALUE, and the received text is not kept.
        switch (value) {
            case "ACROSS": {
                return ACROSS;
            }
            case "EACH": {
                return EACH;
            }
            case "ONE": {
                return ONE;
            }
            default: {
                return UNKNOWN_VALUE;
            }
        }
    }

    @Override
    public String toString() {
        switch (this) {
            case ACROSS: {
                return "ACROSS";
            }
            case EACH: {
                return "EACH";
            }
            case ONE: {
                return "ONE";
            }
            // UNKNOWN_VALUE prints as an empty string.
            default: {
                return "";
            }
        }
    }
}
