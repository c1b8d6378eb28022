/*
 * The Lottie animation of the add-to-cart button gets this listener. When the animation starts,
 * the button's text colours become fully transparent; when it ends, the animation view is hidden
 * and the text is made fully opaque again.
 */
package com.belrito.base.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.belrito.base.view.BelritoTextView;

/** The add-to-cart animation plays over the button's text, which comes back when it ends. */
public class AddToCartAnimationListener extends AnimatorListenerAdapter {
    public final BelritoTextView button;
    public final LottieAnimationView animation;

    public AddToCartAnimationListener(BelritoTextView button, LottieAnimationView animation) {
        this.button = button;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Alpha 0 keeps each state's colour but hides it, and the text stays set, so the button
        // keeps its size.
        button.setTextColor(button.getTextColors().withAlpha(0));
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        animation.setVisibility(View.GONE);
        button.setTextColor(button.getTextColors().withAlpha(255));
    }
}
