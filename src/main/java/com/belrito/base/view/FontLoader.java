package com.belrito.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

/**
 * Turns a theme font resource into a Typeface for the Belrito text views. The id is the string
 * resource that AppHelper.getFontResourceId finds ("font_type_N_" / "base_font_" + FontType name);
 * its value is a font family name such as "sans-serif-medium". Id 0 (no such resource) gives null,
 * so the view keeps its current typeface.
 */
final class FontLoader {

    private FontLoader() {
    }

    static Typeface load(Context context, int fontResId) {
        if (context == null || fontResId == 0) {
            return null;
        }
        try {
            // A resource id of another type throws here and lands in the catch below.
            String family = context.getResources().getString(fontResId);
            if (TextUtils.isEmpty(family)) {
                return null;
            }
            // An unknown family name does not give null: Typeface.create falls back to the default
            // typeface.
            return Typeface.create(family, Typeface.NORMAL);
        } catch (Exception e) {
            return null;
        }
    }
}
