package com.belrito.base.model.tracking;

/**
 * The "customer_properties" part of a tracking event. Its callers only create it and turn it into
 * JSON, so what it holds is not visible in the first commit.
 */
public class CustomerProperties {
}
