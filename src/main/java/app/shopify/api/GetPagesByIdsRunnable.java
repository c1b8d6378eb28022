package app.shopify.api;

import app.shopify.model.Page;
import app.util.ShopifyConverter;
import storefront.r5;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

/**
 * Only a non-success response, missing data or a null o() list reports false. Once nodes exist,
 * true is reported even if storing fails.
 */
public final class GetPagesByIdsRunnable implements Runnable {
    public final e.v.a.b_2 order;
    public final ResultCallback2 callback;
    public final e.v.a.p7 client;

    public GetPagesByIdsRunnable(e.v.a.b_2 order, ResultCallback2 callback, e.v.a.p7 client) {
        this.order = order;
        this.callback = callback;
        this.client = client;
    }

    @Override
    public final void run() {
        e.v.a.b_2 response = this.order;

        ResultCallback2 callback = this.callback;
        
        e.v.a.p7 client = this.client;

        if (response instanceof e.v.a.b_2.b_3) {
            if (((e.v.a.b_2.b_3) response).a.b_5 != null) {
                if (((e.v.a.o7)((e.v.a.b_2.b_3) response).a.b_5).o() != null) {
                    List<r5> nodes = ((e.v.a.o7)((e.v.a.b_2.b_3) response).a.b_5).o();

                    RealmList<Page> pages = new RealmList<>();
                    for (r5 node : nodes) {
                        // Null nodes and nodes without an id are skipped. An all-null list still
                        // reports true with nothing saved.
                        if (node != null && node.getId() != null) {
                            pages.add(ShopifyConverter.toPage((e.v.a.f6) node, true));
                        }
                    }

                    // Each page is passed to copyToRealmOrUpdate between beginTransaction() and
                    // commitTransaction(). An exception is only printed and does not change the
                    // result.
                    try {
                        Realm dbInstance = Realm.getDefaultInstance();

                        dbInstance.beginTransaction();
                        for (Page page : pages) {
                            dbInstance.copyToRealmOrUpdate(page);
                        }

                        dbInstance.commitTransaction();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    callback.onResult(true);
                    return;
                }
            }
            // A success response without data or nodes is reported the same way as a failed
            // request.
            ErrorReporter.report(client, response, "Shopify", "getPagesByIDs");
            callback.onResult(false);
        } else {
            ErrorReporter.report(client, response, "Shopify", "getPagesByIDs");
            callback.onResult(false);
        }
    }
}
