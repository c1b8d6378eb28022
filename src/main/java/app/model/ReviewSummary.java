package app.model;

/**
 * A product's review summary: the average star rating and how many reviews there are.
 */
public class ReviewSummary {

    public float averageRating;
    /**
     * This is boxed, so it may be null, while averageRating defaults to 0.
     */
    public Long reviewCount;
}
