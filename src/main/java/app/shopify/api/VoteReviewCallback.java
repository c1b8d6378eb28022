package app.shopify.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.VoteReviewRequest;

import java.util.Map;

/**
 * Sends the result of a review upvote call to the callback, which gets no payload.
 */
public final class VoteReviewCallback implements ApiCallback {
    public final VoteReviewRequest request;
    public final ResultCallback callback;

    public VoteReviewCallback(VoteReviewRequest request, ResultCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiException apiException, int n, Map map) {
        // The request is attached to the report for context.
        ErrorReporter.report(this.request, apiException, "Northwind", "/api/integration/productReviewVoteUp");
        this.callback.onResult(false);
    }

    @Override
    public void onSuccess(Object object, int n, Map map) {
        this.callback.onResult(true);
    }

    @Override
    public void onUploadProgress(long l, long l2, boolean bl) {
    }

    @Override
    public void onDownloadProgress(long l, long l2, boolean bl) {
    }
}
