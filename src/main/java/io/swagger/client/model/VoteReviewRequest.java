package io.swagger.client.model;

/**
 * The body of /api/integration/productReviewVoteUp: a reader's answer to whether a review
 * helped (true) or not (false).
 */
public class VoteReviewRequest {
    private Long reviewId;
    private Boolean helpful;

    public void setReviewId(Long reviewId) {
        this.reviewId = reviewId;
    }

    public void setHelpful(Boolean helpful) {
        this.helpful = helpful;
    }
}
