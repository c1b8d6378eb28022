package com.belrito.base.view;

import android.content.Context;
import android.widget.ImageView;

/** The chat buttons of the screens. */
public final class ShopneyChatButton {

    private ShopneyChatButton() {
    }

    /** Shows the chat icon on the button. */
    public static void setImageDrawableByType(Context context, ImageView button) {
        // Every caller gets the same theme1 icon; nothing here depends on the screen.
        button.setImageResource(app.R.drawable.ic_chat_theme1);
    }
}
