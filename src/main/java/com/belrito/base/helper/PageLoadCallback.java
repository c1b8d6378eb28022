package com.belrito.base.helper;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicInteger;

import app.shopify.api.ResultCallback;
import kotlin.jvm.internal.Ref;

/**
 * One info tab page of the product screen was loaded and stored (or failed): when the last of the
 * pages requested together is in, the tabs are built on the UI thread.
 */
public class PageLoadCallback implements ResultCallback {
    public final Activity activity;
    public final Ref.ObjectRef<AtomicInteger> remainingPages;
    public final ProductTabsCallback tabsCallback;

    public PageLoadCallback(Activity activity, Ref.ObjectRef<AtomicInteger> remainingPages, ProductTabsCallback tabsCallback) {
        this.activity = activity;
        this.remainingPages = remainingPages;
        this.tabsCallback = tabsCallback;
    }

    @Override
    public void onResult(boolean success, Object... values) {
        // Counts failures as well, so one failed page cannot hold back the tabs. Only the call
        // that reaches 0 builds them, so the counter must start at the number of requests.
        if (remainingPages.element.decrementAndGet() == 0) {
            // Always reports success, whatever this page's result.
            activity.runOnUiThread(() -> tabsCallback.onComplete(true));
        }
    }
}
