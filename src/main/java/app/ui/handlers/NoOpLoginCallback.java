package app.ui.handlers;

import app.shopify.api.ResultCallback2;

/**
 * A single shared callback whose onResult ignores both the flag and the data.
 */
public final class NoOpLoginCallback implements ResultCallback2 {
    public static final NoOpLoginCallback instance = new NoOpLoginCallback();

    @Override
    public void onResult(boolean isSuccess, Object[] data) {
    }
}
