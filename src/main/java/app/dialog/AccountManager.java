package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.belrito.BelritoApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shopify.buy3.GraphCallResult;
import com.shopify.buy3.QueryGraphCall;
import com.shopify.graphql.support.ID;

import java.util.ArrayList;
import java.util.List;

import app.model.AppConfig;
import app.shopify.api.StartupManager;
import app.model.ChatProduct;
import app.model.Customer;
import app.model.ItemVariant;
import app.model.MenuEntity;
import app.model.Order;
import app.model.ProductData;
import app.model.ShowcaseItem;
import app.model.SyncItem;
import app.model.filter.FilterItem;
import app.shopify.api.ErrorReporter;
import app.shopify.api.PageInfoQuery;
import app.shopify.api.ResultCallback;
import app.shopify.model.CategoryItem;
import app.shopify.model.translation.TranslationItem;
import app.util.ShopifyConverter;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.Sort;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import storefront.Collection;
import storefront.MutationQuery;
import storefront.MutationSelectionBlock;
import storefront.Node;
import storefront.Page;
import storefront.ProductConnection;
import storefront.ProductEdge;
import storefront.ProductSortKeys;
import storefront.QueryRoot;
import storefront.QueryRootQuery;
import storefront.QueryRootSelectionBlock;

/**
 * The app's stored data, read and written through Realm: the stored app config (one SyncItem row),
 * the signed-in customer (one Customer row), the menu, products and variants, orders and
 * categories; plus the small Storefront helpers that build a query or mutation document and the
 * text-translation requests of the startup menu step.
 * <p>
 * Each reader takes the Realm the caller opened (callers pass {@code Realm.getDefaultInstance()})
 * and does not close it.
 */
public final class AccountManager {

    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");
    /** The system property holding the Google translation endpoint (a loopback stand-in in tests). */
    public static final String GOOGLE_TRANSLATION_URL_PROPERTY = "translation.google.url";
    /**
     * One shared client, so every translation post reuses its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();

    /** Work waiting for the config load to finish (see runAfterConfigLoad). */
    private static final List<Runnable> AFTER_CONFIG_LOAD = new ArrayList<>();
    /**
     * Null until setAutoTranslate is called; only an explicit false turns translation off.
     */
    private static Boolean autoTranslate;
    /**
     * Products asked for per search page.
     */
    private static final int SEARCH_PAGE_SIZE = 20;

    private AccountManager() {
    }

    // The stored app config.

    /** The stored app config, or null before the first config has been stored. */
    public static SyncItem getSyncItem(Realm realm) {
        // The config is kept as a single row; only the first is read.
        return realm.where(SyncItem.class).findFirst();
    }

    // The signed-in customer.

    /** The signed-in customer, or null when nobody is signed in. */
    public static Customer getCurrentCustomer(Realm realm) {
        return realm.where(Customer.class).findFirst();
    }

    /** Stores the customer as the one signed-in customer, replacing the one stored before. */
    public static void putCustomer(Realm realm, Customer customer) {
        realm.executeTransaction(r -> {
            // Deleting every Customer first keeps at most one row. Both steps share the
            // transaction, so a failed copy keeps the previous customer.
            r.delete(Customer.class);
            r.copyToRealmOrUpdate(customer);
        });
    }

    /**
     * Takes up the stored customer session again at start: the Storefront customer token kept in
     * the preferences ("shopifyToken") becomes the session's token.
     */
    public static void restoreCustomerSession() {
        // Null when no token is stored, so a session without a customer has a null token.
        BelritoApplication.instance.customerToken = customerToken();
    }

    /**
     * The signed-in customer's Storefront token, as kept in the preferences ("shopifyToken") until
     * sign out, or null (an order clears the session's customerToken, not the customer's).
     */
    public static String customerToken() {
        // A missing key and a stored empty string both mean no token, so callers only check for
        // null.
        String token = BelritoApplication.instance.sharedPrefs.getString("shopifyToken", "");
        return token.isEmpty() ? null : token;
    }

    /** Forgets the signed-in customer (sign out, or a stored customer of another app). */
    public static void clearCustomer(Realm realm) {
        realm.executeTransaction(r -> r.delete(Customer.class));
    }

