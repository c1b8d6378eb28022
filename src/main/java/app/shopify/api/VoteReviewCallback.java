/*
 * Handles a review vote request to the review API. A failure is reported with the vote request
 * under the productReviewVoteUp endpoint path and gives false. A success gives true without
 * reading the result, status code or headers. Upload and download progress are ignored.
 */
package app.shopify.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.VoteReviewRequest;

import java.util.Map;

public final class VoteReviewCallback implements ApiCallback {
    public final VoteReviewRequest request;
    public final ResultCallback callback;

    public VoteReviewCallback(VoteReviewRequest request, ResultCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map responseHeaders) {
        ErrorReporter.report(this.request, e, "Northwind", "/api/integration/productReviewVoteUp");
        this.callback.onResult(false);
    }

    @Override
    public void onSuccess(Object result, int statusCode, Map responseHeaders) {
        this.callback.onResult(true);
    }

    @Override
    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
    }

    @Override
    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
    }
}
