/*
 * Builds a web view that takes all spare height above a bar of back and forward buttons, then
 * loads the "url" extra into it. Scroll changes go to a listener given this activity.
 * isBottomBarHidden records the bar's state, and showBottomBar clears it and slides the bar back
 * in over animationDuration milliseconds.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belrito.base.view.ObservableWebView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.ui.handlers.ShowcaseScrollListener;
import app.ui.handlers.WebBackClickListener;
import app.ui.handlers.WebForwardClickListener;

/**
 * A web page of a showcase item or a chat link ("url"), with back and forward through its history
 * on a bottom bar that slides away while the page is scrolled down and comes back on scrolling up.
 */
public class CommonShowcaseUrlActivity extends BelritoBaseActivity {
    public ObservableWebView webView;
    public LinearLayout bottomBar;
    /**
     * False at start, matching the bar being shown initially.
     */
    public boolean isBottomBarHidden;
    public final long animationDuration = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        webView = new ObservableWebView(this);
        // Without a client set, WebView hands link taps to another app; a plain WebViewClient
        // loads them in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.onScrollChangedListener = new ShowcaseScrollListener(this);
        bottomBar = new LinearLayout(this);
        Button back = new Button(this);
        back.setText(app.R.string.web_back);
        back.setOnClickListener(new WebBackClickListener(this));
        Button forward = new Button(this);
        forward.setText(app.R.string.web_forward);
        forward.setOnClickListener(new WebForwardClickListener(this));
        bottomBar.addView(back);
        bottomBar.addView(forward);
        // Height 0 with weight 1 makes the web view fill whatever height the bar leaves.
        screen.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        screen.addView(bottomBar);
        setContentView(screen);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public void showBottomBar() {
        // The flag is cleared before the animation starts, so a scroll event arriving mid-slide
        // already sees the bar as shown.
        isBottomBarHidden = false;
        // Made visible before sliding in, since an animation on a GONE view would not be seen.
        bottomBar.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.SlideInUp).duration(animationDuration).playOn(bottomBar);
    }
}
