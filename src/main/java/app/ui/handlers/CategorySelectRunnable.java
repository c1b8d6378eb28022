package app.ui.handlers;

import org.greenrobot.eventbus.EventBus;

import app.model.events.CategorySelectEvent;

/**
 * Run a moment after a category screen was opened for a link: asks it, by a CategorySelectEvent,
 * to select the linked category.
 */
public final class CategorySelectRunnable implements Runnable {
    public final String categoryId;

    public CategorySelectRunnable(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void run() {
        // This uses post, not postSticky, so only a screen already registered when this runs
        // receives the event.
        EventBus.getDefault().post(new CategorySelectEvent(categoryId));
    }
}
