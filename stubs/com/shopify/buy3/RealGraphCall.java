// Part of a stand-in for the Shopify Buy SDK's client runtime (com.shopify.buy3), which no
// registry serves.
package com.shopify.buy3;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.InvalidGraphQLException;
import com.shopify.graphql.support.SchemaViolationError;
import com.shopify.graphql.support.TopLevelResponse;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One HTTP exchange of a query or mutation. Network errors, non-2xx statuses and bodies that do
 * not parse become a Failure; anything else a Success, whose response may list GraphQL errors.
 */
final class RealGraphCall<T extends AbstractResponse<T>> {

    /** Builds the response root (QueryRoot or Mutation) from the "data" object. */
    interface DataParser<T> {
        T parse(JsonObject data) throws SchemaViolationError;
    }

    private final OkHttpClient httpClient;
    private final Request request;
    private final DataParser<T> parser;

    RealGraphCall(OkHttpClient httpClient, Request request, DataParser<T> parser) {
        this.httpClient = httpClient;
        this.request = request;
        this.parser = parser;
    }

    void enqueue(final Function1<? super GraphCallResult<T>, Unit> callback) {
        // OkHttp calls back on its dispatcher thread, which is the worker thread callers expect.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.invoke(new GraphCallResult.Failure<T>(new GraphError("Network error: " + e.getMessage(), e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The callback runs outside the parse's try, so its own exceptions are not
                // mistaken for a failed call.
                callback.invoke(toResult(response));
            }
        });
    }

    private GraphCallResult<T> toResult(Response response) {
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful()) {
                return new GraphCallResult.Failure<>(new GraphError("HTTP " + response.code() + " " + response.message()));
            }
            JsonObject json = JsonParser.parseString(body.string()).getAsJsonObject();
            TopLevelResponse topLevel = new TopLevelResponse(json);
            T data = topLevel.getData() != null ? parser.parse(topLevel.getData()) : null;
            return new GraphCallResult.Success<>(new GraphResponse<>(data, topLevel.getErrors()));
        } catch (IOException e) {
            return new GraphCallResult.Failure<>(new GraphError("Network error: " + e.getMessage(), e));
        } catch (InvalidGraphQLException | SchemaViolationError | RuntimeException e) {
            return new GraphCallResult.Failure<>(new GraphError("Failed to parse GraphQL response: " + e.getMessage(), e));
        }
    }
}
