/*
 * Marks the chat send button as activated again after a send finishes or fails; only the activated
 * state changes.
 */
package app.chat;

import com.belrito.base.activity.chat.ChatScreen;

public final class SendButtonEnableTask implements Runnable {
    public final ChatScreen chatScreen;

    public SendButtonEnableTask(final ChatScreen chatScreen) {
        this.chatScreen = chatScreen;
    }

    @Override
    public void run() {
        chatScreen.sendButton.setActivated(true);
    }
}
