package app.dialog;

/** Names shared by the screens: the kinds of fragments the main screen opens, and a log tag. */
public final class AppConstants {

    /** The log tag of the app. */
    public static final String TAG = "Belrito";

    /** The fragments that AppHelper.createFragment makes, by name. */
    public enum FragmentType {
        CATEGORY
    }

    private AppConstants() {
    }
}
