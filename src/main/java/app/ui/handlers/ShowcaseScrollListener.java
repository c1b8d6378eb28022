package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonShowcaseUrlActivity;
import com.belrito.base.view.ObservableWebView;

public final class ShowcaseScrollListener implements ObservableWebView.OnScrollChangedListener {
    public final CommonShowcaseUrlActivity activity;

    public ShowcaseScrollListener(CommonShowcaseUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(int l, int t, int oldl, int oldt) {
        // Scrolling down with the bar showing hides it once with an animation. The flag stops the
        // animation from being restarted on every scroll event.
        if (!activity.isBottomBarHidden && t > oldt && activity.bottomBar.getVisibility() != View.GONE) {
            activity.isBottomBarHidden = true;
            e.i.a.a.c.b_2 animation = e.i.a.a.c.a(e.i.a.a.b_2.SlideOutDown);
            animation.c = activity.animationDuration;
            animation.a_4.add(new AnimatorCallback(activity));
            animation.a(activity.bottomBar);
        } else if (oldt > t) {
            if (activity.bottomBar.getVisibility() != View.VISIBLE) {
                activity.showBottomBar();
            }
        }
    }
}
