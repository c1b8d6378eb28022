package app.dialog;

/** Answers a yes/no outcome: a product found or not, a dialog's choice, a load that succeeded. */
public interface DialogResultCallback {
    /**
     * True and false are the only outcomes; no detail comes with them.
     */
    void onResult(boolean result);
}
