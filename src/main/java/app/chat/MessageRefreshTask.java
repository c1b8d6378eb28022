/*
 * Runs on the UI thread after authentication succeeds and creates a new chat from the activity's
 * name, its current message text and its product id.
 */
package app.chat;

import com.belrito.base.activity.chat.MessageScreenActivity;

public final class MessageRefreshTask implements Runnable {
    public final AuthenticateCallback authenticateCallback;

    public MessageRefreshTask(final AuthenticateCallback authenticateCallback) {
        this.authenticateCallback = authenticateCallback;
    }

    @Override
    public void run() {
        MessageScreenActivity activity = authenticateCallback.activity;
        //Create new chat
        activity.createChat(activity.name,
            activity.messageInput.getText().toString(),
            activity.productId);
    }
}
