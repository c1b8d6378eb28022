package app.dialog;

/** Names shared by the screens: the kinds of fragments the main screen opens, and a log tag. */
public final class AppConstants {

    /** The log tag of the app. */
    public static final String TAG = "Belrito";

    /** The fragments that AppHelper.createFragment makes, by name. */
    public enum FragmentType {
        CATEGORY;

        /** The name AppHelper.getFragmentClass looks the screen up by ("category"). */
        @Override
        public String toString() {
            // Locale.US keeps the lower-cased name the same on every device, whatever its
            // language.
            return name().toLowerCase(java.util.Locale.US);
        }
    }

    private AppConstants() {
    }
}
