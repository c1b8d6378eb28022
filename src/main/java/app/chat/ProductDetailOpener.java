/*
 * Runs on the UI thread once a product lookup finishes. It dismisses the progress dialog, then
 * opens the product detail screen for the id when the product exists, or shows a no-product
 * warning.
 */
package app.chat;

import android.app.AlertDialog;
import android.content.Intent;

import app.R;
import app.dialog.AppHelper;
import app.dialog.DialogHelper;

public final class ProductDetailOpener implements Runnable {
    public final ProductDialogCallback productCallback;
    public final AlertDialog dialog;
    public final boolean hasProduct;
    public final String productId;

    public ProductDetailOpener(final ProductDialogCallback productCallback, final AlertDialog dialog
      , final boolean hasProduct, final String productId) {
        this.productCallback = productCallback;
        this.dialog = dialog;
        this.hasProduct = hasProduct;
        this.productId = productId;
    }

    @Override
    public void run() {
        dialog.dismiss();
        if (hasProduct) {
            // The activity class is resolved by the "productDetail" key. The screen receives both
            // the single id and a one-element id list, so productId "p1" gives productIdList
            // {"p1"}.
            final Class<?> activityClass = AppHelper.getActivityClass("productDetail", true);
            final Intent intent = new Intent(productCallback.adapter.context, activityClass);
            final String[] ids = {productId};
            intent.putExtra("productId", productId);
            intent.putExtra("productIdList", ids);
            productCallback.adapter.chatScreen.startActivity(intent);
        } else {
            (new DialogHelper(productCallback.adapter.context)).showWarningDialog(
                productCallback.adapter.chatScreen.getString(R.string.chat_application_alert_message_no_product),
                productCallback.adapter.chatScreen.getString(R.string.button_title_ok), null, false);
        }
    }
}
