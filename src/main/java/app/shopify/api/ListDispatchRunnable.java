package app.shopify.api;

import java.util.List;

/**
 * Passes the items to the owner's showcase cache with the flag set to true.
 */
public final class ListDispatchRunnable implements Runnable
{
    public final StartupManager.ListenerAdapter adapter;
    public final List items;
    
    public ListDispatchRunnable(final StartupManager.ListenerAdapter adapter, final List items) {
        this.adapter = adapter;
        this.items = items;
    }
    
    @Override
    public final void run() {
        this.adapter.owner.cacheShowcaseItems(this.items, true);
    }
}
