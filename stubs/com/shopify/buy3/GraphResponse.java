// Part of a stand-in for the Shopify Buy SDK's client runtime (com.shopify.buy3), which no
// registry serves.
package com.shopify.buy3;

import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.Error;

import java.util.Collections;
import java.util.List;

/**
 * A parsed GraphQL response: the data (null when the server sent none) and the errors it listed.
 */
public final class GraphResponse<T extends AbstractResponse<T>> {
    private final T data;
    private final List<Error> errors;

    public GraphResponse(T data, List<Error> errors) {
        this.data = data;
        this.errors = errors != null ? errors : Collections.<Error>emptyList();
    }

    public T getData() {
        return data;
    }

    public List<Error> getErrors() {
        return errors;
    }

    /** True when the response lists at least one error. */
    public boolean getHasErrors() {
        return !errors.isEmpty();
    }
}
