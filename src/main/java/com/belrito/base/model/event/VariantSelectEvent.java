package com.belrito.base.model.event;

import app.model.ItemVariant;

/** Posted when the options picked on the product screen make up one variant. */
public class VariantSelectEvent {
    public final ItemVariant variant;

    /**
     * Holds the variant as passed; null is not checked.
     */
    public VariantSelectEvent(ItemVariant variant) {
        this.variant = variant;
    }
}
