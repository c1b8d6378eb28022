package app.shopify.api;

import androidx.annotation.Nullable;

/**
 * Receives a success flag plus optional values; callers pass messages, GraphQL error objects or
 * shipping-rate lists.
 */
public interface ResultCallback2 {
    void onResult(boolean success, @Nullable Object... values);
}
