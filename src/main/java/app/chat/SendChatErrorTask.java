/*
 * Reports a failed chat message send and tells the user. A 404 shows the disabled alert, and any
 * other status shows a generic error warning with an OK button.
 */
package app.chat;

import android.app.Activity;

import app.R;
import app.dialog.AppHelper;
import app.dialog.DialogHelper;

import app.shopify.api.ErrorReporter;

import io.swagger.client.ApiException;
import io.swagger.client.model.Message;

import java.net.HttpURLConnection;

public final class SendChatErrorTask implements Runnable {
    public final ChatCreateCallback chatCallback;
    public final String chatId;
    public final Message message;
    public final ApiException error;
    public final int statusCode;

    public SendChatErrorTask(final ChatCreateCallback chatCallback, final String chatId,
                      final Message message, final ApiException error, final int statusCode) {
        this.chatCallback = chatCallback;
        this.chatId = chatId;
        this.message = message;
        this.error = error;
        this.statusCode = statusCode;
    }

    @Override
    public void run() {
        // The chat id and message are joined into one context string, for example "chatId:42,
        // message:" followed by the message's string form.
        ErrorReporter.report("chatId:" + chatId + ", message:" + message, error, "Storefront", "/api/chat");
        if (statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
            // This branch casts the screen's activity field to Activity for the disabled alert,
            // while the warning dialog uses the same field directly.
            AppHelper.showDisabledAlert((Activity) chatCallback.chatScreen.activity);
        } else {
            (new DialogHelper(chatCallback.chatScreen.activity)).showWarningDialog(
                chatCallback.chatScreen.getString(R.string.ann_error_has_occured),
                chatCallback.chatScreen.getString(R.string.button_title_ok).toUpperCase(),
                null, false);
        }
    }
}
