/*
 * Receives the result of sending a chat message from the chat screen. A failure posts an error
 * task and then a send-button enable task to the screen's handler, in that order. A success
 * inserts the local message item on the UI thread, and that inserter re-enables the send button
 * itself.
 */
package app.chat;

import com.belrito.base.activity.chat.ChatScreen;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.Chat;
import io.swagger.client.model.Message;

import app.model.ChatMessageItem;

import java.util.Map;

public class ChatCreateCallback implements ApiCallback {
    public final ChatScreen chatScreen;
    public final String chatId;
    public final Message message;
    /**
     * This is the locally built item appended on success, while message is the API payload that is
     * used only for error reporting.
     */
    public final ChatMessageItem chatItem;

    public ChatCreateCallback(ChatScreen chatScreen,
      String chatId,
      Message message,
      ChatMessageItem chatItem) {
        this.chatScreen =  chatScreen;
        this.chatId = chatId;
        this.message = message;
        this.chatItem = chatItem;
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map map) {
        chatScreen.handler.post(new SendChatErrorTask(this, chatId, message, e, statusCode));
        chatScreen.handler.post(new SendButtonEnableTask(chatScreen));
    }

    @Override
    public void onUploadProgress(long current, long total, boolean done) {
        //NO-OP
    }

    @Override
    public void onSuccess(Object result, int statusCode, Map map) {
        // The returned chat is not read further; only chatItem is inserted.
        Chat chat = (Chat) result;
        chatScreen.runOnUiThread(new ChatMessageInserter(this, chatItem));
    }

    @Override
    public void onDownloadProgress(long current, long total, boolean done) {
        //NO-OP
    }
}
