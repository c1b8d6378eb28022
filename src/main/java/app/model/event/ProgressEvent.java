package app.model.event;

/**
 * Asks the screen to show (true) or hide (false) its progress indicator.
 */
public class ProgressEvent {

    /**
     * This is final, so one event instance can never switch from show to hide.
     */
    public final boolean show;

    public ProgressEvent(boolean show) {
        this.show = show;
    }
}
