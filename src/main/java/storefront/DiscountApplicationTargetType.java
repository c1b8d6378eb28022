/*
 * Maps the targetType string of a discount, LINE_ITEM or SHIPPING_LINE, to a constant and back,
 * with UNKNOWN_VALUE for any other string.
 */
package storefront;

/**
 * The kind of line a discount applies to.
 */
@SuppressWarnings("unused")
public enum DiscountApplicationTargetType {
    LINE_ITEM,

    SHIPPING_LINE,

    UNKNOWN_VALUE;

    /**
     * Null maps to null, not UNKNOWN_VALUE; "SHIPPING_LINE" maps to SHIPPING_LINE, while
     * "shipping_line" maps to UNKNOWN_VALUE.
     */
    public static DiscountApplicationTargetType fromGraphQl(String value) {
        if (value == null) {
            return null;
        }

        switch (value) {
            case "LINE_ITEM": {
                return LINE_ITEM;
            }
            case "SHIPPING_LINE": {
                return SHIPPING_LINE;
            }
            default: {
                return UNKNOWN_VALUE;
            }
        }
    }

    @Override
    public String toString() {
        switch (this) {
            case LINE_ITEM: {
                return "LINE_ITEM";
            }
            case SHIPPING_LINE: {
                return "SHIPPING_LINE";
            }
            // UNKNOWN_VALUE prints as an empty string.
            default: {
                return "";
            }
        }
    }
}
