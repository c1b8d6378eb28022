/*
 * Posts ProgressEvent(false) on the default EventBus so that subscribers hide their progress
 * display; one shared instance serves all callers.
 */
package app.ui.action;

import app.model.event.ProgressEvent;

import org.greenrobot.eventbus.EventBus;

public final class ProgressHideRunnable implements Runnable {
    public static final ProgressHideRunnable instance = new ProgressHideRunnable();

    @Override
    public void run() {
        EventBus.getDefault().post(new ProgressEvent(false));
    }
}
