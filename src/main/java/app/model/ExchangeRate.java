package app.model;

import java.util.List;

/**
 * How converted prices in one currency are rounded: by price tier.
 */
public class ExchangeRate {

    private String currency;
    /**
     * applyPriceRounding iterates this list, so it must be non-null when passed there.
     */
    private List<RateTier> tiers;

    public String getCurrency() {
        return currency;
    }

    public List<RateTier> getTiers() {
        return tiers;
    }

    /**
     * The rounding of converted prices from {@code min} (inclusive) up to {@code max} (exclusive;
     * none means no upper bound): the whole amount is kept and {@code ending} replaces its
     * fraction, so an ending of 0.99 turns 12.40 into 12.99 and an ending of 0 gives whole prices.
     */
    public static class RateTier {
        public double min;
        /**
         * Boxed so it can be null: a null max makes the tier open-ended, e.g. min 100 with no max
         * covers 100 and above.
         */
        public Double max;
        public double ending;
    }
}
