/*
 * Finishes a successful chat creation on the UI thread. It hides the progress view and records a
 * new-chat event with the chat id and the locally stored product. It may also send a tracking
 * event, then shows the sent alert whose action closes the screen with a success result.
 */
package app.chat;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.chat.MessageScreenActivity;

import app.R;
import app.dialog.AccountManager;
import app.dialog.DialogHelper;
import app.dialog.SessionManager;

import app.model.AppConfig;
import app.model.ChatProduct;
import com.belrito.base.model.tracking.CustomerProperties;
import app.model.tracking.EventProperties;

import io.realm.Realm;

import org.json.JSONObject;

import tracking.EventTracker;

public final class MessageSentTask implements Runnable {
    public final MessageScreenActivity activity;

    public MessageSentTask(final MessageScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressView.setVisibility(View.GONE);
        // The session singleton records the chat-start event before any optional tracking.
        SessionManager sessionManager = SessionManager.getInstance();

        String chatId = activity.chatId;
        ChatProduct product = null;
        // The product is looked up in the default Realm instance by activity.productId.
        product = AccountManager.findProductById(Realm.getDefaultInstance(),
            activity.productId);

        sessionManager.trackNewChatEvent(chatId, product);

        // Only the extra tracking event depends on this flag; trackNewChatEvent above runs in
        // every case.
        if (AppConfig.isEventTrackingEnabled()) {
            JSONObject newMsgEvent = null;
            try {
                // only a fully built event is sent
                JSONObject event = EventTracker.createEvent("In-App New Message Sent");
                event.put("properties", EventTracker.toJson(new EventProperties()));
                event.put("customer_properties", EventTracker.toJson(new CustomerProperties()));
                newMsgEvent = event;
            } catch (Exception e) {
                /* Fail quietly */
            }
            EventTracker.send(EventTracker.buildPayload(newMsgEvent));
        }

        DialogHelper alertHelper = new DialogHelper(activity);
        // ActivityFinishTask is the alert's action, so the screen closes with RESULT_OK from
        // there.
        alertHelper.showAlert(R.drawable.sent_message_icon,
            BelritoApplication.instance.getResources().getString(R.string.chat_alert_title_sent_message).toUpperCase(),
            BelritoApplication.instance.getResources().getString(R.string.chat_alert_message_sended),
            BelritoApplication.instance.getResources().getString(R.string.button_title_ok).toUpperCase(),
            new ActivityFinishTask(activity), false);
    }
}
