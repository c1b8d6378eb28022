package com.belrito.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.dialog.AppHelper;
import app.model.FontType;

/**
 * The app's text view: its typeface is set from the theme font resources.
 */
public class BelritoTextView extends AppCompatTextView {

    public BelritoTextView(Context context) {
        super(context);
    }

    public BelritoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BelritoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * fontResId is a font string resource from AppHelper.getFontResourceId; 0 keeps the current
     * typeface.
     */
    public void setFont(Context context, int fontResId) {
        // A null typeface from FontLoader leaves the current one unchanged.
        Typeface typeface = FontLoader.load(context, fontResId);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }

    /**
     * The theme font of the given weight.
     */
    public void setFont(FontType fontType, Context context) {
        // fontType.toString() is the name getFontResourceId looks up. A weight with no resource
        // gives id 0, and the typeface stays.
        setFont(context, AppHelper.getFontResourceId(context, fontType.toString()));
    }

    /**
     * Letter spacing in ems.
     */
    public void setSpacing(float spacing) {
        // For example, 0.1 on 20sp text adds 2sp between letters.
        setLetterSpacing(spacing);
    }
}
