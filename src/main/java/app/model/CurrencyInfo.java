package app.model;

/**
 * An entry of the language and currency choice: a currency by its code, or a language by its code
 * and the name shown for it.
 */
public class CurrencyInfo {

    private String code;
    private String languageCode;
    private String displayName;

    /**
     * Used for currency entries, e.g. by Gson from the "currencies" setting; only code is filled.
     */
    public CurrencyInfo() {
    }

    /**
     * Language entry: code stays null, so getCode returns null for languages.
     */
    CurrencyInfo(String languageCode, String displayName) {
        this.languageCode = languageCode;
        this.displayName = displayName;
    }

    public String getCode() {
        return code;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getDisplayName() {
        return displayName;
    }
}
