/*
 * Called by PageLoadCallback once every requested page is stored, onComplete first has the
 * activity load the description and then walks the product's tags in order. Each tag whose page
 * AccountManager finds adds a bold title and a collapsed body to the tabs container; any other tag
 * adds nothing.
 */
package com.belrito.base.helper;

import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrito.theme1.activity.Theme1ProductDetailActivity;

import app.dialog.AccountManager;
import app.model.ChatProduct;
import app.shopify.model.Page;

/**
 * Builds the product's info tabs once their pages are stored: the description first, then one tab
 * per "__tab…:<page handle>" tag, each a title that opens and closes its page's text.
 */
public class ProductTabsCallback {
    public final Theme1ProductDetailActivity activity;
    public final ChatProduct product;
    public final ViewGroup tabs;
    public final WebView webView;

    public ProductTabsCallback(Theme1ProductDetailActivity activity, ChatProduct product, ViewGroup tabs, WebView webView) {
        this.activity = activity;
        this.product = product;
        this.tabs = tabs;
        this.webView = webView;
    }

    public void onComplete(boolean success) {
        activity.loadProductDescription(product, webView, tabs);
        for (String tag : product.getTags()) {
            // A tag such as "__tabSizing:size-guide" looks up handle "size-guide". The limit -1
            // keeps trailing empty parts, so "__tab:" splits to ["__tab", ""] and gives an empty
            // handle instead of an index error.
            Page page = tag.contains("__tab") && tag.contains(":") ? AccountManager.findPage(tag.split(":", -1)[1]) : null;
            if (page == null) {
                continue;
            }
            TextView title = new TextView(activity);
            title.setText(page.title);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(0, 24, 0, 8);
            TextView body = new TextView(activity);
            // A null body is shown as empty text.
            body.setText(Html.fromHtml(page.body == null ? "" : page.body));
            body.setVisibility(View.GONE);
            // Each tap flips the body between visible and gone, and bodies start gone.
            title.setOnClickListener(v -> body.setVisibility(body.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
            // The title is added before its body, so each pair stays together in tag order.
            tabs.addView(title);
            tabs.addView(body);
        }
    }
}
