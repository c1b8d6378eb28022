/*
 * Builds a product detail screen around one stored product. onCreate looks up the product by the
 * intent extra and closes the screen when it is missing. It then fills every section, starting
 * several asynchronous GraphQL, REST and Volley requests whose callbacks receive this activity and
 * the views they need. Shop settings from the synced Realm item and AppConfig integration flags
 * decide which sections appear at all. Later, EventBus variant select and deselect events change
 * selectedVariant, and setVendor and updateVariantStock redraw the vendor line and stock text from
 * it and from variantStatus, which onCreate computes once.
 */
package com.belrito.theme1.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Ref;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fatboyindustrial.gsonjodatime.Converters;
import com.fatboyindustrial.gsonjodatime.DateTimeConverter;
import com.belrito.BelritoApplication;
import com.belrito.base.adapter.RecommendedProductsAdapter;
import com.belrito.base.helper.KiwiErrorListener;
import com.belrito.base.helper.KiwiResponseListener;
import com.belrito.base.helper.PageLoadCallback;
import com.belrito.base.helper.ProductTabsCallback;
import app.model.FontType;
import app.model.ItemVariant;
import com.belrito.base.model.PageInfo;
import com.belrito.base.model.ProductDetailInfo;
import com.belrito.base.model.SizeChartListType;
import com.belrito.base.model.VariantStockInfo;
import com.belrito.base.model.event.CartUpdatedEvent;
import com.belrito.base.model.event.VariantDeselectEvent;
import com.belrito.base.model.event.VariantSelectEvent;
import com.belrito.base.model.event.cart.AddToCartRequestEvent;
import com.belrito.base.model.sizechart.SizeChart;
import com.belrito.base.model.sizechart.SizeChartCondition;
import com.belrito.base.model.tracking.CustomerProperties;
import com.belrito.base.model.tracking.ProductViewedProperties;
import com.belrito.base.service.RecommendationsQueryCallback;
import app.shopify.api.StartupManager;
import app.shopify.api.PageByHandleCallback;
import app.shopify.api.ProductReviewSummaryCallback;
import app.dialog.AccountManager;
import app.dialog.AnalyticsTracker;
import app.dialog.AppHelper;
import app.model.AppConfig;
import app.model.ChatProduct;
import tracking.EventTracker;
import com.belrito.base.util.ActivityFunction;
import com.belrito.base.util.AddToCartAnimationListener;
import com.belrito.base.view.BelritoTextView;
import com.belrito.base.view.ShopneyChatButton;
import com.belrito.base.view.ShopneyFavoriteView;
import com.belrito.theme1.R;
import com.google.gson.GsonBuilder;
import com.viewpagerindicator.CirclePageIndicator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import storefront.ProductSelectionBlock;
import storefront.QueryRootQuery;
import com.shopify.buy3.QueryGraphCall;
import com.shopify.graphql.support.ID;

import io.realm.Realm;
import io.swagger.client.ApiClient;
import io.swagger.client.api.IntegrationEndpointsApi;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Product detail screen: it loads the stored product by the "productId" extra and builds
 * the gallery, prices, variants, stock, size chart, reviews, customization and recommendations
 * from it and the shop settings.
 */
@ActivityFunction
public class Theme1ProductDetailActivity extends Theme1BaseActivity {

    public ViewGroup variantBackground;
    public RecyclerView relatedProductsRecycler;
    public RecommendedProductsAdapter recommendedAdapter;
    public LinearLayoutManager relatedLayoutManager;
    public BelritoTextView recommendedTitle;
    public View noRecommendedView;
    public BelritoTextView vendorText;
    /**
     * Product shown on this screen, looked up in the local store; when it is null onCreate
     * finishes the activity before any section is built.
     */
    public ChatProduct product;
    public ViewPager imagePager;
    public CirclePageIndicator titleIndicator;
    public BelritoTextView addToCartText;
    public BelritoTextView amountText;
    public ImageView plusButton;
    public ImageView minusButton;
    public FrameLayout variantLayout;
    public LinearLayout productInfoTabs;
    public WebView webView;
    public ShopneyFavoriteView favoriteView;
    public LottieAnimationView addToCartAnimation;
    /**
     * Product id taken from the "productId" extra; besides the store lookup it is also decoded
     * into the numeric id used by the review summary request.
     */
    public String productId;
    public FrameLayout chatButton;
    /**
     * Flags computed once in onCreate from all variants: whether any variant is in low stock and
     * whether any has a SKU; read later whenever the vendor line or stock text is redrawn.
     */
    public VariantStockInfo variantStatus;
    public BelritoTextView productName, quantityText;
    public BelritoTextView price, salePrice;
    public ViewGroup summaryLayout;
    /**
     * Variant picked in the variant selector; null until a VariantSelectEvent arrives and again
     * after a VariantDeselectEvent, which makes the stock text fall back to plain in-stock
     * wording.
     */
    public ItemVariant selectedVariant;
    public ImageView animationImage;
    public NestedScrollView detailScroll;
    public ViewGroup addToCartLayout;
    public LinearLayout customizeLayout;
    public BelritoTextView customizeText;
    public ImageView customizeIcon;
    /**
     * Request code checked in onActivityResult; a result for it scrolls the recommendations row
     * back to the returned position.
     */
    public int detailRequestCode = 1;

    public ProductDetailInfo detailHelper;

