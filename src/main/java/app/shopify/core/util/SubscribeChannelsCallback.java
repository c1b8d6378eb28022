/*
 * Forwards the outcome of joining a product's channels to ChatProductCallback, which stores the
 * product whether or not the join worked.
 */
package app.shopify.core.util;

import app.model.ChatProduct;
import app.shopify.api.ResultCallback;
import app.shopify.core.model.community.CommunityChannel;

import java.util.ArrayList;

/** The outcome of joining a product's community chat channels, passed on to the product load. */
public final class SubscribeChannelsCallback implements ResultCallback {

    public final ArrayList<CommunityChannel> channels;
    public final ChatProduct product;
    public final ChatProductCallback callback;

    public SubscribeChannelsCallback(ArrayList<CommunityChannel> channels, ChatProduct product, ChatProductCallback callback) {
        this.channels = channels;
        this.product = product;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, Object... values) {
        // success becomes channelsJoined, so a failed join still leads to the product being saved.
        callback.onComplete(success);
    }
}
