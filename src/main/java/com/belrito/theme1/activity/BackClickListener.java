/*
 * Hands the product screen's back button tap to the activity's own back handling, so it acts like
 * the system back key.
 */
package com.belrito.theme1.activity;

import android.view.View;

/** The back button of the product screen. */
public class BackClickListener implements View.OnClickListener {
    public final Theme1ProductDetailActivity activity;

    public BackClickListener(Theme1ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
