/*
 * Turns the review summary API result for one product into a ReviewSummary passed with true. On
 * failure it calls back false after reporting with the product id as context. A null body still
 * succeeds, with a rating of 0 and a count of 0.
 */
package app.shopify.api;

import app.model.ReviewSummary;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.ProductReviewSummaryDto;

import java.util.Map;

public final class ProductReviewSummaryCallback implements ApiCallback {
    public final String shopifyProductId;
    public final ResultCallback callback;

    @Override
    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map responseHeaders) {
        StringBuilder message = new StringBuilder();
        // The report's context is a string such as shopifyProductId:123 built from the stored id.
        ErrorReporter.report(message.append("shopifyProductId:").append(this.shopifyProductId).toString(), e, "Appmaker", "/api/integration/productReviewSummary");
        this.callback.onResult(false);
    }

    @Override
    public void onSuccess(Object result, int statusCode, Map responseHeaders) {
        ProductReviewSummaryDto summary = (ProductReviewSummaryDto)result;
        ReviewSummary reviewSummary = new ReviewSummary();
        // These defaults are what the callback receives when the response body is null.
        reviewSummary.averageRating = 0.0F;
        reviewSummary.reviewCount = 0L;
        if (summary != null) {
            reviewSummary = new ReviewSummary();
            // A missing rating falls back to 0, so a body with no rating and a count of 3 gives
            // 0.0 and 3.
            reviewSummary.averageRating = summary.getAverageRating() != null ? summary.getAverageRating().floatValue() : 0.0F;
            reviewSummary.reviewCount = summary.getReviewCount();
        }

        this.callback.onResult(true, reviewSummary);
    }

    @Override
    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
    }

    public ProductReviewSummaryCallback(String shopifyProductId, ResultCallback callback) {
        this.shopifyProductId = shopifyProductId;
        this.callback = callback;
    }
}
