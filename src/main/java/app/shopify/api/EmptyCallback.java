package app.shopify.api;

/** A callback for calls whose outcome nobody waits for (the chat list fetched at startup). */
public final class EmptyCallback implements ResultCallback2 {

    public static final EmptyCallback INSTANCE = new EmptyCallback();

    private EmptyCallback() {
    }

    @Override
    public void onResult(boolean success, Object... values) {
    }
}
