/*
 * Builds the chat list around a ChatListAdapter and asks AppHelper.fetchChats for the chats with
 * the access token and a callback that does nothing. Redrawing comes from EventBus instead of from
 * the fetch: a ChatUpdatedEvent, or a ChatListEvent of type "update", calls refresh, which
 * notifies the adapter and shows the empty view when it has no items. The screen registers on the
 * bus in onCreate and unregisters in onDestroy. A new chat started from here triggers a fresh
 * fetch when its screen returns RESULT_OK.
 */
package com.belrito.base.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.adapter.ChatListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.chat.ChatListBackListener;
import app.chat.NoOpResultCallback;
import app.dialog.AppHelper;
import app.model.event.ChatListEvent;
import app.model.event.ChatUpdatedEvent;

/**
 * The chat list (AppHelper.openChatList): the customer's or visitor's chats as the backend has
 * them (fetched again on opening and after a new chat), a new-message button to the message form.
 */
public class ChatListScreen extends BelritoBaseActivity {
    /**
     * Request code of the new-message screen, matched in onActivityResult.
     */
    public static final int NEW_CHAT_REQUEST = 2;

    public ChatListAdapter adapter;
    public View emptyView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_list);
        emptyView = findViewById(R.id.emptyChatsTv);
        findViewById(R.id.backBtn).setOnClickListener(new ChatListBackListener(this));
        findViewById(R.id.newChatButton).setOnClickListener(v -> startActivityForResult(
                new Intent(this, MessageScreenActivity.class).putExtra("type", "main"), NEW_CHAT_REQUEST));
        adapter = new ChatListAdapter(this);
        RecyclerView list = findViewById(R.id.chatsRv);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        EventBus.getDefault().register(this);
        fetchChats();
    }

    public void fetchChats() {
        // The fetch result is ignored here; the list changes only once an event calls refresh.
        AppHelper.fetchChats(BelritoApplication.instance.accessToken, NoOpResultCallback.instance);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on every return to the screen, so changes made while another screen was on top
        // appear.
        refresh();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
        // With zero items the empty-chats text shows, and with one or more it is hidden.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatsUpdated(ChatUpdatedEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatListEvent(ChatListEvent event) {
        if ("update".equals(event.type)) {
            refresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled new chat, leaves the list as it is.
        if (requestCode == NEW_CHAT_REQUEST && resultCode == RESULT_OK) {
            fetchChats();
        }
    }

    @Override
    protected void onDestroy() {
        // Without this unregister, the bus would keep referring to this destroyed screen and keep
        // calling it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
