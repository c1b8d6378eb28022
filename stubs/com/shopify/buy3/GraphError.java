// Part of a stand-in for the Shopify Buy SDK's client runtime (com.shopify.buy3), which no
// registry serves.
package com.shopify.buy3;

/**
 * Why a call gave no response: a network error, an HTTP status other than 2xx, or a body that
 * could not be parsed. The message says which.
 */
public class GraphError extends Exception {

    public GraphError(String message) {
        super(message);
    }

    public GraphError(String message, Throwable cause) {
        super(message, cause);
    }
}
