/*
 * Moves the showcase web view back one page when it has history; at the first page the tap does
 * nothing and the screen stays open.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonShowcaseUrlActivity;

public final class WebBackClickListener implements View.OnClickListener {
    public final CommonShowcaseUrlActivity activity;

    public WebBackClickListener(CommonShowcaseUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        }
    }
}
