package theme.handlers;

import android.view.View;

import com.belrito.theme1.activity.Theme1MainActivity;

import app.dialog.AppHelper;

/**
 * The top bar's chat button (shown when the config turns chat on): opens the chats, or the screen
 * that asks who is writing first.
 */
public final class ChatButtonClickListener implements View.OnClickListener {
    public final Theme1MainActivity activity;

    public ChatButtonClickListener(Theme1MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the drawer first, as the basket button does; what opens next is left to
        // openChatOrLogin.
        activity.hideMenuDrawer();
        AppHelper.openChatOrLogin(activity);
    }
}
