package app.ui.handlers;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * The company logo: a tap opens the first entry of the drawer menu (the home screen), through the
 * same click path as a tap on its row.
 */
public final class LogoClickListener implements View.OnClickListener {
    public final ListView listview;

    public LogoClickListener(ListView listview) {
        this.listview = listview;
    }

    @Override
    public void onClick(View v) {
        ListAdapter adapter = listview.getAdapter();
        // A missing or empty adapter makes the tap do nothing.
        if (adapter != null && adapter.getCount() > 0) {
            // getView with no convertView builds a fresh row only to pass to the click path. The
            // item id comes from the same adapter.
            listview.performItemClick(adapter.getView(0, null, listview), 0, adapter.getItemId(0));
        }
    }
}
