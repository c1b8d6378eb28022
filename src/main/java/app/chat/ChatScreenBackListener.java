/*
 * Routes a tap on the chat screen's back control to the screen's onBackPressed, matching the
 * system back key.
 */
package app.chat;

import android.view.View;

import com.belrito.base.activity.chat.ChatScreen;

public final class ChatScreenBackListener implements View.OnClickListener {
    public final ChatScreen chatScreen;

    public ChatScreenBackListener(final ChatScreen chatScreen) {
        this.chatScreen = chatScreen;
    }

    @Override
    public void onClick(View view) {
        chatScreen.onBackPressed();
    }
}
