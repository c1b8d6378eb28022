package com.belrito.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button: its typeface is set from the theme font resources.
 */
public class BelritoButton extends AppCompatButton {

    public BelritoButton(Context context) {
        super(context);
    }

    public BelritoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The constructors apply no font at inflation, so setFont must be called.
     */
    public BelritoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * fontResId is a font string resource from AppHelper.getFontResourceId; 0 keeps the current
     * typeface.
     */
    public void setFont(Context context, int fontResId) {
        // FontLoader gives null for id 0, for a missing or empty resource and for any load error;
        // the typeface then stays as it is.
        Typeface typeface = FontLoader.load(context, fontResId);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
