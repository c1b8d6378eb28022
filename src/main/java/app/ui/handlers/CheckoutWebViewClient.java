package app.ui.handlers;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrito.base.activity.CommonChooseAdressActivity;

/**
 * Drives the checkout web page: hides the spinner once the payment or shipping-method step loads,
 * on the contact step clicks the pickup option through script, and on the thank-you page opens the
 * order-complete screen.
 */
public class CheckoutWebViewClient extends WebViewClient {
    public final CommonChooseAdressActivity activity;

    public CheckoutWebViewClient(CommonChooseAdressActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        Log.i("finishUrl", url);

        // Matching is by substring, so any URL carrying either step parameter ends the loading
        // state.
        if (url.contains("step=payment") || url.contains("step=shipping_method")) {
            activity.progressView.setVisibility(View.GONE);
            activity.loadUrl("");
        } else if (url.contains("step=contact_information")) {

            // Select the pickup delivery option on the contact information step
            activity.webView.evaluateJavascript("document.querySelector(\"#checkout_id_delivery-pickup\").click()", new ValueCallback() {
                @Override
                public void onReceiveValue(Object o) {
                    // The script callback is not guaranteed to run on the UI thread, so the
                    // follow-up is posted there.
                    activity.runOnUiThread(new PickupOptionRunnable(activity));
                }
            });
        } else if (url.contains("/thank_you")) {
            activity.showOrderComplete();
        }

        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

}
