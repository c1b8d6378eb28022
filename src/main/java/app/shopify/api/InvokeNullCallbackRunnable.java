/*
 * When run, calls onPageLoaded on the target with every argument null except a FALSE flag.
 */
package app.shopify.api;

import app.dialog.RequestError;

public final class InvokeNullCallbackRunnable implements Runnable {
    public final RequestError target;

    @Override
    public final void run() {
        this.target.onPageLoaded(null, null, null, Boolean.FALSE, null);
    }

    public InvokeNullCallbackRunnable(RequestError target) {
        this.target = target;
    }
}
