/*
 * When run, passes the target's onPageLoaded nulls for all arguments except a FALSE flag.
 */
package app.shopify.api;

import app.dialog.RequestError;

public final class InvokeNullCallbackTask implements Runnable {
    public final RequestError target;

    @Override
    public final void run() {
        this.target.onPageLoaded(null, null, null, Boolean.FALSE, null);
    }

    public InvokeNullCallbackTask(RequestError target) {
        this.target = target;
    }
}
