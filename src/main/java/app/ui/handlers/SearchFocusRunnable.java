/*
 * Gives the search field focus through requestFocusFromTouch, which also takes focus while the
 * device is in touch mode.
 */
package app.ui.handlers;

import com.belrito.base.activity.IntegrationSearchFilterActivity;

public final class SearchFocusRunnable implements Runnable {

    public final IntegrationSearchFilterActivity activity;

    @Override
    public final void run() {
        this.activity.searchField.requestFocusFromTouch();
    }

    public SearchFocusRunnable(IntegrationSearchFilterActivity integrationSearchFilterActivity) {
        this.activity = integrationSearchFilterActivity;
    }
}
