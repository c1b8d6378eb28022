package app.shopify.api;

import java.util.List;

/**
 * The review sort options (SortOptionsCallback) on the main thread. On success they are kept in
 * StartupManager.reviewSortOptions and the "reviewSort" step is done; a failure (objects: the
 * ApiException and the status code) goes to the startup listener.
 */
public final class ReviewSortResultRunnable implements Runnable {

    public final StartupManager manager;
    public final boolean success;
    public final Object[] objects;

    public ReviewSortResultRunnable(StartupManager manager, boolean success, Object[] objects) {
        this.manager = manager;
        this.success = success;
        this.objects = objects;
    }

    @Override
    public void run() {
        if (success) {
            // A success without a list keeps the previous options but still finishes the step.
            if (objects != null && objects.length > 0 && objects[0] instanceof List) {
                StartupManager.reviewSortOptions = (List) objects[0];
            }
            manager.pendingRequests.remove("reviewSort");
            manager.postShowcaseReady();
        } else {
            // Missing or wrongly typed values fall back to a blank exception and status 0, so the
            // listener is always told of the failure.
            Exception error = objects != null && objects.length > 0 && objects[0] instanceof Exception
                    ? (Exception) objects[0] : new Exception();
            int statusCode = objects != null && objects.length > 1 && objects[1] instanceof Integer
                    ? (Integer) objects[1] : 0;
            StartupManager.reportFailure(manager, error, statusCode);
        }
    }
}
