package app.shopify.api;

import androidx.annotation.Nullable;

/**
 * Adapts ResultCallback2 to ResultCallback by passing on only the first extra argument on success.
 */
public final class ResultCallbackAdapter implements ResultCallback2
{
    public final ResultCallback delegate;

    public ResultCallbackAdapter(final ResultCallback delegate) {
        this.delegate = delegate;
    }

    /** A failure (or a success without a value) before there is anything to hand on. */
    public void onComplete(boolean success) {
        this.delegate.onResult(success);
    }

    @Override
    public void onResult(final boolean success, @Nullable final Object... values) {
        if (success) {
            // On success values must hold at least one element, or this throws.
            this.delegate.onResult(true, values[0]);
        }
        else {
            this.delegate.onResult(false);
        }
    }
}
