package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonReviewListActivity;

/**
 * Opens the create-review screen again.
 */
public final class ReviewRetryClickListener implements View.OnClickListener {
    public final CommonReviewListActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.openCreateReview();
    }

    public ReviewRetryClickListener(CommonReviewListActivity commonReviewListActivity) {
        this.activity = commonReviewListActivity;
    }
}
