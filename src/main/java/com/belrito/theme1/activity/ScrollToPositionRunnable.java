package com.belrito.theme1.activity;

/** Shows the photo the full-screen photo viewer was left at. */
public class ScrollToPositionRunnable implements Runnable {
    public final Theme1ProductDetailActivity activity;
    public final int position;

    public ScrollToPositionRunnable(Theme1ProductDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        // The position is an index into the pager's photos, as the full-screen viewer reported it.
        activity.imagePager.setCurrentItem(position);
    }
}
