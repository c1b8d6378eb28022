/*
 * Looks up the conversation by its index in BelritoApplication's chat list, once on creation and
 * again on each send. The adapter is bound directly to that thread's own message list, so items
 * added to that list show once the adapter is notified. sendMessage builds two matching objects: a
 * backend Message and a local ChatMessageItem. It disables the send button through a posted task,
 * sends the Message asynchronously, and hands both objects to ChatCreateCallback. visitorId
 * decides which side each message is drawn on, and message types PRODUCT, BASKET and LINK make the
 * bubble a clickable action.
 */
package com.belrito.base.activity.chat;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.activity.BelritoBaseActivity;

import java.util.List;

import app.chat.ChatBasketClickListener;
import app.chat.ChatCreateCallback;
import app.chat.ChatItemClickListener;
import app.chat.ChatScreenBackListener;
import app.chat.ChatSendClickListener;
import app.chat.ChatShowcaseUrlClickListener;
import app.chat.KeyboardScrollListener;
import app.chat.SendButtonDisableTask;
import app.chat.SendButtonEnableTask;
import app.dialog.AccountManager;
import app.model.ChatMessageItem;
import app.model.ChatThread;
import app.model.Customer;
import io.realm.Realm;
import io.swagger.client.ApiException;
import io.swagger.client.api.ChatEndpointsApi;
import io.swagger.client.model.Message;

/**
 * A conversation (extra "threadIndex", its place in BelritoApplication's chat list): its messages,
 * the visitor's own on the right; a product message opens the product, a basket message the basket,
 * a link message the showcase URL page; the message field and send button.
 */
public class ChatScreen extends BelritoBaseActivity {
    public Handler handler;
    public ChatAdapter adapter;
    public int threadIndex;
    public EditText messageInput;
    public View sendButton;
    public RecyclerView recyclerView;
    /**
     * The screen itself, kept as a Context for the helper classes.
     */
    public Context activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        activity = this;
        handler = new Handler(Looper.getMainLooper());
        // Without the extra this opens the first chat, at index 0.
        threadIndex = getIntent().getIntExtra("threadIndex", 0);
        ChatThread thread = BelritoApplication.instance.getChatThreads().get(threadIndex);
        ((TextView) findViewById(R.id.chatTitleTv)).setText(thread.name);
        findViewById(R.id.backBtn).setOnClickListener(new ChatScreenBackListener(this));
        messageInput = findViewById(R.id.messageInput);
        sendButton = findViewById(R.id.sendButton);
        sendButton.setActivated(true);
        sendButton.setOnClickListener(new ChatSendClickListener(this));
        adapter = new ChatAdapter(this, thread.messages);
        recyclerView = findViewById(R.id.messagesRv);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        // Stacking from the end anchors the rows to the bottom, so the latest messages show first.
        layout.setStackFromEnd(true);
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
        // Reacts to every layout pass, which includes the keyboard opening and shrinking the list.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardScrollListener(this));
    }

    /** Who the visitor is to the backend: the customer's email, else the email the guest gave. */
    public static String visitorId() {
        Customer customer = AccountManager.getCurrentCustomer(Realm.getDefaultInstance());
        // A visitor with no customer and no stored email gets an empty string.
        return customer != null ? customer.getEmail() : BelritoApplication.instance.sharedPrefs.getString("email", "");
    }

    /** Sends a text message to this chat; ChatCreateCallback adds it to the conversation once the backend has it. */
    public void sendMessage(String text) {
        ChatThread thread = BelritoApplication.instance.getChatThreads().get(threadIndex);
        Message message = new Message();
        message.setChatId(thread.id);
        message.setMessageType(Message.MessageTypeEnum.TEXT);
        message.setText(text);
        message.setSenderId(visitorId());
        // The sender name is the thread's name, both here and on the local item below.
        message.setSenderName(thread.name);
        ChatMessageItem item = new ChatMessageItem();
        item.chatId = thread.id;
        item.messageType = Message.MessageTypeEnum.TEXT.toString();
        item.text = text;
        item.senderId = message.getSenderId();
        item.senderName = thread.name;
        // The button is disabled before the request goes out, so a second tap cannot send the same
        // text again while the first is pending.
        handler.post(new SendButtonDisableTask(this));
        // The current token is set on the shared client before every send, since the client is
        // shared with other screens.
        BelritoApplication.instance.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
        try {
            new ChatEndpointsApi(BelritoApplication.instance.apiClient).sendMessageAsync(thread.id, message,
                    new ChatCreateCallback(this, thread.id, message, item));
        } catch (ApiException e) {
            // When the request cannot be sent, only the button is re-enabled and nothing is added
            // to the conversation.
            handler.post(new SendButtonEnableTask(this));
        }
    }

    /** The messages of the conversation; items is the chat's own message list. */
    public static class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MessageHolder> {
        public final Context context;
        public final ChatScreen chatScreen;
        /**
         * The same list object as the thread's messages, not a copy.
         */
        public final List<ChatMessageItem> items;

        public ChatAdapter(ChatScreen chatScreen, List<ChatMessageItem> items) {
            this.context = chatScreen;
            this.chatScreen = chatScreen;
            this.items = items;
        }

        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but without attaching lets the RecyclerView add the row
            // itself, using the parent's layout params.
            return new MessageHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_message, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            ChatMessageItem item = items.get(position);
            boolean mine = item.senderId != null && item.senderId.equalsIgnoreCase(visitorId());
            ((LinearLayout) holder.itemView).setGravity(mine ? Gravity.END : Gravity.START);
            holder.bubble.setBackgroundResource(mine ? R.drawable.chat_bubble_mine : R.drawable.chat_bubble_store);
            holder.sender.setText(item.senderName);
            holder.text.setText(item.text);
            // A message without text, such as a bare product message, hides the text line.
            holder.text.setVisibility(item.text != null ? View.VISIBLE : View.GONE);
            // Rows are reused, so the action line is shown again here before the type decides
            // whether it stays visible.
            holder.action.setVisibility(View.VISIBLE);
            if ("PRODUCT".equals(item.messageType)) {
                // With a price the action reads as name and price joined by a dot, e.g. "Shirt ·
                // 20"; without one it shows only the name.
                holder.action.setText(item.productPrice != null ? item.productName + " · " + item.productPrice : item.productName);
                holder.bubble.setOnClickListener(new ChatItemClickListener(this, item));
            } else if ("BASKET".equals(item.messageType)) {
                holder.action.setText(R.string.chat_open_basket);
                holder.bubble.setOnClickListener(new ChatBasketClickListener(this, item));
            } else if ("LINK".equals(item.messageType)) {
                holder.action.setText(item.showcaseUrl);
                holder.bubble.setOnClickListener(new ChatShowcaseUrlClickListener(this, item));
            } else {
                holder.action.setVisibility(View.GONE);
                // setOnClickListener(null) still marks the view clickable, so setClickable(false)
                // must follow to drop the click feedback a reused row carried over.
                holder.bubble.setOnClickListener(null);
                holder.bubble.setClickable(false);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Holds the bubble and its three text lines, looked up once per inflated row.
         */
        public static class MessageHolder extends RecyclerView.ViewHolder {
            public final View bubble;
            public final TextView sender, text, action;

            public MessageHolder(View row) {
                super(row);
                bubble = row.findViewById(R.id.messageBubble);
                sender = row.findViewById(R.id.messageSenderTv);
                text = row.findViewById(R.id.messageTextTv);
                action = row.findViewById(R.id.messageActionTv);
            }
        }
    }
}
