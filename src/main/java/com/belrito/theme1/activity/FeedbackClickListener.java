package com.belrito.theme1.activity;

import android.view.View;

import app.dialog.AppHelper;

/** The feedback button: opens the chats with the store (or the screen that asks who is writing first). */
public class FeedbackClickListener implements View.OnClickListener {
    public final Theme1ProductDetailActivity activity;

    public FeedbackClickListener(Theme1ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Whether the chats or the sign-in screen opens is decided inside AppHelper, not here.
        AppHelper.openChatOrLogin(activity);
    }
}
