/*
 * Opens the product behind a chat message. A progress dialog is shown while the product is fetched
 * by its ID. ProductDialogCallback then dismisses the dialog and either opens the product detail
 * or warns that the product is missing.
 */
package app.chat;

import android.app.AlertDialog;
import android.view.View;

import com.belrito.base.activity.chat.ChatScreen;
import com.shopify.graphql.support.ID;

import app.dialog.AppHelper;
import app.model.ChatMessageItem;

import app.shopify.api.StartupManager;

public final class ChatItemClickListener implements View.OnClickListener {
    public final ChatScreen.ChatAdapter adapter;
    public final ChatMessageItem chatItem;

    public ChatItemClickListener(final ChatScreen.ChatAdapter adapter,
      final ChatMessageItem chatItem) {
        this.adapter = adapter;
        this.chatItem = chatItem;
    }
    @Override
    public void onClick(View view) {
        // The same id is handed to both the query and the callback.
        final String productId = chatItem.productId;
        final AlertDialog dialog = AppHelper.createProgressDialog(adapter.context);
        dialog.show();
        StartupManager.fetchProductByQuery(new ID(productId),
            new ProductDialogCallback(adapter, dialog, productId));
    }
}
