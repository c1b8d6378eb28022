/*
 * Hides the web page's bottom bar once its slide-out animation ends.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonShowcaseUrlActivity;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/** The web page's bottom bar has slid out: it is gone. */
public class AnimatorCallback extends AnimatorListenerAdapter {
    public final CommonShowcaseUrlActivity activity;

    public AnimatorCallback(CommonShowcaseUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Waiting for onAnimationEnd lets the slide finish on screen, and GONE then also frees the
        // bar's layout space.
        activity.bottomBar.setVisibility(View.GONE);
    }
}
