package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrito.BelritoApplication;

import app.R;
import app.dialog.AccountManager;
import app.dialog.DialogHelper;
import app.dialog.SessionManager;
import app.shopify.api.IsCheckoutCompleteCallback;
import app.ui.handlers.FinishClickListener;
import storefront.QueryRootQuery;

/**
 * The order-complete screen ("createOrder"), opened when the web checkout reaches its thank-you page:
 * it asks the shop whether the checkout is complete; a complete one empties the basket and shows the
 * order success dialog (which clears the checkout), else the error is shown. Its button closes it.
 */
public class CommonCreateOrderActivity extends BelritoBaseActivity {
    public View progressView;
    public TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_order);
        progressView = findViewById(R.id.orderProgress);
        messageText = findViewById(R.id.orderMessage);
        findViewById(R.id.orderFinishButton).setOnClickListener(new FinishClickListener(this));
        // BelritoApplication.instance.checkout must still be set here, because showResult clears
        // it. The query asks for the checkout's order status URL.
        QueryRootQuery query = AccountManager.buildQuery(root -> root.selectNode(BelritoApplication.instance.checkout.getId(),
                node -> node.onCheckout(checkout -> checkout.selectOrderStatusUrl())));
        // IsCheckoutCompleteCallback decides "complete". The answer comes on a network thread, so
        // it is moved to the UI thread.
        BelritoApplication.instance.getGraphClient().queryGraph(query).enqueue(new IsCheckoutCompleteCallback(query,
                (complete, data) -> runOnUiThread(() -> showResult(complete))));
    }

    private void showResult(boolean complete) {
        progressView.setVisibility(View.GONE);
        // Order: the basket is emptied and the checkout dropped before the cart is refreshed and
        // the success dialog opens.
        if (complete) {
            BelritoApplication.instance.clearLineItems();
            BelritoApplication.instance.checkout = null;
            SessionManager.getInstance().refreshCart();
            new DialogHelper(this).showOrderSuccessDialog(null);
        }
        // The message is shown in both cases, success or failure.
        messageText.setText(complete ? R.string.checkout_alert_message_order_succes : R.string.ann_error_has_occured);
    }
}
