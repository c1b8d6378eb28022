/*
 * Shows the customise screen's progress dialog, then asks StartupManager to enable the product
 * under its encoded id. CustomizeProductCallback, given the same product id and quantity, receives
 * the outcome.
 */
package app.ui.handlers;

import app.dialog.AppHelper;
import app.shopify.api.StartupManager;

import com.belrito.base.activity.CustomizeProductDetailActivity;

public final class CustomizeLoadTask implements Runnable {
    public final CustomizeProductDetailActivity.CustomizeHandler owner;
    public final long productId;
    public final long quantity;

    public CustomizeLoadTask(CustomizeProductDetailActivity.CustomizeHandler owner, long productId, long quantity) {
        this.owner = owner;
        this.productId = productId;
        this.quantity = quantity;
    }

    @Override
    public void run() {
        owner.activity.progressDialog.show();
        StartupManager.enableZakekeProduct(AppHelper.encodeProductId(String.valueOf(productId)), new CustomizeProductCallback(owner, productId, quantity));
    }
}