    public ViewGroup quantityRoot;
    /**
     * Read from the synced settings item when the activity object is constructed, before onCreate
     * runs, so a settings change only takes effect for screens opened afterwards.
     */
    public boolean hideQuantity = AccountManager.getSyncItem(Realm.getDefaultInstance()).isQuantityHidden();

    public boolean pendingFlag = false;

    /**
     * List handed to the recommendations adapter when it is created in onCreate; the row shows
     * whatever this list holds.
     */
    public ArrayList<ChatProduct> recommendedProducts = new ArrayList<>();

    /**
     * Wires all views first and only then loads the product, so the early finish on a missing
     * product leaves no section half built; sections whose data arrives later are shown by their
     * callbacks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppHelper.setStatusBarTheme(this, null);

        setContentView(R.layout.activity_product_detail_theme1);

        setupViews();
        // Read after setupViews but before any lookup; a missing extra leaves it null, and the
        // store lookup below then finds no product.
        productId = getIntent().getStringExtra("productId");

        this.quantityRoot = findViewById(R.id.quantityRoot);
        // With quantity hidden both the stepper and its divider go away, while amountText stays at
        // its initial "1".
        if (hideQuantity) {
        	quantityRoot.setVisibility(View.GONE);

        	findViewById(R.id.quantityDivider).setVisibility(View.GONE);
        }

        relatedProductsRecycler = (RecyclerView) findViewById(R.id.relatedProductsRecycler);
        recommendedTitle = (BelritoTextView) findViewById(R.id.recommendedProductsRecyclerTitle);
        recommendedTitle.setFont(this, AppHelper.getFontResourceId(this, FontType.MEDIUM.toString()));
        recommendedTitle.setText(AppHelper.capitalizeWords(getResources().getString(R.string.recommended_products_title)));

        // Recommendations scroll sideways in one row, in normal (not reversed) order.
        relatedLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recommendedAdapter = new RecommendedProductsAdapter(this, recommendedProducts);

        noRecommendedView = findViewById(R.id.noRecommendedView);

        relatedProductsRecycler.setLayoutManager(relatedLayoutManager);
        relatedProductsRecycler.setAdapter(recommendedAdapter);

        vendorText = (BelritoTextView) findViewById(R.id.vendorTv);
        vendorText.setFont(this, AppHelper.getFontResourceId(this, FontType.DEFAULT.toString()));

        addToCartLayout = (ViewGroup) findViewById(R.id.addToCartRootLy);
        addToCartAnimation = (LottieAnimationView) findViewById(R.id.addToCartAnimation);
        favoriteView = (ShopneyFavoriteView) findViewById(R.id.favoriteLv);
        price = (BelritoTextView) findViewById(R.id.price);
        favoriteView.setAnimation("favorite.json");

        salePrice = (BelritoTextView) findViewById(R.id.salePrice);
        summaryLayout = (ViewGroup) findViewById(R.id.summaryLy);

        productName = (BelritoTextView) findViewById(R.id.product_name);
        ImageView share = (ImageView) findViewById(R.id.share);
        animationImage = (ImageView) findViewById(R.id.animationImage);
        FrameLayout backBtn = (FrameLayout) findViewById(R.id.backBtn);
        FrameLayout cartBtn = (FrameLayout) findViewById(R.id.menu_button);
        imagePager = (ViewPager) findViewById(R.id.image_pager);
        titleIndicator = (CirclePageIndicator) findViewById(R.id.titles);
        addToCartText = (BelritoTextView) findViewById(R.id.addtoCart);

        ImageView feedback = (ImageView) findViewById(R.id.feedback);
        ShopneyChatButton.setImageDrawableByType(this, feedback);
        quantityText = (BelritoTextView) findViewById(R.id.quantity_tv);
        amountText = (BelritoTextView) findViewById(R.id.amount);
        // The quantity starts at 1; the plus and minus listeners change it from there, and a
        // result with request code 700 resets it.
        amountText.setText("1");
        plusButton = (ImageView) findViewById(R.id.plus);
        minusButton = (ImageView) findViewById(R.id.minus);
        chatButton = (FrameLayout) findViewById(R.id.chat_button);
        productInfoTabs = (LinearLayout) findViewById(R.id.product_info_tabs);
        variantLayout = (FrameLayout) findViewById(R.id.variant_layout);
        variantBackground = (ViewGroup) findViewById(R.id.variant_bg);
        detailScroll = (NestedScrollView) findViewById(R.id.detail_scroll);


        productName.setFont(this, AppHelper.getFontResourceId(this, FontType.MEDIUM.toString()));
        quantityText.setFont(this, AppHelper.getFontResourceId(this, FontType.LIGHT.toString()));
        quantityText.setSpacing(0.125f);
        productName.setSpacing(0.05f);
        salePrice.setFont(this, AppHelper.getFontResourceId(this, FontType.DEFAULT.toString()));
        price.setFont(this, AppHelper.getFontResourceId(this, FontType.DEFAULT.toString()));
        addToCartText.setTextColor(AppHelper.getSecondaryColor());
        addToCartText.setFont(this, AppHelper.getFontResourceId(this, FontType.LIGHT.toString()));
        amountText.setFont(this, AppHelper.getFontResourceId(this, FontType.DEFAULT.toString()));
        addToCartText.setSpacing(0.125f);
        // The add-to-cart button gets the shared button background and is then tinted with the
        // primary colour, so its text uses the secondary colour for contrast.
        addToCartText.setBackgroundDrawable(getResources().getDrawable(com.belrito.base.R.drawable.login_button_bg));
        AppHelper.setViewBackgroundColor(addToCartText, AppHelper.getPrimaryColor());

        favoriteView.setOnClickListener(new FavoriteClickListener(this));

        share.setOnClickListener(new ShareClickListener(this));

        backBtn.setVisibility(View.VISIBLE);
        // On this screen the top bar shows a back button instead of the cart button.
        cartBtn.setVisibility(View.GONE);

        // The feedback icon is shown only when the shop setting enables feedback, but its click
        // listener is attached either way.
        if(AccountManager.getSyncItem(Realm.getDefaultInstance()).isFeedbackEnabled()){
            feedback.setVisibility(View.VISIBLE);
        } else {
            feedback.setVisibility(View.GONE);
        }
        feedback.setOnClickListener(new FeedbackClickListener(this));

        chatButton.setVisibility(View.GONE);
        backBtn.setOnClickListener(new BackClickListener(this));

        // A missing product ends the activity right away, and the return skips every later step of
        // onCreate.
        product = AccountManager.findProductById(Realm.getDefaultInstance(), productId);
        if(product == null) {
            finish();
            return;
        } else {
            // The WebView is created only for a found product, which is why onResume, onPause and
            // onDestroy check it for null.
            webView = new WebView(this);
            // With product tabs enabled the description goes through the tabs callback together
            // with any extra pages; otherwise it is loaded straight into the WebView below.
            if (AccountManager.getSyncItem(Realm.getDefaultInstance()).isProductTabsEnabled()) {
                productInfoTabs.setPadding(0, 0, 0, AppHelper.dpToPx(this, 8));
                ProductTabsCallback tabsCallback = new ProductTabsCallback(this, product, productInfoTabs, webView);
                // tab pages come from tags shaped like "__tab...:<page handle>"; only pages not stored yet are fetched
                ArrayList<String> pageHandles = new ArrayList<>();
                for (String tag : product.getTags()) {
                    if (tag.contains("__tab") && tag.contains(":")) {
                        // The limit of -1 keeps empty parts, and index 1 takes the text after the
                        // first colon: "__tab1:shipping" gives "shipping", and "__tab:a:b" gives
                        // "a".
                        String handle = tag.split(":", -1)[1];
                        // Pages already kept in the local store are skipped, so a product whose
                        // tab pages were all fetched before reaches onComplete without any network
                        // call.
                        if (AccountManager.findPage(handle) == null) {
                            pageHandles.add(handle);
                        }
                    }
                }
                if (!pageHandles.isEmpty()) {
                    // One counter, starting at the number of pages to fetch, is shared by every
                    // page callback and passed to each together with the same tabs callback; with
                    // two handles it starts at 2.
                    Ref.ObjectRef<AtomicInteger> remainingPages = new Ref.ObjectRef<>();
                    remainingPages.element = new AtomicInteger(pageHandles.size());
                    for (String handle : pageHandles) {
                        PageLoadCallback pageCallback = new PageLoadCallback(this, remainingPages, tabsCallback);
                        // Builds the query text { pageByHandle(handle:"...") { body handle title
                        // url } }.
                        StringBuilder builder = new StringBuilder("{");
                        QueryRootQuery rootQuery = new QueryRootQuery(builder);
                        rootQuery.selectPageByHandle(handle, p -> p.selectBody().selectHandle().selectTitle().selectUrl());
                        builder.append('}');
                        // Each handle gets its own GraphQL call on the application's shared graph
                        // client, so pages arrive independently and in any order.
                        QueryGraphCall pageCall = BelritoApplication.instance.getGraphClient().queryGraph(rootQuery);
                        PageByHandleCallback queryCallback = new PageByHandleCallback(pageCallback);
                        pageCall.enqueue(queryCallback);
                    }
                } else {
                    // With nothing left to fetch the tabs are built at once from what is already
                    // stored.
                    tabsCallback.onComplete(true);
                }
            } else {
                loadProductDescription(product, webView, productInfoTabs);
            }

            // A variant counts as low stock when its known quantity is at least 1 and not above
            // the shop threshold; with a threshold of 5, counts 1 to 5 set the flag, while 0, 6 or
            // an unknown count do not.
            VariantStockInfo stockInfo = new VariantStockInfo();
            int lowStockThreshold = AccountManager.getSyncItem(Realm.getDefaultInstance()).getLowStockThreshold();
            for (ItemVariant itemVariant : product.getVariants()) {
                if (itemVariant.getQuantityAvailable() != null) {
                    int quantity = itemVariant.getQuantityAvailable();
                    if (1 <= quantity && lowStockThreshold >= quantity) {
                        stockInfo.hasLowStock = true;
                    }
                }
                // A single variant with a non-empty SKU is enough to set hasSku, which the vendor
                // text helper receives on every call.
                if (!TextUtils.isEmpty(itemVariant.getSku())) {
                    stockInfo.hasSku = true;
                }
            }
            this.variantStatus = stockInfo;
            // The first variant stands in for the product until one is selected; this assumes the
            // product has at least one variant.
            setVendor(AppHelper.getVendorText(product.getVariants().get(0), false, variantStatus.hasSku));
            // Single-variant products get no stock line here; the select and deselect handlers
            // still call updateVariantStock later.
            if (product.getVariants().size() > 1) {
                updateVariantStock();
            }
            if (!TextUtils.isEmpty(product.getTitle())) {
                productName.setText(product.getTitle());
            }
            // When an old price exists it is shown struck through and the current price turns
            // pink; without one the old price is hidden, and the current price moves to the start
            // and uses the plain colour.
            if (!TextUtils.isEmpty(product.getOldPriceText())) {
                price.setVisibility(View.VISIBLE);
                price.setText(product.getOldPriceText());
                price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                salePrice.setTextColor(getResources().getColor(R.color.base_dark_pink));
            } else {
                price.setVisibility(View.GONE);
                salePrice.setGravity(Gravity.START);
                salePrice.setTextColor(getResources().getColor(R.color.color_69));
            }
            if (!TextUtils.isEmpty(product.getPriceText())) {
                salePrice.setVisibility(View.VISIBLE);
                salePrice.setText(product.getPriceText());
            } else {
                salePrice.setVisibility(View.GONE);
            }
            // The favourite view starts from the stored favourite flag; its clicks go to
            // FavoriteClickListener.
            favoriteView.setFavorite(product.isFavorite());

            // The variant selector gets the price views and the image pager, so selecting a
            // variant can change what those views show.
            initVariants(this, product, variantLayout, addToCartText, imagePager, animationImage, price, salePrice);
            plusButton.setOnClickListener(new PlusClickListener(this));
            minusButton.setOnClickListener(new MinusClickListener(this));

            //Variants visibility
            boolean variantsVisible = true;
            // The selector is hidden for a lone variant whose first option has an empty value, or
            // when the helper says selection is hidden for this product; the size chart goes with
            // it in both cases.
            if((product.getVariants().size() == 1 && TextUtils.isEmpty(product.getVariants().get(0).getOptions().get(0).getValue())) || AppHelper.isVariantSelectionHidden(product)){
                variantsVisible = false;
            }
            if(!variantsVisible){
                variantLayout.setVisibility(View.GONE);
                findViewById(R.id.sizeChartLy).setVisibility(View.GONE);
            }
            else{
                variantLayout.setVisibility(View.VISIBLE);
                final ViewGroup sizeLayout = findViewById(R.id.sizeChartLy);

                // A size chart is sought only while the "sizechart" integration is enabled;
                // otherwise its row stays hidden.
                if(AppConfig.isIntegrationEnabled("sizechart")) {
                    SizeChart sizeChart = null;
                    // a single variant without an option value has no sizes to chart
                    if (!(product.getVariants() != null && product.getVariants().size() == 1
                            && product.getVariants().get(0).getOptions() != null && product.getVariants().get(0).getOptions().size() > 0
                            && TextUtils.isEmpty(product.getVariants().get(0).getOptions().get(0).getValue()))) {
                        // Charts come from integration config as JSON; an empty value leaves the
                        // list empty, so no chart is found and the row is hidden below.
                        String sizeChartsJson = AppConfig.getConfigValue("sizechart", "sizeCharts");
                        ArrayList<SizeChart> sizeCharts = new ArrayList<>();
                        if (!TextUtils.isEmpty(sizeChartsJson)) {
                            try {
                                // Parsing uses a Gson instance with a Joda DateTime adapter; any
                                // parse failure sets the list to null, which the size check below
                                // treats like an empty list.
                                Type listType = new SizeChartListType().getType();
                                GsonBuilder gsonBuilder = new GsonBuilder();
                                gsonBuilder.registerTypeAdapter(Converters.DATE_TIME_TYPE, new DateTimeConverter());
                                sizeCharts = gsonBuilder.create().fromJson(sizeChartsJson, listType);
                            } catch (Exception ex) {
                                sizeCharts = null;
                            }
                            if (sizeCharts != null && sizeCharts.size() != 0) {
                                // With the "kiwi" integration on, the first chart is taken without
                                // checking its conditions, because the size data is then fetched
                                // remotely for this product.
                                if (AppConfig.isIntegrationEnabled("kiwi")) {
                                    sizeChart = sizeCharts.get(0);
                                } else {
                                    // the first chart whose conditions on tags, type and vendor fit the product is used
                                    for (SizeChart chart : sizeCharts) {
                                        // Holds one result per condition whose field is
                                        // recognised; conditions on any other field add nothing.
                                        ArrayList<Boolean> results = new ArrayList<>();
                                        boolean matches;
                                        if (chart == null) {
                                            matches = false;
                                        } else if (chart.getConditions() != null && chart.getConditions().size() > 0) {
                                            for (SizeChartCondition condition : chart.getConditions()) {
                                                // Tag conditions compare against each tag without
                                                // regard to case; "not_equal" holds only when no tag
                                                // matches at all.
                                                if ("product_tag".equals(condition.getField())) {
                                                    if ("not_equal".equals(condition.getRelation())) {
                                                        boolean tagMissing = true;
                                                        for (String tag : product.getTags()) {
                                                            if (condition.getValue().equalsIgnoreCase(tag)) {
                                                                tagMissing = false;
                                                                break;
                                                            }
                                                        }
                                                        results.add(tagMissing);
                                                    } else {
                                                        boolean tagFound = false;
                                                        for (String tag : product.getTags()) {
                                                            if (condition.getValue().equalsIgnoreCase(tag)) {
                                                                tagFound = true;
                                                                break;
                                                            }
                                                        }
                                                        results.add(tagFound);
                                                    }
                                                } else if ("product_type".equals(condition.getField())) {
                                                    if ("not_equal".equals(condition.getRelation())) {
                                                        results.add(!condition.getValue().equalsIgnoreCase(product.getProductType()));
                                                    } else {
                                                        results.add(condition.getValue().equalsIgnoreCase(product.getProductType()));
                                                    }
                                                } else if ("vendor".equals(condition.getField())) {
                                                    if ("not_equal".equals(condition.getRelation())) {
                                                        results.add(!condition.getValue().equalsIgnoreCase(product.getVendor()));
                                                    } else {
                                                        results.add(condition.getValue().equalsIgnoreCase(product.getVendor()));
                                                    }
                                                }
                                            }
                                            // "ALL" needs no false result, and any other match
                                            // type needs at least one true. For example, with
                                            // results [true, false], "ALL" fails and any other
                                            // type matches. If no condition field is recognised,
                                            // results stay empty, so "ALL" matches and the other
                                            // types do not.
                                            matches = "ALL".equals(chart.getMatchType()) ? !results.contains(Boolean.FALSE) : results.contains(Boolean.TRUE);
                                        } else {
                                            // A chart with no conditions fits every product, so it
                                            // wins whenever it comes first.
                                            matches = true;
                                        }
                                        if (matches) {
                                            sizeChart = chart;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Without a fitting chart the row is hidden and its click listener removed.
                    if (sizeChart == null) {
                        sizeLayout.setVisibility(View.GONE);
                        sizeLayout.setOnClickListener(null);
                    } else {
                        if(AppConfig.isIntegrationEnabled("kiwi")) {
                            // The size request URL carries the shop domain, collections and tags
                            // joined by listToString, the numeric product id, vendor, type and a
                            // fixed "storeapp" source; the host can be overridden with the
                            // "kiwi.url" system property.
                            String shop = AccountManager.getSyncItem(Realm.getDefaultInstance()).getShopDomain();
                            Uri.Builder builder = Uri.parse(System.getProperty("kiwi.url", "https://app.kiwisizing.com")).buildUpon()
                                    .appendPath("size").appendQueryParameter("shop", shop);
                            builder.appendQueryParameter("collections", listToString(product.getCollections()));
                            builder.appendQueryParameter("tags", listToString(product.getTags()));
                            byte[] data = Base64.decode(product.getId(), Base64.DEFAULT);
                            long id = 0;
                            try {
                                String text = new String(data, "UTF-8");
                                text = text.replace("gid://shopify/Product/", "");
                                id = Long.parseLong(text);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            String kiwiUrl = builder.appendQueryParameter("product", String.valueOf(id))
                                    .appendQueryParameter("vendor", product.getVendor()).appendQueryParameter("type", product.getProductType())
                                    .appendQueryParameter("source", "storeapp").build().toString();
                            // The built URL is stored on the chart so that the callback, which
                            // gets this chart, can reach it as well.
                            sizeChart.setUrl(kiwiUrl);
                            KiwiSizeChartCallback callback = new KiwiSizeChartCallback(this, sizeLayout, sizeChart);

                            Request<String> request = new StringRequest(Request.Method.GET, sizeChart.getUrl(),
                                    new KiwiResponseListener(callback), new KiwiErrorListener(callback));
                            // The request waits 30 seconds, retries once, and keeps the same
                            // timeout on the retry (backoff multiplier 1.0).
                            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                            // The Volley queue is created lazily on first use and then reused.
                            if (this.requestQueue == null) {
                                this.requestQueue = Volley.newRequestQueue(getContext());
                            }
                            if (this.requestQueue != null) {
                                this.requestQueue.add(request);
                            }
                        }
                        else{
                            // Without the remote integration the chosen chart is shown straight
                            // away from its config data.
                            this.setSizeChart(sizeLayout, sizeChart);
                        }
                    }
                }
                else {
                    sizeLayout.setVisibility(View.GONE);
                }
            }
            // The add-to-cart animation listener gets both the button text and the animation view,
            // so it can swap between them as the animation runs.
            addToCartAnimation.setAnimation("addtocart.json");
            addToCartAnimation.addAnimatorListener(new AddToCartAnimationListener(addToCartText, addToCartAnimation));
            addToCartText.setOnClickListener(new AddToCartClickListener(this));
        }

        // Summary layout changes are handled by a global layout listener, which fires after layout
        // passes rather than in onCreate.
        summaryLayout.getViewTreeObserver().addOnGlobalLayoutListener(new SummaryLayoutListener(this));

        TextView ratingCount = (TextView) findViewById(R.id.comment_number);
        LinearLayout ratingLayout = (LinearLayout) findViewById(R.id.ratingBarLinearLayoutRB);
        MaterialRatingBar productRating = (MaterialRatingBar) findViewById(R.id.rating);
        // The rating row starts hidden with a rating of 0 and the text "(0)"; it is shown only
        // when a review summary is received.
        ratingLayout.setVisibility(View.GONE);

        productRating.setIsIndicator(true);
        productRating.setActivated(false);
        // A step of 0.1 lets the indicator show fractional averages such as 4.3 instead of
        // rounding them to whole or half stars.
        productRating.setStepSize(0.1f);
        ratingCount.setText("(0)");
        productRating.setRating(0);

        if (AppConfig.isIntegrationEnabled("review")) {
            // Here the id comes from the intent extra, decoded the same way as the product id:
            // base64, then the prefix is removed and the rest is parsed as a number.
            byte[] data = Base64.decode(productId, Base64.DEFAULT);
            long id = 0;
            try {
                String text = new String(data, "UTF-8");
                text = text.replace("gid://shopify/Product/", "");
                id = Long.parseLong(text);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String productTrueId = String.valueOf(id);

            // The listener holds the rating views so the summary callback can fill them in and
            // show the row.
            RatingResultListener rating = new RatingResultListener(this, ratingLayout, ratingCount, productRating);

            try {
                BelritoApplication application = BelritoApplication.instance;
                ApiClient apiClient = application.apiClient;
                IntegrationEndpointsApi integrationEndpointsApi = new IntegrationEndpointsApi(apiClient);
                apiClient.setAccessToken(application.accessToken);
                // The shared API client gets the application's access token right before the
                // asynchronous call. Any exception while starting the call is swallowed, and the
                // rating row then simply stays hidden.
                integrationEndpointsApi.productReviewSummaryAsync(productTrueId, new ProductReviewSummaryCallback(productTrueId, rating));
            } catch (Exception e) {
            }

        }
        customizeLayout = (LinearLayout) findViewById(R.id.customizeLy);
        customizeText = (BelritoTextView) findViewById(R.id.customizeTv);
        customizeIcon = (ImageView) findViewById(R.id.customizeIv);

        customizeText.setFont(this, AppHelper.getFontResourceId(this, FontType.MEDIUM.toString()));
        customizeText.setSpacing(0.075f);
        customizeText.setTextColor(AppHelper.getPrimaryColor());
        customizeIcon.setColorFilter(AppHelper.getPrimaryColor(), PorterDuff.Mode.SRC_IN);

        // Customization needs the "zakeke" integration, a tag string containing the product tag
        // but not the design tag, and a product that is not sold out. The checks use substring
        // matches on the whole tag string.
        boolean validZakekeTag = (AppConfig.isIntegrationEnabled("zakeke") && product.getTagString().contains("zakeke-product-tag") && !product.getTagString().contains("zakeke-design-tag") && !product.isSoldOut());
        if (validZakekeTag) {
            // Only the exact config text "true" hides the add-to-cart row; any other value leaves
            // it visible next to the customize button.
            String hideAddToCart = AppConfig.getConfigValue("zakeke", "hideAddToCart");
            if("true".equals(hideAddToCart)){
                addToCartLayout.setVisibility(View.GONE);
            }

            // The customize listener gets the numeric product id, decoded from the base64 product
            // id in the same way as for the size chart.
            byte[] data = Base64.decode(product.getId(), Base64.DEFAULT);
            long id = 0;
            try {
                String text = new String(data, "UTF-8");
                text = text.replace("gid://shopify/Product/", "");
                id = Long.parseLong(text);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String productTrueId = String.valueOf(id);

            customizeLayout.setOnClickListener(new CustomizeClickListener(this, productTrueId));
        } else {
            // Without customization the add-to-cart row is forced visible again.
            customizeLayout.setVisibility(View.GONE);
            addToCartLayout.setVisibility(View.VISIBLE);
        }

        BelritoApplication application = BelritoApplication.instance;
        if (product != null) {
            try {
                ArrayList<ChatProduct> viewedProducts = application.viewedProducts;
                // The viewed list grows by one entry per distinct product. If reading or adding
                // fails, the list is replaced by a new one holding only this product.
                if (viewedProducts != null && !viewedProducts.contains(product)) {
                    application.viewedProducts.add(product);
                }
            } catch (Exception e) {
                (application.viewedProducts = new ArrayList<>()).add(product);
            }
        }
        // The "animation" extra decides whether the product image first appears over a faded
        // gallery; it defaults to false.
        boolean animation = getIntent().getBooleanExtra("animation", false);

        // Recommendations are requested only when the shop setting allows them; otherwise the
        // whole section is hidden.
        if(AccountManager.getSyncItem(Realm.getDefaultInstance()).isRecommendationsEnabled()) {
            String productGraphId = product.getId();
            RecommendedProductsListener callback = new RecommendedProductsListener(this);

            StringBuilder builder = new StringBuilder("{");
            QueryRootQuery rootQuery = new QueryRootQuery(builder);
            ProductSelectionBlock productFields = StartupManager.buildProductQuery();
            // The query asks for recommendations of this product's GraphQL id, with the same
            // product fields StartupManager uses elsewhere, so results can be shown like other
            // products.
            rootQuery.selectProductRecommendations(new ID(productGraphId), productFields);
            builder.append('}');
            QueryGraphCall recommendationsCall = BelritoApplication.instance.getGraphClient().queryGraph(rootQuery);
            RecommendationsQueryCallback queryCallback = new RecommendationsQueryCallback(rootQuery, callback);
            recommendationsCall.enqueue(queryCallback);
        } else {
            findViewById(R.id.recommendedLy).setVisibility(View.GONE);
        }

        if(animation) {
            // The overlay image skips the disk cache. The gallery drops to 10% opacity, and the
            // reveal runnable is posted to run 800 ms later.
            Glide.with(this).load(product.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(animationImage);
            imagePager.setAlpha(0.1f);
            getHandler().postDelayed(new ImageRevealRunnable(this),800);
        } else {
            animationImage.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a stock line only when the shop enables stock info and at least one variant is in low
     * stock; a product with no low-stock variant never shows one.
     */
    public final void updateVariantStock() {
        if (!AccountManager.getSyncItem(Realm.getDefaultInstance()).isStockInfoEnabled()) {
            return;
        } else {
            if (!variantStatus.hasLowStock) {
                return;
            }
        }
        ViewGroup defaultQuantityLayout = (ViewGroup) findViewById(R.id.variant_quantity_layout);
        ViewGroup noVariantStockLayout = (ViewGroup) findViewById(R.id.no_variant_stock_layout);
        BelritoTextView stockTextView;
        ImageView dotsView;
        // A lone variant without an option value uses the stock layout that stands alone, since no
        // selector is shown; every other product uses the layout placed with the variants.
        if (product.getVariants().size() == 1 && TextUtils.isEmpty(product.getVariants().get(0).getOptions().get(0).getValue())) {
            noVariantStockLayout.setVisibility(View.VISIBLE);
            stockTextView = (BelritoTextView) noVariantStockLayout.findViewById(R.id.variantQuantityTv);
            dotsView = (ImageView) noVariantStockLayout.findViewById(R.id.variantQuantityIv);
        } else {
            defaultQuantityLayout.setVisibility(View.VISIBLE);
            stockTextView = (BelritoTextView) defaultQuantityLayout.findViewById(R.id.variantQuantityTv);
            dotsView = (ImageView) defaultQuantityLayout.findViewById(R.id.variantQuantityIv);
        }

        stockTextView.setFont(this, AppHelper.getFontResourceId(this, FontType.DEFAULT.toString()));

        String quantityString = "";
        if(product.getVariants() != null && product.getVariants().size() > 0) {
            // Before any selection the line reads in stock, even when some variants are low.
            if (selectedVariant == null) {
                quantityString = BelritoApplication.instance.getResources().getString(R.string.product_detail_in_stock);
                quantityString = AppHelper.capitalizeWords(quantityString);
                stockTextView.setText(quantityString);
            } else {
                // This flag decides whether a positive count at or below the threshold switches to
                // the low-stock wording or keeps the count text.
                boolean showQuantity = AccountManager.getSyncItem(Realm.getDefaultInstance()).isLowStockTextEnabled();

                quantityString = BelritoApplication.instance.getResources().getString(com.belrito.base.R.string.product_detail_left_stock);
                // The count replaces the "£#$" placeholder in the left-stock string, and a "!" is
                // added unless the text already ends with one.
                quantityString = quantityString.replace("£#$", String.valueOf(selectedVariant.getQuantityAvailable()));

                String lastChar = quantityString.substring(quantityString.length() -1);
                if (!lastChar.equals("!")) {
                    quantityString = quantityString + "!";
                }

                quantityString = AppHelper.capitalizeWords(quantityString);

                int lowStockThreshold = AccountManager.getSyncItem(Realm.getDefaultInstance()).getLowStockThreshold();
                // At or below the threshold: a count of 0 or less reads in stock if the variant
                // can still be sold (for example when backorders are allowed), and sold out if
                // not. A positive count shows the low-stock text only when that setting is on;
                // otherwise the count text stays. An unknown count (null) reads in stock.
                if(selectedVariant.getQuantityAvailable() != null && lowStockThreshold>= selectedVariant.getQuantityAvailable()) {
                    if (selectedVariant.getQuantityAvailable() <= 0) {
                        if (selectedVariant.isAvailableForSale()) {
                            quantityString = BelritoApplication.instance.getResources().getString(com.belrito.base.R.string.product_detail_in_stock);
                            quantityString = AppHelper.capitalizeWords(quantityString);
                        } else {
                            quantityString = BelritoApplication.instance.getResources().getString(com.belrito.base.R.string.product_list_text_sold_out);
                            quantityString = AppHelper.capitalizeWords(quantityString + "!");
                        }
                    } else if (showQuantity) {
                        quantityString = BelritoApplication.instance.getResources().getString(com.belrito.base.R.string.product_detail_low_stock);
                        quantityString = AppHelper.capitalizeWords(quantityString);
                    }
                } else {
                    quantityString = BelritoApplication.instance.getResources().getString(com.belrito.base.R.string.product_detail_in_stock);
                    quantityString = AppHelper.capitalizeWords(quantityString);
                }

                stockTextView.setText(quantityString);
            }
        }

        // Colour and icon follow the final text: only text equal to the capitalised in-stock
        // string gets the in-stock colour and dot, and every other text gets pink with the warning
        // icon.
        if (stockTextView.getText().equals(AppHelper.capitalizeWords(BelritoApplication.instance.getResources().getString(com.belrito.base.R.string.product_detail_in_stock)))) {
            stockTextView.setTextColor(getResources().getColor(R.color.in_stock_color));
            dotsView.setImageResource(R.drawable.shape);
        } else {
            stockTextView.setTextColor(getResources().getColor(R.color.base_dark_pink));
            dotsView.setImageResource(R.drawable.stock_warning);
        }
    }

