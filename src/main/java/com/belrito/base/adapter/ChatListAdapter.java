/*
 * Shows the chat threads held by BelritoApplication, and keeps no copy of them: the row count and
 * every bound row read getChats() at call time. A row's delete goes through confirmDelete, whose
 * OK button gets a ChatDialogDismissListener that carries the item and index. The asynchronous
 * delete answers on DeleteCallback. DeleteCallback posts either the list removal or an error
 * dialog to the main looper, so view work stays off the thread the answer arrives on.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.activity.chat.ChatScreen;
import com.belrito.base.util.BelritoAlertDialogBuilder;

import java.util.List;
import java.util.Map;

import app.dialog.DialogHelper;
import app.model.ChatMessageItem;
import app.model.ChatThread;
import app.shopify.api.ErrorReporter;
import app.ui.action.ChatDialogDismissListener;
import app.ui.action.DialogDismissListener;
import app.ui.action.RemoveChatItemRunnable;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.ChatEndpointsApi;

/**
 * The customer's (or visitor's) chats, BelritoApplication's chat list: name, last message and
 * status; a tap opens the conversation, "Delete" asks first and then deletes the chat on the
 * backend and from the list.
 */
public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ChatHolder> {
    /**
     * Used for inflating, strings, dialogs and starting ChatScreen, so it must be able to start
     * activities and show dialogs.
     */
    public final Context context;

    public ChatListAdapter(Context context) {
        this.context = context;
    }

    /** Deletes the chat on the backend; RemoveChatItemRunnable takes it off the list. */
    public void deleteChat(ChatThread item, int index) {
        // The shared client's access token is set again before every delete call.
        BelritoApplication.instance.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
        try {
            // The request runs asynchronously, and the item goes to the callback, which uses its
            // id when it reports an error.
            new ChatEndpointsApi(BelritoApplication.instance.apiClient).deleteChatAsync(item.id, new DeleteCallback(this, item));
        } catch (ApiException e) {
            // A failure to start the request is only reported: the row stays and no dialog is
            // shown.
            ErrorReporter.report("chatId:" + item.id, e, "Brightcart", "/api/chat");
        }
    }

    public void confirmDelete(ChatThread item, int index) {
        // The title and both button labels are upper-cased with the default locale.
        BelritoAlertDialogBuilder builder = new BelritoAlertDialogBuilder(context,
                context.getString(R.string.chat_alert_title_delete).toUpperCase(), context.getString(R.string.chat_alert_message_delete),
                context.getString(R.string.chat_button_title_delete).toUpperCase(),
                context.getString(R.string.button_title_cancel).toUpperCase(), R.drawable.warning_icon, -1);
        // The dialog is shown first, and its buttons are then made visible, styled and wired.
        builder.show();
        builder.getOkButton().setVisibility(View.VISIBLE);
        builder.getCancelButton().setVisibility(View.VISIBLE);
        // Delete is the OK button, styled as danger, and Cancel is styled as success.
        DialogHelper.styleDangerButton(context, builder.getOkButton());
        DialogHelper.styleSuccessButton(context, builder.getCancelButton());
        builder.getOkButton().setOnClickListener(new ChatDialogDismissListener(this, builder, item, index));
        builder.getCancelButton().setOnClickListener(new DialogDismissListener(this, builder));
    }

    @NonNull
    @Override
    public ChatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatHolder(LayoutInflater.from(context).inflate(R.layout.item_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatHolder holder, int position) {
        // The position indexes straight into the application's list, so that list's order is the
        // row order.
        ChatThread chat = BelritoApplication.instance.getChats().get(position);
        holder.name.setText(chat.name);
        List<ChatMessageItem> messages = chat.messages;
        // With a null or empty message list, last stays null and the preview shows empty.
        ChatMessageItem last = messages == null || messages.isEmpty() ? null : messages.get(messages.size() - 1);
        // The preview falls back in order: the last message's text, then its productName when the
        // text is null, then an empty string when there is no message.
        holder.lastMessage.setText(last == null ? "" : last.text != null ? last.text : last.productName);
        holder.status.setText(chat.status);
        // getAdapterPosition is read at tap time, not taken from the bound position, so after rows
        // shift ChatScreen gets the index of the row that is there now, as "threadIndex".
        holder.itemView.setOnClickListener(v -> context.startActivity(
                new Intent(context, ChatScreen.class).putExtra("threadIndex", holder.getAdapterPosition())));
        // Delete uses the ChatThread captured at bind time, but the index taken at tap time.
        holder.delete.setOnClickListener(v -> confirmDelete(chat, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // Counted from the same application list that onBindViewHolder reads.
        return BelritoApplication.instance.getChats().size();
    }

    public static class ChatHolder extends RecyclerView.ViewHolder {
        public final TextView name, lastMessage, status, delete;

        public ChatHolder(View row) {
            super(row);
            name = row.findViewById(R.id.chatNameTv);
            lastMessage = row.findViewById(R.id.chatLastMessageTv);
            status = row.findViewById(R.id.chatStatusTv);
            delete = row.findViewById(R.id.chatDeleteTv);
        }
    }

    /** The answer of the delete call: the chat leaves the list on the main thread, or the error alert shows. */
    public static class DeleteCallback implements ApiCallback<Void> {
        public final ChatListAdapter adapter;
        public final ChatThread item;

        public DeleteCallback(ChatListAdapter adapter, ChatThread item) {
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public void onSuccess(Void result, int statusCode, Map<String, List<String>> headers) {
            // The removal runs on the main thread, where RecyclerView changes must happen. The
            // runnable receives this callback, so it reaches the adapter and the item through its
            // fields.
            new Handler(Looper.getMainLooper()).post(new RemoveChatItemRunnable(this));
        }

        @Override
        public void onFailure(ApiException e, int statusCode, Map<String, List<String>> headers) {
            // The error is reported with the chat id, and a warning dialog then shows on the main
            // thread using the adapter's context. The chat stays in the list.
            ErrorReporter.report("chatId:" + item.id, e, "Brightcart", "/api/chat");
            new Handler(Looper.getMainLooper()).post(() -> new DialogHelper(adapter.context).showWarningDialog(
                    adapter.context.getString(R.string.ann_error_has_occured), null, null, false));
        }

        /**
         * Progress is not tracked for a delete, so both progress hooks are empty.
         */
        @Override
        public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
        }

        @Override
        public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
        }
    }
}
