/*
 * Adapts a dialog button to ConfirmCallback by calling onConfirm with the fixed answer "YES" when
 * run.
 */
package app.ui.handlers;

import app.dialog.ConfirmCallback;

public final class ConfirmYesRunnable implements Runnable {
    public final ConfirmCallback callback;

    public ConfirmYesRunnable(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onConfirm("YES");
    }
}
