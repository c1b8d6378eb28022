// Part of a stand-in for the Shopify Buy SDK's client runtime (com.shopify.buy3), which no
// registry serves.
package com.shopify.buy3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import storefront.Mutation;

/**
 * A mutation sent with GraphClient.mutateGraph.
 */
public interface MutationGraphCall {

    /**
     * Sends the mutation; the callback is called once, on a worker thread.
     */
    MutationGraphCall enqueue(Function1<? super GraphCallResult<Mutation>, Unit> callback);
}
