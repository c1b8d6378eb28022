package app.model;

/**
 * The weight of the theme font a text uses; its name is the placeholder in the font resource
 * names ("font_type_N_" + name, "base_font_" + name).
 */
public enum FontType {
    /**
     * Renaming a constant changes the font resource names it looks up, so matching resources must
     * be renamed too.
     */
    DEFAULT,
    LIGHT,
    MEDIUM
}
