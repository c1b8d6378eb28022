/*
 * Runs on the UI thread after a chat message is sent. It appends the message to the current thread
 * stored on the application, notifies the adapter and re-enables the send button.
 */
package app.chat;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.chat.ChatScreen;

import app.model.ChatMessageItem;
import app.model.ChatThread;

public final class ChatMessageInserter implements Runnable {
    public final ChatCreateCallback chatCallback;
    public final ChatMessageItem chatItem;

    public ChatMessageInserter(final ChatCreateCallback chatCallback, final ChatMessageItem chatItem) {
        this.chatCallback = chatCallback;
        this.chatItem = chatItem;
    }

    @Override
    public void run() {
        final ChatScreen.ChatAdapter adapter = chatCallback.chatScreen.adapter;
        ((ChatThread) BelritoApplication.instance.getChatThreads()
            .get(adapter.chatScreen.threadIndex)).messages.add(chatItem);
        // The position is read from adapter.items after the add, so that list must reflect the
        // thread's messages for the last index to be the new item.
        adapter.notifyItemInserted(adapter.items.size() - 1);
        chatCallback.chatScreen.handler.post(new SendButtonEnableTask(chatCallback.chatScreen));
    }
}
