package com.belrito.base.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.shopify.graphql.support.ID;

import java.util.ArrayList;

import com.belrito.base.R;
import app.dialog.AppHelper;
import app.shopify.api.StartupManager;
import app.ui.handlers.CustomisationsApplyCallback;
import app.ui.handlers.CustomizeLoadTask;
import app.ui.handlers.CustomizeParseTask;
import app.ui.handlers.CustomizeResultCallback;
import app.ui.handlers.CustomizeVariantCallback;

/**
 * The Zakeke product customiser ("productId": the product's number, "quantity"): the backend
 * takes the product on (CustomizeLoadTask), then the customiser page (setting "zakeke.url") opens
 * in a WebView. The page hands the customised items to CustomizeHandler.addToCart as a JSON list;
 * their products are fetched from the shop and the items go into the basket.
 */
public class CustomizeProductDetailActivity extends BelritoBaseActivity {

    public WebView webView;
    public AlertDialog progressDialog;
    /** Products of the customised items still being fetched. */
    public int pendingCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = AppHelper.createProgressDialog(this);
        webView = new WebView(this);
        // JavaScript is enabled because the customiser page calls back through the "Android"
        // interface.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        CustomizeHandler handler = new CustomizeHandler(this);
        // The page sees this handler as window.Android, and can call only its @JavascriptInterface
        // methods.
        webView.addJavascriptInterface(handler, "Android");
        setContentView(webView);
        // Long.parseLong throws on a missing or non-numeric "productId" extra. The quantity
        // defaults to 1. onCreate is already on the UI thread, so the task runs at once.
        runOnUiThread(new CustomizeLoadTask(handler, Long.parseLong(getIntent().getStringExtra("productId")),
                getIntent().getIntExtra("quantity", 1)));
    }

    /** The customiser page of the product, for the quantity. */
    public void loadCustomiser(long productId, long quantity) {
        // The "zakeke.url" system property overrides the portal base. For example, product 42 with
        // quantity 2 loads <base>/customizer?productId=42&quantity=2.
        webView.loadUrl(System.getProperty("zakeke.url", "https://portal.zakeke.com") + "/customizer?productId="
                + productId + "&quantity=" + quantity);
    }

    /** Fetches the product of each item; the callback hears once all are stored, or of a failure. */
    public static void applyCustomisations(CustomizeProductDetailActivity activity, ArrayList items, CustomisationsApplyCallback callback) {
        activity.progressDialog.show();
        // The count is set to the number of items before the first fetch starts, so an early
        // answer counts down from the full total.
        activity.pendingCount = items.size();
        for (Object item : items) {
            // Each item's numeric product id is encoded to the Storefront ID form before its
            // product is fetched.
            StartupManager.fetchProductByQuery(new ID(AppHelper.encodeProductId(String.valueOf(((CartItem) item).productId))),
                    new CustomizeResultCallback(activity, callback)::onResult);
        }
    }

    /** The items could not all be added: the one at index is added on its own, its product fetched again. */
    public void retryAddToBasket(ArrayList items, int index) {
        CartItem item = (CartItem) items.get(index);
        progressDialog.show();
        // Only this one item is fetched, with its own variant and quantity.
        StartupManager.fetchProductByQuery(new ID(AppHelper.encodeProductId(String.valueOf(item.productId))),
                new CustomizeVariantCallback(this, item.productId, item.variantId, item.quantity));
    }

    public void onAddToBasketFailed(long variantId, long productId, int quantity) {
        Toast.makeText(this, R.string.customize_add_error, Toast.LENGTH_LONG).show();
    }

    /** The customiser page's calls (JavaScript "Android"); they come on a WebView thread. */
    public static final class CustomizeHandler {
        public final CustomizeProductDetailActivity activity;

        public CustomizeHandler(CustomizeProductDetailActivity activity) {
            this.activity = activity;
        }

        /** The customised items, as a JSON list of CartItem. */
        @JavascriptInterface
        public void addToCart(String json) {
            // The page calls in on a WebView thread, so the JSON is parsed on the UI thread.
            activity.runOnUiThread(new CustomizeParseTask(this, json));
        }
    }

    /** A customised item: the variant of the customised product (Zakeke's design) and its quantity. */
    public static final class CartItem {
        public long productId;
        public long variantId;
        public int quantity;

        public int getQuantity() {
            return quantity;
        }

        public static String variantIdOf(CartItem item) {
            return String.valueOf(item.variantId);
        }
    }
}
