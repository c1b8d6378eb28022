package com.belrito.base.model.event;

/**
 * Posted when the basket has changed.
 */
public class CartUpdatedEvent {
}
