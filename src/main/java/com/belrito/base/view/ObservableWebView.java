/*
 * Forwards each scroll change of the WebView to one optional listener, after the WebView's own
 * handling; the listener gets the new and old horizontal and vertical offsets.
 */
package com.belrito.base.view;

import android.content.Context;

import android.webkit.WebView;

/** A WebView that tells a listener when its page is scrolled. */
public class ObservableWebView extends WebView {

    public interface OnScrollChangedListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }

    public OnScrollChangedListener onScrollChangedListener;

    public ObservableWebView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A null listener just skips the call.
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrolled(l, t, oldl, oldt);
        }
    }
}
