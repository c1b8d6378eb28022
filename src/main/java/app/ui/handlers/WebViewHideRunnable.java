/*
 * Hides the preview web view screen's progress bar, reaching the activity through the web view
 * client this runnable was given.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonPreviewWebViewActivity;

public final class WebViewHideRunnable implements Runnable {
    public final CommonPreviewWebViewActivity.PreviewWebViewClient client;

    public WebViewHideRunnable(CommonPreviewWebViewActivity.PreviewWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.activity.progressBar.setVisibility(View.GONE);
    }
}
