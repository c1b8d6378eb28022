package com.belrito.base.model.event.cart;

/** Asks the product screen on show to put one unit of its product into the basket. */
public class AddToCartRequestEvent {
}
