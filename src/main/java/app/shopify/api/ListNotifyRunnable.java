/*
 * Reports one loaded product page to a RequestError listener. On success the items come from
 * args[0] and are sent with their count. On failure an empty RealmList, a null cursor and a count
 * of zero are sent. Both paths forward the connection's page flags.
 */
package app.shopify.api;

import app.dialog.RequestError;

import io.realm.RealmList;

import java.util.List;
import storefront.ProductConnection;
import storefront.ProductEdge;

/**
 * Delivers a page of results to the listener, passing the last entry's cursor and the page
 * flags from pageInfo.
 */
public final class ListNotifyRunnable implements Runnable
{
    public final boolean success;
    public final Object[] args;
    public final RequestError listener;
    public final List list;
    public final ProductConnection pageInfo;
    
    public ListNotifyRunnable(final boolean success, final Object[] args, final RequestError listener, final List list, final ProductConnection pageInfo) {
        this.success = success;
        this.args = args;
        this.listener = listener;
        this.list = list;
        this.pageInfo = pageInfo;
    }
    
    @Override
    public final void run() {
        if (this.success) {
            // On success args[0] must be a RealmList and list must be non-empty, or this throws;
            // with three edges, the third edge's cursor is sent.
            final RealmList items = (RealmList)this.args[0];
            this.listener.onPageLoaded(items, ((ProductEdge)this.list.get(this.list.size() - 1)).getCursor(), items.size(), this.pageInfo.getPageInfo().getHasPreviousPage(), this.pageInfo.getPageInfo().getHasNextPage());
        }
        else {
            this.listener.onPageLoaded(new RealmList<>(), null, 0, this.pageInfo.getPageInfo().getHasPreviousPage(), this.pageInfo.getPageInfo().getHasNextPage());
        }
    }
}
