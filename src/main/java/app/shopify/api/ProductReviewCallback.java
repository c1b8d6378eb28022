/*
 * Callback for the product review upload that reduces the API result to true or false on the given
 * callback. Failures are reported with the request and the endpoint path before calling back. On
 * success the body and status are ignored, and progress events do nothing.
 */
package app.shopify.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.CreateProductReviewRequest;

import java.util.Map;

public final class ProductReviewCallback implements ApiCallback {
    public final CreateProductReviewRequest request;
    public final ResultCallback callback;

    @Override
    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map responseHeaders) {
        // The request itself is passed as the report's context, so the report carries what was
        // sent.
        ErrorReporter.report(this.request, e, "Appmaker", "/api/integration/productReview");
        this.callback.onResult(false);
    }

    @Override
    public void onSuccess(Object result, int statusCode, Map responseHeaders) {
        this.callback.onResult(true);
    }

    @Override
    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
    }

    public ProductReviewCallback(CreateProductReviewRequest request, ResultCallback callback) {
        this.request = request;
        this.callback = callback;
    }
}
