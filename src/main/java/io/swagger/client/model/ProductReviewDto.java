package io.swagger.client.model;

import org.joda.time.DateTime;

/**
 * One review of a product, as the review list shows it: who wrote it and when, its title,
 * comment and rating, and how many readers found it helpful or not.
 */
public class ProductReviewDto {
    /**
     * The same type VoteReviewRequest takes as its reviewId.
     */
    private Long id;
    private String reviewerName;
    private String title;
    private String comment;
    /**
     * rating and both counts are boxed and may be null; unboxing an absent one throws
     * NullPointerException.
     */
    private Integer rating;
    private DateTime createdDate;
    private Integer helpfulCount;
    private Integer notHelpfulCount;

    public Long getId() {
        return id;
    }

    public String getReviewerName() {
        return reviewerName;
    }

    public String getTitle() {
        return title;
    }

    public String getComment() {
        return comment;
    }

    public Integer getRating() {
        return rating;
    }

    public DateTime getCreatedDate() {
        return createdDate;
    }

    public Integer getHelpfulCount() {
        return helpfulCount;
    }

    public Integer getNotHelpfulCount() {
        return notHelpfulCount;
    }
}
