package com.belrito;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Configuration;
import com.bugsnag.android.Delivery;
import com.bugsnag.android.Report;
import com.bugsnag.android.SessionTrackingPayload;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopify.buy3.GraphClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.dialog.AccountManager;
import app.dialog.AppHelper;
import app.model.ApplicationMessage;
import app.model.CartProduct;
import app.model.ChatProduct;
import app.model.ChatThread;
import app.model.CurrencyInfo;
import app.model.PickUpLocation;
import app.model.SyncItem;
import app.shopify.model.CountdownItem;
import io.realm.Realm;
import io.realm.RealmList;
import io.swagger.client.ApiClient;
import io.swagger.client.model.CategoryDto;
import storefront.Address;
import storefront.Checkout;
import storefront.CurrencyCode;

/**
 * The application object: the one process-wide singleton of the app, reached as
 * {@code BelritoApplication.instance} (or {@link #getInstance()}). It holds the preferences, the
 * clients of the store backend and of the shop's Storefront API, and the state of the session,
 * the basket and the checkout that the screens share.
 */
public class BelritoApplication extends Application {

    /** The name of the app's one preferences file. */
    public static final String PREFS_NAME = "belrito";

    /** The app id: the theme whose activities AppHelper.getActivityClass looks up. */
    public static final String APP_ID = "theme1";

    /**
     * The Bugsnag API key. Reports never leave this machine: delivery is a no-op and both
     * endpoints point at loopback, so the key is only the 32 hex digits Bugsnag requires.
     */
    static final String BUGSNAG_API_KEY = "00000000000000000000000000000000";

    /**
     * Set in onCreate, so until the application object is created this field and getInstance() are
     * null.
     */
    public static BelritoApplication instance;

    // --- preferences: one file; prefs, sharedPrefs and preferences are the same object ---
    public SharedPreferences prefs;
    public SharedPreferences sharedPrefs;
    public SharedPreferences preferences;

    public Context context;

    // --- backend ---
    public ApiClient apiClient;
    /** The backend token from /authenticate. */
    public String accessToken;
    /** The token the chat screen's own /authenticate stores (the same backend token). */
    public String authToken;
    public String authDate;
    public String storeId;
    public String notificationTarget;

    // --- Storefront ---
    public GraphClient graphClient;
    /**
     * The domain and token graphClient was built with; getGraphClient compares the stored config
     * against them to decide whether to rebuild.
     */
    private String graphClientDomain;
    private String graphClientToken;

    // --- config and shop ---
    public String currencyCode;
    public List<CurrencyCode> currencyList;
    public List<CurrencyInfo> currencies;
    public String currentLocale;
    public List<CategoryDto> categories;
    public RealmList<?> homeCategories;
    public List<?> menuCache;
    public List<?> footerCache;
    public boolean menuNeedsRefresh;
    public boolean dataLoaded;
    public List<ApplicationMessage> applicationMessages = new ArrayList<>();
    public ArrayList<String> productIds = new ArrayList<>();
    public LinkedHashMap<String, Integer> decodedIds;
    public HashMap<String, String> discountCodes;
    public ArrayList<CountdownItem> countdownItems;
    public List<PickUpLocation> pickUpStores;
    private final HashMap<String, String> cachedHandles = new HashMap<>();
    private final HashMap<String, Integer> discountMap = new HashMap<>();
    private final HashMap<String, Integer> variantImagePositions = new HashMap<>();

    // --- session ---
    public boolean isLoggedIn;
    public boolean userLoggedIn;
    public String customerToken;
    public String loyaltyToken;
    public String loyaltyKey;
    public List<String> loyaltyProviders;
    public ArrayList<ChatThread> chats = new ArrayList<>();
    public String pendingVariantId;
    public String searchQuery;
    /** The products whose screens were opened in this run, each once. */
    public ArrayList<ChatProduct> viewedProducts = new ArrayList<>();

