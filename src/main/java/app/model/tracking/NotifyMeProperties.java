package app.model.tracking;

import app.model.ChatProduct;
import app.model.ItemVariant;

/**
 * The "properties" part of the "Notify Me" tracking event: the product and the variant the
 * customer wants to hear about.
 */
public class NotifyMeProperties {

    /**
     * Final and set at construction. variant and variantId are filled in later through the
     * setters, and stay null if those are never called.
     */
    public final ChatProduct product;
    public ItemVariant variant;
    public String variantId;

    public NotifyMeProperties(ChatProduct product) {
        this.product = product;
    }

    public void setVariant(ItemVariant variant) {
        this.variant = variant;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }
}
