/*
 * Handles one page of reviews and always hides the loader. On success it advances the activity's
 * page, stores the total count and posts the new reviews to ReviewListUpdateTask. It may then
 * request the next page, passing a running count of loaded reviews.
 */
package app.ui.handlers;

import app.shopify.api.ResultCallback;

import com.belrito.base.activity.CommonReviewListActivity;

import io.swagger.client.model.ProductReviewResponseWrapper;

public final class ReviewLoadCallback implements ResultCallback {
    public final CommonReviewListActivity activity;
    public final int loadedCount;

    public ReviewLoadCallback(CommonReviewListActivity activity, int loadedCount) {
        this.activity = activity;
        this.loadedCount = loadedCount;
    }

    @Override
    public void onResult(boolean success, Object[] data) {
        activity.runOnUiThread(new ReviewHideLoaderTask(activity));
        if (success) {
            activity.page++;
            activity.totalCount = ((ProductReviewResponseWrapper) data[0]).getTotalCount();
            activity.runOnUiThread(new ReviewListUpdateTask(activity, data));
            // The target is the reviews remaining past offset, capped at 10: with totalCount 23
            // and offset 20 it is 3, so a count of 3 ends the chain.
            int count = loadedCount + ((ProductReviewResponseWrapper) data[0]).getReviews().size();
            // keep loading pages of ten until the remaining reviews are shown
            if (count < (activity.totalCount - activity.offset > 9 ? 10 : activity.totalCount - activity.offset)) {
                // Pages rounded up: 23 reviews give 3 pages (the last holds 3), so loading stops
                // once page reaches 3.
                if ((int) (activity.totalCount + 9) / 10 > activity.page) {
                    activity.loadReviews(activity.page, count);
                }
            }
        }
    }
}
