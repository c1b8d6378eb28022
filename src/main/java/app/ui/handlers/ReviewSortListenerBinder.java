package app.ui.handlers;

import com.belrito.base.activity.CommonReviewListActivity;
import com.belrito.base.adapter.ReviewSortListAdapter;

/**
 * Keeps the review screen for the sort listener interface; no methods are added here.
 */
public final class ReviewSortListenerBinder implements ReviewSortListAdapter.OnSortSelectedListener {
    public final CommonReviewListActivity activity;

    public ReviewSortListenerBinder(CommonReviewListActivity activity) {
        this.activity = activity;
    }
}