    /**
     * A null vendor hides the line, and any other value, empty text included, shows it.
     */
    public final void setVendor(String vendor){
        if (vendor != null) {
            vendorText.setText(vendor);
        }
        vendorText.setVisibility(vendor != null? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the chart image with Glide and underlines the row text. The text becomes the chart
     * title only when the title is non-empty, so a chart without a title keeps the layout's
     * default text.
     */
    public final void setSizeChart(final ViewGroup sizeLayout, final SizeChart sizeChart) {
        BelritoTextView sizeChartText = (BelritoTextView) findViewById(R.id.sizeChartTv);
        ImageView sizeChartImage = (ImageView) findViewById(R.id.sizeChartIv);
        Glide.with(this).load(sizeChart.getImageUrl()).into(sizeChartImage);

        sizeChartText.setFont(this, AppHelper.getFontResourceId(this, FontType.LIGHT.toString()));
        sizeChartText.setPaintFlags(sizeChartText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        sizeLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(sizeChart.getTitle())) {
            sizeChartText.setText(sizeChart.getTitle());
        }
        // Tapping the row opens the chart through the click listener, which gets the whole chart
        // object.
        sizeLayout.setOnClickListener(new SizeChartClickListener(this, sizeChart));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for detailRequestCode carries "lastPosition" (default 0). The scroll
        // is posted 100 ms later, after the returning screen has had time to lay out.
        if (requestCode == detailRequestCode && resultCode == RESULT_OK) {
            int position = data.getIntExtra("lastPosition", 0);
            new Handler().postDelayed(new ScrollToPositionRunnable(this, position), 100);
        } else {
            // A successful result for request code 700 resets the quantity to 1.
            if (requestCode == 700 && resultCode == RESULT_OK) {
                amountText.setText("1");
            }
        }
    }

    /**
     * Runs when the selector reports a chosen variant; setVendor and updateVariantStock both read
     * the new selectedVariant, so it is stored first.
     */
    @Subscribe
    public void onVariantSelectEvent(VariantSelectEvent event) {
        selectedVariant = event.variant;
        setVendor(AppHelper.getVendorText(selectedVariant, false, variantStatus.hasSku));
        updateVariantStock();
        // An unavailable variant hides customize. An available one shows it again only under the
        // same conditions onCreate uses.
        if (!selectedVariant.isAvailableForSale()) {
            customizeLayout.setVisibility(View.GONE);
        } else {
            if (AppConfig.isIntegrationEnabled("zakeke") && product.getTagString().contains("zakeke-product-tag") && !product.getTagString().contains("zakeke-design-tag") && !product.isSoldOut()) {
                customizeLayout.setVisibility(View.VISIBLE);
            }
        }
        if (selectedVariant.getImage() != null) {
            Integer assetId = BelritoApplication.instance.getVariantImagePositions().get(selectedVariant.getId());
        }
    }

    /**
     * Clearing the selection makes the first variant the vendor source again and redraws the stock
     * line with its unselected wording.
     */
    @Subscribe
    public void onVariantDeselectEvent(VariantDeselectEvent event) {
        selectedVariant = null;
        setVendor(AppHelper.getVendorText(product.getVariants().get(0), false, variantStatus.hasSku));
        updateVariantStock();
        if (AppConfig.isIntegrationEnabled("zakeke") && product.getTagString().contains("zakeke-product-tag") && !product.getTagString().contains("zakeke-design-tag") && !product.isSoldOut()) {
            customizeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
        if (product != null) {
            // The screen is reported as the product detail screen name followed by "/" and the
            // product title, and the tracker's page info gets the title as its name.
            AnalyticsTracker.getInstance().sendScreen(this, AnalyticsTracker.Screen.PRODUCT_DETAIL.toString() + "/" + product.getTitle());
            AnalyticsTracker screenAnalytics = AnalyticsTracker.getInstance();
            String screenName = product.getTitle();
            PageInfo pageInfo = screenAnalytics.pageInfo;
            pageInfo.setName(screenName);
            screenAnalytics.trackPage(pageInfo);

            AnalyticsTracker facebookAnalytics = AnalyticsTracker.getInstance();
            // The numeric content id comes from the same base64 decoding and prefix removal used
            // in onCreate.
            byte[] data = Base64.decode(product.getId(), Base64.DEFAULT);
            long id = 0;
            try {
                String text = new String(data, "UTF-8");
                text = text.replace("gid://shopify/Product/", "");
                id = Long.parseLong(text);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String contentId = String.valueOf(id);
            String name = product.getTitle();
            String currency = product.getCurrencyCode();
            Double productPrice = product.getPrice();
            if (facebookAnalytics.facebookEnabled) {
                Bundle bundle = new Bundle();
                bundle.putString("fb_content_id", contentId);
                bundle.putString("fb_currency", currency);
                bundle.putString("Product Name", name);
                // A missing price is logged as 0.0 so the content-view event still carries a
                // value.
                Double value = productPrice == null ? Double.valueOf(0.0) : productPrice;
                facebookAnalytics.facebookLogger.logEvent("fb_mobile_content_view", value, bundle);
            }
            // A product-viewed event with product and customer properties is sent on every resume
            // while event tracking is enabled.
            if (AppConfig.isEventTrackingEnabled()) {
                JSONObject trackingEvent;
                try {
                    trackingEvent = EventTracker.createEvent("Product Viewed");
                    trackingEvent.put("properties", EventTracker.toJson(new ProductViewedProperties(product)));
                    trackingEvent.put("customer_properties", EventTracker.toJson(new CustomerProperties()));
                } catch (Exception ex) {
                    trackingEvent = null;
                }
                EventTracker.send(EventTracker.buildPayload(trackingEvent));
            }
        }
    }

    /**
     * The WebView is paused before the superclass pause, matching the resume order in reverse.
     */
    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }

        super.onPause();
    }

    /**
     * Destroying the WebView and clearing the field keeps a later onResume or onPause from
     * touching a destroyed view.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        if (favoriteView != null) {
            favoriteView = null;
        }
        super.onDestroy();
    }

    /**
     * Handled on the main thread because it posts a cart update that the UI may react to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddToCartRequestEvent event) {
        if (product != null) {
            // Adds exactly one unit of the first variant, whatever is currently selected or set in
            // the quantity field, and then announces the cart change.
            BelritoApplication.instance.addToCart(product.getVariants().get(0).getId(), 1);
            EventBus.getDefault().post(new CartUpdatedEvent());
        }
    }
}
