package com.belrito.base.model.tracking;

/**
 * The "customer_properties" part of a tracking event. Its callers only create it and turn it into
 * JSON: an empty object.
 */
public class CustomerProperties {
}
