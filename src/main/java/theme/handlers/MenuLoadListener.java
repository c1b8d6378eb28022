package theme.handlers;

import com.belrito.theme1.activity.Theme1BaseActivity;
import com.belrito.theme1.activity.Theme1MainActivity;

import java.util.List;

import theme.adapter.MenuAdapter;

/**
 * Told by loadMenu once the activity's menuItems hold the stored menu: gives the rows to a new
 * drawer adapter and puts it in the drawer list.
 */
public final class MenuLoadListener implements Theme1BaseActivity.MenuLoadCallback {
    public final Theme1MainActivity activity;

    public MenuLoadListener(Theme1MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuLoaded(List<Object> items) {
        // A new adapter on every load replaces the old one, so the drawer shows just the latest
        // items, none carried over.
        activity.menuAdapter = new MenuAdapter(activity, items);
        activity.menuList.setAdapter(activity.menuAdapter);
    }
}
