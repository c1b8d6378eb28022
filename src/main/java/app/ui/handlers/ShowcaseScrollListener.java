/*
 * Hides or shows the showcase screen's bottom bar as its web view scrolls. Scrolling down slides
 * the bar out once, and scrolling up brings it back.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonShowcaseUrlActivity;
import com.belrito.base.view.ObservableWebView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public final class ShowcaseScrollListener implements ObservableWebView.OnScrollChangedListener {
    public final CommonShowcaseUrlActivity activity;

    public ShowcaseScrollListener(CommonShowcaseUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(int l, int t, int oldl, int oldt) {
        // t is the new vertical offset, so t greater than oldt means scrolling down. The
        // isBottomBarHidden flag is set before the animation starts, which stops further scroll
        // events from starting it again.
        if (!activity.isBottomBarHidden && t > oldt && activity.bottomBar.getVisibility() != View.GONE) {
            activity.isBottomBarHidden = true;
            YoYo.AnimationComposer animation = YoYo.with(Techniques.SlideOutDown);
            animation.duration(activity.animationDuration);
            animation.withListener(new AnimatorCallback(activity));
            animation.playOn(activity.bottomBar);
        } else if (oldt > t) {
            if (activity.bottomBar.getVisibility() != View.VISIBLE) {
                activity.showBottomBar();
            }
        }
    }
}
