package app.model.event;

/**
 * Asks for the options screen of a product that needs a variant choice before it can go into the
 * basket, with the quantity and the options already chosen.
 */
public class OpenProductOptionsEvent {

    public final String productId;
    public final int quantity;
    public final String[] selectedOptions;

    public OpenProductOptionsEvent(String productId, int quantity, String[] selectedOptions) {
        this.productId = productId;
        this.quantity = quantity;
        // The array is kept as passed and is not copied, so later changes to it show through to
        // subscribers.
        this.selectedOptions = selectedOptions;
    }
}
