/*
 * Confirm listener that calls start on the manager only when the answer is exactly YES; any other
 * answer does nothing.
 */
package app.shopify.api;

public final class YesConfirmListener implements app.dialog.ConfirmCallback {
    public final StartupManager host;

    @Override
    public final void onConfirm(Object answer) {
        String selected = (String)answer;
        if (selected.equals("YES")) {
            host.start();
        }

    }

    public YesConfirmListener(StartupManager host) {
        this.host = host;
    }
}
