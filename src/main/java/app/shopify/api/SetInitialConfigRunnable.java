/*
 * When run, applies config on the owner of an InitialConfigCallback, on whichever thread this
 * runnable is posted to. The config is passed through unchanged, even when null.
 */
package app.shopify.api;

import io.swagger.client.model.InitialConfigDTO;

public final class SetInitialConfigRunnable implements Runnable {

    public final InitialConfigCallback target;
    public final InitialConfigDTO config;

    public SetInitialConfigRunnable(InitialConfigCallback target, InitialConfigDTO config) {
        this.target = target;
        this.config = config;
    }

    @Override
    public final void run() {
        target.owner.applyInitialConfig(config);
    }
}
