package app.ui.action;

import android.os.Handler;
import android.view.View;

import com.belrito.base.adapter.ChatListAdapter;
import com.belrito.base.util.BelritoAlertDialogBuilder;

import app.model.ChatThread;

/**
 * On click dismiss dialog listener to delete chat item.
 *
 */
public class ChatDialogDismissListener implements View.OnClickListener{
    /**
     * Confirms deleting a chat: closes the dialog first, then deletes after a delay.
     */
    public final ChatThread item;
    public final ChatListAdapter adapter;
    public final BelritoAlertDialogBuilder dialogBuilder;
    public final int index;

    /**
     * Instantiates a new Chat dialog dismiss listener.
     *
     * @param adapter       the adapter
     * @param dialogBuilder the dialog builder
     * @param item          the item
     * @param index         the index
     */
    public ChatDialogDismissListener(ChatListAdapter adapter,
        BelritoAlertDialogBuilder dialogBuilder, ChatThread item, int index) {
        this.adapter = adapter;
        this.dialogBuilder = dialogBuilder;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        dialogBuilder.dialog.dismiss();
        // The Handler is bound to the calling thread's looper, which is the UI thread for a click.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                adapter.deleteChat(item, index);
            }
        };
        // The 500 ms delay lets the dismissal finish before the list changes.
        handler.postDelayed(r, 500);
    }
}
