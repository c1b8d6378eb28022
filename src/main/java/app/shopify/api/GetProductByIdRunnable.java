package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import io.realm.Realm;

import java.util.ArrayList;

import app.model.AppConfig;
import app.model.ChatProduct;
import app.shopify.core.model.community.CommunityChannel;
import app.dialog.AccountManager;
import app.shopify.core.util.ChatProductCallback;
import app.shopify.core.util.ChatProductRunnable;
import app.dialog.DialogResultCallback;
import app.shopify.core.util.SubscribeChannelsCallback;
import app.store.data.helper.CheckoutHelper;
import storefront.b_2;
import storefront.o7;
import storefront.p7;
import storefront.q6;

/**
 * Turns a product-by-id response into a ChatProduct. The result goes through community channel
 * subscription when that is enabled, or is posted straight to the main thread.
 */
public final class GetProductByIdRunnable implements Runnable {

    public final b_2 request;
    public final p7 builder;
    public final DialogResultCallback callback;

    public GetProductByIdRunnable(b_2 request, p7 builder, DialogResultCallback callback) {
        this.request = request;
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        b_2 request = this.request;
        p7 builder = this.builder;
        DialogResultCallback callback = this.callback;

        if(request instanceof b_2.b_3) {

            // Errors that isRecoverable accepts fall through to the node read. A partial result
            // can therefore still produce a product.
            if(((b_2.b_3) request).a.a && !StartupManager.isRecoverable(request)) {
                ErrorReporter.report(builder, request, "Shopify", "getShopifyProductById");
                callback.onComplete(false);
            } else {
                // The cast assumes the node is a product. A different node type throws a
                // ClassCastException here, outside the try below.
                q6 node = (q6) ((o7) ((b_2.b_3) request).a.b_5).n();
                if (node != null) {
                    // This call runs before conversion and keeps that order.
                    Realm.getDefaultInstance();

                    final ChatProduct product = CheckoutHelper.toChatProduct(node);
                    ProductLoadCallback innerCallback = new ProductLoadCallback(callback);
                    try {
                        if (AccountManager.isCommunityEnabled()) {
                            ChatProductCallback runnable = new ChatProductCallback(innerCallback, product);

                            // When community sync is skipped, the chat callback is completed at
                            // once with false. No channels are created.
                            if (AppConfig.skipCommunitySync()) {
                                runnable.onComplete(false);
                            } else {
                                // The 0 passed here is forwarded unchanged to
                                // createCommunityChannels.
                                final ArrayList<CommunityChannel> channels = AccountManager.createCommunityChannels(product, 0);
                                AccountManager.subscribeChannels(AccountManager.getCommunityClient(), channels, new SubscribeChannelsCallback(channels, product, runnable));
                            }
                        } else {
                            new Handler(Looper.getMainLooper()).post(new ChatProductRunnable(product, innerCallback));
                        }
                    } catch (Exception ex) {
                        innerCallback.onComplete(false);
                        ex.printStackTrace();
                    }

                } else {
                    ErrorReporter.report(builder, request, "Shopify", "getShopifyProductById");
                    callback.onComplete(false);
                }
            }
        } else {
            ErrorReporter.report(builder, request, "Shopify", "getShopifyProductById");
            callback.onComplete(false);
        }
    }
}
