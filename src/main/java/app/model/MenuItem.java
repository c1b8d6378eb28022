package app.model;

import io.realm.RealmObject;

/**
 * The icon of a drawer menu entry. Its type says where the icon comes from: "EMPTY" (none),
 * "ICON_SET" (an icon of the shared set, by name) or "CUSTOM" (an uploaded image); each has a form
 * for the selected entry.
 */
public class MenuItem extends RealmObject {

    /**
     * Decides which pair of fields is read: the name pair for "ICON_SET", the Upload pair for
     * "CUSTOM", and neither for "EMPTY".
     */
    private String type;
    private String iconName;
    private String selectedIconName;
    private Upload customIcon;
    private Upload customSelectedIcon;

    public String getType() {
        return type;
    }

    public String getIconName() {
        return iconName;
    }

    public String getSelectedIconName() {
        return selectedIconName;
    }

    public Upload getCustomIcon() {
        return customIcon;
    }

    public Upload getCustomSelectedIcon() {
        return customSelectedIcon;
    }
}
