/*
 * Sends the typed chat message when the send button is tapped, ignoring input that is blank after
 * trimming.
 */
package app.chat;

import android.text.TextUtils;
import android.view.View;

import com.belrito.base.activity.chat.ChatScreen;

public final class ChatSendClickListener implements View.OnClickListener {
    public final ChatScreen chatScreen;

    public ChatSendClickListener(final ChatScreen chatScreen) {
        this.chatScreen = chatScreen;
    }

    @Override
    public void onClick(View view) {
        final String message = chatScreen.messageInput.getText().toString();

        if (!TextUtils.isEmpty(message.trim())) {
            // The untrimmed text is sent, and the field is cleared only after sendMessage is
            // called.
            chatScreen.sendMessage(message);
            chatScreen.messageInput.setText("");
        }
    }
}
