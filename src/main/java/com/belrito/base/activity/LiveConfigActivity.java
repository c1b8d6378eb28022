/*
 * Shows nothing but a progress spinner while load asks the backend for the initial config. A
 * success opens ScanActivity and closes this screen without using the config it received. A
 * failure, or a request that cannot be built, posts LiveConfigErrorRunnable on the UI thread with
 * a callback that runs load again, so the user can retry any number of times.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.belrito.BelritoApplication;

import java.util.List;
import java.util.Map;

import app.ui.handlers.LiveConfigErrorRunnable;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.ApplicationConfigEndpointsApi;
import io.swagger.client.model.InitialConfigDTO;

/**
 * Loads the app's live config again and, when it comes, starts from the launcher; a failure
 * offers to try again (and the web shop, where the config has one).
 */
public class LiveConfigActivity extends BelritoBaseActivity {
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressBar = new ProgressBar(this);
        setContentView(progressBar);
        load();
    }

    public void load() {
        try {
            new ApplicationConfigEndpointsApi(BelritoApplication.instance.apiClient).getInitialConfigAsync(new ApiCallback<InitialConfigDTO>() {
                @Override
                public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
                    // The failure arrives off the UI thread, hence runOnUiThread; the retry
                    // callback ignores its answer and simply loads again.
                    runOnUiThread(new LiveConfigErrorRunnable(LiveConfigActivity.this, statusCode, answer -> load()));
                }

                @Override
                public void onSuccess(InitialConfigDTO result, int statusCode, Map<String, List<String>> responseHeaders) {
                    startActivity(new Intent(LiveConfigActivity.this, ScanActivity.class));
                    // Finishing here keeps this screen out of the back stack behind the launcher.
                    finish();
                }

                @Override
                public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
                }

                @Override
                public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
                }
            });
        } catch (ApiException e) {
            // Status 0 stands for a request that was never sent.
            runOnUiThread(new LiveConfigErrorRunnable(this, 0, answer -> load()));
        }
    }
}
