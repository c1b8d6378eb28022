/*
 * Marks the chat send button as not activated; only the activated state changes, not whether the
 * button is enabled.
 */
package app.chat;

import com.belrito.base.activity.chat.ChatScreen;

public final class SendButtonDisableTask implements Runnable {
    public final ChatScreen chatScreen;

    public SendButtonDisableTask(final ChatScreen chatScreen) {
        this.chatScreen = chatScreen;
    }

    @Override
    public void run() {
        chatScreen.sendButton.setActivated(false);
    }

}
