package io.swagger.client.model;

/**
 * The body of the currency rate call: an amount and the currencies to convert it from and to.
 */
public class CurrencyRateDto {
    /**
     * A Double, so the amount carries binary floating point rounding.
     */
    private Double amount;
    private String from;
    private String to;

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
