package app.dialog;

/** Gets the answer the user chose in a confirmation dialog ("YES" for the positive button). */
public interface ConfirmCallback {
    /**
     * The answer is a plain Object, so compare it with equals, not ==.
     */
    void onConfirm(Object answer);
}
