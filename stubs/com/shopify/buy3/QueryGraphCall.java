// Part of a stand-in for the Shopify Buy SDK's client runtime (com.shopify.buy3), which no
// registry serves.
package com.shopify.buy3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import storefront.QueryRoot;

/**
 * A query sent with GraphClient.queryGraph.
 */
public interface QueryGraphCall {

    /**
     * Sends the query; the callback is called once, on a worker thread.
     */
    QueryGraphCall enqueue(Function1<? super GraphCallResult<QueryRoot>, Unit> callback);
}
