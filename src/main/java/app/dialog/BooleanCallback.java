package app.dialog;

/** Answers whether a step (a load, a save, a sync) succeeded. */
public interface BooleanCallback {
    /**
     * False stands for a failure of any kind; no reason is passed.
     */
    void onResult(boolean success);
}
