/*
 * Runs the app's startup from the splash screen: it authenticates with the store backend, applies
 * the initial configuration by wiping the listed Realm tables and rewriting the app settings, and
 * loads the home showcase before the main screen opens. The steps are chained by asynchronous
 * callbacks: start() calls authenticate(), whose success or spent retries lead to
 * fetchInitialConfig(); applyInitialConfig() stores the config and hands the menus to
 * translateMenus(); cacheShowcaseItems() turns a showcase list into stored rows and sends product,
 * collection and translation requests. Outstanding steps are kept in pendingRequests, which
 * notifyLateLoaded() must find empty before it posts a LateLoadedEvent, and retryCounts allows one
 * retry per step. Shared state sits on the application singleton (access token, product ids,
 * discount codes, countdown items) and in shared preferences. Static helpers also build Storefront
 * GraphQL queries and call currency, loyalty and integration endpoints.
 */
package app.shopify.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bugsnag.android.Bugsnag;
import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.fatboyindustrial.gsonjodatime.Converters;
import com.fatboyindustrial.gsonjodatime.DateTimeConverter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.BelritoBaseActivity;
import com.shopify.buy3.GraphCallResult;
import com.shopify.buy3.QueryGraphCall;
import com.shopify.graphql.support.ID;

import app.shopify.R;
import app.model.AnalyticsEvent;
import app.model.AppConfig;
import app.shopify.model.CartLine;
import app.shopify.model.CategoryItem;
import app.shopify.model.CategoryRecord;
import app.model.ChatProduct;
import app.model.ClearCache;
import app.shopify.model.CountdownItem;
import app.shopify.model.FavoriteProduct;
import app.shopify.model.FooterItem;
import app.model.ForceUpdate2;
import app.model.Item;
import app.model.ItemVariant;
import app.model.KeyRecord;
import app.model.Language2;
import app.shopify.model.Page;
import app.model.PaymentOption;
import app.model.Policy2;
import app.shopify.model.Product;
import app.model.ProductData;
import app.shopify.model.ProductReview;
import app.shopify.model.RealmString2;
import app.model.ShopLocale2;
import app.shopify.model.ShowcaseCollectionRequest;
import app.shopify.model.ShowcaseDetail;
import app.model.SizeGuide;
import app.shopify.model.SortOption;
import app.shopify.model.StoreLocation;
import app.model.SyncItem;
import app.shopify.model.SyncItemRecord;
import app.model.Upload;
import app.shopify.model.VariantOption;
import app.model.MenuEntity;
import app.common.ModelConverter;
import app.shopify.model.event.ConfigLoadedEvent;
import app.shopify.model.event.LateLoadedEvent;
import app.shopify.model.translation.TranslationItem;
import app.dialog.AccountManager;
import app.dialog.AnalyticsTracker;
import app.dialog.AppHelper;
import app.dialog.BooleanCallback;
import app.dialog.DialogHelper;
import app.dialog.DialogResultCallback;
import app.shopify.util.EmptyTranslationRunnable;
import app.shopify.util.GoogleTranslationCallback;
import app.shopify.util.LangshopTranslationCallback;
import app.dialog.RequestError;
import app.dialog.SessionManager;
import app.shopify.core.util.StartupListener;
import app.shopify.util.TranslationResultCallback;
import storefront.CurrencyCode;
import storefront.ProductCollectionSortKeys;
import storefront.ProductSelectionBlock;
import storefront.QueryRoot;
import storefront.QueryRootQuery;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.api.ApplicationConfigEndpointsApi;
import io.swagger.client.api.AuthenticationEndpointsApi;
import io.swagger.client.api.IntegrationEndpointsApi;
import io.swagger.client.api.LocationEndpointsApi;
import io.swagger.client.api.LoyaltyIntegrationEndpointsApi;
import io.swagger.client.api.NotificationEndpointsApi;
import io.swagger.client.api.ShowcaseEndpointsApi;
import io.swagger.client.model.ApplicationConfigDto;
import io.swagger.client.model.ApplicationLanguageDto;
import io.swagger.client.model.ApplicationMessage;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.AuthenticateResponseDto;
import io.swagger.client.model.CurrencyRateDto;
import io.swagger.client.model.CurrencyRateResponseDto;
import io.swagger.client.model.DetailTabs;
import io.swagger.client.model.ForceUpdate;
import io.swagger.client.model.InitialConfigDTO;
import io.swagger.client.model.Language;
import io.swagger.client.model.LoyaltyLionCredentialDTO;
import io.swagger.client.model.LoyaltyLionInitRequestDTO;
import io.swagger.client.model.MenuDtoV2;
import io.swagger.client.model.PaymentOptionDTO;
import io.swagger.client.model.Policy;
import io.swagger.client.model.ProductToEnableByIdDto;
import io.swagger.client.model.ShopLocale;
import io.swagger.client.model.ShowcaseItemDetailDto;
import io.swagger.client.model.ShowcaseItemDto;
import io.swagger.client.model.SmileCredentialDTO;
import io.swagger.client.model.SmileInitDTO;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.matomo.sdk.extra.DownloadTracker;

public class StartupManager {

    /**
     * The application's shared preferences, taken from the application singleton in the
     * constructor, so this class and the rest of the app read and write the same store.
     */
    public final SharedPreferences prefs;

    /**
     * One editor created up front; launchMainActivity() commits its flags through it, while most
     * other writes open a fresh editor with edit().
     */
    public final SharedPreferences.Editor prefsEditor;

    /**
     * Launch target category, or null. It seeds collectionIds, is passed to the main screen as an
     * extra, and becomes a pending CATEGORY link when notifications are enabled and no product id
     * is set.
     */
    public String categoryId;

    /**
     * Launch target product id, or null. start() adds it to the application's productIds so it is
     * fetched with the showcase products, and launchMainActivity() passes it on as an extra.
     */
    public String productId;

    /**
     * Keys of startup steps still outstanding, such as "reviewSort", "showcase", "productByIds",
     * "collection" and "showcaseTranslate". start() replaces it with an empty list;
     * notifyLateLoaded() fires only when it is empty, so every key added here has to be removed
     * when its step ends or the late-load event never goes out.
     */
    public ArrayList<String> pendingRequests;

    /**
     * Retries used per step key. It stays null until shouldRetry() first runs, and start() sets it
     * back to null so a restarted startup gets fresh retries.
     */
    public HashMap<String,Integer> retryCounts;

    public final String storeId;

    /**
     * Receives start, failure and force-update notices. notifyLateLoaded() sets it to null, after
     * which reportFailure() does nothing.
     */
    public StartupListener listener;

    /**
     * Must be an Activity when launchMainActivity() runs, because that method casts it, starts the
     * main screen from it and finishes it. notifyLateLoaded() drops it.
     */
    public Context context;

    /**
     * Wall-clock start in milliseconds; the "initialTime" logs print elapsed milliseconds from it
     * and the final "enterTime" log prints whole seconds.
     */
    public final long startTime;

    /**
     * Set each time fetchShowcase() runs, including retries; cacheShowcaseItems() logs whole
     * seconds since it.
     */
    public long showcaseStartTime;

    /**
     * Takes precedence over productId when choosing the pending link, and start() also adds it to
     * productIds.
     */
    public String shopifyProductId;

    public String shopifyVariantId;

    /**
     * Only Boolean.TRUE turns on pending-link handling and notification read marking in
     * launchMainActivity(); null and FALSE both skip it.
     */
    public Boolean notificationsEnabled;


    /**
     * Opened in the constructor on the constructing thread; applyInitialConfig() writes the config
     * record through it, and a Realm instance may only be used on the thread that opened it.
     */
    public final Realm realm;

    /** When the shop's currency settings were last fetched (ShopSyncTask). */
    public long lastCurrencyFetchTime;

    /** The types of the stored menu entries (ShopSyncTask loads the showcase if one is "SHOWCASE"). */
    public final ArrayList<String> menuTypes = new ArrayList<>();

    /** Set by LaunchMainRunnable once the main screen is opened, so it is opened only once. */
    public boolean mainLaunched;

    /**
     * Collection ids whose titles fetchCollectionsByIds() loads. It starts with categoryId, grows
     * during the initial showcase pass and is cleared when the later pass begins.
     */
    public final ArrayList<String> collectionIds;
    /**
     * Number of collection-product queries sent in the latest cacheShowcaseItems() round.
     */
    public int pendingShowcaseCount = 0;

    /** The review sort options the backend offers, from the startup's "reviewSort" step. */
    public static List<app.model.SortOption> reviewSortOptions;

