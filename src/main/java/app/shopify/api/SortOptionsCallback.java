/*
 * Turns the review sort options API result, a list of strings, into SortOption objects passed with
 * true. A failure is reported with an empty context string and passed on with the exception and
 * status code.
 */
package app.shopify.api;

import app.model.SortOption;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SortOptionsCallback implements ApiCallback {
    public final ResultCallback callback;

    @Override
    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map responseHeaders) {
        ErrorReporter.report("", e, "Appmaker", "/api/integration/productReview/sortOptions");
        this.callback.onResult(false, e, statusCode);
    }

    @Override
    public void onSuccess(Object result, int statusCode, Map responseHeaders) {
        List sortOptions = (List)result;
        ArrayList sortOptionList = new ArrayList();
        // A null or empty body still succeeds, with an empty list.
        if (sortOptions != null && sortOptions.size() > 0) {
            for (Object sortOption : sortOptions) {
                // Each entry has to be a String; any other element fails the cast and throws out
                // of onSuccess.
                sortOptionList.add(new SortOption((String) sortOption));
            }

        }

        this.callback.onResult(true, sortOptionList);
    }

    @Override
    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
    }

    public SortOptionsCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
