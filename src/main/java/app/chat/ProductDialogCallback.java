package app.chat;

import android.app.AlertDialog;

import com.belrito.base.activity.chat.ChatScreen;

import app.dialog.DialogResultCallback;

/**
 * Receives the product lookup result and hands it to the UI thread.
 */
public class ProductDialogCallback implements DialogResultCallback {
    public final AlertDialog dialog;
    public final String productId;
    public final ChatScreen.ChatAdapter adapterItem;

    public ProductDialogCallback(ChatScreen.ChatAdapter adapterItem,
                                 final AlertDialog dialog, final String productId) {
        this.adapterItem = adapterItem;
        this.dialog = dialog;
        this.productId = productId;
    }

    @Override
    public void onResult(boolean hasProduct) {
        // Dialog dismissal and navigation happen in the opener, on the UI thread.
        adapterItem.chatScreen.runOnUiThread(new ProductDetailOpener(this,
            dialog, hasProduct, productId));
    }
}
