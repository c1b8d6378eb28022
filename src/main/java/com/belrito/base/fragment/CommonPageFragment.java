/*
 * Shows a shop page's HTML body in a WebView created in code. The "targetId" argument is turned
 * into a Shopify global id and Base64-encoded, and AccountManager.fetchPages looks it up. The
 * first page in the result is loaded. Nothing is shown if the fetch fails or returns no pages.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;

import app.dialog.AccountManager;

/**
 * A shop page (PAGE menu entries and showcase items; its number in "targetId"), loaded from the
 * shop and its body shown in a WebView.
 */
public class CommonPageFragment extends BaseFragment {

    public WebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(requireContext());
        String pageId = Base64.encodeToString(("gid://shopify/Page/" + requireArguments().getString("targetId")).getBytes(), Base64.NO_WRAP);
        AccountManager.fetchPages(Collections.singletonList(pageId), (success, values) -> {
            if (success && values != null && !((java.util.List<?>) values[0]).isEmpty()) {
                storefront.Page page = (storefront.Page) ((java.util.List<?>) values[0]).get(0);
                // Posted to the WebView's thread; the body is loaded as UTF-8 HTML with no base
                // URL.
                webView.post(() -> webView.loadDataWithBaseURL(null, page.getBody(), "text/html", "utf-8", null));
            }
        });
        return webView;
    }
}
