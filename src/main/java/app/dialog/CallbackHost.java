package app.dialog;

/**
 * Receives a result that MainThreadPoster has moved to the main thread.
 */
public interface CallbackHost {

    /**
     * Runs on the main thread, so it may touch views directly.
     */
    void onResult(boolean success);
}
