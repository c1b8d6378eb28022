package app.model;

/**
 * One analytics event. The tracker keeps a single shared instance that callers fill field by
 * field before sending it: what happened, where, on what (the platform "ANDROID" for app-wide
 * events, the product or menu title otherwise) and an optional detail.
 */
public class AnalyticsEvent {

    /**
     * Because the instance is shared, any field a caller leaves unset keeps the value from the
     * previous event.
     */
    public String action;
    public String source;
    public String target;
    public String detail;

    /** Fills this event as the app's first-launch install event. */
    public void prepareInstall() {
        action = ActionType.APP_INSTALL.toString();
        source = SourceType.APPLICATION.toString();
        target = "ANDROID";
        // Cleared so the install event never carries over a detail from an earlier event.
        detail = null;
    }

    /** What happened. */
    public enum ActionType {
        APP_INSTALL,
        APP_OPEN,
        SIGNUP,
        SIGNOUT,
        MENU_ITEM_VIEW,
        NOTIFY_ME_CLICKED,
        ADDRESS_DELETED
    }

    /** Where it happened. */
    public enum SourceType {
        APPLICATION,
        MENU,
        PRODUCT,
        CHECKOUT
    }
}
