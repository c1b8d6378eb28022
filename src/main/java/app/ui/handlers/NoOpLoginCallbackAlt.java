package app.ui.handlers;

import app.shopify.api.ResultCallback2;

/**
 * Same as NoOpLoginCallback: a shared instance whose onResult does nothing with any result.
 */
public final class NoOpLoginCallbackAlt implements ResultCallback2 {
    public static final NoOpLoginCallbackAlt instance = new NoOpLoginCallbackAlt();

    @Override
    public void onResult(boolean isSuccess, Object[] data) {
    }
}
