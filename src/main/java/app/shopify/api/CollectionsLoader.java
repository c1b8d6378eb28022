/*
 * Handles one page of the shop's collections query. Each edge's collection is converted into a
 * category against the application's category list and appended to the shared list. The code then
 * either requests the next page from the last edge's cursor, or saves the whole list and reports
 * through CollectionsSavedCallback. The same list object is handed to each next fetch, so it
 * gathers items across every page. GraphQL errors or a failed call are reported through
 * ErrorReporter and answered with false.
 */
package app.shopify.api;

import android.content.Context;

import app.common.ModelConverter;
import app.dialog.AccountManager;
import app.dialog.BooleanCallback;

import com.belrito.BelritoApplication;

import io.realm.Realm;
import io.realm.RealmList;
import io.swagger.client.model.CategoryDto;

import java.util.ArrayList;
import java.util.List;
import com.shopify.buy3.GraphCallResult;
import com.shopify.buy3.GraphResponse;
import storefront.CollectionConnection;
import storefront.CollectionEdge;
import storefront.QueryRoot;
import storefront.QueryRootQuery;

public final class CollectionsLoader implements kotlin.jvm.functions.Function1 {
    public final QueryRootQuery client;
    public final BooleanCallback callback;
    /**
     * Accumulator shared across pages, passed on to the next fetch and written to storage only
     * after the last page.
     */
    public final ArrayList collections;
    public final Context context;

    @Override
    public final Object invoke(Object result) {
        GraphCallResult it = (GraphCallResult)result;
        if (it instanceof GraphCallResult.Success) {
            GraphResponse response = ((GraphCallResult.Success)it).getResponse();
            if (response.getHasErrors()) {
                ErrorReporter.report(client, it, "Shopify", "loadShopifyCollections");
                callback.onResult(false);
            } else {
                com.shopify.graphql.support.AbstractResponse data = (QueryRoot)response.getData();
                CollectionConnection connection = (CollectionConnection)data.get("collections");
                ArrayList edges = (ArrayList)((CollectionConnection)data.get("collections")).getEdges();
                // A page with no edges calls back true without saving, even if earlier pages
                // already added items to the list.
                if (edges.size() > 0) {
                    List<CategoryDto> collectionDto = BelritoApplication.instance.categories;
                    RealmList converted = new RealmList<>();

                    for (CollectionEdge col : (ArrayList<CollectionEdge>)edges) {
                        // Null edges or nodes are skipped, so the list can grow by fewer items
                        // than the page had edges.
                        if (col != null && col.getNode() != null) {
                            converted.add(ModelConverter.toCategory(col.getNode(), collectionDto));
                        }
                    }

                    collections.addAll(converted);
                    // The last edge's cursor marks where the next page starts, and edges is
                    // non-empty here, so the index is valid.
                    String cursor = ((CollectionEdge)edges.get(edges.size() - 1)).getCursor();
                    // Keep paging until the last page, then store everything collected so far
                    if (connection.getPageInfo().getHasNextPage()) {
                        StartupManager.fetchCollections(context, cursor, callback, collections);
                    } else {
                        Realm.getDefaultInstance();
                        // Saving only after the last page means storage receives the complete list
                        // rather than a partial one.
                        AccountManager.saveCollections(collections, new CollectionsSavedCallback(callback));
                    }
                } else {
                    callback.onResult(true);
                }
            }
        } else {
            ErrorReporter.report(client, it, "Shopify", "loadShopifyCollections");
            callback.onResult(false);
        }

        return kotlin.Unit.INSTANCE;
    }

    public CollectionsLoader(QueryRootQuery client, BooleanCallback callback, ArrayList collections, Context context) {
        this.client = client;
        this.callback = callback;
        this.collections = collections;
        this.context = context;
    }
}
