/*
 * Closes the message screen when its close control is tapped, without setting a result.
 */
package app.chat;

import android.view.View;

import com.belrito.base.activity.chat.MessageScreenActivity;

import app.R;

public final class MessageCloseClickListener implements View.OnClickListener {
    public final MessageScreenActivity activity;

    public MessageCloseClickListener(final MessageScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        // This is called right after finish, so the exit uses a fade-in and slide-down animation.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_out_down);
    }
}
