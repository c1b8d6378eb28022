/*
 * Handles the reply to creating a chat from the message screen. On success it stores the new chat
 * id on the activity and shows the sent confirmation on the UI thread. On failure it reports the
 * request and shows MessageErrorTask there.
 */
package app.chat;

import com.belrito.base.activity.chat.MessageScreenActivity;

import app.shopify.api.ErrorReporter;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.Chat;

import java.util.Map;

public class ChatCreateResultCallback implements ApiCallback {

  public final MessageScreenActivity activity;
  public final Chat chat;

  public ChatCreateResultCallback(MessageScreenActivity activity,
    Chat chat) {
    this.activity = activity;
    this.chat = chat;
  }

  @Override
  public void onFailure(ApiException e, int statusCode, Map map) {
    ErrorReporter.report(chat, e, "Storefront", "/api/chat");
    activity.runOnUiThread(new MessageErrorTask(activity, statusCode));
  }

  @Override
  public void onUploadProgress(long current, long total, boolean done) {
    //NO-OP
  }

  @Override
  public void onSuccess(Object result, int statusCode, Map map) {
    // chatId must be set before MessageSentTask runs, because that task reads activity.chatId for
    // tracking.
    activity.chatId = ((Chat) result).getId();
    activity.runOnUiThread(new MessageSentTask(activity));
  }

  @Override
  public void onDownloadProgress(long current, long total, boolean done) {
    //NO-OP
  }
}
