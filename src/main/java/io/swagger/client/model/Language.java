package io.swagger.client.model;

/**
 * A language by its code and shown name (the app's default language).
 */
public class Language {
    /**
     * Unlike ApplicationLanguageDto, carries no selected flag.
     */
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