    // --- basket ---
    public List<CartProduct> cartProducts = new ArrayList<>();
    /**
     * Null until getBasketItems first reads the "basket" preference; after that it is the
     * in-memory basket that every basket method changes.
     */
    private HashMap<String, Integer> basket;

    // --- checkout ---
    public Checkout checkout;
    public String checkoutId;
    public String checkoutUrl;
    public boolean checkoutStarted;
    public String discountCode = "";
    /**
     * Below zero means no discount: the basket shows the discount line only when this is above
     * zero.
     */
    public double discountAmount = -1;
    public boolean discountApplied;
    public double giftCardTotal;
    public boolean giftCardApplied;
    public double taxAmount;
    public String shippingMethodId;
    public String shippingProviderCode;
    public boolean shippingChosen;
    public boolean deliveryChosen;
    public boolean paymentPending;
    public int selectedDeliveryIndex;
    public int addressMode;
    public Address selectedAddress;

    public static BelritoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The singleton is published before anything else runs, so code reached from the rest of
        // onCreate can already use BelritoApplication.instance.
        instance = this;
        context = getApplicationContext();
        prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // All three names hold one object, so a write through any of them is read back through the
        // others.
        sharedPrefs = prefs;
        preferences = prefs;
        apiClient = new ApiClient();
        // Bugsnag is started last, once the context and preferences are in place.
        initBugsnag();
    }

    /**
     * Bugsnag is started so that StartupManager can tag its reports, but nothing is sent: the
     * delivery drops every report and session, session tracking and the crash handler are off,
     * and the endpoints point at loopback.
     */
    private void initBugsnag() {
        Configuration config = new Configuration(BUGSNAG_API_KEY);
        config.setEndpoints("http://127.0.0.1:9/notify", "http://127.0.0.1:9/sessions");
        config.setAutoCaptureSessions(false);
        config.setEnableExceptionHandler(false);
        config.setDelivery(new Delivery() {
            @Override
            public void deliver(SessionTrackingPayload payload, Configuration configuration) {
            }

            @Override
            public void deliver(Report report, Configuration configuration) {
            }
        });
        Bugsnag.init(this, config);
    }

    public String getAppId() {
        return APP_ID;
    }

    public String getVersionName() {
        try {
            // The app asks about its own installed package, so the not-found branch only supplies
            // a fallback of "".
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The font type of the stored config ("TYPE1", ...), or "" before a config is stored. */
    public String getFontType() {
        SyncItem config = storedConfig();
        // Before a config is stored, and when the config has no fonts, the result is "" rather
        // than null.
        String fonts = config != null ? config.getFonts() : null;
        return fonts != null ? fonts : "";
    }

    /**
     * The currency the shop's prices are asked in: the one of the shop's currencies chosen on the
     * language/currency screen (where the shop sells in several), else the shop's own currency. With
     * the app's multi-currency instead, "currencyCode" holds the currency prices are converted to.
     */
    public String getCurrencyCode() {
        String chosen = prefs.getString("currencyCode", "");
        // A stored choice counts only while the shop sells in several currencies. For example, a
        // stored "EUR" is ignored once the shop has one currency, and the shop's own code is
        // returned.
        if (chosen != null && !chosen.isEmpty() && AppHelper.hasMultipleCurrencies()) {
            return chosen;
        }
        return currencyCode != null ? currencyCode : "";
    }

    /**
     * The code the shop's prices are asked in (presentment currency); the same as
     * {@link #getCurrencyCode()}.
     */
    public String getPresentmentCurrencyCode() {
        return getCurrencyCode();
    }

    /** Forgets the chosen currency, so prices fall back to the shop's currency. */
    public void clearChosenCurrency() {
        prefs.edit().remove("currencyCode").apply();
    }

    public void setLoggedIn(Boolean loggedIn) {
        // A null Boolean counts as logged out; both flags always end up equal.
        isLoggedIn = loggedIn != null && loggedIn;
        userLoggedIn = isLoggedIn;
    }

    public void setAutoLogin(boolean autoLogin) {
        prefs.edit().putBoolean("autoLogin", autoLogin).apply();
    }

    public void setCheckoutId(String id) {
        checkoutId = id;
        // Also persisted, so the last checkout id outlives the process; for SharedPreferences a
        // null id removes the key.
        prefs.edit().putString("lastCheckoutId", id).apply();
    }

    public void setCouponCode(String code) {
        discountCode = code;
    }

    /**
     * The Storefront client of the stored config's shop domain and storefront token; null while no
     * config is stored. It is made again when the stored shop changes.
     */
    public synchronized GraphClient getGraphClient() {
        SyncItem config = storedConfig();
        if (config == null) {
            // With no stored config the client built earlier is kept, which is null if none was
            // ever built.
            return graphClient;
        }
        String domain = config.getShopDomain();
        String token = config.getStorefrontAccessToken();
        // If either the domain or the token differs from the ones the client was built with, it is
        // rebuilt. For example, domain a to b gives a new client with the same token.
        if (graphClient == null || !eq(domain, graphClientDomain) || !eq(token, graphClientToken)) {
            graphClient = GraphClient.build(this, domain, token);
            graphClientDomain = domain;
            graphClientToken = token;
        }
        return graphClient;
    }

    private static boolean eq(String a, String b) {
        // Null-safe equality: two nulls are equal, and a null never equals a value.
        return a == null ? b == null : a.equals(b);
    }

    private SyncItem storedConfig() {
        return AccountManager.getSyncItem(Realm.getDefaultInstance());
    }

    /**
     * These getters return the live maps rather than copies, so a caller's changes are shared
     * across the app.
     */
    public Map<String, String> getCachedHandles() {
        return cachedHandles;
    }

    public Map<String, Integer> getDiscountMap() {
        return discountMap;
    }

    public Map<String, Integer> getVariantImagePositions() {
        return variantImagePositions;
    }

    public ArrayList<ChatThread> getChats() {
        return chats;
    }

    /**
     * The same list as getChats().
     */
    public ArrayList<ChatThread> getChatThreads() {
        return chats;
    }

    // --- basket: quantities by encoded variant id, kept in the preferences ---

    public HashMap<String, Integer> getBasketItems() {
        if (basket == null) {
            String json = prefs.getString("basket", null);
            // When the preference is absent, or Gson yields null, the code falls back to an empty
            // map, so callers never get null.
            basket = json != null
                    ? new Gson().<HashMap<String, Integer>>fromJson(json, new TypeToken<HashMap<String, Integer>>() { }.getType())
                    : null;
            if (basket == null) {
                basket = new HashMap<>();
            }
        }
        return basket;
    }

    public HashMap<String, Integer> getCartQuantities() {
        return getBasketItems();
    }

    public void saveBasket(HashMap<String, Integer> quantities) {
        // Copied, so later changes to the caller's map reach the basket only through another save.
        basket = new HashMap<>(quantities);
        storeBasket();
    }

    public void putCartQuantity(String variantId, int quantity) {
        // The quantity is stored as given; zero or a negative value keeps the key rather than
        // removing it.
        getBasketItems().put(variantId, quantity);
        storeBasket();
    }

    public void updateBasketItem(String variantId, int quantity) {
        putCartQuantity(variantId, quantity);
    }

    /** Adds quantity to what the basket holds of the variant. */
    public void addToBasket(String variantId, int quantity) {
        Integer held = getBasketItems().get(variantId);
        // An absent variant counts as 0. For example, holding 2 and adding 3 stores 5.
        putCartQuantity(variantId, (held != null ? held : 0) + quantity);
    }

    public void addToCart(String variantId, int quantity) {
        addToBasket(variantId, quantity);
    }

    /** Empties the basket. */
    public void clearLineItems() {
        getBasketItems().clear();
        storeBasket();
    }

    private void storeBasket() {
        // The whole map is written as JSON on every change. apply() updates memory at once and
        // writes the disk in the background.
        prefs.edit().putString("basket", new Gson().toJson(getBasketItems())).apply();
    }
}
