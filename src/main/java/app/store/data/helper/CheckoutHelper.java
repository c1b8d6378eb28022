package app.store.data.helper;

import android.content.Context;

import com.belrito.BelritoApplication;

import app.dialog.AccountManager;
import app.shopify.api.AvailableShippingRatesCallback;
import app.shopify.api.CheckoutQuery;
import app.shopify.api.ResultCallback2;
import app.shopify.api.ShippingLinesUpdateCallback;
import storefront.Checkout;
import storefront.MailingAddressInput;
import storefront.MutationQuery;
import storefront.CheckoutPayloadSelectionBlock;
import storefront.QueryRootQuery;

/**
 * The shipping part of the app's checkout (BelritoApplication.checkout) on the shop: its shipping
 * address, its available shipping rates and the rate chosen, and the checkout kept after each answer.
 */
public final class CheckoutHelper {
    /**
     * Set only by getShippingRates, and null until its first call.
     */
    private static QueryRootQuery lastQuery;

    private CheckoutHelper() {
    }

    /** The query of the last shipping rates request. */
    public static QueryRootQuery getLastQuery() {
        return lastQuery;
    }

    /** Keeps the checkout of an answer as the app's checkout, with its id and web checkout URL. */
    public static void updateCheckout(Checkout checkout) {
        // The checkout, its stored id and its URL are set together so all three describe the same
        // checkout.
        BelritoApplication.instance.checkout = checkout;
        // checkout must not be null: its id is read right after the checkout is kept.
        BelritoApplication.instance.setCheckoutId(checkout.getId().toString());
        BelritoApplication.instance.checkoutUrl = checkout.getWebUrl();
    }

    /** Asks for the checkout's shipping rates; the callback gets them (a list of ShippingRate) or a message. */
    public static void getShippingRates(ResultCallback2 callback, Context context) {
        // BelritoApplication.instance.checkout must already be set. The rates are read from the
        // checkout node found by that checkout's id.
        lastQuery = AccountManager.buildQuery(root -> root.selectNode(BelritoApplication.instance.checkout.getId(),
                node -> node.onCheckout(new CheckoutQuery())));
        BelritoApplication.instance.getGraphClient().queryGraph(lastQuery).enqueue(new AvailableShippingRatesCallback(callback, context));
    }

    /** Sets the shipping rate of the handle on the checkout. */
    public static void updateShippingLine(String handle, ResultCallback2 callback) {
        // The current checkout's id is read when the call is made. The answer goes to
        // ShippingLinesUpdateCallback together with the mutation.
        MutationQuery mutation = AccountManager.buildMutation(m -> m.selectCheckoutShippingLineUpdate(
                BelritoApplication.instance.checkout.getId(), handle, PAYLOAD));
        BelritoApplication.instance.getGraphClient().mutateGraph(mutation).enqueue(new ShippingLinesUpdateCallback(mutation, callback));
    }

    /** The mutation that sets the address as the checkout's shipping address. */
    public static MutationQuery buildShippingAddressUpdate(MailingAddressInput address) {
        // Only builds the mutation; the caller sends it.
        return AccountManager.buildMutation(m -> m.selectCheckoutShippingAddressUpdateV2(address,
                BelritoApplication.instance.checkout.getId(), PAYLOAD));
    }

    /**
     * Although declared last, this is set when the class loads, before any method above can run.
     * Each answer selects the updated checkout and any user errors, with their code, field and
     * message.
     */
    private static final CheckoutPayloadSelectionBlock PAYLOAD = payload -> payload.selectCheckout(new CheckoutQuery())
            .selectCheckoutUserErrors(error -> error.selectCode().selectField().selectMessage());
}
