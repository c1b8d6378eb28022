/*
 * Converts the nodes from a pages-by-ID query result into Page models, writes them to the default
 * Realm, then tells the callback. Nodes that are null or have a null ID are skipped. Every other
 * node is cast to storefront.Page, so a node of another type throws out of run. Failures are
 * reported under "getPagesByIDs" before false is passed on.
 */
package app.shopify.api;

import app.shopify.model.Page;
import app.util.ShopifyConverter;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;
import com.shopify.buy3.GraphCallResult;
import storefront.Node;
import storefront.QueryRoot;
import storefront.QueryRootQuery;

/**
 * Only a non-success response, missing data or a null getNodes() list reports false. Once nodes
 * exist, true is reported even if storing fails.
 */
public final class GetPagesByIdsRunnable implements Runnable {
    public final GraphCallResult result;
    public final ResultCallback2 callback;
    public final QueryRootQuery client;

    public GetPagesByIdsRunnable(GraphCallResult result, ResultCallback2 callback, QueryRootQuery client) {
        this.result = result;
        this.callback = callback;
        this.client = client;
    }

    @Override
    public final void run() {
        GraphCallResult response = this.result;

        

        if (response instanceof GraphCallResult.Success) {
            if (((GraphCallResult.Success) response).getResponse().getData() != null) {
                if (((QueryRoot)((GraphCallResult.Success) response).getResponse().getData()).getNodes() != null) {
                    List<Node> nodes = ((QueryRoot)((GraphCallResult.Success) response).getResponse().getData()).getNodes();

                    // The list is filled before the transaction opens, so conversion happens
                    // outside Realm. If every node is skipped, an empty transaction is committed
                    // and true is still reported.
                    RealmList<Page> pages = new RealmList<>();
                    for (Node node : nodes) {
                        if (node != null && node.getId() != null) {
                            // The true flag given to toPage here differs from the false used when
                            // a single page is loaded by handle.
                            pages.add(ShopifyConverter.toPage((storefront.Page) node, true));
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
            // Reached when the data or getNodes() is null; both fall through the nested checks to
            // the same report and false.
            ErrorReporter.report(client, response, "Shopify", "getPagesByIDs");
            callback.onResult(false);
        } else {
            ErrorReporter.report(client, response, "Shopify", "getPagesByIDs");
            callback.onResult(false);
        }
    }
}
