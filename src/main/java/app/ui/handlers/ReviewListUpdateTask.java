package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonReviewListActivity;

import io.swagger.client.model.ProductReviewResponseWrapper;

/**
 * Adds a loaded page of reviews (data[0], the backend's answer) to the review list, on the main
 * thread; with no reviews at all, the list's empty text shows.
 */
public final class ReviewListUpdateTask implements Runnable {
    public final CommonReviewListActivity activity;
    public final Object[] data;

    public ReviewListUpdateTask(CommonReviewListActivity activity, Object[] data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        ProductReviewResponseWrapper page = (ProductReviewResponseWrapper) data[0];
        // Insertion starts after the rows already shown. With 10 reviews and a page of 5, rows 10
        // to 14 are announced.
        int start = activity.adapter.reviews.size();
        activity.adapter.reviews.addAll(page.getReviews());
        activity.adapter.notifyItemRangeInserted(start, page.getReviews().size());
        // The check comes after the append, so an empty later page does not show the empty text
        // once reviews exist.
        activity.emptyView.setVisibility(activity.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
