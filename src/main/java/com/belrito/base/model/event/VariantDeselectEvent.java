package com.belrito.base.model.event;

/**
 * Posted when the chosen variant of the product on screen is deselected.
 */
public class VariantDeselectEvent {
}
