/*
 * A Runnable that, when run, passes its stored item list to cacheShowcaseItems on the owner of the
 * given showcase callback, always with the second argument true.
 */
package app.shopify.api;

import java.util.List;

public final class ListDispatchRunnable implements Runnable
{
    public final StartupManager.ShowcaseApiCallback callback;
    public final List items;
    
    public ListDispatchRunnable(final StartupManager.ShowcaseApiCallback callback, final List items) {
        this.callback = callback;
        this.items = items;
    }
    
    @Override
    public final void run() {
        this.callback.owner.cacheShowcaseItems(this.items, true);
    }
}
