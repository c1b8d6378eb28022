package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonReviewListActivity;

/**
 * Opens the review panel by showing the overlay with a fade and sliding the panel up.
 */
public final class ReviewShowClickListener implements View.OnClickListener {
    public final CommonReviewListActivity activity;

    @Override
    public final void onClick(View view) {
        CommonReviewListActivity commonReviewListActivity = this.activity;

        // Both views are made visible before their animations start, so they do not begin hidden.
        commonReviewListActivity.overlay.setVisibility(View.VISIBLE);
        e.i.a.a.c.b_2 fadeIn = e.i.a.a.c.a(e.i.a.a.b_2.FadeIn);
        // Both animations use the same activity-wide duration so they finish together.
        fadeIn.c = commonReviewListActivity.animDuration;
        fadeIn.a(commonReviewListActivity.overlay);
        commonReviewListActivity.slideView.setVisibility(View.VISIBLE);
        e.i.a.a.c.b_2 slideIn = e.i.a.a.c.a(e.i.a.a.b_2.SlideInUp);
        slideIn.c = commonReviewListActivity.animDuration;
        slideIn.a(commonReviewListActivity.slideView);
    }

    public ReviewShowClickListener(CommonReviewListActivity commonReviewListActivity) {
        this.activity = commonReviewListActivity;
    }
}
