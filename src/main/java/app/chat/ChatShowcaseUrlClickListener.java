/*
 * Opens the showcase page linked from a chat message by passing the message's showcaseUrl as the
 * "url" extra to CommonShowcaseUrlActivity, started from the chat screen.
 */
package app.chat;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonShowcaseUrlActivity;
import com.belrito.base.activity.chat.ChatScreen;

import app.model.ChatMessageItem;

public final class ChatShowcaseUrlClickListener implements View.OnClickListener {
    public final ChatScreen.ChatAdapter adapter;
    public final ChatMessageItem chatItem;

    public ChatShowcaseUrlClickListener(final ChatScreen.ChatAdapter adapter,
      final ChatMessageItem chatItem) {
        this.adapter = adapter;
        this.chatItem = chatItem;
    }
    @Override
    public void onClick(View view) {
        // No check is made here; whatever showcaseUrl holds, including null, is passed on.
        final String uri = chatItem.showcaseUrl;
        final Intent intent = new Intent(adapter.context, CommonShowcaseUrlActivity.class);
        intent.putExtra("url", uri);
        adapter.chatScreen.startActivity(intent);
    }
}
