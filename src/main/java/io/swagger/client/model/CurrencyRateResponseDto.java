package io.swagger.client.model;

/**
 * The answer of the currency rate call: the amount in the target currency (the rate, for an amount
 * of 1).
 */
public class CurrencyRateResponseDto {
    /**
     * The amount sent times the rate: sending 10 at a rate of 1.2 returns 12.
     */
    private Double amount;

    public Double getAmount() {
        return amount;
    }
}
