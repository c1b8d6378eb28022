/*
 * Routes a tap on the chat list's back control to the screen's own onBackPressed, so it behaves
 * like the system back key.
 */
package app.chat;

import android.view.View;

import com.belrito.base.activity.chat.ChatListScreen;

public final class ChatListBackListener implements View.OnClickListener {
    public final ChatListScreen chatListScreen;

    public ChatListBackListener(final ChatListScreen chatListScreen) {
        this.chatListScreen = chatListScreen;
    }

    @Override
    public void onClick(final View v) {
        chatListScreen.onBackPressed();
    }
}
