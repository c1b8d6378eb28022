package app.dialog;

/** Names shared by the product photo list and the photo viewer it opens. */
public final class ImageConstants {

    /** The shared-element transition name of a product photo. */
    public static final String TRANSITION_NAME = "productImage";

    /**
     * Holds names only; it cannot be instantiated.
     */
    private ImageConstants() {
    }
}
