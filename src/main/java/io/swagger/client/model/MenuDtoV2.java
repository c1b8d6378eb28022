package io.swagger.client.model;

/**
 * An entry of the app's drawer menu: what it opens (its type and link), its title, colour and
 * icon, its place in the menu and the group entry it belongs to (none for a top-level entry).
 */
public class MenuDtoV2 {
    private String id;
    /**
     * Null for a top-level entry; otherwise it holds the id of the group entry this one belongs
     * to.
     */
    private String parentId;
    private String type;
    private String title;
    private String textColor;
    /**
     * Boxed, so it may be null; unboxing an absent sequence throws NullPointerException.
     */
    private Integer sequence;
    private MenuIconDto icon;
    private LinkDto link;

    public String getId() {
        return id;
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

    public Integer getSequence() {
        return sequence;
    }

    public MenuIconDto getIcon() {
        return icon;
    }

    public LinkDto getLink() {
        return link;
    }
}
