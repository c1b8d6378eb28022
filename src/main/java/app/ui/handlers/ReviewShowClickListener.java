/*
 * Reveals the review screen's overlay and slide-up panel: the overlay fades in while the panel
 * slides up from the bottom, both over the activity's animDuration.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonReviewListActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public final class ReviewShowClickListener implements View.OnClickListener {
    public final CommonReviewListActivity activity;

    @Override
    public final void onClick(View view) {
        CommonReviewListActivity commonReviewListActivity = this.activity;

        // Each view is made visible before its animation is played, because the animation only
        // changes alpha or position and would not show a GONE or INVISIBLE view.
        commonReviewListActivity.overlay.setVisibility(View.VISIBLE);
        YoYo.AnimationComposer fadeIn = YoYo.with(Techniques.FadeIn);
        fadeIn.duration(commonReviewListActivity.animDuration);
        fadeIn.playOn(commonReviewListActivity.overlay);
        commonReviewListActivity.slideView.setVisibility(View.VISIBLE);
        YoYo.AnimationComposer slideIn = YoYo.with(Techniques.SlideInUp);
        slideIn.duration(commonReviewListActivity.animDuration);
        slideIn.playOn(commonReviewListActivity.slideView);
    }

    public ReviewShowClickListener(CommonReviewListActivity commonReviewListActivity) {
        this.activity = commonReviewListActivity;
    }
}
