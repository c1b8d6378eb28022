package app.model;

/**
 * Told the language the user picks in the language list.
 */
public interface LanguageListener {

    /**
     * Receives the picked language's code, not its display name.
     */
    void onLanguageSelected(String languageCode);
}
