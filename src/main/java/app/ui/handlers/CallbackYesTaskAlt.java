/*
 * Does the same as CallbackYesTask: when run, it calls onConfirm on the stored callback with the
 * string "YES".
 */
package app.ui.handlers;

import app.dialog.ConfirmCallback;

public final class CallbackYesTaskAlt implements Runnable {
    public final ConfirmCallback callback;

    public CallbackYesTaskAlt(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onConfirm("YES");
    }
}
