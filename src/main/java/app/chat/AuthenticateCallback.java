/*
 * Handles the reply to the authentication request made from the message screen. On success it
 * stores the returned token on the application and then creates the chat on the UI thread. On
 * failure it reports the request and shows MessageErrorTask on the UI thread.
 */
package app.chat;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.chat.MessageScreenActivity;

import app.shopify.api.ErrorReporter;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.AuthenticateResponseDto;

import java.util.Map;

public class AuthenticateCallback implements ApiCallback {

  public final MessageScreenActivity activity;
  public final AuthenticateDto authenticateDto;

  public AuthenticateCallback(MessageScreenActivity activity,
    AuthenticateDto authenticateDto) {
    this.activity = activity;
    this.authenticateDto = authenticateDto;
  }

  @Override
  public void onFailure(ApiException e, int statusCode, Map map) {
    // The request DTO is reported with the error, so the failing input stays visible.
    ErrorReporter.report(authenticateDto, e, "Storefront", "/authenticate");
    activity.runOnUiThread(new MessageErrorTask(activity, statusCode));
  }

  @Override
  public void onUploadProgress(long current, long total, boolean done) {
    //NO-OP
  }

  @Override
  public void onSuccess(Object result, int statusCode, Map map) {
    // The token is stored before MessageRefreshTask is posted, so it is already in place when the
    // chat is created.
    BelritoApplication.instance.authToken = ((AuthenticateResponseDto) result).getToken();
    activity.runOnUiThread(new MessageRefreshTask(this));
  }

  @Override
  public void onDownloadProgress(long current, long total, boolean done) {
    //NO-OP
  }
}
