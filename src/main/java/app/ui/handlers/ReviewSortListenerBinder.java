package app.ui.handlers;

import com.belrito.base.activity.CommonReviewListActivity;
import com.belrito.base.adapter.ReviewSortListAdapter;

import app.model.SortOption;

/**
 * Hands the sort chosen in the review screen's sort panel to the screen.
 */
public final class ReviewSortListenerBinder implements ReviewSortListAdapter.OnSortSelectedListener {
    public final CommonReviewListActivity activity;

    public ReviewSortListenerBinder(CommonReviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSortSelected(SortOption sortOption) {
        activity.sortBy(sortOption);
    }
}
