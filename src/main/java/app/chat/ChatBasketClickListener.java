/*
 * Handles a tap on a chat message's basket action. It records the message's variant as pending on
 * the application. It then opens the basket screen when the basket has items, or shows the
 * discount dialog when the basket is empty.
 */
package app.chat;

import android.content.Intent;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.chat.ChatScreen;

import app.dialog.DialogHelper;
import app.model.ChatMessageItem;

public final class ChatBasketClickListener implements View.OnClickListener {
    public final ChatScreen.ChatAdapter adapter;
    public final ChatMessageItem chatItem;

    public ChatBasketClickListener(final ChatScreen.ChatAdapter adapter,
      final ChatMessageItem chatItem) {
        this.adapter = adapter;
        this.chatItem = chatItem;
    }
    @Override
    public void onClick(View view) {
        // This is set before the branch, so the variant stays pending whichever screen or dialog
        // follows.
        BelritoApplication.instance.pendingVariantId = chatItem.variantId;
        if (BelritoApplication.instance.getBasketItems().size() > 0) {
            Intent mainIntent = new Intent(adapter.context, CommonBasketActivity.class);
            adapter.chatScreen.startActivity(mainIntent);
        } else {
            (new DialogHelper(adapter.context)).showDiscountDialog();
        }
    }
}
