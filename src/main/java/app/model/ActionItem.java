package app.model;

/**
 * Something the user can tap that opens a target: its type (what to open), the value naming the
 * target, and the title to show.
 */
public class ActionItem {

    /**
     * This class has no setters; the fields are filled from outside it and may be null.
     */
    private String type;
    private String value;
    private String title;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }
}
