// Part of a stand-in for the Shopify Buy SDK's client runtime (com.shopify.buy3), which no
// registry serves.
package com.shopify.buy3;

import android.content.Context;

import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import storefront.Mutation;
import storefront.MutationQuery;
import storefront.QueryRoot;
import storefront.QueryRootQuery;

/**
 * Sends Storefront queries and mutations: each call POSTs {"query": text} as JSON to the shop's
 * Storefront GraphQL endpoint with the storefront access token, and hands the parsed result to
 * the enqueue callback on a worker thread.
 */
public final class GraphClient {
    private static final String API_VERSION = "2021-01";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient httpClient = new OkHttpClient();
    private final String shopDomain;
    private final String accessToken;

    private GraphClient(String shopDomain, String accessToken) {
        this.shopDomain = shopDomain;
        this.accessToken = accessToken;
    }

    /**
     * A client for the shop at shopDomain (e.g. "example.myshopify.com"). The context is taken as
     * the SDK's factory takes it; this stand-in does not use it.
     */
    public static GraphClient build(Context context, String shopDomain, String accessToken) {
        if (shopDomain == null || shopDomain.isEmpty()) {
            throw new IllegalArgumentException("shopDomain is empty");
        }
        if (accessToken == null || accessToken.isEmpty()) {
            throw new IllegalArgumentException("accessToken is empty");
        }
        return new GraphClient(shopDomain, accessToken);
    }

    public QueryGraphCall queryGraph(QueryRootQuery query) {
        final RealGraphCall<QueryRoot> call = new RealGraphCall<>(httpClient, newRequest(query.toString()), QueryRoot::new);
        return new QueryGraphCall() {
            @Override
            public QueryGraphCall enqueue(kotlin.jvm.functions.Function1<? super GraphCallResult<QueryRoot>, kotlin.Unit> callback) {
                // Each enqueue sends again; the SDK's call may be enqueued only once.
                call.enqueue(callback);
                return this;
            }
        };
    }

    public MutationGraphCall mutateGraph(MutationQuery mutation) {
        final RealGraphCall<Mutation> call = new RealGraphCall<>(httpClient, newRequest(mutation.toString()), Mutation::new);
        return new MutationGraphCall() {
            @Override
            public MutationGraphCall enqueue(kotlin.jvm.functions.Function1<? super GraphCallResult<Mutation>, kotlin.Unit> callback) {
                call.enqueue(callback);
                return this;
            }
        };
    }

    private Request newRequest(String query) {
        JsonObject body = new JsonObject();
        body.addProperty("query", query);
        return new Request.Builder()
                .url(endpointUrl())
                .header("X-Shopify-Storefront-Access-Token", accessToken)
                .header("Accept", "application/json")
                .post(RequestBody.create(body.toString(), JSON))
                .build();
    }

    /**
     * The one place the endpoint is read: the system property "storefront.url" when set (tests and
     * the start command point it at the loopback Storefront stand-in), otherwise the shop's own
     * Storefront API.
     */
    private String endpointUrl() {
        String url = System.getProperty("storefront.url");
        if (url != null && !url.isEmpty()) {
            return url;
        }
        return "https://" + shopDomain + "/api/" + API_VERSION + "/graphql";
    }
}
