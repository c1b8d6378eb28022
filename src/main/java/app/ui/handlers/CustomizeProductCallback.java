/*
 * Receives the boolean outcome and does all its UI work on the activity's UI thread, where the
 * progress dialog closes before either branch runs.
 */
package app.ui.handlers;

import android.widget.Toast;

import app.R;
import app.dialog.BooleanCallback;

import com.belrito.base.activity.CustomizeProductDetailActivity;

/**
 * The backend's answer to taking the product on (CustomizeLoadTask): the customiser page opens,
 * or the screen closes with a message.
 */
public final class CustomizeProductCallback implements BooleanCallback {
    public final CustomizeProductDetailActivity.CustomizeHandler owner;
    public final long productId;
    public final long quantity;

    public CustomizeProductCallback(CustomizeProductDetailActivity.CustomizeHandler owner, long productId, long quantity) {
        this.owner = owner;
        this.productId = productId;
        this.quantity = quantity;
    }

    @Override
    public void onResult(boolean success) {
        CustomizeProductDetailActivity activity = owner.activity;
        activity.runOnUiThread(() -> {
            // Dismissing first keeps the dialog from staying over the customiser or outliving the
            // finished activity.
            activity.progressDialog.dismiss();
            if (success) {
                // The product id and quantity given at construction are passed on unchanged.
                activity.loadCustomiser(productId, quantity);
            } else {
                Toast.makeText(activity, R.string.customize_error, Toast.LENGTH_LONG).show();
                // Closing the activity after the toast leaves nothing showing without a loaded
                // product.
                activity.finish();
            }
        });
    }
}
