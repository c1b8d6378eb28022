/*
 * Invoked with the outcome of a productRecommendations query, the callback turns each returned
 * Product into a ChatProduct with ShopifyConverter. Otherwise it reports the failure through
 * ErrorReporter with the query. Either way the listener receives a list, which is empty when there
 * was no data.
 */
package com.belrito.base.service;

import com.belrito.theme1.activity.RecommendedProductsListener;
import com.shopify.buy3.GraphCallResult;

import java.util.ArrayList;

import app.model.ChatProduct;
import app.shopify.api.ErrorReporter;
import app.util.ShopifyConverter;
import storefront.Product;
import storefront.QueryRoot;
import storefront.QueryRootQuery;

/** The answer of productRecommendations: the recommended products, handed to the listener on the UI thread. */
public final class RecommendationsQueryCallback implements kotlin.jvm.functions.Function1<GraphCallResult<QueryRoot>, kotlin.Unit> {
    public final QueryRootQuery query;
    public final RecommendedProductsListener listener;

    public RecommendationsQueryCallback(QueryRootQuery query, RecommendedProductsListener listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public kotlin.Unit invoke(GraphCallResult<QueryRoot> result) {
        ArrayList<ChatProduct> products = new ArrayList<>();
        // An error result, a success with no data, and a null recommendations list are all
        // reported the same way.
        if (result instanceof GraphCallResult.Success && ((GraphCallResult.Success<QueryRoot>) result).getResponse().getData() != null
                && ((GraphCallResult.Success<QueryRoot>) result).getResponse().getData().getProductRecommendations() != null) {
            for (Product product : ((GraphCallResult.Success<QueryRoot>) result).getResponse().getData().getProductRecommendations()) {
                products.add(ShopifyConverter.toChatProduct(product));
            }
        } else {
            ErrorReporter.report(query, result, "Shopify", "productRecommendations");
        }
        // Whatever thread invoke runs on, the listener runs on its activity's UI thread.
        listener.activity.runOnUiThread(() -> listener.onProducts(products));
        return kotlin.Unit.INSTANCE;
    }
}
