/*
 * Posts ProgressEvent(true) on the default EventBus so that subscribers show their progress
 * display; one shared instance serves all callers.
 */
package app.ui.action;

import app.model.event.ProgressEvent;

import org.greenrobot.eventbus.EventBus;

public final class ProgressShowRunnable implements Runnable {
    public static final ProgressShowRunnable instance = new ProgressShowRunnable();

    @Override
    public void run() {
        EventBus.getDefault().post(new ProgressEvent(true));
    }
}
