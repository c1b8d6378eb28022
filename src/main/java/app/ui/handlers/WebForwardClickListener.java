/*
 * Moves the showcase web view forward one page if there is one; with no forward history the tap is
 * ignored.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonShowcaseUrlActivity;

public final class WebForwardClickListener implements View.OnClickListener {
    public final CommonShowcaseUrlActivity activity;

    public WebForwardClickListener(CommonShowcaseUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoForward()) {
            activity.webView.goForward();
        }
    }
}
