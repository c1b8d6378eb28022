package app.model.events;

/**
 * Asks the main screen to show a title in its bar.
 */
public class SetTitleEvent {

    /**
     * Shown as given. Pass the final text, not a resource id.
     */
    public final String title;

    public SetTitleEvent(String title) {
        this.title = title;
    }
}
