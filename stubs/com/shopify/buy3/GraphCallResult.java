// Part of a stand-in for the Shopify Buy SDK's client runtime (com.shopify.buy3), which no
// registry serves.
package com.shopify.buy3;

import com.shopify.graphql.support.AbstractResponse;

/**
 * The outcome of a call, handed to the enqueue callback: a Success holding the parsed response
 * (which may itself list GraphQL errors) or a Failure holding the error.
 */
public abstract class GraphCallResult<T extends AbstractResponse<T>> {

    private GraphCallResult() {
    }

    public static final class Success<T extends AbstractResponse<T>> extends GraphCallResult<T> {
        private final GraphResponse<T> response;

        public Success(GraphResponse<T> response) {
            this.response = response;
        }

        public GraphResponse<T> getResponse() {
            return response;
        }
    }

    public static final class Failure<T extends AbstractResponse<T>> extends GraphCallResult<T> {
        private final GraphError error;

        public Failure(GraphError error) {
            this.error = error;
        }

        public GraphError getError() {
            return error;
        }
    }
}
