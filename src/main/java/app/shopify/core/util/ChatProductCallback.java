package app.shopify.core.util;

import android.os.Handler;
import android.os.Looper;

import app.model.ChatProduct;
import app.shopify.api.ProductLoadCallback;

/**
 * The product's community chat channels are joined (or skipped, or failed): the product is stored
 * all the same, on the main thread. The channels are an extra of the product chat, not a
 * condition of the load.
 */
public final class ChatProductCallback {

    public final ProductLoadCallback callback;
    public final ChatProduct product;

    public ChatProductCallback(ProductLoadCallback callback, ChatProduct product) {
        this.callback = callback;
        this.product = product;
    }

    public void onComplete(boolean channelsJoined) {
        // channelsJoined is not used: the product is stored either way. The store is posted so
        // that it runs on the main thread.
        new Handler(Looper.getMainLooper()).post(new ChatProductRunnable(product, callback));
    }
}
