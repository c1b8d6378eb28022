package app.ui.action;

import com.belrito.BelritoApplication;
import com.belrito.base.adapter.ChatListAdapter;

import app.model.event.ChatListEvent;

/**
 * Runnable to remove the chat item.
 *
 */
public class RemoveCartItemRunnable implements Runnable {
    /**
     * Carries the item to remove and the adapter to refresh.
     */
    public final ChatListAdapter.DeleteCallback holder;

    /**
     * Instantiates a new Remove cart item runnable.
     *
     * @param holder the holder
     */
    public RemoveCartItemRunnable(ChatListAdapter.DeleteCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // The "response" event is posted before the list changes and "update" after it, so
        // subscribers see the state both before and after the removal.
        n.a.a.c.b().f(new ChatListEvent("response"));
        BelritoApplication.instance.getChats().remove(holder.item);
        holder.adapter.notifyDataSetChanged();
        n.a.a.c.b().f(new ChatListEvent("update"));
    }
}
