package io.swagger.client.model;

/**
 * The body of /api/integration/productReview: a reader's review of a product (name, email,
 * title, comment and a rating of 1 to 5 stars) with the product it is about (its numeric
 * Shopify id, title, store URL and image).
 */
public class CreateProductReviewRequest {
    /**
     * A write-only body: every field has a setter and none a getter, and any field not set is sent
     * as null.
     */
    private String reviewerName;
    private String reviewerEmail;
    private String productDescription;
    /**
     * The numeric Shopify id from the class note, held as text and kept apart from productId.
     */
    private String shopifyProductId;
    private String productTitle;
    private String productUrl;
    private String productId;
    private String productImageUrl;
    private String comment;
    private Integer rating;
    private String title;

    public void setReviewerName(String reviewerName) {
        this.reviewerName = reviewerName;
    }

    public void setReviewerEmail(String reviewerEmail) {
        this.reviewerEmail = reviewerEmail;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setShopifyProductId(String shopifyProductId) {
        this.shopifyProductId = shopifyProductId;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Stores the value as given; this class checks neither null nor the 1 to 5 range.
     */
    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
