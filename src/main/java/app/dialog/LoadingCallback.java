package app.dialog;

/** Told when a screen's loading starts (true) and ends (false). */
public interface LoadingCallback {
    /**
     * The flag is the new state, not a toggle, so act on its value.
     */
    void onLoadingChanged(boolean loading);
}
