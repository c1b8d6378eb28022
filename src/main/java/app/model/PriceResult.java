package app.model;

/**
 * A converted price after the currency's rounding rule: the amount and how many decimals to show.
 */
public class PriceResult {

    public double value;
    /**
     * The number of decimal places to show, e.g. 0 for a currency rounded to whole units.
     */
    public int decimals;
}
