package app.model;

/**
 * A colour as its red, green and blue components, 0 to 255 each.
 */
public class ColorRgb {

    /**
     * Nothing here enforces 0 to 255; values are stored as given.
     */
    public int red;
    public int green;
    public int blue;
}
