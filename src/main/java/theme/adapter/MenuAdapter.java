package theme.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;
import java.util.List;

import app.model.MenuCommand;
import app.model.MenuEntity;
import theme.R;

/**
 * The rows of the drawer menu, one per item of the main screen's menuItems, so a row's position
 * is the item's index: menu entries (a "GROUP" entry with an arrow, the entries of a group under
 * it) and commands such as "LOGOUT_MENU". An entry of a group is shown only while the group's id
 * is in expandedGroups. The selected top-level entry is the one whose id is selectedId, the
 * selected entry of a group the one whose parent id joined with its own id is selectedSubId; it
 * is marked by a bar and a tinted background.
 */
public class MenuAdapter extends BaseAdapter {

    public final Context context;
    public List<Object> items;
    /**
     * Compared with equals, so a null menu id never matches.
     */
    public String selectedId = "";
    public String selectedSubId = "";
    /** The ids of the groups that are open. */
    public final List<String> expandedGroups = new ArrayList<>();

    public MenuAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it only stays valid while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused, so every attribute set below must first be reset; otherwise a reused
        // row would keep the last row's arrow, indent, colour or hidden state.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_menu_theme1, parent, false);
        View itemLayout = row.findViewById(R.id.menuItemLy);
        View selectedMark = row.findViewById(R.id.menuSelectedV);
        View subIndent = row.findViewById(R.id.menuIndentV);
        BelritoTextView titleText = row.findViewById(R.id.menuTitleTv);
        ImageView arrow = row.findViewById(R.id.menuArrowIv);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.theme1_menu_text));
        arrow.setVisibility(View.GONE);
        subIndent.setVisibility(View.GONE);
        itemLayout.setVisibility(View.VISIBLE);

        Object item = items.get(position);
        boolean selected = false;
        if (item instanceof MenuEntity) {
            MenuEntity entry = (MenuEntity) item;
            titleText.setText(entry.getTitle());
            setTextColor(titleText, entry.getTextColor());
            // An empty parent id marks a top-level entry.
            if (TextUtils.isEmpty(entry.getParentId())) {
                selected = entry.getMenuId() != null && entry.getMenuId().equals(selectedId);
            } else {
                // An entry of a closed group takes no room.
                if (!expandedGroups.contains(entry.getParentId())) {
                    // The row stays in the adapter and is only hidden, so positions still match
                    // item indexes.
                    itemLayout.setVisibility(View.GONE);
                }
                subIndent.setVisibility(View.VISIBLE);
                // The key is the parent id and the entry id joined, e.g. "12" and "3" give "123".
                selected = (entry.getParentId() + entry.getMenuId()).equals(selectedSubId);
            }
            if ("GROUP".equals(entry.getType())) {
                arrow.setVisibility(View.VISIBLE);
                // The arrow turns 180 degrees while the group is open.
                arrow.setRotation(expandedGroups.contains(entry.getMenuId()) ? 180f : 0f);
            }
        } else if (item instanceof MenuCommand) {
            String type = ((MenuCommand) item).type;
            // Any other command type shows its type string as the title.
            titleText.setText("LOGOUT_MENU".equals(type) ? context.getString(R.string.menu_title_logout) : type);
            // If the list has no entry, the colour is null and the colour reset above stays.
            setTextColor(titleText, firstTextColor());
        }
        itemLayout.setActivated(selected);
        selectedMark.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        return row;
    }

    /** The text colour of the first entry, which a command row shares. */
    private String firstTextColor() {
        for (Object item : items) {
            if (item instanceof MenuEntity) {
                return ((MenuEntity) item).getTextColor();
            }
        }
        // Null when the list holds no MenuEntity.
        return null;
    }

    /** An empty or unreadable colour keeps the layout's colour. */
    private static void setTextColor(BelritoTextView view, String color) {
        // TextUtils.isEmpty is true for null too, so a null colour also keeps the current colour.
        if (!TextUtils.isEmpty(color)) {
            try {
                // Color.parseColor throws IllegalArgumentException on an unknown colour; it is
                // caught so a bad colour does not stop the row.
                view.setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException ignored) {
            }
        }
    }
}
