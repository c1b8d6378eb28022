package io.swagger.client.model;

/**
 * The answer of /api/integration/productReviewSummary: a product's average rating (none when
 * it has no reviews) and its review count.
 */
public class ProductReviewSummaryDto {
    /**
     * Null when the product has no reviews, so check it before unboxing or formatting.
     */
    private Double averageRating;
    private Long reviewCount;

    public Double getAverageRating() {
        return averageRating;
    }

    public Long getReviewCount() {
        return reviewCount;
    }
}