    // Menu, products, orders, categories.

    /** The stored menu entries, in menu order. */
    public static RealmResults<MenuEntity> getMenuItems(Realm realm) {
        return realm.where(MenuEntity.class).sort("sequence", Sort.ASCENDING).findAll();
    }

    /** The stored menu entry with the id, or null. */
    public static MenuEntity findMenuItem(Realm realm, String menuId) {
        // Null ids return null at once; querying with null would match entries whose menuId is
        // null.
        if (menuId == null) {
            return null;
        }
        return realm.where(MenuEntity.class).equalTo("menuId", menuId).findFirst();
    }

    /** The stored products. */
    public static RealmResults<ChatProduct> getChatProducts(Realm realm) {
        return realm.where(ChatProduct.class).findAll();
    }

    /** The stored product with the (Storefront) id, or null. */
    public static ChatProduct findProductById(Realm realm, String productId) {
        if (productId == null) {
            return null;
        }
        return realm.where(ChatProduct.class).equalTo("id", productId).findFirst();
    }

    /** The stored variant with the (Storefront) id, or null. */
    public static ItemVariant findVariant(Realm realm, String variantId) {
        if (variantId == null) {
            return null;
        }
        return realm.where(ItemVariant.class).equalTo("id", variantId).findFirst();
    }

