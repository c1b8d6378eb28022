/*
 * Processes the result of a product-by-id query and delivers a ChatProduct to a
 * DialogResultCallback. A product node is converted with ShopifyConverter and wrapped in
 * ProductLoadCallback. With community enabled, it passes through ChatProductCallback, either at
 * once or after its community channels are subscribed. Otherwise ChatProductRunnable is posted to
 * the main thread. Failed calls, errors that StartupManager.isAccessDenied does not accept, and
 * missing nodes are reported and answered with false.
 */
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
import app.util.ShopifyConverter;
import com.shopify.buy3.GraphCallResult;
import storefront.Product;
import storefront.QueryRoot;
import storefront.QueryRootQuery;

public final class GetProductByIdRunnable implements Runnable {

    public final GraphCallResult result;
    public final QueryRootQuery builder;
    public final DialogResultCallback callback;

    public GetProductByIdRunnable(GraphCallResult result, QueryRootQuery builder, DialogResultCallback callback) {
        this.result = result;
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public final void run() {

        if(result instanceof GraphCallResult.Success) {

            // Errors that isAccessDenied accepts fall through to the node read. A partial result
            // can therefore still produce a product.
            if(((GraphCallResult.Success) result).getResponse().getHasErrors() && !StartupManager.isAccessDenied(result)) {
                ErrorReporter.report(builder, result, "Shopify", "getShopifyProductById");
                callback.onResult(false);
            } else {
                Product node = (Product) ((QueryRoot) ((GraphCallResult.Success) result).getResponse().getData()).getNode();
                if (node != null) {
                    Realm.getDefaultInstance();

                    final ChatProduct product = ShopifyConverter.toChatProduct(node);
                    ProductLoadCallback innerCallback = new ProductLoadCallback(callback);
                    try {
                        // Both branches hand the product to innerCallback; only the community
                        // branch may first wait for a channel subscription.
                        if (AccountManager.isCommunityEnabled()) {
                            ChatProductCallback runnable = new ChatProductCallback(innerCallback, product);

                            // When community sync is skipped, runnable.onComplete is called at
                            // once with false and no channels are subscribed.
                            if (AppConfig.skipCommunitySync()) {
                                runnable.onComplete(false);
                            } else {
                                // Channels are built from the product with 0 as the second
                                // argument. SubscribeChannelsCallback keeps the channels, product
                                // and runnable for when the subscription returns.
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
                    ErrorReporter.report(builder, result, "Shopify", "getShopifyProductById");
                    callback.onResult(false);
                }
            }
        } else {
            // Any result that is not a Success is reported and answered with false.
            ErrorReporter.report(builder, result, "Shopify", "getShopifyProductById");
            callback.onResult(false);
        }
    }
}
