/*
 * Click handler that hands the write-review action to the review list activity's openCreateReview,
 * keeping no state beyond that activity.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonReviewListActivity;

public final class WriteReviewClickListener implements View.OnClickListener {
    public final CommonReviewListActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.openCreateReview();
    }

    public WriteReviewClickListener(CommonReviewListActivity commonReviewListActivity) {
        this.activity = commonReviewListActivity;
    }
}
