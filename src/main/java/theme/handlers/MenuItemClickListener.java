package theme.handlers;

import android.view.View;
import android.widget.AdapterView;

import com.belrito.theme1.activity.Theme1MainActivity;

/**
 * A tap on a row of the drawer menu (or a click performed on it): opens that entry.
 */
public final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    public final Theme1MainActivity activity;

    public MenuItemClickListener(Theme1MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the row's position is passed on; the view and row id are ignored, so selection
        // follows the adapter's order.
        activity.selectMenuItem(position);
    }
}
