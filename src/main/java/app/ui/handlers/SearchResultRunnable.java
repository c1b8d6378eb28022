package app.ui.handlers;

import com.belrito.base.activity.IntegrationSearchFilterActivity;

import app.dialog.RequestError;
import io.realm.RealmList;

/**
 * Hands a search result page to the page listener on the UI thread: on success args are the
 * items, cursor, count and the previous/next page flags; a failure gives an empty page.
 */
public final class SearchResultRunnable implements Runnable {
    public final boolean success;
    public final Object[] args;
    public final RequestError pageListener;

    public SearchResultRunnable(IntegrationSearchFilterActivity activity, boolean success, Object[] args, RequestError pageListener) {
        this.success = success;
        this.args = args;
        this.pageListener = pageListener;
    }

    @Override
    public final void run() {
        if (success) {
            // The casts follow the order of the arguments: items, cursor, count, then the previous
            // and next flags. An argument of another type throws ClassCastException.
            pageListener.onPageLoaded((RealmList) args[0], (String) args[1], (Integer) args[2], (Boolean) args[3], (Boolean) args[4]);
        } else {
            // On failure the listener still gets an answer: an empty list, no cursor or count, and
            // both page flags off.
            pageListener.onPageLoaded(new RealmList(), null, null, false, false);
        }
    }
}
