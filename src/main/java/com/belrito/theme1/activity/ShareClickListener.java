package com.belrito.theme1.activity;

import android.content.Intent;
import android.view.View;

/** The share button: offers the product's title and web shop link to the apps that share text. */
public class ShareClickListener implements View.OnClickListener {
    public final Theme1ProductDetailActivity activity;

    public ShareClickListener(Theme1ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The title is used twice, as the message subject and as the chooser's heading. The link
        // is the only body text.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, activity.product.getTitle())
                .putExtra(Intent.EXTRA_TEXT, activity.product.getOnlineStoreUrl());
        activity.startActivity(Intent.createChooser(share, activity.product.getTitle()));
    }
}
