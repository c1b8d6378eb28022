package app.shopify.api;

import com.belrito.base.service.FirebaseMessageService;

/**
 * Stateless, so the one shared INSTANCE serves wherever a ResultCallback2 is needed but its
 * outcome isn't.
 */
public final class NoOpCallback implements ResultCallback2 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onResult(boolean success, Object... results) {
        // Only reads the service's static field; the results are ignored
        String tag = FirebaseMessageService.TAG;
    }
}
