/*
 * Click handler that routes the review list's back control to the activity's onBackPressed.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonReviewListActivity;

public final class ReviewBackClickListener implements View.OnClickListener {
    public final CommonReviewListActivity activity;

    public ReviewBackClickListener(CommonReviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
