package app.ui.action;

import com.belrito.BelritoApplication;
import com.belrito.base.adapter.ChatListAdapter;

import app.model.event.ChatListEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Runnable to remove the chat item.
 *
 */
public class RemoveChatItemRunnable implements Runnable {
    /**
     * Carries the item to remove and the adapter to refresh.
     */
    public final ChatListAdapter.DeleteCallback holder;

    /**
     * Instantiates a new Remove chat item runnable.
     *
     * @param holder the holder
     */
    public RemoveChatItemRunnable(ChatListAdapter.DeleteCallback holder) {
        this.holder = holder;
    }

    /**
     * This touches the adapter, so it must run on the UI thread.
     */
    @Override
    public void run() {
        // The "response" event is posted before the list changes and "update" after it, so
        // subscribers see the state both before and after the removal.
        EventBus.getDefault().post(new ChatListEvent("response"));
        BelritoApplication.instance.getChats().remove(holder.item);
        // notifyDataSetChanged redraws every row, since the position of the removed item is not
        // known here.
        holder.adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new ChatListEvent("update"));
    }
}
