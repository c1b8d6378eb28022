/*
 * Validates the message form and starts sending. A guest must give a valid email, which is saved
 * to preferences before the push token is refreshed and chats are fetched. The name and message
 * must then both be non-blank before authenticateUser starts the request chain.
 */
package app.chat;

import android.text.TextUtils;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.chat.MessageScreenActivity;

import app.R;
import app.dialog.AppHelper;
import app.dialog.DialogHelper;

public final class MessageSendClickListener implements View.OnClickListener {
    public final MessageScreenActivity activity;

    public MessageSendClickListener(final MessageScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppHelper.hideKeyboard(activity);
        // The name is stored on the activity before validation, because MessageRefreshTask later
        // reads activity.name to create the chat.
        activity.name = activity.nameInput.getText().toString();
        //If user is not logged in, requires email.
        if (!BelritoApplication.instance.isLoggedIn) {
            if (!AppHelper.isValidEmail(activity.emailInput.getText().toString())) {
                activity.emailError.setVisibility(View.VISIBLE);
                // An invalid email stops here, before the name and message checks, so only the
                // email error shows.
                return;
            } else {
                activity.emailError.setVisibility(View.GONE);
                //Store email
                String email = activity.emailInput.getText().toString();
                BelritoApplication.instance.prefs.edit().putString("email", email).apply();
                AppHelper.refreshPushToken();
                // The result is ignored, and the fetch starts even if the later name or message
                // checks fail.
                AppHelper.fetchChats(BelritoApplication.instance.authToken,
                  NoOpResultCallback.instance);
            }
        }
        if (TextUtils.isEmpty(activity.nameInput.getText().toString().trim())) {
            (new DialogHelper(activity)).showWarningDialog(
                activity.getString(R.string.application_alert_message_please_fill),
                activity.getString(R.string.button_title_ok).toUpperCase(),
                null, false);
        } else if (TextUtils.isEmpty(activity.messageInput.getText().toString().trim())) {
            (new DialogHelper(activity)).showWarningDialog(
                activity.getString(R.string.application_alert_message_please_fill),
                activity.getString(R.string.button_title_ok).toUpperCase(),
                null, false);
        } else {
            activity.authenticateUser();
        }
    }
}
