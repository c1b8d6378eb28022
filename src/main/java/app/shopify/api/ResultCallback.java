package app.shopify.api;

import androidx.annotation.Nullable;

/**
 * Receives a success flag plus any number of optional values, whose meaning each caller decides.
 */
public interface ResultCallback {
    void onResult(boolean success, @Nullable Object...values);
}
