/*
 * Builds a back button above a frame in which a web view and a progress bar are stacked; the bar
 * is drawn over the page because it is added last. The "url" extra starts loading only after the
 * content view is set. When the page finishes, the client posts a hide task to the UI thread.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.ui.handlers.PreviewWebViewBackClickListener;
import app.ui.handlers.WebViewHideRunnable;

/** A preview build's web page ("url"), with its progress until the page is loaded, and back. */
public class CommonPreviewWebViewActivity extends BelritoBaseActivity {
    public ProgressBar progressBar;

    /**
     * Holds its activity in a public final field; the hide task is given this client rather than
     * the activity.
     */
    public static class PreviewWebViewClient extends WebViewClient {
        public final CommonPreviewWebViewActivity activity;

        public PreviewWebViewClient(CommonPreviewWebViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // WebView can report onPageFinished more than once for one load, for example across
            // redirects, so this task may be posted several times.
            activity.runOnUiThread(new WebViewHideRunnable(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        Button back = new Button(this);
        back.setText(app.R.string.web_back);
        back.setOnClickListener(new PreviewWebViewBackClickListener(this));
        FrameLayout page = new FrameLayout(this);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new PreviewWebViewClient(this));
        progressBar = new ProgressBar(this);
        page.addView(webView);
        page.addView(progressBar);
        screen.addView(back);
        screen.addView(page);
        setContentView(screen);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
