package io.swagger.client.model;

import java.util.List;

/**
 * The answer of /api/integration/productReviewPaginated: one page of a product's reviews and
 * how many reviews the product has in all.
 */
public class ProductReviewResponseWrapper {
    /**
     * Counts all of the product's reviews, not just this page; reviews.size() gives the page.
     */
    private Long totalCount;
    private List<ProductReviewDto> reviews;

    public Long getTotalCount() {
        return totalCount;
    }

    public List<ProductReviewDto> getReviews() {
        return reviews;
    }
}
