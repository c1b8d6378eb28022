package app.ui.handlers;

import com.belrito.base.activity.IntegrationSearchFilterActivity;

import app.dialog.RequestError;
import io.realm.RealmList;

/**
 * Hands a search result page to the request error on the UI thread: on success args are the
 * items, cursor, count and the previous/next page flags; a failure gives an empty page.
 */
public final class SearchResultRunnable implements Runnable {
    public final boolean success;
    public final Object[] args;
    public final RequestError result;

    public SearchResultRunnable(IntegrationSearchFilterActivity activity, boolean success, Object[] args, RequestError result) {
        this.success = success;
        this.args = args;
        this.result = result;
    }

    @Override
    public final void run() {
        if (success) {
            result.onPageLoaded((RealmList) args[0], (String) args[1], (Integer) args[2], (Boolean) args[3], (Boolean) args[4]);
        } else {
            result.onPageLoaded(new RealmList(), null, null, false, false);
        }
    }
}
