package com.belrito.base.fragment.loyalty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.belrito.base.fragment.BaseFragment;

import app.dialog.AppHelper;

/**
 * LoyaltyLion loyalty page (AppHelper.showLoyaltyFragment): the loyaltylion.html asset, filled
 * with the programme's and the signed-in customer's tokens (AppHelper.buildLoyaltyHtml), in a
 * WebView.
 */
public class LoyaltyLionFragment extends BaseFragment {

    public WebView webView;

    public LoyaltyLionFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(requireContext());
        // Set before the load, so the page starts with scripts and DOM storage on.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The HTML is built in memory, with no base URL, from the asset and the tokens.
        webView.loadDataWithBaseURL(null, AppHelper.buildLoyaltyHtml(requireContext(), null), "text/html", "utf-8", null);
        return webView;
    }
}
