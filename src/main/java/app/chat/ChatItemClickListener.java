package app.chat;

import android.app.AlertDialog;
import android.view.View;

import com.belrito.base.activity.chat.ChatScreen;
import com.shopify.graphql.support.ID;

import app.dialog.AppHelper;
import app.model.ChatMessageItem;

import app.shopify.api.StartupManager;

/**
 * Click on a product message: shows a progress dialog and looks the product up before opening
 * anything.
 */
public final class ChatItemClickListener implements View.OnClickListener {
    public final ChatScreen.ChatAdapter adapterItem;
    public final ChatMessageItem chatItem;

    public ChatItemClickListener(final ChatScreen.ChatAdapter adapterItem,
      final ChatMessageItem chatItem) {
        this.adapterItem = adapterItem;
        this.chatItem = chatItem;
    }
    @Override
    public void onClick(View view) {
        final String productId = chatItem.productId;
        final AlertDialog dialog = AppHelper.createProgressDialog(adapterItem.context);
        dialog.show();
        // The callback owns the dialog and dismisses it when the lookup answers.
        StartupManager.fetchProductByQuery(new ID(productId),
            new ProductDialogCallback(adapterItem, dialog, productId));
    }
}
