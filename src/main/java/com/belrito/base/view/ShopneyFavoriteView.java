package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/** The favourite button of the product screen: its animation at the end while the product is a favourite, at the start while not. */
public class ShopneyFavoriteView extends LottieAnimationView {

    public boolean favorite;

    public ShopneyFavoriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
        // This jumps straight to the first or last frame without playing, so setting the state
        // shows no animation.
        setProgress(favorite ? 1f : 0f);
    }
}
