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

/**
 * Loads collections page by page, accumulating them into the shared list until the last page.
 */
public final class CollectionsLoader implements kotlin.jvm.functions.Function1 {
    public final e.v.a.p7 client;
    public final BooleanCallback callback;
    public final ArrayList collections;
    public final Context context;

    @Override
    public final Object invoke(Object result) {
        e.v.a.p7 client = this.client;
        BooleanCallback callback = this.callback;
        ArrayList collections = this.collections;
        Context context = this.context;
        e.v.a.b_2 it = (e.v.a.b_2)result;
        if (it instanceof e.v.a.b_2.b_3) {
            e.v.a.g_2 response = ((e.v.a.b_2.b_3)it).a;
            // A GraphQL error ends paging with failure; collections already gathered are not
            // saved.
            if (response.a) {
                ErrorReporter.logGraphError(client, it, "Shopify", "loadShopifyCollections");
                callback.onComplete(false);
            } else {
                com.shopify.graphql.support.AbstractResponse data = (e.v.a.o7)response.b_5;
                com.shopify.graphql.support.AbstractResponse connection = (e.v.a.e2)data.get("collections");
                ArrayList edges = (ArrayList)((e.v.a.e2)data.get("collections")).m();
                // An empty page completes with success without saving anything.
                if (edges.size() > 0) {
                    List<CategoryDto> collectionDto = BelritoApplication.instance.categories;
                    RealmList converted = new RealmList<>();

                    for (e.v.a.f2 col : (ArrayList<e.v.a.f2>)edges) {
                        // Edges or nodes that are null are skipped rather than failing the page.
                        if (col != null && col.m() != null) {
                            converted.add(ModelConverter.toCategory(col.m(), collectionDto));
                        }
                    }

                    collections.addAll(converted);
                    // The last edge's cursor is where the next page starts, so edges must be
                    // non-empty here.
                    String cursor = (String)((e.v.a.f2)edges.get(edges.size() - 1)).get("cursor");
                    // Keep paging until the last page, then store everything collected so far
                    if (((e.v.a.i6)connection.get("pageInfo")).m()) {
                        // The same list is passed on, so each page appends to what earlier pages
                        // collected.
                        StartupManager.loadCollections(context, cursor, callback, collections);
                    } else {
                        Realm.getDefaultInstance();
                        // Saving happens once, after the final page, and the callback is answered
                        // from the save result.
                        AccountManager.saveCollections(collections, new CollectionsSavedCallback(callback));
                    }
                } else {
                    callback.onComplete(true);
                }
            }
        } else {
            ErrorReporter.logGraphError(client, it, "Shopify", "loadShopifyCollections");
            callback.onComplete(false);
        }

        return kotlin.Unit.INSTANCE;
    }

    public CollectionsLoader(e.v.a.p7 client, BooleanCallback callback, ArrayList collections, Context context) {
        this.client = client;
        this.callback = callback;
        this.collections = collections;
        this.context = context;
    }
}
