/*
 * Forwards a result to the wrapped callback. On success the results are passed on; on failure they
 * are dropped, so the delegate gets false with no arguments.
 */
package app.shopify.api;

import androidx.annotation.Nullable;

public final class DelegatingResultCallback implements ResultCallback {
    public final ResultCallback delegate;

    public DelegatingResultCallback(ResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... results) {
        if (success) {
            this.delegate.onResult(true, results);
        } else {
            this.delegate.onResult(false);
        }

    }
}
