package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonPreviewWebViewActivity;

/**
 * Hides the preview web view's progress bar through the client's activity.
 */
public final class WebViewHideRunnable implements Runnable {
    public final CommonPreviewWebViewActivity.PreviewWebViewClient outer;

    public WebViewHideRunnable(CommonPreviewWebViewActivity.PreviewWebViewClient outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.progressBar.setVisibility(View.GONE);
    }
}
