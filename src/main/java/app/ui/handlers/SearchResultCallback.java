/*
 * Passes a search result to the UI thread, where SearchResultRunnable receives the success flag,
 * the result arguments and the RequestError given at construction.
 */
package app.ui.handlers;

import com.belrito.base.activity.IntegrationSearchFilterActivity;

import app.shopify.api.ResultCallback;
import app.dialog.RequestError;

public final class SearchResultCallback implements ResultCallback {
    public final IntegrationSearchFilterActivity activity;
    public final RequestError pageListener;

    @Override
    public final void onResult(boolean success, Object[] args) {
        IntegrationSearchFilterActivity integrationSearchFilterActivity = this.activity;
        // Every result, success or failure, takes this single path, so the calling thread never
        // touches views.
        integrationSearchFilterActivity.runOnUiThread(new SearchResultRunnable(integrationSearchFilterActivity, success, args, this.pageListener));
    }

    public SearchResultCallback(IntegrationSearchFilterActivity integrationSearchFilterActivity, RequestError pageListener) {
        this.activity = integrationSearchFilterActivity;
        this.pageListener = pageListener;
    }
}
