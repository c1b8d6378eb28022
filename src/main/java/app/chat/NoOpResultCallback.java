/*
 * Shared singleton callback that ignores every result, for requests whose outcome is not needed.
 */
package app.chat;

import app.shopify.api.ResultCallback2;

public final class NoOpResultCallback implements ResultCallback2 {
    public static final NoOpResultCallback instance = new NoOpResultCallback();

    @Override
    public void onResult(boolean success, Object[] data) {
        //NO-OP
    }
}