    public StartupManager(Context context, String storeId, @Nullable String productId, @Nullable String categoryId,
                          @Nullable String shopifyProductId,
                          @Nullable String shopifyVariantId,
                          @Nullable Boolean isNotificationEnabled,
                          StartupListener listener) {
        this.listener = listener;
        this.context = context;
        Locale current;
        // getLocales() exists only from API level 24 (N); older releases expose just the single
        // deprecated locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            current = BelritoApplication.instance.getResources().getConfiguration().getLocales().get(0);
        } else {
            current = BelritoApplication.instance.getResources().getConfiguration().locale;
        }
        // English in the US gives "en-US"; a locale with no country gives "en-".
        String lang = current.getLanguage() + "-" + current.getCountry();
        // commit() writes synchronously, so the default locale is on disk before startup
        // continues.
        BelritoApplication.instance.prefs.edit().putString("defaultLocale", lang).commit();
        this.startTime = System.currentTimeMillis();
        this.storeId  = storeId;
        if(productId != null) {
            this.productId = productId;
        }
        if(categoryId != null) {
            this.categoryId = categoryId;
        }
        if(shopifyProductId != null) {
            this.shopifyProductId = shopifyProductId;
        }
        if(shopifyVariantId != null) {
            this.shopifyVariantId = shopifyVariantId;
        }
        if(isNotificationEnabled != null) {
            this.notificationsEnabled = isNotificationEnabled;
        }
        BelritoApplication belritoApplication = BelritoApplication.instance;
        // The store id is shared with the rest of the app through the singleton.
        belritoApplication.storeId = storeId;
        prefs = belritoApplication.prefs;
        prefsEditor = prefs.edit();
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ");
        realm = Realm.getDefaultInstance();
        collectionIds = new ArrayList<>();
        // The launch category's collection is fetched together with the showcase collections.
        if(categoryId != null)
            collectionIds.add(categoryId);
    }

    /**
     * Static so callbacks holding a manager reference can report through it; once the listener has
     * been dropped after the late load, the report is ignored.
     */
    public static void reportFailure(StartupManager startupManager, Exception error, int statusCode) {
        StartupListener listener = startupManager.listener;
        if (listener != null) {
            listener.onFailure(startupManager, error, statusCode);
        }
    }

    /**
     * Without an access token, for example after authentication failed, no request is sent:
     * LoadInitialConfigRunnable is posted to the main thread with a bare ApiException and the
     * status code of the failed step. With a token, the config request is sent and
     * InitialConfigCallback gets the answer.
     */
    public static void fetchInitialConfig(StartupManager startupManager, int statusCode) {
        try {
            if (TextUtils.isEmpty(BelritoApplication.instance.accessToken)) {
                ApiException exc = new ApiException();
                new Handler(Looper.getMainLooper()).post(new LoadInitialConfigRunnable(startupManager, exc, statusCode));
            } else {
                BelritoApplication belritoApplication = BelritoApplication.instance;
                ApiClient apiClient = belritoApplication.apiClient;
                ApplicationConfigEndpointsApi applicationConfigEndpointsApi = new ApplicationConfigEndpointsApi(apiClient);
                // The token is set on the shared ApiClient right before the call because the same
                // client serves every backend endpoint.
                apiClient.setAccessToken(belritoApplication.accessToken);
                applicationConfigEndpointsApi.getInitialConfigAsync(new InitialConfigCallback(startupManager));
            }
        } catch (Exception exc2) {
        }
    }

    /**
     * Gson with a Joda DateTime adapter. It writes the initial config and the showcase JSON into
     * preferences and reads the showcase JSON back in launchMainActivity(), so both directions
     * must use this same setup for the dates to round-trip.
     */
    public final Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Converters.DATE_TIME_TYPE, new DateTimeConverter());
        return gsonBuilder.create();
    }

    /**
     * For each key of the application's cached handles, looks up the collection stored under that
     * key; each collection id found is appended once, and keys with no stored collection are
     * skipped.
     */
    public static void addCachedHandles(ArrayList<String> ids) {
        for (String next : BelritoApplication.instance.getCachedHandles().keySet()) {
            String collectionId = null;
            if (AccountManager.findCollectionByKey(next) != null) {
                collectionId = AccountManager.findCollectionByKey(next).getId();
            }
            if (collectionId != null && !ids.contains(collectionId)) {
                ids.add(collectionId);
            }
        }
    }

    /**
     * Appends the id of every stored chat product not already in ids. For ids with no entry in the
     * discount map it records the product's quantity in decodedIds, created on first use; the
     * LinkedHashMap keeps insertion order and a repeated id overwrites its quantity.
     */
    public static void addStoredProductIds(ArrayList<String> ids) {
        RealmResults<ChatProduct> chatProducts = AccountManager.getChatProducts(Realm.getDefaultInstance());
        Iterator<ChatProduct> it = chatProducts.iterator();
        while (it.hasNext()) {
            ChatProduct chatProduct = it.next();
            if (!ids.contains(chatProduct.getId())) {
                ids.add(chatProduct.getId());
            }
            if (!BelritoApplication.instance.getDiscountMap().containsKey(chatProduct.getId())) {
                BelritoApplication belritoApplication = BelritoApplication.instance;
                String productId = chatProduct.getId();
                int quantity = chatProduct.getQuantity();
                if (belritoApplication.decodedIds == null) {
                    belritoApplication.decodedIds = new LinkedHashMap<>();
                }
                belritoApplication.decodedIds.put(productId, quantity);
            }
        }
    }

    /**
     * Translates the menu titles when translation is on and passes the result to a
     * MenuTranslationCallback, which continues startup on the main thread. An empty list is
     * answered at once with success. Translation goes either to the endpoint named by the
     * langshop.url system property (with a built-in default) or to the keyed translation request;
     * with translation off, the untranslated list comes back through EmptyTranslationRunnable. Any
     * exception while sending yields onResult(false) with an empty array.
     */
    public final void translateMenus(final List<MenuEntity> menuList, final InitialConfigDTO initialConfigDTO) {
        Realm.getDefaultInstance();
        ResultCallback resultCallback = new MenuTranslationCallback(this, initialConfigDTO);
        try {
            if (AccountManager.isTranslationEnabled()) {
                if (menuList.isEmpty()) {
                    resultCallback.onResult(true, menuList);
                } else {
                    TranslationResultCallback translationCallback = new TranslationResultCallback(resultCallback, menuList);
                    if (AppConfig.useLangshop()) {
                        ArrayList<TranslationItem> items = AccountManager.toTranslationItems(menuList);
                        AccountManager.requestTranslation(System.getProperty("langshop.url", "https://api.langshop.app/translate"), items, new LangshopTranslationCallback(items, menuList, translationCallback));
                    } else {
                        ArrayList<TranslationItem> items = AccountManager.toTranslationItems(menuList);
                        AccountManager.requestTranslationWithKey(AccountManager.getTranslationKey(), items, new GoogleTranslationCallback(items, menuList, translationCallback));
                    }
                }
            } else {
                // new Handler() binds to the calling thread's Looper, so this path needs a thread
                // with a Looper; the result arrives on a later loop turn, not inside this call.
                new Handler().post(new EmptyTranslationRunnable(menuList, resultCallback));
            }
        } catch (Exception exc) {
            resultCallback.onResult(false, new Object[0]);
            exc.printStackTrace();
        }
    }

    /**
     * Asks the backend to enable the given product for the integration. The callback gets true on
     * success and false after the failure has been reported; if the request cannot be built or
     * sent, the callback is not called.
     */
    public static void enableZakekeProduct(String shopifyProductId, BooleanCallback callback) {
        final ProductToEnableByIdDto dto;
        try {
            IntegrationEndpointsApi integrationEndpointsApi = new IntegrationEndpointsApi(
                BelritoApplication.instance.apiClient);
            dto = new ProductToEnableByIdDto();
            dto.setProductId(shopifyProductId);
            integrationEndpointsApi.mobileZakekeEnableByIdAsync(dto, new ApiCallback<Boolean>() {

                @Override
                public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
                }

                @Override
                public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
                }

                @Override
                public void onFailure(ApiException exc, int statusCode, Map<String, List<String>> responseHeaders) {
                    ErrorReporter.report(dto, exc, "StoreBackend", "/api/integration/mobileZakekeEnableById");

                    callback.onResult(false);
                }

                @Override
                public void onSuccess(Boolean result, int statusCode, Map<String, List<String>> responseHeaders) {
                    callback.onResult(true);
                }
            });
        } catch (Exception exc) {
        }
    }

    /**
     * Requests one page of a collection's products. A null productData means the first page in the
     * collection's default order, not reversed; lastIndex and the data go into ProductsPageArgs,
     * and CollectionProductsCallback receives the result together with the activity and the error
     * handler.
     */
    public static void fetchCollectionProducts(Activity activity, @Nullable String lastIndex,
                                               @Nullable String collectionId,
                                               RequestError errorHandler,
                                               ProductData productData) {
        if (productData == null) {
            productData = new ProductData();
            productData.sortKey = ProductCollectionSortKeys.COLLECTION_DEFAULT;
            productData.reverse = false;
            productData.setFirstPage(true);
        }
        ProductsPageArgs productsArgs = new ProductsPageArgs(lastIndex, productData);
        // The query builder writes its selection into this StringBuilder, so the closing brace can
        // be appended only after selectNode() returns.
        StringBuilder queryString = new StringBuilder("{");
        QueryRootQuery queryBuilder = new QueryRootQuery(queryString);
        queryBuilder.selectNode(new ID(collectionId), n -> n.onCollection(c -> c.selectProducts(productsArgs, PageInfoQuery.INSTANCE)));
        queryString.append('}');
        QueryGraphCall queryCall = BelritoApplication.instance.getGraphClient().queryGraph(queryBuilder);
        CollectionProductsCallback callback = new CollectionProductsCallback(queryBuilder, errorHandler, activity);
        queryCall.enqueue(callback);
    }

    /**
     * Loads a single node by global id with the product field selection and hands the response to
     * ProductQueryCallback.
     */
    public static void fetchProductByQuery(ID gid, DialogResultCallback dialogResultCallback) {
        StringBuilder queryString = new StringBuilder("{");
        QueryRootQuery queryBuilder = new QueryRootQuery(queryString);
        queryBuilder.selectNode(gid, ProductSelector.INSTANCE);
        queryString.append('}');
        QueryGraphCall queryCall = BelritoApplication.instance.getGraphClient().queryGraph(queryBuilder);
        ProductQueryCallback callback = new ProductQueryCallback(queryBuilder, dialogResultCallback);
        queryCall.enqueue(callback);
    }

    /**
     * With null or empty gids, falls back to the application's productIds; cacheShowcaseItems()
     * always passes null, so it relies on that list. If there is still nothing to load, the line
     * items are cleared and the callback answers true at once on the calling thread; otherwise
     * every id goes into one nodes query and PostToMainCallback receives the response.
     */
    public static void fetchProductsByIds(DialogResultCallback finalDialogResultCallback, ArrayList<ID> gids) {
        ArrayList<ID> storedIds = new ArrayList<>();
        if (gids == null || gids.size() <= 0) {
            ArrayList<String> productIds = BelritoApplication.instance.productIds;
            if (productIds != null && productIds.size() > 0) {
                for (String id : BelritoApplication.instance.productIds) {
                    storedIds.add(new ID(id));
                }
            }
            gids = storedIds;
        }
        if (gids.size() > 0) {
            StringBuilder queryString = new StringBuilder("{");
            QueryRootQuery queryBuilder = new QueryRootQuery(queryString);
            queryBuilder.selectNodes(gids, ProductFragment.INSTANCE);
            queryString.append('}');
            QueryGraphCall queryCall = BelritoApplication.instance.getGraphClient().queryGraph(queryBuilder);
            PostToMainCallback callback = new PostToMainCallback(queryBuilder, finalDialogResultCallback);
            queryCall.enqueue(callback);
        } else {
            BelritoApplication.instance.clearLineItems();
            finalDialogResultCallback.onResult(true);
        }
    }

    /**
     * Asks the backend to convert an amount of 1.0 from the presentment currency to the
     * multi-currency code, so the returned amount is the rate itself. The callback gets true once
     * the rate is saved and false after a reported failure; if the request cannot be built, it is
     * not called.
     */
    public static void fetchCurrencyRate(final BooleanCallback callback) {
        final CurrencyRateDto currencyRateDto;
        try {
            currencyRateDto = new CurrencyRateDto();
            currencyRateDto.setAmount(1.0d);
            // A fixed English locale keeps uppercasing the same on every device; under Turkish
            // casing rules, for example, "try" would get a dotted capital I.
            currencyRateDto.setFrom(BelritoApplication.instance.getPresentmentCurrencyCode().toUpperCase(new Locale("en")));
            currencyRateDto.setTo(AppConfig.getMultiCurrencyCode().toUpperCase(new Locale("en")));
            BelritoApplication belritoApplication = BelritoApplication.instance;
            ApiClient apiClient = belritoApplication.apiClient;
            LocationEndpointsApi locationEndpointsApi = new LocationEndpointsApi(apiClient);
            apiClient.setAccessToken(belritoApplication.accessToken);
            locationEndpointsApi.getCurrencyRateAsync(currencyRateDto, new ApiCallback<CurrencyRateResponseDto>() {

                @Override
                public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
                }

                @Override
                public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
                }

                @Override
                public void onFailure(ApiException exc, int statusCode, Map<String, List<String>> responseHeaders) {
                    ErrorReporter.report(currencyRateDto, exc, "StoreBackend","/api/location/currency/rate");

                    callback.onResult(false);
                }

                @Override
                public void onSuccess(CurrencyRateResponseDto currencyRateResponseDto, int statusCode, Map<String, List<String>> responseHeaders) {
                    Double rate = currencyRateResponseDto.getAmount();
                    // The rate is narrowed to a float because SharedPreferences has no double
                    // type; a response of 0.92 is stored as 0.92f, and commit() writes it before
                    // the callback runs.
                    BelritoApplication.instance.prefs.edit().putFloat("shopneyMCCurrencyRate", rate.floatValue()).commit();
                    callback.onResult(true);
                }
            });
        } catch (Exception exc) {
        }
    }

    /**
     * Casts to Success without checking, so callers must check the type first, as
     * fetchCollectionsByIds() does. It returns true only when the response has errors and the
     * first error's message contains "Access denied"; later errors are not examined.
     */
    public static boolean isAccessDenied(GraphCallResult<? extends QueryRoot> graphResponse) {
        GraphCallResult.Success success = (GraphCallResult.Success) graphResponse;
        return success.getResponse().getErrors().size() > 0 && ((com.shopify.graphql.support.Error) success.getResponse().getErrors().get(0)).message().contains("Access denied");
    }

    /**
     * Loads collections from the given cursor; CollectionsLoader receives the response along with
     * the caller's list to fill and the callback.
     */
    public static void fetchCollections(Context context, String cursor, BooleanCallback callback, ArrayList<Product> collections) {
        QueryRootQuery collectionsQuery = AccountManager.buildQuery(new CollectionsQuery(cursor));
        QueryGraphCall queryCall = BelritoApplication.instance.getGraphClient().queryGraph(collectionsQuery);
        CollectionsLoader loader = new CollectionsLoader(collectionsQuery, callback, collections, context);
        queryCall.enqueue(loader);
    }

    /**
     * Loads the collections with the given ids (the showcase's and the launch category) and stores
     * them as categories, beside those already stored. The callback is answered on the main thread.
     */
    public static void fetchCollectionsByIds(List<String> collectionIds, BooleanCallback callback) {
        ArrayList<ID> ids = new ArrayList<>();
        for (String id : collectionIds) {
            ids.add(new ID(id));
        }
        StringBuilder queryString = new StringBuilder("{");
        QueryRootQuery queryBuilder = new QueryRootQuery(queryString);
        queryBuilder.selectNodes(ids, n -> n.onCollection(c -> c.selectTitle()));
        queryString.append('}');
        QueryGraphCall queryCall = BelritoApplication.instance.getGraphClient().queryGraph(queryBuilder);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        queryCall.enqueue(result -> {
            // An "Access denied" response still counts as success, so the nodes that did come back
            // are stored; a non-Success result or any other error reports false on the main
            // thread.
            boolean success = result instanceof GraphCallResult.Success
                    && (!((GraphCallResult.Success<QueryRoot>) result).getResponse().getHasErrors() || isAccessDenied(result));
            if (!success) {
                ErrorReporter.report(queryBuilder, result, "Shopify", "getCollectionsByIds");
                mainHandler.post(() -> callback.onResult(false));
                return kotlin.Unit.INSTANCE;
            }
            // Null nodes and nodes that are not collections fail the instanceof test and are
            // skipped.
            QueryRoot data = ((GraphCallResult.Success<QueryRoot>) result).getResponse().getData();
            ArrayList<CategoryItem> categories = new ArrayList<>();
            if (data != null && data.getNodes() != null) {
                for (storefront.Node node : data.getNodes()) {
                    if (node instanceof storefront.Collection) {
                        categories.add(ModelConverter.toCategory((storefront.Collection) node, BelritoApplication.instance.categories));
                    }
                }
            }
            // The Realm write runs on the main thread with its own instance, opened and closed
            // inside the posted task, because Realm instances cannot be passed between threads.
            mainHandler.post(() -> {
                Realm db = Realm.getDefaultInstance();
                try {
                    // insertOrUpdate matches on the primary key, so categories already stored
                    // under the same key are overwritten and all others stay.
                    db.executeTransaction(r -> {
                        for (CategoryItem category : categories) {
                            r.insertOrUpdate(category);
                        }
                    });
                    callback.onResult(true);
                } catch (RuntimeException e) {
                    ErrorReporter.report(categories, e, "Realm", "getCollectionsByIds");
                    callback.onResult(false);
                } finally {
                    db.close();
                }
            });
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Fetches loyalty credentials for the current customer and keeps the token and key on the
     * application singleton. The callback gets false for a failed request or a response without a
     * token.
     */
    public static void initLoyaltyLion(final ResultCallback callback) {
        try {
            // When there is no current customer or the customer has no encoded id, nothing is sent
            // and the callback is not called.
            if (AccountManager.getCurrentCustomer(Realm.getDefaultInstance()) != null && !TextUtils.isEmpty(AccountManager.getCurrentCustomer(Realm.getDefaultInstance()).getEncodedCustomerId())) {
                BelritoApplication belritoApplication = BelritoApplication.instance;
                ApiClient apiClient = belritoApplication.apiClient;
                LoyaltyIntegrationEndpointsApi loyaltyIntegrationEndpointsApi = new LoyaltyIntegrationEndpointsApi(apiClient);
                apiClient.setAccessToken(belritoApplication.accessToken);
                final LoyaltyLionInitRequestDTO loyaltyLionInitRequestDTO = new LoyaltyLionInitRequestDTO();
                loyaltyLionInitRequestDTO.setEmail(AccountManager.getCurrentCustomer(Realm.getDefaultInstance()).getEmail());
                // The stored customer id is decoded before it is sent.
                loyaltyLionInitRequestDTO.setCustomerId(AppHelper.decodeCustomerId(AccountManager.getCurrentCustomer(Realm.getDefaultInstance()).getEncodedCustomerId()));
                loyaltyIntegrationEndpointsApi.loyaltyLionInitAsync(loyaltyLionInitRequestDTO, new ApiCallback<LoyaltyLionCredentialDTO>() {

                    @Override
                    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
                    }

                    @Override
                    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
                    }

                    @Override
                    public void onFailure(ApiException exc, int statusCode, Map<String, List<String>> responseHeaders) {
                        ErrorReporter.report(loyaltyLionInitRequestDTO, exc, "StoreBackend","/api/integration/loyalty/loyaltylion/init");

                        callback.onResult(false);
                    }

                    @Override
                    public void onSuccess(LoyaltyLionCredentialDTO loyaltyLionCredentialDTO, int statusCode, Map<String, List<String>> responseHeaders) {
                        if (loyaltyLionCredentialDTO != null && !TextUtils.isEmpty(loyaltyLionCredentialDTO.getToken())) {
                            BelritoApplication.instance.loyaltyToken = loyaltyLionCredentialDTO.getToken();
                            BelritoApplication.instance.loyaltyKey = loyaltyLionCredentialDTO.getKey();
                            callback.onResult(true);
                        } else {
                            callback.onResult(false);
                        }
                    }
                });
            }
        } catch (Exception exc) {
        }
    }

    /**
     * Fetches loyalty credentials for the current customer; on success the token is kept on the
     * application singleton and also handed to the callback as a second result value.
     */
    public static void initSmile(final ResultCallback callback) {
        try {
            // As in initLoyaltyLion(), nothing is sent and the callback is not called without a
            // customer that has an encoded id.
            if (AccountManager.getCurrentCustomer(Realm.getDefaultInstance()) != null && !TextUtils.isEmpty(AccountManager.getCurrentCustomer(Realm.getDefaultInstance()).getEncodedCustomerId())) {
                BelritoApplication belritoApplication = BelritoApplication.instance;
                ApiClient apiClient = belritoApplication.apiClient;
                LoyaltyIntegrationEndpointsApi loyaltyIntegrationEndpointsApi = new LoyaltyIntegrationEndpointsApi(apiClient);
                apiClient.setAccessToken(belritoApplication.accessToken);
                final SmileInitDTO smileInitDTO = new SmileInitDTO();
                smileInitDTO.setCustomerId(AppHelper.decodeCustomerId(AccountManager.getCurrentCustomer(Realm.getDefaultInstance()).getEncodedCustomerId()));
                loyaltyIntegrationEndpointsApi.smileInitAsync(smileInitDTO, new ApiCallback<SmileCredentialDTO>() {

                    @Override
                    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
                    }

                    @Override
                    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
                    }

                    @Override
                    public void onFailure(ApiException exc, int statusCode, Map<String, List<String>> responseHeaders) {
                        ErrorReporter.report(smileInitDTO, exc, "StoreBackend","/api/integration/loyalty/smile/init");
                        callback.onResult(false);
                    }

                    @Override
                    public void onSuccess(SmileCredentialDTO smileCredentialDTO, int statusCode, Map<String, List<String>> responseHeaders) {
                        if (smileCredentialDTO != null && !TextUtils.isEmpty(smileCredentialDTO.getToken())) {
                            BelritoApplication.instance.loyaltyToken = smileCredentialDTO.getToken();
                            callback.onResult(true, smileCredentialDTO.getToken());
                        } else {
                            callback.onResult(false);
                        }
                    }
                });
            }
        } catch (Exception exc) {
        }
    }

    /**
     * Builds the product field selection. It returns null and forgets the chosen currency when the
     * presentment currency is not a known currency code. Collections, images and variants are each limited to
     * 250 entries.
     */
    public static ProductSelectionBlock buildProductQuery() {
        CurrencyCode currencyCode = CurrencyCode.fromGraphQl(BelritoApplication.instance.getPresentmentCurrencyCode());
        if (currencyCode == null) {
            BelritoApplication.instance.clearChosenCurrency();
            return null;
        }
        // A one-element list holding the presentment currency, handed to LineItemProductQuery,
        // which selects each variant's fields.
        ArrayList currencyCodes = new ArrayList<>();
        currencyCodes.add(currencyCode);
        Integer first = 250;
        // The returned block only describes fields; nothing is requested until a caller passes it
        // into a query.
        return selectionBuilder -> selectionBuilder
                .selectPriceRange(r -> r.selectMinVariantPrice(m -> m.selectCurrencyCode().selectAmount()))
                .selectDescriptionHtml().selectTitle().selectHandle().selectOnlineStoreUrl().selectAvailableForSale().selectTags()
                .selectCollections(a -> a.setFirst(first), c -> c.selectEdges(e -> e.selectNode(n -> n.selectTitle())))
                .selectOptions(o -> o.selectName().selectValues())
                .selectProductType().selectVendor().selectDescription()
                .selectImages(a -> a.setFirst(first), i -> i.selectEdges(e -> e.selectNode(n -> n.selectId().selectOriginalSrc().selectTransformedSrc())))
                .selectVariants(a -> a.setFirst(first), v -> v.selectEdges(e -> e.selectNode(new LineItemProductQuery(currencyCodes))));
    }

    /**
     * Authenticates the store with the device id, in the LIVE environment for non-preview builds
     * and PREVIEW otherwise. On success the token goes onto the application singleton and the
     * initial config is fetched. On failure, status 500 ends startup through reportFailure(); any
     * other status retries once and then still calls fetchInitialConfig(), which with no token
     * posts LoadInitialConfigRunnable carrying that status.
     */
    public final void authenticate(final String storeId) {
         try {
            Log.i("initialTime", "AuthStart " + (System.currentTimeMillis() - startTime));
            AuthenticationEndpointsApi authenticationEndpointsApi = new AuthenticationEndpointsApi(BelritoApplication.instance.apiClient);
            AuthenticateDto.EnvironmentEnum previewEnvironment = AuthenticateDto.EnvironmentEnum.PREVIEW;
            final AuthenticateDto authenticateDto = ModelConverter.toAuthenticateDto(storeId,
                    AppHelper.isNotPreviewBuild() ? AuthenticateDto.EnvironmentEnum.LIVE : previewEnvironment,
                    AppHelper.getDeviceId());
            authenticationEndpointsApi.authenticateAsync(authenticateDto, new ApiCallback<AuthenticateResponseDto>() {

                @Override
                public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
                }

                @Override
                public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
                }

                @Override
                public void onFailure(ApiException exc, int statusCode, Map<String, List<String>> responseHeaders) {
                    ErrorReporter.report(authenticateDto, exc, "StoreBackend", "/authenticate");

                    if (statusCode == 500) {
                        StartupManager.reportFailure(StartupManager.this, new Exception(), 500);
                    } else if (StartupManager.this.shouldRetry("authenticate")) {
                        StartupManager.this.authenticate(storeId);
                    } else {
                        fetchInitialConfig(StartupManager.this, statusCode);
                    }
                }

                @Override
                public void onSuccess(AuthenticateResponseDto authenticateResponseDto, int statusCode, Map<String, List<String>> responseHeaders) {
                    BelritoApplication.instance.accessToken = authenticateResponseDto.getToken();
                    Log.i("initialTime", "AuthFinished " + (System.currentTimeMillis() - StartupManager.this.startTime));
                    fetchInitialConfig(StartupManager.this, statusCode);
                }
            });
        } catch (ApiException exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Does nothing when Facebook is off. Otherwise it turns on the SDK's auto-init, fully
     * initializes the SDK and starts the deferred app-link fetch with the configured app id (the
     * SDK falls back to the id in the manifest when that is null); the fetch result is ignored.
     */
    public final void initAnalytics() {
        if (!AppConfig.isFacebookEnabled()) {
            return;
        }
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        BelritoApplication belritoApplication = BelritoApplication.instance;
        String appId = AppConfig.getFacebookAppId();
        AppLinkData.fetchDeferredAppLinkData(belritoApplication, appId, appLinkData -> { });
    }

    /**
     * Applies a fetched initial config; null does nothing. After saving the raw JSON, one of four
     * cases is chosen: a live build of an inactive app shows a dialog linking to the web shop (no
     * dialog when that URL is empty); a preview build whose trial ended shows an upgrade dialog; a
     * live build whose version is listed for forced update shows the update dialog and tells the
     * listener; otherwise the listed tables are wiped and rebuilt. Only the last case goes on to
     * session, analytics and menu handling.
     */
    public final void applyInitialConfig(@Nullable InitialConfigDTO initialConfigDTO) {
        if (initialConfigDTO != null) {
            // The app name is added to the error reporter's HEADERS tab before anything else, so
            // reports sent later carry it.
            Bugsnag.getClient().getMetaData().addToTab("HEADERS", "x-shopney-app-name", initialConfigDTO.getApplicationConfig().getAppName());
            // A missing debug flag counts as false; commit() writes it synchronously.
            BelritoApplication.instance.prefs.edit().putBoolean("debugEnabled", initialConfigDTO.getApplicationConfig().getDebugEnabled() != null ? initialConfigDTO.getApplicationConfig().getDebugEnabled().booleanValue() : false).commit();
            // Logged-in is reset to false here and set back to true further down only when a
            // stored customer session is restored.
            BelritoApplication.instance.setLoggedIn(Boolean.FALSE);
            Gson gson = createGson();
            Log.i("initialTime", "firstResponse " + (System.currentTimeMillis() - startTime));
            // The whole DTO is saved as JSON with the Joda-aware Gson; apply() writes it in the
            // background.
            prefs.edit().putString("initialDataJson", gson.toJson(initialConfigDTO)).apply();
            if (initialConfigDTO.getApplicationConfig() != null && context != null) {
                if (AppHelper.isPreviewBuild() && context != null) {
                    // Integer.MIN_VALUE for both sizes is Glide's Target.SIZE_ORIGINAL, so the
                    // logo is cached at its original size.
                    Glide.with(BelritoApplication.instance).load(initialConfigDTO.getApplicationConfig().getLogoUrl()).preload(Integer.MIN_VALUE, Integer.MIN_VALUE);
                }
                ApplicationConfigDto applicationConfigDTO = initialConfigDTO.getApplicationConfig();
                if (!AppHelper.isPreviewBuild() && !applicationConfigDTO.getActive()) {
                    String shopWebUrl = applicationConfigDTO.getShopWebUrl();
                    if (!TextUtils.isEmpty(shopWebUrl)) {
                        // The dialog's action runs OpenLinkRunnable with the web shop URL.
                        new DialogHelper(context).showWarningDialog(BelritoApplication.instance.getResources().getString(R.string.application_alert_message_disable), BelritoApplication.instance.getResources().getString(R.string.no_connection_shop_web).toUpperCase(), new OpenLinkRunnable(this, shopWebUrl), false);
                    }
                } else if (AppHelper.isPreviewBuild() && applicationConfigDTO.getTrial() && !applicationConfigDTO.getActive()) {
                    new DialogHelper(context).showWarningDialog(BelritoApplication.instance.getResources().getString(R.string.application_alert_message_shopify_disable), BelritoApplication.instance.getResources().getString(R.string.trial_ended_upgrade).toUpperCase(), new InitialConfigUpgradeRunnable(this), false);
                } else if (!AppHelper.isPreviewBuild() && applicationConfigDTO.getForceUpdate().getVersions().contains(BelritoApplication.instance.getVersionName())) {
                    String updateLink = applicationConfigDTO.getForceUpdate().getLink();
                    new DialogHelper(context).showWarningDialog(BelritoApplication.instance.getResources().getString(R.string.application_alert_message_current_version), BelritoApplication.instance.getResources().getString(R.string.trial_ended_upgrade), new FinishActivityRunnable(this, updateLink), false);
                    this.listener.onForceUpdate();
                } else {
                    if (applicationConfigDTO.getClearCache() != null && applicationConfigDTO.getClearCache().getVersions() != null
                            && applicationConfigDTO.getClearCache().getVersions().contains(BelritoApplication.instance.getVersionName())) {
                        // A version listed under clear cache also wipes cached data, in addition
                        // to the table wipe that follows.
                        AccountManager.clearCachedData(Realm.getDefaultInstance(), context);
                    }
                    Log.i("initialTime", "dbDeleteStart " + (System.currentTimeMillis() - startTime));
                    // Each listed model class is deleted inside one transaction so the tables are
                    // rebuilt from this response; a class whose delete throws is skipped and the
                    // others are still deleted.
                    Realm database = Realm.getDefaultInstance();
                    Class[] modelClasses = {ChatProduct.class, ItemVariant.class, VariantOption.class, Upload.class,
                            MenuEntity.class, Item.class, Product.class, Page.class, CartLine.class,
                            FavoriteProduct.class, SyncItemRecord.class, ShowcaseDetail.class, CategoryRecord.class, FooterItem.class,
                            Policy2.class, AppConfig.class, ProductReview.class, SizeGuide.class, StoreLocation.class,
                            KeyRecord.class, PaymentOption.class, CategoryItem.class, AppConfig.class, ShopLocale2.class};
                    database.beginTransaction();
                    // The bound 24 equals the array length, so a class added to the array needs
                    // this bound raised as well or it is never deleted.
                    for (int index = 0; index < 24; index++) {
                        Class modelClass = modelClasses[index];
                        try {
                            database.delete(modelClass);
                        } catch (Exception e) {
                            Log.i("asd", "ad");
                        }
                    }
                    database.commitTransaction();
                    database.close();
                    BelritoApplication.instance.prefs.edit().remove("responseObject").apply();
                    Log.i("initialTime", "dbDeleteEnd " + (System.currentTimeMillis() - startTime));
                    String flavor = null;
                    try {
                        // The build flavor is read by reflection. If the class or field is
                        // missing, flavor stays null and the theme sent by the backend is left
                        // unchanged. The "preview" flavor is ignored as well.
                        flavor = (String) Class.forName("com.belrito.BuildConfig").getField("FLAVOR").get(null);
                    } catch (Exception ignored) {
                    }
                    if (flavor != null && !("preview".equals(flavor))) {
                        applicationConfigDTO.setTheme(flavor);
                    }
                    Log.i("theme", applicationConfigDTO.getTheme());
                    Log.i("checkkk", "startMapper:" + System.currentTimeMillis());
                    // SyncItem holds the app settings as one Realm record, copied field by field
                    // from the DTO; fields left unset keep the record's defaults.
                    SyncItem record = new SyncItem();
                    record.setPlatform(applicationConfigDTO.getPlatform());
                    record.id = applicationConfigDTO.getId();
                    record.applicationKey = applicationConfigDTO.getApplicationKey();
                    // Clear-cache versions are wrapped one per RealmString2 because the record
                    // stores them as a list of model objects.
                    if (applicationConfigDTO.getClearCache() != null && applicationConfigDTO.getClearCache().getVersions() != null) {
                        ClearCache clearCache = new ClearCache();
                        List<String> keys = applicationConfigDTO.getClearCache().getVersions();
                        RealmList<RealmString2> stringList = new RealmList<>();
                        for (String key : keys) {
                            RealmString2 realmString2 = new RealmString2();
                            realmString2.key = key;
                            stringList.add(realmString2);
                        }
                        clearCache.key = stringList;
                        record.clearCache = clearCache;
                    }
                    // getLanguages() is iterated without a null check, so the DTO must carry a
                    // list, even an empty one.
                    List<ApplicationLanguageDto> languages = applicationConfigDTO.getLanguages();
                    RealmList<Language2> langList = new RealmList<>();
                    for (ApplicationLanguageDto lang : languages) {
                        Language2 language = new Language2();
                        language.code = lang.getCode();
                        language.name = lang.getName();
                        language.selected = lang.getSelected();
                        langList.add(language);
                    }
                    record.languages = langList;
                    record.storeDomain = applicationConfigDTO.getStoreDomain();
                    // Both dates must be present; they are turned from Joda values into
                    // java.util.Date for Realm.
                    record.createdAt = applicationConfigDTO.getCreatedAt().toDate();
                    record.updatedAt = applicationConfigDTO.getUpdatedAt().toDate();
                    // The default language is stored as selected regardless of the flag sent for
                    // it.
                    if (applicationConfigDTO.getDefaultLanguage() != null) {
                        Language lang = applicationConfigDTO.getDefaultLanguage();
                        Language2 language2 = new Language2();
                        language2.code = lang.getCode();
                        language2.name = lang.getName();
                        language2.selected = true;
                        record.defaultLanguage = language2;
                    }
                    // The force-update object and its version list must be present; its versions,
                    // link and message are copied the same way as the clear-cache versions.
                    ForceUpdate forceUpdate = applicationConfigDTO.getForceUpdate();
                    ForceUpdate2 forceUpdate2 = new ForceUpdate2();
                    RealmList<RealmString2> versionList = new RealmList<>();
                    for (String key : forceUpdate.getVersions()) {
                        RealmString2 realmString2 = new RealmString2();
                        realmString2.key = key;
                        versionList.add(realmString2);
                    }
                    forceUpdate2.key = versionList;
                    forceUpdate2.link = forceUpdate.getLink();
                    forceUpdate2.message = forceUpdate.getMessage();
                    record.forceUpdate = forceUpdate2;
                    List<ApplicationMessage> messages = applicationConfigDTO.getMessages();
                    RealmList<app.model.ApplicationMessage> keyedTitles = new RealmList<>();
                    // Each message's type and count are turned into strings only when present.
                    for (ApplicationMessage message : messages) {
                        app.model.ApplicationMessage realmAlert = new app.model.ApplicationMessage();
                        if (message.getType() != null) {
                            realmAlert.type = message.getType().toString();
                        }
                        realmAlert.id = message.getId();
                        realmAlert.message = message.getMessage();
                        if (message.getCount() != null) {
                            realmAlert.count = message.getCount().toString();
                        }
                        //if saved before set as it is, default to false
                        Realm messageRealm = Realm.getDefaultInstance();
                        String id = message.getId();
                        messageRealm.checkIfValid();
                        // The message model is not among the classes wiped above, so a message
                        // stored on an earlier run is still found here and keeps its read state;
                        // the lookup uses its own instance, closed right after.
                        RealmQuery realmResultsQuery = new RealmQuery<>(messageRealm, app.model.ApplicationMessage.class);
                        realmResultsQuery.equalTo("id", id);
                        app.model.ApplicationMessage keyedTitle = (app.model.ApplicationMessage) realmResultsQuery.findFirst();
                        if(keyedTitle != null){
                            realmAlert.read = keyedTitle.isRead();
                        }
                        else {
                            realmAlert.read = false;
                        }
                        messageRealm.close();

                        keyedTitles.add(realmAlert);
                    }
                    record.messages = keyedTitles;
                    // The message list is also kept in memory on the singleton.
                    BelritoApplication.instance.applicationMessages = keyedTitles;
                    try {
                        // parseColor() serves only as a check: any exception, whether for a
                        // malformed or a missing value, makes the record take the app's own
                        // primary color resource instead.
                        Color.parseColor(applicationConfigDTO.getPrimaryColor());
                        record.primaryColor = applicationConfigDTO.getPrimaryColor();
                    } catch (Exception e) {
                        record.primaryColor = BelritoApplication.instance.getResources().getString(R.color.primary_color);
                    }
                    try {
                        Color.parseColor(applicationConfigDTO.getSecondaryColor());
                        record.secondaryColor = applicationConfigDTO.getSecondaryColor();
                    } catch (Exception e) {
                        record.secondaryColor = BelritoApplication.instance.getResources().getString(R.color.base_white);
                    }
                    // Text colors, theme and URLs are copied as sent, null included, without
                    // validation.
                    record.primaryTextColor = applicationConfigDTO.getPrimaryTextColor();
                    record.secondaryTextColor = applicationConfigDTO.getSecondaryTextColor();
                    record.theme = applicationConfigDTO.getTheme();
                    record.themeStyle = applicationConfigDTO.getThemeStyle();
                    record.appIconUrl = applicationConfigDTO.getAppIconUrl();
                    record.webUrl = applicationConfigDTO.getWebUrl();
                    // Missing flags here default to false.
                    record.guestMode = applicationConfigDTO.getGuestMode() != null ? applicationConfigDTO.getGuestMode() : Boolean.FALSE;
                    record.cartEnabled = applicationConfigDTO.getCartEnabled() != null ? applicationConfigDTO.getCartEnabled() : Boolean.FALSE;
                    record.multiLanguage = applicationConfigDTO.getMultiLanguage() != null ? applicationConfigDTO.getMultiLanguage() : Boolean.FALSE;
                    record.storeName = applicationConfigDTO.getStoreName();

                    // Empty text fields are not written, so the record keeps its default for them.
                    if (!TextUtils.isEmpty(applicationConfigDTO.getShopWebUrl()))
                        record.shopWebUrl = applicationConfigDTO.getShopWebUrl();
                    if (!TextUtils.isEmpty(applicationConfigDTO.getAppName()))
                        record.appName = applicationConfigDTO.getAppName();
                    if (!TextUtils.isEmpty(applicationConfigDTO.getSplashLogoUrl())) {
                        record.contactEmail = applicationConfigDTO.getSplashLogoUrl();
                    }
                    if (!TextUtils.isEmpty(applicationConfigDTO.getFontFamily()))
                        record.fontFamily = applicationConfigDTO.getFontFamily();
                    if (applicationConfigDTO.getCheckoutUrl() != null) {
                        record.checkoutUrl = applicationConfigDTO.getCheckoutUrl();
                    }
                    if (applicationConfigDTO.getLogoUrl() != null) {
                        record.setLogoUrl(applicationConfigDTO.getLogoUrl());
                    }
                    if (applicationConfigDTO.getBannerUrl() != null) {
                        record.setBannerUrl(applicationConfigDTO.getBannerUrl());
                    }

                    record.setSearchEnabled(applicationConfigDTO.getSearchEnabled() != null ? applicationConfigDTO.getSearchEnabled().booleanValue() : false);
                    if (applicationConfigDTO.getApiKey() != null) {
                        record.setApiKey(applicationConfigDTO.getApiKey());
                    }
                    if (applicationConfigDTO.getPaymentProvider() != null) {
                        record.setPaymentProvider(applicationConfigDTO.getPaymentProvider());
                    }
                    // Enum-like settings are stored as their value strings and only when
                    // non-empty.
                    if (applicationConfigDTO.getMenuType() != null && !TextUtils.isEmpty(applicationConfigDTO.getMenuType().getValue())) {
                        record.setMenuType(applicationConfigDTO.getMenuType().getValue());
                    }

                    if (applicationConfigDTO.getCategoryLayout() != null && !TextUtils.isEmpty(applicationConfigDTO.getCategoryLayout().getValue()))
                        record.setCategoryLayout(applicationConfigDTO.getCategoryLayout().getValue());

                    if (applicationConfigDTO.getProductLayout() != null && !TextUtils.isEmpty(applicationConfigDTO.getProductLayout().getValue()))
                        record.setProductLayout(applicationConfigDTO.getProductLayout().getValue());
                    // Navigation and button colors are stored only if they parse; an invalid value
                    // leaves the field unset with no fallback.
                    if (!TextUtils.isEmpty(applicationConfigDTO.getNavigationColor())) {
                        try {
                            Color.parseColor(applicationConfigDTO.getNavigationColor());
                            record.setNavigationColor(applicationConfigDTO.getNavigationColor());
                        } catch (Exception ignored) {
                        }
                    }
                    if (!TextUtils.isEmpty(applicationConfigDTO.getButtonColor())) {
                        try {
                            Color.parseColor(applicationConfigDTO.getButtonColor());
                            record.setButtonColor(applicationConfigDTO.getButtonColor());
                        } catch (Exception ignored) {
                        }
                    }

                    if (!TextUtils.isEmpty(applicationConfigDTO.getShopDomain())) {
                        record.setShopDomain(applicationConfigDTO.getShopDomain());
                    }
                    // One Policy2 row per policy; an empty title or body is simply not set on that
                    // row.
                    List<Policy> policyList = applicationConfigDTO.getPolicies();
                    RealmList policy2s = new RealmList<>();
                    for (Policy policy : policyList) {
                        Policy2 policy2 = new Policy2();
                        if (!TextUtils.isEmpty(policy.getTitle())) {
                            policy2.setTitle(policy.getTitle());
                        }
                        if (!TextUtils.isEmpty(policy.getBody())) {
                            policy2.setBody(policy.getBody());
                        }
                        policy2s.add(policy2);
                    }
                    record.setPolicies(policy2s);

                    // Missing numbers get defaults: a page size of 20, a cache duration of 0 and,
                    // below, 2 grid columns and 3 recent searches.
                    record.setPageSize(applicationConfigDTO.getPageSize() != null ? applicationConfigDTO.getPageSize().intValue() : 20);
                    record.setWishlistEnabled(applicationConfigDTO.getWishlistEnabled() != null ? applicationConfigDTO.getWishlistEnabled().booleanValue() : false);

                    record.setCacheDuration(applicationConfigDTO.getCacheDuration() != null ? applicationConfigDTO.getCacheDuration().longValue() : 0L);
                    record.setReviewsEnabled(applicationConfigDTO.getReviewsEnabled() != null ? applicationConfigDTO.getReviewsEnabled().booleanValue() : false);

                    // Image scales default to "FIT" when missing.
                    if (applicationConfigDTO.getProductImageScale() != null) {
                        record.setProductImageScale(applicationConfigDTO.getProductImageScale().getValue());
                    } else {
                        record.setProductImageScale("FIT");

                    }

                    if (applicationConfigDTO.getCategoryImageScale() != null) {
                        record.setCategoryImageScale(applicationConfigDTO.getCategoryImageScale().getValue());

                    } else {
                        record.setCategoryImageScale("FIT");
                    }

                    if (applicationConfigDTO.getShowVendor() != null) {

                        record.setShowVendor(applicationConfigDTO.getShowVendor());

                    } else {

                        record.setShowVendor(Boolean.FALSE);

                    }

                    if (!TextUtils.isEmpty(applicationConfigDTO.getSupportUrl())) {

                        record.setSupportUrl(applicationConfigDTO.getSupportUrl());

                    }
                    Log.i("checkkk", "endMapper:" + System.currentTimeMillis());


                    record.setSubscriptionsEnabled(applicationConfigDTO.getSubscriptionsEnabled() != null ? applicationConfigDTO.getSubscriptionsEnabled().booleanValue() : false);

                    record.setHomeLayout(applicationConfigDTO.getHomeLayout());

                    record.setCategoryStyle(applicationConfigDTO.getCategoryStyle());

                    record.setAppLanguage(applicationConfigDTO.getAppLanguage());

                    record.setShopUrl(applicationConfigDTO.getShopUrl());

                    // Badge colors have no fallback: an invalid or missing value leaves the field
                    // unset.
                    try {
                        Color.parseColor(applicationConfigDTO.getBadgeColor());
                        record.setBadgeColor(applicationConfigDTO.getBadgeColor());

                    } catch (Exception e) {
                    }

                    try {
                        Color.parseColor(applicationConfigDTO.getBadgeTextColor());
                        record.setBadgeTextColor(applicationConfigDTO.getBadgeTextColor());

                    } catch (Exception e) {
                    }

                    record.setNotificationsEnabled(applicationConfigDTO.getNotificationsEnabled() != null ? applicationConfigDTO.getNotificationsEnabled().booleanValue() : false);
                    record.setLoginRequired(applicationConfigDTO.getLoginRequired());

                    // Status colors fall back to fixed hex defaults when empty or unparseable.
                    if (!TextUtils.isEmpty(applicationConfigDTO.getSuccessColor())) {
                        try {
                            Color.parseColor(applicationConfigDTO.getSuccessColor());
                            record.setSuccessColor(applicationConfigDTO.getSuccessColor());
                        } catch (Exception e) {
                            record.setSuccessColor("#29D093");
                        }
                    } else {
                        record.setSuccessColor("#29D093");
                    }

                    if (!TextUtils.isEmpty(applicationConfigDTO.getSuccessTextColor())) {
                        try {
                            Color.parseColor(applicationConfigDTO.getSuccessTextColor());
                            record.setSuccessTextColor(applicationConfigDTO.getSuccessTextColor());
                        } catch (Exception e) {
                            record.setSuccessTextColor("#FFFFFF");
                        }
                    } else {
                        record.setSuccessTextColor("#FFFFFF");
                    }

                    if (!TextUtils.isEmpty(applicationConfigDTO.getErrorColor())) {
                        try {
                            Color.parseColor(applicationConfigDTO.getErrorColor());
                            record.setErrorColor(applicationConfigDTO.getErrorColor());
                        } catch (Exception e) {
                            record.setErrorColor("#F74962");
                        }
                    } else {
                        record.setErrorColor("#F74962");
                    }

                    if (!TextUtils.isEmpty(applicationConfigDTO.getErrorTextColor())) {
                        try {
                            Color.parseColor(applicationConfigDTO.getErrorTextColor());
                            record.setErrorTextColor(applicationConfigDTO.getErrorTextColor());
                        } catch (Exception e) {
                            record.setErrorTextColor("#FFFFFF");
                        }
                    } else {
                        record.setErrorTextColor("#FFFFFF");
                    }

                    record.setQuickAddEnabled(applicationConfigDTO.getQuickAddEnabled() != null ? applicationConfigDTO.getQuickAddEnabled().booleanValue() : false);

                    record.setStockInfoEnabled(applicationConfigDTO.getStockInfoEnabled() != null ? applicationConfigDTO.getStockInfoEnabled().booleanValue() : false);
                    // Boolean.TRUE.equals() treats null and FALSE alike, so these flags are off
                    // unless explicitly true.
                    record.setQuantityHidden(Boolean.TRUE.equals(applicationConfigDTO.getQuantityHidden()));
                    record.setFeedbackEnabled(Boolean.TRUE.equals(applicationConfigDTO.getFeedbackEnabled()));
                    record.setProductTabsEnabled(Boolean.TRUE.equals(applicationConfigDTO.getProductTabsEnabled()));
                    record.setLowStockTextEnabled(Boolean.TRUE.equals(applicationConfigDTO.getLowStockTextEnabled()));
                    record.setRecommendationsEnabled(Boolean.TRUE.equals(applicationConfigDTO.getRecommendationsEnabled()));
                    record.setLowStockThreshold(applicationConfigDTO.getLowStockThreshold() != null ? applicationConfigDTO.getLowStockThreshold() : 0);

                    record.setActive(applicationConfigDTO.getActive() != null ? applicationConfigDTO.getActive().booleanValue() : false);

                    // Unlike most flags, trial defaults to true when missing.
                    record.setTrial(applicationConfigDTO.getTrial() != null ? applicationConfigDTO.getTrial().booleanValue() : true);

                    // The product card type defaults to "TYPE2" when missing or empty.
                    if (applicationConfigDTO.getProductCardType() != null && !TextUtils.isEmpty(applicationConfigDTO.getProductCardType().getValue())) {
                        record.setProductCardType(applicationConfigDTO.getProductCardType().getValue());
                    } else {
                        record.setProductCardType("TYPE2");
                    }
                    record.setFilterEnabled(applicationConfigDTO.getFilterEnabled() != null ? applicationConfigDTO.getFilterEnabled().booleanValue() : false);

                    record.setSortEnabled(applicationConfigDTO.getSortEnabled() != null ? applicationConfigDTO.getSortEnabled().booleanValue() : false);

                    record.setRecentlyViewedEnabled(applicationConfigDTO.getRecentlyViewedEnabled() != null ? applicationConfigDTO.getRecentlyViewedEnabled().booleanValue() : false);

                    record.setSharingEnabled(applicationConfigDTO.getSharingEnabled() != null ? applicationConfigDTO.getSharingEnabled().booleanValue() : false);

                    record.setLoyaltyEnabled(applicationConfigDTO.getLoyaltyEnabled() != null ? applicationConfigDTO.getLoyaltyEnabled().booleanValue() : false);

                    record.setChatEnabled(applicationConfigDTO.getChatEnabled() != null ? applicationConfigDTO.getChatEnabled().booleanValue() : false);
                    record.setDebugEnabled(applicationConfigDTO.getDebugEnabled() != null ? applicationConfigDTO.getDebugEnabled().booleanValue() : false);
                    record.setGdprEnabled(applicationConfigDTO.getGdprEnabled() != null ? applicationConfigDTO.getGdprEnabled().booleanValue() : false);
                    record.setTermsUrl(applicationConfigDTO.getTermsUrl());
                    record.setPrivacyUrl(applicationConfigDTO.getPrivacyUrl());

                    record.setAboutUrl(applicationConfigDTO.getAboutUrl());

                    record.setCurrencySelectorEnabled(applicationConfigDTO.getCurrencySelectorEnabled() != null ? applicationConfigDTO.getCurrencySelectorEnabled().booleanValue() : false);
                    record.setGridColumnCount(applicationConfigDTO.getGridColumnCount() != null ? applicationConfigDTO.getGridColumnCount().intValue() : 2);

                    // A null locale list stays null on the record, while null entries inside a
                    // list are kept as null rows.
                    List<ShopLocale> shopLocales = applicationConfigDTO.getShopLocales();
                    RealmList localeList;
                    if (shopLocales == null) {
                        localeList = null;
                    } else {
                        localeList = new RealmList<>();
                        for (ShopLocale data : shopLocales) {
                            ShopLocale2 row;
                            if (data == null) {
                                row = null;
                            } else {
                                row = new ShopLocale2();
                                row.setLocale(data.getLocale());
                                row.setName(data.getName());
                                row.setPrimary(data.getPrimary());
                            }
                            localeList.add(row);
                        }
                    }
                    record.setShopLocales(localeList);
                    record.setZakekeEnabled(applicationConfigDTO.getZakekeEnabled() != null ? applicationConfigDTO.getZakekeEnabled().booleanValue() : false);
                    record.setLoyaltyLionEnabled(applicationConfigDTO.getLoyaltyLionEnabled() != null ? applicationConfigDTO.getLoyaltyLionEnabled().booleanValue() : false);
                    record.setSmileEnabled(applicationConfigDTO.getSmileEnabled() != null ? applicationConfigDTO.getSmileEnabled().booleanValue() : false);
                    record.setReviewSortEnabled(applicationConfigDTO.getReviewSortEnabled() != null ? applicationConfigDTO.getReviewSortEnabled().booleanValue() : false);
                    record.setVideoEnabled(applicationConfigDTO.getVideoEnabled() != null ? applicationConfigDTO.getVideoEnabled().booleanValue() : false);

                    List<DetailTabs> tabs = applicationConfigDTO.getDetailTabs();
                    RealmList keyRecordRealmList = new RealmList<>();
                    if (tabs != null) {
                        for (DetailTabs tab : tabs) {
                            KeyRecord keyRecord = new KeyRecord();
                            String prefix = "gid://shopify/Page/" + tab.getPageId();

                            String encoded = "";
                            try {
                                byte[] encodeByte = Base64.encode(prefix.getBytes(), Base64.NO_WRAP);
                                encoded = new String(encodeByte, "UTF-8");
                            } catch (Exception exp) {

                            }

                            keyRecord.setPageId(encoded);
                            keyRecordRealmList.add(keyRecord);
                        }
                    }
                    record.setDetailTabs(keyRecordRealmList);
                    record.setCountdownEnabled(applicationConfigDTO.getCountdownEnabled() != null ? applicationConfigDTO.getCountdownEnabled().booleanValue() : false);
                    record.setBackInStockEnabled(applicationConfigDTO.getBackInStockEnabled() != null ? applicationConfigDTO.getBackInStockEnabled().booleanValue() : false);
                    record.setMaxRecentSearches(applicationConfigDTO.getMaxRecentSearches() != null ? applicationConfigDTO.getMaxRecentSearches().intValue() : 3);

                    List<PaymentOptionDTO> paymentList = applicationConfigDTO.getPaymentOptions();
                    RealmList paymentOptionRealmList = new RealmList<>();
                    if (paymentList != null && paymentList.size() > 0) {
                        for (PaymentOptionDTO paymentOptionDTO : paymentList) {
                            // Options for the "IOS" platform are skipped; all others, including
                            // ones with no platform, are kept.
                            if ("IOS".equals(paymentOptionDTO.getPlatform()))
                                continue;
                            PaymentOption paymentOption = new PaymentOption();
                            if (!TextUtils.isEmpty(paymentOptionDTO.getName()))
                                paymentOption.setName(paymentOptionDTO.getName());
                            if (!TextUtils.isEmpty(paymentOptionDTO.getImageUrl())) {
                                // Option images are preloaded into Glide's cache at original size
                                // while their URLs are stored.
                                Glide.with(BelritoApplication.instance).load(paymentOptionDTO.getImageUrl()).preload(Integer.MIN_VALUE, Integer.MIN_VALUE);
                                paymentOption.setImageUrl(paymentOptionDTO.getImageUrl());
                            }
                            if (!TextUtils.isEmpty(paymentOptionDTO.getDescription()))
                                paymentOption.setDescription(paymentOptionDTO.getDescription());
                            if (!TextUtils.isEmpty(paymentOptionDTO.getType().toString()))
                                paymentOption.setType(paymentOptionDTO.getType().toString());
                            if (!TextUtils.isEmpty(paymentOptionDTO.getPlatform()))
                                paymentOption.setPlatform(paymentOptionDTO.getPlatform());
                            if (paymentOptionDTO.getActive() != null)
                                paymentOption.setActive(paymentOptionDTO.getActive());
                            if (paymentOptionDTO.getDefaultOption() != null)
                                paymentOption.setDefaultOption(paymentOptionDTO.getDefaultOption());
                            if (paymentOptionDTO.getFee() != null)
                                paymentOption.setFee(paymentOptionDTO.getFee());
                            if (paymentOptionDTO.getMinAmount() != null)
                                paymentOption.setMinAmount(paymentOptionDTO.getMinAmount());
                            if (paymentOptionDTO.getMaxAmount() != null)
                                paymentOption.setMaxAmount(paymentOptionDTO.getMaxAmount());
                            paymentOptionRealmList.add(paymentOption);
                        }
                    }
                    record.setPaymentOptions(paymentOptionRealmList);
                    record.setGiftCardEnabled(applicationConfigDTO.getGiftCardEnabled() != null ? applicationConfigDTO.getGiftCardEnabled().booleanValue() : false);

                    Log.i("initialTime", "appconfigDbWriteStart " + (System.currentTimeMillis() - startTime));
                    // The config record is written through the instance opened in the constructor;
                    // a failed write is only printed and the method carries on.
                    Realm configRealm = realm;
                    try {
                        configRealm.beginTransaction();
                        configRealm.copyToRealmOrUpdate(record);
                        configRealm.commitTransaction();
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }

                    // The in-memory menu cache is cleared once the new config is stored, so no
                    // menus from before it are served.
                    BelritoApplication.instance.menuCache = null;

                    // Integration configs are converted and upserted in their own transaction; a
                    // failure is only logged.
                    RealmList<AppConfig> finalRealmList = ModelConverter.toAppConfigs(initialConfigDTO.getIntegrations());
                    if(finalRealmList != null) {
                        try{
                            Realm db = Realm.getDefaultInstance();
                            db.beginTransaction();
                            for(AppConfig auxAppConfig: finalRealmList) {
                                db.copyToRealmOrUpdate(auxAppConfig);
                            }
                            db.commitTransaction();
                            db.close();
                        } catch (Exception ex){
                            Log.i("sad", "sad");
                        }
                    }
                    BelritoApplication.instance.footerCache = null;
                    Log.i("initialTime", "appconfigDbWriteFinished " + (System.currentTimeMillis() - startTime));
                    BelritoApplication belritoApplication = BelritoApplication.instance;
                    // The underscore is dropped: "pt_BR" becomes "ptBR", while "en" stays "en".
                    String languageCode = record.getLanguageCode();
                    if (languageCode.contains("_")) {
                        belritoApplication.currentLocale = languageCode.replace("_", "");
                    } else {
                        belritoApplication.currentLocale = languageCode;
                    }
                    // Subscribers learn that the config is stored before session, analytics and
                    // menu handling begin.
                    EventBus.getDefault().post(new ConfigLoadedEvent());
                    // A session is considered only for the SHOPIFY platform with a saved token and
                    // a stored customer whose token has an expiry date.
                    if (record.getPlatform().equals("SHOPIFY") && !prefs.getString("shopifyToken", "").equals("")
                            && AccountManager.getCurrentCustomer(Realm.getDefaultInstance()) != null && AccountManager.getCurrentCustomer(Realm.getDefaultInstance()).getTokenExpireDate() != null) {
                        // 1800000 ms is 30 minutes: a token expiring at least 30 minutes from now
                        // restores the session, while one expiring sooner, for example in 10
                        // minutes, signs the customer out.
                        if (AccountManager.getCurrentCustomer(Realm.getDefaultInstance()).getTokenExpireDate().getTime() >= System.currentTimeMillis() + 1800000L) {
                            AccountManager.restoreCustomerSession();
                            BelritoApplication.getInstance().setLoggedIn(Boolean.TRUE);
                        } else {
                            AppHelper.signOut();
                        }
                    }

                    // The Facebook SDK is set up here only when enabled and not yet initialized;
                    // initAnalytics() then runs its own init and deferred-link fetch.
                    if (AppConfig.isFacebookEnabled() && !FacebookSdk.isInitialized()) {
                        FacebookSdk.setApplicationId(AppConfig.getFacebookAppId());
                        FacebookSdk.sdkInitialize(BelritoApplication.instance);
                        AppEventsLogger.activateApp(BelritoApplication.getInstance());
                    }

                    initAnalytics();


                    // The record's home categories are also kept on the singleton.
                    RealmList homeCategories = record.getHomeCategories();
                    BelritoApplication.instance.homeCategories = homeCategories;
                    Log.i("initialTime", "appConfigFinished " + (System.currentTimeMillis() - startTime));

                    if (initialConfigDTO.getMenus() != null && (initialConfigDTO.getMenus() != null || initialConfigDTO.getMenus().size() != 0)) {
                        ArrayList<MenuEntity> menuData = new ArrayList<>();
                        for (MenuDtoV2 menuDto : initialConfigDTO.getMenus()) {
                            menuData.add(ModelConverter.toMenuEntity(menuDto));
                        }
                        // Menus are translated either after the config load through
                        // MenuTranslateRunnable or right away with auto-translate turned off; both
                        // routes end in translateMenus().
                        if (AppConfig.shouldLoadMenuAsync()) {
                            AccountManager.runAfterConfigLoad(new MenuTranslateRunnable(this, menuData, initialConfigDTO));
                        } else {
                            AccountManager.setAutoTranslate(Boolean.FALSE);
                            translateMenus(menuData, initialConfigDTO);
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks "reviewSort" pending first, so both the missing-token error and the normal answer are
     * tracked under that key. Without a token, FetchErrorRunnable is posted with status 0 and
     * nothing is sent; otherwise the options arrive through SortOptionsCallback wrapping a
     * ReviewSortResultCallback.
     */
    public final void fetchReviewSort() {
        if (!pendingRequests.contains("reviewSort")) {
            pendingRequests.add("reviewSort");
        }
        if (TextUtils.isEmpty(BelritoApplication.instance.accessToken)) {
            ApiException exc = new ApiException();
            new Handler(Looper.getMainLooper()).post(new FetchErrorRunnable(this, exc, 0));
            return;
        }
        ReviewSortResultCallback callback = new ReviewSortResultCallback(this);
        try {
            BelritoApplication belritoApplication = BelritoApplication.instance;
            ApiClient apiClient = belritoApplication.apiClient;
            IntegrationEndpointsApi integrationEndpointsApi = new IntegrationEndpointsApi(apiClient);
            apiClient.setAccessToken(belritoApplication.accessToken);
            integrationEndpointsApi.productReviewSortOptionsAsync(new SortOptionsCallback(callback));
        } catch (Exception exc2) {
        }
    }

    /**
     * Records the start time and marks "showcase" pending, without adding the key twice when
     * called again by a retry. Without a token, FetchErrorRunnable is posted with status 0;
     * otherwise ShowcaseApiCallback handles the list request.
     */
    public final void fetchShowcase() {
        try {
            showcaseStartTime = System.currentTimeMillis();
            if (!pendingRequests.contains("showcase")) {
                pendingRequests.add("showcase");
            }
            if (TextUtils.isEmpty(BelritoApplication.instance.accessToken)) {
                ApiException exc = new ApiException();
                new Handler(Looper.getMainLooper()).post(new FetchErrorRunnable(this, exc, 0));
                return;
            }
            BelritoApplication belritoApplication = BelritoApplication.instance;
            ApiClient apiClient = belritoApplication.apiClient;
            ShowcaseEndpointsApi showcaseEndpointsApi = new ShowcaseEndpointsApi(apiClient);
            apiClient.setAccessToken(belritoApplication.accessToken);
            // The three null arguments mean no language, menu id or update date, which is what the
            // failure report text says.
            showcaseEndpointsApi.getShowcasesAsync(null, null, null, new ShowcaseApiCallback(this));
        } catch (ApiException exc) {
            exc.printStackTrace();
        }
    }

    /**
     * The launch is posted rather than run inline, so it happens on the main thread after the
     * current task finishes.
     */
    public final void postShowcaseReady() {
        new Handler(Looper.getMainLooper()).post(new LaunchMainRunnable(this));
    }

    /**
     * Opens the main screen. It first stores a pending deep link and marks the notification read
     * when notifications are enabled, records install analytics once per install and an app-open
     * event every time, then starts the main activity with the launch ids as extras. Afterwards it
     * hands a saved showcase list to the later cacheShowcaseItems() pass and finishes the splash
     * activity.
     */
    public final void launchMainActivity() {
        try {
            // Pending link priority: shopifyProductId, then productId, then categoryId, else the
            // notification target as TEXT; with productId "123" and categoryId "c1" both set, a
            // PRODUCT link to "123" is stored.
            if (Boolean.TRUE.equals(notificationsEnabled)) {
                if (!TextUtils.isEmpty(shopifyProductId)) {
                    SessionManager.getInstance().setPendingLink(shopifyProductId, "PRODUCT");
                } else if (!TextUtils.isEmpty(productId)) {
                    SessionManager.getInstance().setPendingLink(productId, "PRODUCT");
                } else if (!TextUtils.isEmpty(categoryId)) {
                    SessionManager.getInstance().setPendingLink(categoryId, "CATEGORY");
                } else {
                    SessionManager.getInstance().setPendingLink(BelritoApplication.instance.notificationTarget, "TEXT");
                }

                BelritoApplication belritoApplication = BelritoApplication.instance;
                ApiClient apiClient = belritoApplication.apiClient;
                NotificationEndpointsApi notificationEndpointsApi = new NotificationEndpointsApi(apiClient);
                apiClient.setAccessToken(belritoApplication.accessToken);
                // The notification target is marked read only when it is non-empty.
                final String notificationId = BelritoApplication.instance.notificationTarget;
                if (notificationId != null && !TextUtils.isEmpty(notificationId)) {
                    try {
                        notificationEndpointsApi.markReadAsync(notificationId, new NotificationReadCallback(this, notificationId));
                    } catch (Exception e) {
                    }
                }
            }
            AppHelper.refreshPushToken();
            // The install block runs once per install: the firstDownload flag is committed at its
            // end, so later launches skip it.
            if (!prefs.getBoolean("firstDownload", false)) {
                AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                AnalyticsEvent event = tracker.event;
                // The tracker's single shared event object is prepared as an install event before
                // each of the two tracking calls.
                event.prepareInstall();
                tracker.trackEvent(event);
                AnalyticsEvent event2 = tracker.event;
                event2.prepareInstall();
                tracker.trackInstall(event2);
                AnalyticsTracker installTracker = AnalyticsTracker.getInstance();
                // The download tracker is only used when install tracking is enabled on the
                // tracker.
                if (installTracker.isInstallTrackingEnabled()) {
                    // Matomo sends the download event once per package and version
                    // ("downloaded:<package>:<versionName>" in its preferences).
                    new DownloadTracker(installTracker.matomoTracker).trackOnce(installTracker.installConfig, new DownloadTracker.Extra.None());
                }
                prefsEditor.putBoolean("firstDownload", true).commit();
            }
            // The app-open event reuses the same shared event object; detail is cleared so nothing
            // from an earlier event is carried into it.
            AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance();
            AnalyticsEvent analyticsEvent = analyticsTracker.event;
            analyticsEvent.action = AnalyticsEvent.ActionType.APP_OPEN.toString();
            analyticsEvent.source = AnalyticsEvent.SourceType.APPLICATION.toString();
            analyticsEvent.target = "ANDROID";
            analyticsEvent.detail = null;
            analyticsTracker.trackEvent(analyticsEvent);
            if (AppConfig.isFirebaseEnabled()) {
                analyticsTracker.firebaseAnalytics.logEvent("app_open", (Bundle) null);
            }
            prefsEditor.putBoolean("isFirstEnterSuccess", true).commit();
            BelritoBaseActivity belritoBaseActivity = (BelritoBaseActivity) this.context;
            // The main activity class is looked up at runtime through AppHelper.
            Class classType = AppHelper.getActivityClass("main", true);
            Intent intent = new Intent(this.context, classType);
            // Launch ids are passed as extras even when null.
            intent.putExtra("productId", this.productId);
            intent.putExtra("categoryId", this.categoryId);
            intent.putExtra("shopifyProductId", this.shopifyProductId);
            intent.putExtra("shopifyVariantId", this.shopifyVariantId);
            this.context.startActivity(intent);
            // After the main screen starts, a saved showcase list goes through the later pass
            // (initialLoad false), which handles only the rows past the first five; with five or
            // fewer items it returns at once.
            String showcaseJson = prefs.getString("showcaseJson", null);
            if (!TextUtils.isEmpty(showcaseJson)) {
                AnalyticsTracker.getInstance().trackLoaded("showcase");
                Type type = new TypeToken<ArrayList<ShowcaseItemDto>>() {
                }.getType();
                cacheShowcaseItems((List) createGson().fromJson(showcaseJson, type), false);
            }
            ((Activity) this.context).finish();
            Log.i("enterTime", "time " + (System.currentTimeMillis() - startTime) / 1000L + " sn.");
        } catch (Throwable throwable) {
            // Any throwable leaves unchanged; sneakyThrow() lets a checked one escape without a
            // throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Allows one retry per known key: the first call for a key counts it and returns true, later
     * calls return false until start() resets the map. Unknown keys always return false. Trace for
     * "showcase": the first failure finds 0, stores 1 and returns true; the second finds 1 and
     * returns false.
     */
    public final boolean shouldRetry(String key) {
        Log.i("retry3", key);
        // The map is built lazily, each known key starting at 0, so calls after start() begin from
        // fresh counts.
        if (retryCounts == null) {
            retryCounts = new HashMap<>();
            retryCounts.put("authenticate", 0);
            retryCounts.put("initialData", 0);
            retryCounts.put("page", 0);
            retryCounts.put("showcase", 0);
            retryCounts.put("reviewSort", 0);
            retryCounts.put("footer", 0);
        }
        if (key.equals("authenticate")) {
            if (retryCounts.get("authenticate") < 1) {
                retryCounts.put("authenticate", Integer.valueOf(retryCounts.get("authenticate") + 1));
                return true;
            }
        } else if (key.equals("initialData")) {
            if (retryCounts.get("initialData") < 1) {
                retryCounts.put("initialData", Integer.valueOf(retryCounts.get("initialData") + 1));
                return true;
            }
        } else if (key.equals("page")) {
            if (retryCounts.get("page") < 1) {
                retryCounts.put("page", Integer.valueOf(retryCounts.get("page") + 1));
                return true;
            }
        } else if (key.equals("showcase")) {
            if (retryCounts.get("showcase") < 1) {
                retryCounts.put("showcase", Integer.valueOf(retryCounts.get("showcase") + 1));
                return true;
            }
        } else if (key.equals("reviewSort")) {
            if (retryCounts.get("reviewSort") < 1) {
                retryCounts.put("reviewSort", Integer.valueOf(retryCounts.get("reviewSort") + 1));
                return true;
            }
        } else if (key.equals("footer") && retryCounts.get("footer") < 1) {
            retryCounts.put("footer", Integer.valueOf(retryCounts.get("footer") + 1));
            return true;
        }
        return false;
    }

    /**
     * Posts LateLoadedEvent once no startup step is pending, then drops the context and listener
     * so this manager no longer holds the splash activity.
     */
    public final void notifyLateLoaded() {
        Log.i("LateLoadedEvent", this.pendingRequests.toString());
        ArrayList<String> pending = this.pendingRequests;
        // A null list never fires the event; a non-empty one means some step is still running.
        if (pending != null && pending.size() < 1) {
            EventBus.getDefault().post(new LateLoadedEvent());
            Log.i("LateLoadedEvent", "sended");
            this.context = null;
            this.listener = null;
        }
    }

    /**
     * Handles a showcase list in two passes. The initial pass (initialLoad true) covers at most
     * the first five active rows so the main screen can open; the later pass covers the rest. Each
     * pass saves the list JSON, turns active items into SyncItemRecord rows, collects product and
     * collection ids, and starts product, collection, translation and collection-product requests,
     * each marked in pendingRequests. Without collection-product queries, the pass ends with
     * postShowcaseReady() or notifyLateLoaded().
     */
    public final void cacheShowcaseItems(List<ShowcaseItemDto> list, final boolean initialLoad) {
        int size;
        // size is the number of items for the initial pass: 3 items give 3, 5 give 5, and 6 or
        // more give 5.
        if (list != null && list.size() < 6) {
            size = list.size();
        } else {
            size = 5;
        }
        // A later pass with five or fewer items returns here because the initial pass already
        // covered them all: 4 items return, while 8 items go on to handle the rows after the
        // fifth.
        if (size == list.size() && !initialLoad) {
            return;
        }
        Gson gson = createGson();
        // The JSON is saved before filtering, so inactive items stay in the copy that
        // launchMainActivity() reads back.
        prefs.edit().putString("showcaseJson", gson.toJson(list)).apply();
        RealmList rows = new RealmList<>();
        ArrayList collectionRequests = new ArrayList<>();
        if (list.size() > 0) {
            for (ShowcaseItemDto itemDto : list) {
                // Inactive items are not stored (an item with no active flag is kept). A record
                // already stored under the same id is deleted, so inactive items disappear from the
                // local copy.
                if (Boolean.FALSE.equals(itemDto.getActive())) {
                    Realm lookupRealm = Realm.getDefaultInstance();
                    String lookupId = itemDto.getId();
                    lookupRealm.checkIfValid();
                    RealmQuery lookupQuery = new RealmQuery<>(lookupRealm, SyncItemRecord.class);
                    lookupQuery.equalTo("id", lookupId);
                    // The stored record is fetched again on a second instance and deleted in its
                    // own transaction; both instances are closed afterwards.
                    if ((SyncItemRecord) lookupQuery.findFirst() != null) {
                        Realm deleteRealm = Realm.getDefaultInstance();
                        String deleteId = itemDto.getId();
                        try {
                            deleteRealm.checkIfValid();
                            RealmQuery deleteQuery = new RealmQuery<>(deleteRealm, SyncItemRecord.class);
                            deleteQuery.equalTo("id", deleteId);
                            RealmObject storedItem = (SyncItemRecord) deleteQuery.findFirst();
                            deleteRealm.beginTransaction();
                            storedItem.deleteFromRealm();
                            deleteRealm.commitTransaction();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        deleteRealm.close();
                    }
                    lookupRealm.close();
                    continue;
                }
                // Items that are active or carry no flag become rows; null fields are not copied,
                // so the record keeps its defaults for them.
                SyncItemRecord record = new SyncItemRecord();
                record.id = itemDto.getId();
                if (itemDto.getActive() != null) {
                    record.active = itemDto.getActive();
                }
                if (itemDto.getStartDate() != null) {
                    record.startDate = itemDto.getStartDate().toDate();
                }
                if (itemDto.getShowTitle() != null) {
                    record.showTitle = itemDto.getShowTitle();
                }
                if (itemDto.getTitle() != null) {
                    record.title = itemDto.getTitle();
                }
                if (itemDto.getSortIndex() != null) {
                    // The sort index is stored as a string, so 3 becomes "3".
                    record.sortIndex = "" + itemDto.getSortIndex();
                }
                if (itemDto.getType() != null) {
                    ShowcaseItemDto.TypeEnum typeEnum = itemDto.getType();
                    if (typeEnum != null) {
                        record.type = typeEnum.toString();
                    }
                }
                if (itemDto.getEndDate() != null) {
                    record.endDate = itemDto.getEndDate().toDate();
                }
                if (itemDto.getDetails() != null) {
                    List<ShowcaseItemDetailDto> detailDtos = itemDto.getDetails();
                    RealmList<ShowcaseDetail> detailList = new RealmList<>();
                    for (ShowcaseItemDetailDto detailDto : detailDtos) {
                        ShowcaseDetail detail = new ShowcaseDetail();
                        detail.id = detailDto.getId();
                        if (detailDto.getLink() != null) {
                            detail.link = ModelConverter.toLinkJson(detailDto.getLink());
                        }
                        if (detailDto.getTitle() != null) {
                            detail.title = detailDto.getTitle();
                        }
                        if (detailDto.getSubtitle() != null) {
                            detail.subtitle = detailDto.getSubtitle();
                        }
                        if (detailDto.getImageUrl() != null) {
                            detail.imageUrl = detailDto.getImageUrl();
                        }
                        if (detailDto.getType() != null) {
                            detail.type = detailDto.getType().toString();
                        }
                        if (detailDto.getButtonText() != null) {
                            detail.buttonText = detailDto.getButtonText();
                        }
                        if (!TextUtils.isEmpty(detailDto.getColor())) {
                            detail.color = detailDto.getColor();
                        }
                        detail.discountCode = detailDto.getDiscountCode();
                        detail.discountValue = detailDto.getDiscountValue();
                        // A DISCOUNT detail with both a code and a value registers the code in the
                        // application's discount codes; the first value seen for a code is kept
                        // and later ones are ignored.
                        if (!TextUtils.isEmpty(detail.type) && detail.type.equals("DISCOUNT")) {
                            BelritoApplication belritoApplication = BelritoApplication.instance;
                            String discountCode = detail.discountCode;
                            String discountValue = detail.discountValue;
                            if (!TextUtils.isEmpty(discountCode) && !TextUtils.isEmpty(discountValue)) {
                                if (belritoApplication.discountCodes == null) {
                                    belritoApplication.discountCodes = new HashMap<>();
                                }
                                if (!belritoApplication.discountCodes.containsKey(discountCode)) {
                                    belritoApplication.discountCodes.put(discountCode, discountValue);
                                }
                            }
                        }
                        detailList.add(detail);
                    }
                    record.details = detailList;
                }
                if (itemDto.getTitleColor() != null) {
                    record.titleColor = itemDto.getTitleColor();
                }
                if (itemDto.getDisplayType() != null) {
                    record.displayType = itemDto.getDisplayType();
                }
                if (itemDto.getImageUrl() != null) {
                    record.imageUrl = itemDto.getImageUrl();
                }
                if (itemDto.getSubtitle() != null) {
                    record.subtitle = itemDto.getSubtitle();
                }
                if (itemDto.getLayout() != null) {
                    record.layout = itemDto.getLayout().toString();
                }
                // A link is stored only when it has a non-empty target id.
                if (itemDto.getLink() != null && !TextUtils.isEmpty(itemDto.getLink().getTargetId())) {
                    record.link = ModelConverter.toLinkJson(itemDto.getLink());
                }
                record.fullWidth = itemDto.getFullWidth() != null ? itemDto.getFullWidth().booleanValue() : false;
                if (itemDto.getTextAlignment() != null) {
                    record.textAlignment = itemDto.getTextAlignment().toString();
                }
                if (itemDto.getImageRatio() != null) {
                    record.imageRatio = itemDto.getImageRatio().toString();
                }
                if (itemDto.getAnimation() != null) {
                    record.animation = itemDto.getAnimation().toString();
                }
                // Sizes are stored as their value strings, or null when absent.
                record.titleSize = itemDto.getTitleSize() != null ? itemDto.getTitleSize().getValue() : null;
                record.subtitleSize = itemDto.getSubtitleSize() != null ? itemDto.getSubtitleSize().getValue() : null;

                if (!TextUtils.isEmpty(itemDto.getButtonText())) {
                    record.buttonText = itemDto.getButtonText();
                }
                record.showButton = itemDto.getShowButton() != null ? itemDto.getShowButton().booleanValue() : false;

                if (!TextUtils.isEmpty(itemDto.getButtonColor())) {
                    record.buttonColor = itemDto.getButtonColor();
                }

                if (!TextUtils.isEmpty(itemDto.getButtonTextColor())) {
                    record.buttonTextColor = itemDto.getButtonTextColor();
                }

                if (itemDto.getAutoPlay() != null) {
                    record.autoPlay = itemDto.getAutoPlay();
                } else {
                    record.autoPlay = Boolean.FALSE;
                }

                if (itemDto.getRounded() != null) {
                    record.rounded = itemDto.getRounded();
                }

                record.showIndicator = itemDto.getShowIndicator() != null ? itemDto.getShowIndicator().booleanValue() : false;

                // Countdown color and end date come only from the first detail, whatever the
                // number of details.
                if (itemDto.getDetails() != null && itemDto.getDetails().size() > 0 && ((ShowcaseItemDetailDto) itemDto.getDetails().get(0)).getCountdownColor() != null) {
                    record.countdownColor = ((ShowcaseItemDetailDto) itemDto.getDetails().get(0)).getCountdownColor();
                }

                if (itemDto.getDetails() != null && itemDto.getDetails().size() > 0 && ((ShowcaseItemDetailDto) itemDto.getDetails().get(0)).getCountdownEndDate() != null) {
                    record.countdownEndDate = ((ShowcaseItemDetailDto) itemDto.getDetails().get(0)).getCountdownEndDate().toString();
                }

                if (itemDto.getShowDays() != null) {
                    record.showDays = itemDto.getShowDays();
                }
                rows.add(record);
                // For a SHOWCASE_COUNTDOWNTIMER item with countdown on, each CATEGORY detail adds
                // a CountdownItem to the application list, built from the first detail's end date
                // and color (with a fixed date and "#404040" when missing), that detail's image
                // and the show-days flag (false when missing).
                if (itemDto.getType() != null && itemDto.getType().toString().equals("SHOWCASE_COUNTDOWNTIMER") && itemDto.getDetails() != null) {
                    for (ShowcaseItemDetailDto detailDto : itemDto.getDetails()) {
                        if (detailDto.getType() != null && detailDto.getType().toString().equals("CATEGORY") && itemDto.getCountdown() && itemDto.getDetails() != null) {
                            BelritoApplication belritoApplication = BelritoApplication.instance;
                            CountdownItem countdown = new CountdownItem(((ShowcaseItemDetailDto) itemDto.getDetails().get(0)).getCountdownEndDate() != null
                                    ? ((ShowcaseItemDetailDto) itemDto.getDetails().get(0)).getCountdownEndDate().toString()
                                    : "2020-01-15T18:23:00.707+03:00",
                                    ((ShowcaseItemDetailDto) itemDto.getDetails().get(0)).getCountdownColor() != null
                                    ? ((ShowcaseItemDetailDto) itemDto.getDetails().get(0)).getCountdownColor() : "#404040", detailDto.getImageUrl(),
                                    Boolean.valueOf(itemDto.getShowDays() != null ? itemDto.getShowDays().booleanValue() : false));
                            if (belritoApplication.countdownItems == null) {
                                belritoApplication.countdownItems = new ArrayList<>();
                            }
                            belritoApplication.countdownItems.add(countdown);
                        }
                    }
                }
            }
            if (rows.size() > 0) {
                // size counts inactive items too, while rows holds only the active ones.
                size = Math.min(size, rows.size());
                // Trace: 8 items with 2 inactive give 6 rows and size 5, so the initial pass takes
                // rows 0 to 4 and the later pass row 5; with 4 inactive there are 4 rows, size
                // becomes 4 and the later pass gets an empty slice.
                if (initialLoad) {
                    for (SyncItemRecord item : (List<SyncItemRecord>) rows.subList(0, size)) {
                        // Each row's collection id is queued once for title loading, whatever its
                        // display type.
                        if (!TextUtils.isEmpty(item.getCollectionId()) && !this.collectionIds.contains(item.getCollectionId())) {
                            this.collectionIds.add(item.getCollectionId());
                        }
                        // A row with a collection and a display type other than TITLE gets a
                        // collection-product request with its product count and sort order, and
                        // its details are not scanned; a TITLE row, or one missing either value,
                        // falls through to its details.
                        if (!TextUtils.isEmpty(item.getCollectionId()) && item.getDisplayType() != null && !item.getDisplayType().equals("TITLE")) {
                            ShowcaseCollectionRequest request = new ShowcaseCollectionRequest();
                            request.collectionId = item.getCollectionId();
                            request.productCount = item.getProductCount();
                            request.sortOption = new SortOption(ProductCollectionSortKeys.fromGraphQl(item.getSortKey()), item.isReverse());
                            request.showcaseItem = item;
                            collectionRequests.add(request);
                            continue;
                        }
                        // In the details, PRODUCT targets join productIds and CATEGORY targets
                        // join collectionIds, each once; other detail types are ignored.
                        for (ShowcaseDetail showcaseDetail : (RealmList<ShowcaseDetail>) item.getDetails()) {
                            if ("PRODUCT".equals(showcaseDetail.getType())) {
                                if (!BelritoApplication.instance.productIds.contains(showcaseDetail.getTargetId())) {
                                    BelritoApplication.instance.productIds.add(showcaseDetail.getTargetId());
                                }
                                continue;
                            }
                            if ("CATEGORY".equals(showcaseDetail.getType()) && !this.collectionIds.contains(showcaseDetail.getTargetId())) {
                                this.collectionIds.add(showcaseDetail.getTargetId());
                            }
                        }
                    }
                } else {
                    // The later pass starts from empty id lists, so only ids from its own rows are
                    // fetched; ids gathered at start() and in the initial pass are dropped.
                    this.collectionIds.clear();
                    BelritoApplication.instance.productIds.clear();
                    for (SyncItemRecord item : (List<SyncItemRecord>) rows.subList(size, rows.size())) {
                        if (!TextUtils.isEmpty(item.getCollectionId()) && !this.collectionIds.contains(item.getCollectionId())) {
                            this.collectionIds.add(item.getCollectionId());
                        }
                        if (!TextUtils.isEmpty(item.getCollectionId()) && item.getDisplayType() != null && !item.getDisplayType().equals("TITLE")) {
                            ShowcaseCollectionRequest request = new ShowcaseCollectionRequest();
                            request.collectionId = item.getCollectionId();
                            request.productCount = item.getProductCount();
                            request.sortOption = new SortOption(ProductCollectionSortKeys.fromGraphQl(item.getSortKey()), item.isReverse());
                            request.showcaseItem = item;
                            collectionRequests.add(request);
                            continue;
                        }
                        for (ShowcaseDetail showcaseDetail : (RealmList<ShowcaseDetail>) item.getDetails()) {
                            if ("PRODUCT".equals(showcaseDetail.getType())) {
                                if (!BelritoApplication.instance.productIds.contains(showcaseDetail.getTargetId())) {
                                    BelritoApplication.instance.productIds.add(showcaseDetail.getTargetId());
                                }
                                continue;
                            }
                            if ("CATEGORY".equals(showcaseDetail.getType()) && !this.collectionIds.contains(showcaseDetail.getTargetId())) {
                                this.collectionIds.add(showcaseDetail.getTargetId());
                            }
                        }
                    }
                }
                // fetchProductsByIds() is given null, so it loads the whole productIds list;
                // ProductsByIdsListener learns which pass asked.
                if (!BelritoApplication.instance.productIds.isEmpty()) {
                    if (!pendingRequests.contains("productByIds")) {
                        pendingRequests.add("productByIds");
                    }
                    fetchProductsByIds(new ProductsByIdsListener(this, initialLoad), null);
                }

                // Collection titles for every queued id are loaded and stored;
                // CollectionRemovalCallback learns which pass asked.
                if (this.collectionIds.size() > 0) {
                    if (!pendingRequests.contains("collection")) {
                        pendingRequests.add("collection");
                    }
                    fetchCollectionsByIds(this.collectionIds, new CollectionRemovalCallback(this, initialLoad));
                }

                // Only this pass's rows are translated: ShowcaseCallback handles the first slice
                // and ShowcaseTranslateCallback the rest.
                if (initialLoad) {
                    if (!pendingRequests.contains("showcaseTranslate")) {
                        pendingRequests.add("showcaseTranslate");
                    }
                    List firstRows = rows.subList(0, size);
                    Realm.getDefaultInstance();
                    AccountManager.translateShowcase(firstRows, new ShowcaseCallback(this, initialLoad));
                } else {
                    if (!pendingRequests.contains("showcaseTranslate")) {
                        pendingRequests.add("showcaseTranslate");
                    }
                    List laterRows = rows.subList(size, rows.size());
                    Realm.getDefaultInstance();
                    AccountManager.translateShowcase(laterRows, new ShowcaseTranslateCallback(this, initialLoad));
                }
            }
        } else if (!BelritoApplication.instance.productIds.isEmpty()) {
            if (!pendingRequests.contains("productByIds")) {
                pendingRequests.add("productByIds");
            }
            fetchProductsByIds(new ProductsByIdsListener(this, initialLoad), null);
        }
        Log.i("showcaseTime", "time " + ((System.currentTimeMillis() - this.showcaseStartTime) / 1000L));
        // One collection-product query per request. The callbacks share a failure flag, a
        // synchronized list of answered requests and a product map, which ShowcaseAggregator
        // collects and reports through MainThreadLoadCallback.
        if (collectionRequests.size() > 0) {
            if (!pendingRequests.contains("showcase")) {
                pendingRequests.add("showcase");
            }
            MainThreadLoadCallback loadCallback = new MainThreadLoadCallback(this, initialLoad);
            this.pendingShowcaseCount = collectionRequests.size();
            AtomicBoolean failed = new AtomicBoolean(false);
            List answered = Collections.synchronizedList(new ArrayList<>());
            HashMap products = new HashMap<>();
            ShowcaseAggregator aggregator = new ShowcaseAggregator(answered, products, loadCallback);
            for (ShowcaseCollectionRequest request : (ArrayList<ShowcaseCollectionRequest>) collectionRequests) {
                String collectionId = request.collectionId;
                int productCount = request.productCount;
                SortOption sortOption = request.sortOption;
                boolean reverse = sortOption.reverse;
                ProductCollectionSortKeys sortKey = sortOption.sortKey;
                StringBuilder queryString = new StringBuilder("{");
                QueryRootQuery queryBuilder = new QueryRootQuery(queryString);
                // Each query asks the collection for productCount products in the row's sort key
                // and direction.
                queryBuilder.selectNode(new ID(collectionId), n -> n.onCollection(c -> c.selectProducts(new ShowcaseProductsArgs(productCount, reverse, sortKey), PageInfoQuery.INSTANCE)));
                queryString.append('}');
                QueryGraphCall queryCall = BelritoApplication.instance.getGraphClient().queryGraph(queryBuilder);
                ShowcaseCollectionCallback callback = new ShowcaseCollectionCallback(this, queryBuilder, failed, aggregator, answered, request, products);
                queryCall.enqueue(callback);
            }
        } else {
            // With no collection-product queries, the showcase step is complete here and the pass
            // ends right away.
            if (pendingRequests.contains("showcase")) {
                pendingRequests.remove("showcase");
            }
            if (initialLoad) {
                postShowcaseReady();
            } else {
                notifyLateLoaded();
            }
        }
    }

    /**
     * Begins or restarts startup: it resets retries and pending steps, rebuilds the application's
     * productIds from stored chat products, cached handles and the launch product ids, tells the
     * listener, and authenticates when the network is up. Without a network it shows the
     * no-internet dialog, whose retry calls start() again and so repeats every reset.
     */
    public void start() {
        retryCounts = null;
        pendingRequests = new ArrayList<>();
        BelritoApplication.instance.productIds.clear();
        ArrayList<String> ids = new ArrayList<>();
        addStoredProductIds(ids);
        addCachedHandles(ids);
        String productId = this.productId;
        // The launch product ids go in once each, before the stored ids are appended with
        // addAll().
        if (productId != null && !BelritoApplication.instance.productIds.contains(productId)) {
            BelritoApplication.instance.productIds.add(this.productId);
        }
        String shopifyProductId = this.shopifyProductId;
        if (shopifyProductId != null && !BelritoApplication.instance.productIds.contains(shopifyProductId)) {
            BelritoApplication.instance.productIds.add(this.shopifyProductId);
        }
        BelritoApplication.instance.productIds.addAll(ids);
        listener.onStartLoading();
        if (AppHelper.isNetworkAvailable(context)) {
            authenticate(storeId);
        } else {
            // this::start lets the dialog's retry rerun the whole method, including its resets.
            new DialogHelper(context).showNoInternetDialog(this::start, false, null);
        }
    }

    /** The translated menus go to the main thread, where InitialConfigRunnable goes on with startup. */
    public static final class MenuTranslationCallback implements ResultCallback {
        public final StartupManager manager;
        public final InitialConfigDTO config;

        public MenuTranslationCallback(StartupManager manager, InitialConfigDTO config) {
            this.manager = manager;
            this.config = config;
        }

        @Override
        public void onResult(boolean success, @Nullable Object... objects) {
            Handler handler = new Handler(Looper.getMainLooper());
            // Menus are saved only on success with a list as the first result. Both runnables go
            // to the same main-thread handler in order, so the save runs before
            // InitialConfigRunnable continues startup, which runs even when translation failed.
            if (success && objects != null && objects.length > 0 && objects[0] instanceof List) {
                handler.post(new SaveMenusRunnable((List<MenuEntity>) objects[0]));
            }
            handler.post(new InitialConfigRunnable(this, success, config));
        }
    }

    /** The showcase list request (/api/showcasesV3): retried once, then FetchErrorRunnable. */
    public static final class ShowcaseApiCallback implements ApiCallback<List<ShowcaseItemDto>> {
        public final StartupManager owner;

        public ShowcaseApiCallback(StartupManager owner) {
            this.owner = owner;
        }

        @Override
        public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
        }

        @Override
        public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
        }

        @Override
        public void onFailure(ApiException exc, int statusCode, Map<String, List<String>> responseHeaders) {
            // The fixed text describes the request's three null arguments.
            ErrorReporter.report("lang:null, menuId:null, updateDate:null", exc, "StoreBackend", "/api/showcasesV3");
            // One retry resends the whole request; after that the error goes to FetchErrorRunnable
            // on the main thread.
            if (owner.shouldRetry("showcase")) {
                owner.fetchShowcase();
            } else {
                FetchErrorRunnable errorRunnable = new FetchErrorRunnable(owner, exc, statusCode);
                new Handler(Looper.getMainLooper()).post(errorRunnable);
            }
        }

        @Override
        public void onSuccess(List<ShowcaseItemDto> list, int statusCode, Map<String, List<String>> responseHeaders) {
            // The list is posted so it is handled on the main thread rather than on the callback's
            // thread.
            new Handler(Looper.getMainLooper()).post(new ListDispatchRunnable(this, list));
        }
    }

    /** The translated first showcase rows: ShowcaseTranslatedRunnable on the main thread. */
    public static final class ShowcaseCallback implements ResultCallback {
        public final StartupManager owner;
        public final boolean initialLoad;

        public ShowcaseCallback(StartupManager owner, boolean initialLoad) {
            this.owner = owner;
            this.initialLoad = initialLoad;
        }

        @Override
        public void onResult(boolean success, @Nullable Object... objects) {
            // Only the success flag and the pass type go on; the translated objects are not
            // passed.
            new Handler(Looper.getMainLooper()).post(new ShowcaseTranslatedRunnable(this, success, initialLoad));
        }
    }

    /** The translated later showcase rows: TranslateResultRunnable on the main thread. */
    public static final class ShowcaseTranslateCallback implements ResultCallback {
        public final StartupManager manager;
        public final boolean initialLoad;

        public ShowcaseTranslateCallback(StartupManager manager, boolean initialLoad) {
            this.manager = manager;
            this.initialLoad = initialLoad;
        }

        @Override
        public void onResult(boolean success, @Nullable Object... objects) {
            // As with ShowcaseCallback, only the success flag and pass type are forwarded to the
            // main thread.
            new Handler(Looper.getMainLooper()).post(new TranslateResultRunnable(this, success, initialLoad));
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so where T is inferred as RuntimeException the compiler
        // accepts any throwable; the RuntimeException return type lets callers write "throw
        // sneakyThrow(t)" so the compiler sees the method end there.
        throw (T) thrown;
    }

}
