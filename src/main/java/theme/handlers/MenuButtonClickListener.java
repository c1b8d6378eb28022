package theme.handlers;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.belrito.theme1.activity.Theme1MainActivity;

import app.model.events.menu.OpenMenuEvent;

/**
 * The top bar's menu button: opens the drawer menu (as an OpenMenuEvent does), or closes it when
 * it is open.
 */
public final class MenuButtonClickListener implements View.OnClickListener {
    public final Theme1MainActivity activity;

    public MenuButtonClickListener(Theme1MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // One button toggles: an open drawer is closed directly, a closed one is opened through
        // the event path so that handling is shared.
        if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.hideMenuDrawer();
        } else {
            activity.onEvent(new OpenMenuEvent());
        }
    }
}
