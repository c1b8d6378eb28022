package app.model.events;

/**
 * Asks the main screen to show a title with a back button; keepTitle keeps the title (instead of
 * the logo) when the root screen is reached again.
 */
public class BackTitleEvent {

    public final String title;
    /**
     * When false, the logo comes back once the root screen is shown again.
     */
    public final boolean keepTitle;

    public BackTitleEvent(String title, boolean keepTitle) {
        this.title = title;
        this.keepTitle = keepTitle;
    }
}
