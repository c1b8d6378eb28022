/*
 * Sets the review list's progress layout to GONE; ReviewLoadCallback posts it to the UI thread on
 * every result.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonReviewListActivity;

public final class ReviewHideLoaderTask implements Runnable {
    public final CommonReviewListActivity activity;

    public ReviewHideLoaderTask(CommonReviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressLayout.setVisibility(View.GONE);
    }
}
