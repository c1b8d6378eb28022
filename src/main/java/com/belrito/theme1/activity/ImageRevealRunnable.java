package com.belrito.theme1.activity;

import android.view.View;

/** Shows the photo pager in place of the picture drawn over it on opening. */
public class ImageRevealRunnable implements Runnable {
    public final Theme1ProductDetailActivity activity;

    public ImageRevealRunnable(Theme1ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The pager is made opaque and the overlay removed in the same pass, so the swap happens
        // in one frame.
        activity.imagePager.setAlpha(1f);
        activity.animationImage.setVisibility(View.GONE);
    }
}