    /** The stored product that the variant belongs to, or null when either is not stored. */
    public static ChatProduct getProductByVariantId(String variantId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            ItemVariant variant = findVariant(realm, variantId);
            return variant == null ? null : findProductById(realm, variant.getProductId());
        } finally {
            realm.close();
        }
    }

    /**
     * Signs the logged-in customer in to the loyalty programme the config has (LoyaltyLion or
     * Smile, whose backend calls take the stored customer); without one the callback gets true.
     */
    public static void loyaltySignIn(String email, String password, app.shopify.api.ResultCallback2 callback) {
        if (AppConfig.isLoyaltyLionEnabled()) {
            StartupManager.initLoyaltyLion(callback::onResult);
        } else if (AppConfig.isSmileEnabled()) {
            StartupManager.initSmile(callback::onResult);
        } else {
            callback.onResult(true);
        }
    }

    /** The stored shop page with the handle; null when none is stored. */
    public static app.shopify.model.Page findPage(String handle) {
        return Realm.getDefaultInstance().where(app.shopify.model.Page.class).equalTo("handle", handle).findFirst();
    }

    /** The stored orders of the customer. */
    public static RealmResults<Order> findOrders(Realm realm) {
        return realm.where(Order.class).findAll();
    }

    /** The stored category (collection) with the id, or null. */
    public static CategoryItem findCategory(Realm realm, String categoryId) {
        if (categoryId == null) {
            return null;
        }
        return realm.where(CategoryItem.class).equalTo("id", categoryId).findFirst();
    }

    /** The stored collection with the handle (the key of a cached handle), or null. */
    public static CategoryItem findCollectionByKey(String handle) {
        if (handle == null) {
            return null;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(CategoryItem.class).equalTo("handle", handle).findFirst();
        } finally {
            realm.close();
        }
    }

    /** The collections loaded by {@link #fetchCollectionsByIds}, by their Storefront id. */
    public static final java.util.LinkedHashMap<String, Collection> loadedCollections = new java.util.LinkedHashMap<>();

    /**
     * Loads the collections with the (Storefront) ids, with their title and image, into
     * {@link #loadedCollections}; the callback gets whether the load succeeded.
     */
    public static void fetchCollectionsByIds(List<String> collectionIds, BooleanCallback callback) {
        List<ID> ids = new ArrayList<>();
        for (String collectionId : collectionIds) {
            ids.add(new ID(collectionId));
        }
        // Only the title and the image's original URL are selected; other Collection fields stay
        // unset on the loaded nodes.
        QueryRootQuery query = buildQuery(root -> root.selectNodes(ids,
                node -> node.onCollection(collection -> collection.selectTitle()
                        .selectImage(image -> image.selectOriginalSrc()))));
        QueryGraphCall call = BelritoApplication.instance.getGraphClient().queryGraph(query);
        call.enqueue(result -> {
            // A response carrying GraphQL errors counts as failure even though it arrived.
            if (result instanceof GraphCallResult.Success
                    && !((GraphCallResult.Success<QueryRoot>) result).getResponse().getHasErrors()) {
                QueryRoot data = ((GraphCallResult.Success<QueryRoot>) result).getResponse().getData();
                if (data != null && data.getNodes() != null) {
                    for (Node node : data.getNodes()) {
                        // Null nodes and nodes of another type are skipped. Ids without a
                        // Collection are just absent from the map, and the load still reports
                        // true.
                        if (node instanceof Collection) {
                            // The callback may run on another thread, so readers of this public
                            // map must lock it too. Entries from earlier loads are kept.
                            synchronized (loadedCollections) {
                                loadedCollections.put(node.getId().toString(), (Collection) node);
                            }
                        }
                    }
                }
                callback.onResult(true);
            } else {
                ErrorReporter.report(collectionIds, result, "Shopify", "fetchCollectionsByIds");
                callback.onResult(false);
            }
            // The callback is a Kotlin function, so it must return Unit.
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Stores the loaded collections (replacing the stored ones) and answers the callback with the
     * outcome.
     */
    public static void saveCollections(List<? extends RealmModel> collections, ResultCallback callback) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // The delete and the inserts share one transaction, so a failure rolls back to the
            // earlier categories and readers never see an empty table.
            realm.executeTransaction(r -> {
                r.delete(CategoryItem.class);
                for (RealmModel collection : collections) {
                    r.insertOrUpdate(collection);
                }
            });
            // Reached only after the transaction has committed.
            callback.onResult(true, collections);
        } catch (RuntimeException e) {
            ErrorReporter.report(collections, e, "Realm", "saveCollections");
            callback.onResult(false);
        } finally {
            realm.close();
        }
    }

    /**
     * Forgets the shop data cached by earlier runs (showcase rows, products, variants, categories,
     * the cached showcase answer) so that this start loads it anew. The config, the customer and
     * the basket stay.
     */
    public static void clearCachedData(Realm realm, Context context) {
        // All four deletes commit together or not at all.
        realm.executeTransaction(r -> {
            r.delete(ShowcaseItem.class);
            r.delete(ChatProduct.class);
            r.delete(ItemVariant.class);
            r.delete(CategoryItem.class);
        });
        SharedPreferences prefs = context.getSharedPreferences(BelritoApplication.PREFS_NAME, Context.MODE_PRIVATE);
        // apply drops the value from memory at once and writes to disk in the background.
        prefs.edit().remove("showcaseJson").apply();
    }

    /** Whether the caller runs on the main (UI) thread. */
    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    // Storefront documents and requests.

    /** The Storefront query document that the block selects (the `{ ... }` around it). */
    public static QueryRootQuery buildQuery(QueryRootSelectionBlock block) {
        // The block writes its selections into this same builder, so the closing brace can only be
        // added after it runs. For example, "{" then "nodes(...){...}" then "}".
        StringBuilder builder = new StringBuilder("{");
        QueryRootQuery query = new QueryRootQuery(builder);
        block.apply(query);
        builder.append('}');
        return query;
    }

    /** The Storefront mutation document that the block selects (`mutation{ ... }`). */
    public static MutationQuery buildMutation(MutationSelectionBlock block) {
        StringBuilder builder = new StringBuilder("mutation{");
        MutationQuery mutation = new MutationQuery(builder);
        block.apply(mutation);
        builder.append('}');
        return mutation;
    }

    /**
     * Loads the shop's pages with the ids; the callback gets the outcome and, on success, the list
     * of pages (storefront.Page) that were found.
     */
    public static void fetchPages(List pageIds, ResultCallback callback) {
        List<ID> ids = new ArrayList<>();
        for (Object pageId : pageIds) {
            // An ID is kept as it is; anything else goes through String.valueOf, so a null entry
            // becomes the id "null".
            ids.add(pageId instanceof ID ? (ID) pageId : new ID(String.valueOf(pageId)));
        }
        QueryRootQuery query = buildQuery(root -> root.selectNodes(ids,
                node -> node.onPage(page -> page.selectTitle().selectHandle().selectBody().selectUrl())));
        QueryGraphCall call = BelritoApplication.instance.getGraphClient().queryGraph(query);
        call.enqueue(result -> {
            // Only Success is checked here, so a response that also carries GraphQL errors still
            // reports true with the pages it has.
            if (result instanceof GraphCallResult.Success) {
                QueryRoot data = ((GraphCallResult.Success<QueryRoot>) result).getResponse().getData();
                ArrayList<Page> pages = new ArrayList<>();
                if (data != null && data.getNodes() != null) {
                    for (Node node : data.getNodes()) {
                        if (node instanceof Page) {
                            pages.add((Page) node);
                        }
                    }
                }
                callback.onResult(true, pages);
            } else {
                ErrorReporter.report(pageIds, result, "Shopify", "fetchPages");
                callback.onResult(false);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * One page of the shop's products matching the text and the filters (Shopify search syntax
     * "key:value"), in the sort order, after the cursor. On success the callback gets the products
     * (ChatProduct), the cursor of the last one, their count and the previous/next page flags.
     */
    public static void searchProducts(String text, List<FilterItem> filters, ProductData sort, String after,
                                      ResultCallback callback) {
        // The text must not be null. Filters are appended as " key:value": "shirt" with color=red
        // gives "shirt color:red", and empty text with it gives "color:red" after the trim.
        StringBuilder terms = new StringBuilder(text);
        if (filters != null) {
            for (FilterItem filter : filters) {
                terms.append(' ').append(filter.key).append(':').append(filter.value);
            }
        }
        // A null after asks for the first page.
        QueryRootQuery query = buildQuery(root -> root.selectProducts(args -> args.setFirst(SEARCH_PAGE_SIZE)
                .setAfter(after).setQuery(terms.toString().trim())
                .setSortKey(sort != null ? ProductSortKeys.fromCollectionSortKey(sort.sortKey) : null)
                .setReverse(sort != null ? sort.reverse : null), PageInfoQuery.INSTANCE));
        QueryGraphCall call = BelritoApplication.instance.getGraphClient().queryGraph(query);
        call.enqueue(result -> {
            QueryRoot data = result instanceof GraphCallResult.Success
                    && !((GraphCallResult.Success<QueryRoot>) result).getResponse().getHasErrors()
                    ? ((GraphCallResult.Success<QueryRoot>) result).getResponse().getData() : null;
            if (data != null && data.getProducts() != null) {
                ProductConnection products = data.getProducts();
                RealmList<ChatProduct> items = new RealmList<>();
                // Ends as the cursor of the last non-null edge, to pass as after for the next
                // page; stays null when the page is empty.
                String cursor = null;
                for (ProductEdge edge : products.getEdges()) {
                    if (edge != null && edge.getNode() != null) {
                        items.add(ShopifyConverter.toChatProduct(edge.getNode()));
                        cursor = edge.getCursor();
                    }
                }
                // The count is the size of this page, not the total number of matches.
                callback.onResult(true, items, cursor, items.size(), products.getPageInfo().getHasPreviousPage(),
                        products.getPageInfo().getHasNextPage());
            } else {
                ErrorReporter.report(query, result, "Shopify", "searchProducts");
                callback.onResult(false);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    // Translation of the startup menu.

    /** Whether the config turns text translation on. */
    public static boolean isTranslationEnabled() {
        return AppConfig.isIntegrationEnabled("translation") && !Boolean.FALSE.equals(autoTranslate);
    }

    /** The key of the Google translation service, from the config's translation entry. */
    public static String getTranslationKey() {
        return AppConfig.getConfigValue("translation", "apiKey");
    }

    /** Turns automatic translation of later loads on or off for this run. */
    public static void setAutoTranslate(Boolean enabled) {
        autoTranslate = enabled;
    }

    /**
     * Runs the work when the config load has finished: at once if the config is already stored,
     * else when {@link #onConfigLoaded()} is called.
     */
    public static void runAfterConfigLoad(Runnable work) {
        // Opened only for the check and closed before any work runs.
        Realm realm = Realm.getDefaultInstance();
        boolean loaded;
        try {
            loaded = getSyncItem(realm) != null;
        } finally {
            realm.close();
        }
        if (loaded) {
            work.run();
        } else {
            // Queued work runs once, at the next onConfigLoaded.
            synchronized (AFTER_CONFIG_LOAD) {
                AFTER_CONFIG_LOAD.add(work);
            }
        }
    }

    /** Runs the work that waited for the config load. */
    public static void onConfigLoaded() {
        List<Runnable> waiting;
        synchronized (AFTER_CONFIG_LOAD) {
            // Copy and clear under the lock, then run outside it. Work that queues more work adds
            // to the next batch instead of changing the list being run, and other threads are not
            // kept waiting.
            waiting = new ArrayList<>(AFTER_CONFIG_LOAD);
            AFTER_CONFIG_LOAD.clear();
        }
        for (Runnable work : waiting) {
            work.run();
        }
    }

    /** One translation item per entry of the list, in the list's order. */
    public static ArrayList<TranslationItem> toTranslationItems(List<?> entries) {
        ArrayList<TranslationItem> items = new ArrayList<>();
        // One item per entry, by index, so the items' order matches the entries'.
        for (int i = 0; i < entries.size(); i++) {
            items.add(new TranslationItem());
        }
        return items;
    }

    /** Posts the items to a Langshop-style translation endpoint; the callback gets the answer. */
    public static void requestTranslation(String url, ArrayList<TranslationItem> items, Callback callback) {
        JsonObject body = new JsonObject();
        body.add("items", toJson(items));
        body.addProperty("target", AppConfig.getLanguageCode());
        post(url, body, callback);
    }

    /** Posts the items to the Google translation endpoint with the key; the callback gets the answer. */
    public static void requestTranslationWithKey(String key, ArrayList<TranslationItem> items, Callback callback) {
        JsonObject body = new JsonObject();
        body.add("q", toJson(items));
        body.addProperty("target", AppConfig.getLanguageCode());
        // The system property wins; the loopback address is used only when it is unset.
        String url = System.getProperty(GOOGLE_TRANSLATION_URL_PROPERTY, "http://127.0.0.1:8083/language/translate/v2");
        // A null key becomes an empty key parameter.
        post(url + "?key=" + (key == null ? "" : key), body, callback);
    }

    /**
     * Stores the (unmanaged) showcase rows, in the language of the app: the rows' texts are kept as
     * the backend sent them. The callback gets the outcome and the rows.
     */
    public static void translateShowcase(List rows, ResultCallback callback) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(r -> {
                // A row that is not a RealmModel fails the cast inside the transaction. That rolls
                // back everything stored so far, and the callback gets false.
                for (Object row : rows) {
                    r.insertOrUpdate((RealmModel) row);
                }
            });
            callback.onResult(true, rows);
        } catch (RuntimeException e) {
            ErrorReporter.report(rows, e, "Realm", "translateShowcase");
            callback.onResult(false);
        } finally {
            realm.close();
        }
    }

    private static JsonArray toJson(ArrayList<TranslationItem> items) {
        // Serialises each item's fields through a fresh Gson; the result is a JSON array in list
        // order.
        return new Gson().toJsonTree(items).getAsJsonArray();
    }

    private static void post(String url, JsonObject body, Callback callback) {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(body.toString(), JSON_TYPE)).build();
        // Asynchronous: the callback runs on OkHttp's thread, not the caller's.
        HTTP_CLIENT.newCall(request).enqueue(callback);
    }

    /** Whether the product community chat integration is on in the stored config. */
    public static boolean isCommunityEnabled() {
        return AppConfig.isIntegrationEnabled("community");
    }

    /** The community chat channels of a product, starting at the given page. */
    public static ArrayList<app.shopify.core.model.community.CommunityChannel> createCommunityChannels(ChatProduct product, int page) {
        return new ArrayList<>();
    }

    /** The community chat service's client; the service is not part of this app. */
    public static Object getCommunityClient() {
        return null;
    }

    /** Joins the channels on the community chat service; without a client nothing is joined. */
    public static void subscribeChannels(Object client, ArrayList<app.shopify.core.model.community.CommunityChannel> channels, app.shopify.api.ResultCallback callback) {
        callback.onResult(client != null);
    }
}
