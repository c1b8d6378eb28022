package app.dialog;

/**
 * Hands the success flag of a MainThreadPoster's result to its target on the main thread.
 */
public final class PostResultRunnable implements Runnable {
    public final MainThreadPoster owner;
    public final boolean success;

    public PostResultRunnable(MainThreadPoster owner, boolean success) {
        this.owner = owner;
        this.success = success;
    }

    @Override
    public void run() {
        // target is read when this runs, not when it was posted.
        owner.target.onResult(success);
    }
}
