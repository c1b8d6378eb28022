/*
 * Detects the soft keyboard opening from layout changes and keeps the last chat message visible by
 * scrolling the list to its end.
 */
package app.chat;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.belrito.base.activity.chat.ChatScreen;

public final class KeyboardScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ChatScreen chatScreen;

    public KeyboardScrollListener(final ChatScreen chatScreen) {
        this.chatScreen = chatScreen;
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        chatScreen.recyclerView.getWindowVisibleDisplayFrame(r);
        final int screenHeight = chatScreen.recyclerView.getRootView().getHeight();

        // This is the height of the root view hidden below the visible frame. For a 2000-pixel
        // root and a frame bottom at 1200, it is 800, which is above the 300-pixel threshold.
        final int keypadHeight = screenHeight - r.bottom;

        if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
            // keyboard is opened
            chatScreen.recyclerView.scrollToPosition(chatScreen.adapter.getItemCount() - 1);
        }
    }
}
