/*
 * Guards the variant chooser's close animation. The close button is disabled while the animation
 * runs. When it ends, the overlay is hidden, the button is enabled again and the screen is left
 * through onBackPressed.
 */
package app.ui.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.belrito.base.activity.ChooseVariantActivity;

public class ChooseVariantAnimatorListener extends AnimatorListenerAdapter {
    public final ChooseVariantActivity activity;

    public ChooseVariantAnimatorListener(ChooseVariantActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.overlayLayout.setVisibility(View.GONE);
        activity.closeButton.setEnabled(true);
        activity.onBackPressed();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        activity.closeButton.setEnabled(false);
    }
}
