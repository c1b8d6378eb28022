package io.swagger.client.model;

/**
 * The icon of a menu entry: "EMPTY", "ICON_SET" (an icon of the shared set, by name) or "CUSTOM"
 * (an uploaded image), each with a form for the selected entry.
 */
public class MenuIconDto {
    private String type;
    private String iconName;
    /**
     * selectedIconName and customSelectedIconUrl are the selected-state forms of iconName and
     * customIconUrl; type decides which pair applies.
     */
    private String selectedIconName;
    private String customIconUrl;
    private String customSelectedIconUrl;

    public String getType() {
        return type;
    }

    public String getIconName() {
        return iconName;
    }

    public String getSelectedIconName() {
        return selectedIconName;
    }

    public String getCustomIconUrl() {
        return customIconUrl;
    }

    public String getCustomSelectedIconUrl() {
        return customSelectedIconUrl;
    }
}
