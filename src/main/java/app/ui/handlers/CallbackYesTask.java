/*
 * Runnable that passes the answer "YES" to the stored ConfirmCallback when run.
 */
package app.ui.handlers;

import app.dialog.ConfirmCallback;

public final class CallbackYesTask implements Runnable {
    public final ConfirmCallback callback;

    public CallbackYesTask(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onConfirm("YES");
    }
}
