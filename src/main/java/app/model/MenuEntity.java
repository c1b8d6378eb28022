package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An entry of the drawer menu: what it opens (its type, such as "SHOWCASE", "PAGE", "GROUP",
 * "MY_ORDER"), its title and text colour, its place in the menu, and the group it belongs to
 * (empty for a top-level entry).
 */
public class MenuEntity extends RealmObject {

    /**
     * This is the primary key. Writing an entry whose menuId is already stored either clashes with
     * it or replaces it.
     */
    @PrimaryKey
    private String menuId;
    /**
     * An empty string, not null, marks a top-level entry. Any other value names the group entry
     * the item sits under.
     */
    private String parentId;
    private String type;
    private String title;
    private String textColor;
    /** What the entry opens: a collection id (CATEGORY), a page id (PAGE), an address (URL). */
    private String targetId;
    /** The entry's position in the menu; stored menus are read sorted by it. */
    private Integer sequence;

    public String getMenuId() {
        return menuId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * Its meaning depends on type, so set type to match: a collection id, a page id or an address.
     */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
