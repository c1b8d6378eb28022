/*
 * Receives whether a fetched product exists and hands that answer, with the progress dialog and
 * product id, to ProductDetailOpener on the chat screen's UI thread.
 */
package app.chat;

import android.app.AlertDialog;

import com.belrito.base.activity.chat.ChatScreen;

import app.dialog.DialogResultCallback;

public class ProductDialogCallback implements DialogResultCallback {
    public final AlertDialog dialog;
    public final String productId;
    public final ChatScreen.ChatAdapter adapter;

    public ProductDialogCallback(ChatScreen.ChatAdapter adapter,
                                 final AlertDialog dialog, final String productId) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.productId = productId;
    }

    @Override
    public void onResult(boolean hasProduct) {
        // Dismissing dialogs and starting activities belong on the UI thread, so the result is
        // handed over with runOnUiThread.
        adapter.chatScreen.runOnUiThread(new ProductDetailOpener(this,
            dialog, hasProduct, productId));
    }
}
