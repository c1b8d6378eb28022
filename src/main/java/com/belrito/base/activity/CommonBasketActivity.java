/*
 * Keeps the shop's checkout in step with the basket rows held on BelritoApplication.instance, and
 * shows the checkout's totals. onCreate builds the adapter from the stored variant ids and
 * quantities, then calls loadBasket. loadBasket sends a checkout-create mutation when the
 * application has no checkout yet, and a line-items replace mutation otherwise. The answer comes
 * back through CartCallback; onCartUpdated redraws the totals and hands any quantities the shop
 * changed to a sync task on the UI thread. Discount codes and gift cards go through mutate, which
 * stores the returned checkout on the application before calling back.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.adapter.CommonBasketAdapter;
import com.belrito.base.model.event.CartUpdatedEvent;
import com.shopify.buy3.GraphCallResult;
import com.shopify.graphql.support.ID;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.dialog.AccountManager;
import app.dialog.AppHelper;
import app.extra.checkout.discount.DiscountHelper;
import app.model.Item;
import app.shopify.api.CheckoutCreateHandler;
import app.shopify.api.CheckoutCreateMutation;
import app.shopify.api.CheckoutGiftCardsAppendMutation;
import app.shopify.api.CheckoutLineItemsReplaceMutation;
import app.shopify.api.CheckoutQuery;
import app.shopify.api.ErrorReporter;
import app.shopify.api.ResultCallback2;
import app.shopify.core.util.CheckoutCallback;
import app.ui.handlers.BasketCallbackWrapper;
import app.ui.handlers.BasketCartSyncTask;
import app.ui.handlers.DiscountApplyClickListener;
import app.ui.handlers.GiftCardApplyClickListener;
import app.ui.handlers.BasketHideClickListener;
import app.ui.handlers.GiftCardRemoveClickListener;
import app.ui.handlers.BasketLoadingCallback;
import app.ui.handlers.BasketReloadTask;
import app.ui.handlers.BasketSearchClickListener;
import app.ui.handlers.BasketUpdateCallback;
import app.util.CheckoutUtils;
import io.realm.Realm;
import storefront.AppliedGiftCard;
import storefront.Checkout;
import storefront.CheckoutCreateInput;
import storefront.CheckoutLineItemEdge;
import storefront.CheckoutLineItemInput;
import storefront.CheckoutPayload;
import storefront.Money;
import storefront.Mutation;
import storefront.MutationQuery;
import storefront.MutationSelectionBlock;

/**
 * The basket: its rows (quantities by variant id, as BelritoApplication keeps them), kept in step
 * with the shop's checkout, whose answer gives the totals (subtotal, discount, gift cards, taxes,
 * total); a discount code and gift cards to apply (and remove), the basket search, the empty
 * basket, and the checkout button to the address screen ("chooseAdress").
 */
public class CommonBasketActivity extends BelritoBaseActivity {

    /**
     * Holds the rows: items gives their order as variant ids, and quantities maps each variant id
     * to its count. loadBasket, removeItem and onCartUpdated read these two collections directly.
     */
    public CommonBasketAdapter basketAdapter;
    /**
     * searchLayout and overlayLayout are the same view, as are loadingView and progressLayout;
     * onCreate assigns each pair from one lookup.
     */
    public View checkoutButton, discountButton, discountInputLayout, couponLayout, progressLayout, loadingView,
            overlayLayout, discountResultLayout, searchLayout;
    public EditText discountCodeInput, couponInput, searchInput;
    /**
     * Set to true before each checkout request; updateTotals sets it back to false once an answer
     * has been drawn.
     */
    public BasketLoadingCallback loading;

    /** The answer of a checkout change: the rows follow what the shop confirmed. */
    public static class CartCallback implements CheckoutCallback {
        public final CommonBasketActivity activity;
        public final boolean reloadCart;

        public CartCallback(CommonBasketActivity activity, boolean reloadCart) {
            this.activity = activity;
            this.reloadCart = reloadCart;
        }

        @Override
        public void onResult(boolean success) {
            // Passes reloadCart on, and wraps the single success flag with an empty argument
            // array.
            new BasketCallbackWrapper(this, reloadCart).onResult(success, new Object[0]);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every view is looked up and given its listener before the adapter exists, so that
        // loadBasket at the end can toggle them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basket);
        progressLayout = findViewById(R.id.progressLayout);
        loadingView = progressLayout;
        loading = new BasketLoadingCallback(this);
        checkoutButton = findViewById(R.id.checkoutButton);
        discountButton = findViewById(R.id.discountButton);
        discountInputLayout = findViewById(R.id.discountInputLayout);
        discountResultLayout = findViewById(R.id.discountResultLayout);
        discountCodeInput = findViewById(R.id.discountCodeInput);
        couponLayout = findViewById(R.id.couponLayout);
        couponInput = findViewById(R.id.couponInput);
        overlayLayout = findViewById(R.id.overlayLayout);
        searchLayout = overlayLayout;
        searchInput = findViewById(R.id.searchInput);
        discountButton.setOnClickListener(new DiscountApplyClickListener(this));
        findViewById(R.id.couponButton).setOnClickListener(new GiftCardApplyClickListener(this));
        findViewById(R.id.searchButton).setOnClickListener(new BasketSearchClickListener(this));
        overlayLayout.setOnClickListener(new BasketHideClickListener(this));
        // The typed query is stored on the application, the overlay is hidden and the search
        // screen opens with the source "basket". Returning true consumes the editor action.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            BelritoApplication.instance.searchQuery = v.getText().toString();
            overlayLayout.setVisibility(View.GONE);
            AppHelper.openSearch(this, "basket", null, null, null);
            return true;
        });
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
        checkoutButton.setOnClickListener(v -> {
            // getActivityClass may return null; the button then does nothing.
            Class<?> addresses = AppHelper.getActivityClass("chooseAdress", true);
            if (addresses != null) {
                startActivity(new Intent(this, addresses));
            }
        });
        // The variant ids are copied into a new list for the adapter's row order, and the map is
        // passed for the quantities.
        basketAdapter = new CommonBasketAdapter(this, new ArrayList<>(BelritoApplication.instance.getBasketItems().keySet()),
                BelritoApplication.instance.getBasketItems());
        basketAdapter.progressLayout = progressLayout;
        RecyclerView rows = findViewById(R.id.basketRv);
        rows.setLayoutManager(new LinearLayoutManager(this));
        rows.setAdapter(basketAdapter);
        // The checkout is synced as soon as the screen opens, without reloading the rows
        // afterwards.
        loadBasket(false);
    }

    /** A row's quantity changed: the checkout follows. */
    public void updateTotal() {
        // Posts CartUpdatedEvent first, then re-syncs the checkout with the changed quantities.
        EventBus.getDefault().post(new CartUpdatedEvent());
        loadBasket(false);
    }

    public void removeItem(int position) {
        // List.remove(position) returns the removed variant id, and that id is then used to drop
        // its quantity. For example, with items [a, b], removeItem(0) removes "a" from both
        // collections.
        basketAdapter.quantities.remove(basketAdapter.items.remove(position));
        BelritoApplication.instance.saveBasket(basketAdapter.quantities);
        basketAdapter.notifyDataSetChanged();
        updateTotal();
    }

    /** Brings the shop's checkout in step with the rows (creating it the first time); reloadCart reloads the rows after. */
    public void loadBasket(boolean reloadCart) {
        // Runs before the empty check, so that an empty basket shows its empty view and returns
        // without a request or a loading indicator.
        updateBasketViews();
        if (basketAdapter.items.isEmpty()) {
            return;
        }
        loading.onLoadingChanged(true);
        ArrayList<CheckoutLineItemInput> lines = new ArrayList<>();
        for (String variantId : basketAdapter.items) {
            lines.add(new CheckoutLineItemInput(basketAdapter.quantities.get(variantId), new ID(variantId)));
        }
        CartCallback callback = new CartCallback(this, reloadCart);
        // With no checkout, one is created from the lines. Otherwise the replace mutation sends
        // the whole list, so rows removed here also leave the checkout.
        if (BelritoApplication.instance.checkout == null) {
            MutationQuery mutation = AccountManager.buildMutation(new CheckoutCreateMutation(new CheckoutCreateInput().setLineItems(lines)));
            BelritoApplication.instance.getGraphClient().mutateGraph(mutation).enqueue(new CheckoutCreateHandler(mutation, callback));
        } else {
            // The returned values are dropped; only the success flag reaches the CartCallback.
            mutate(new CheckoutLineItemsReplaceMutation(lines), Mutation::getCheckoutLineItemsReplace,
                    (success, values) -> callback.onResult(success));
        }
    }

    public void reloadBasket() {
        runOnUiThread(new BasketReloadTask(this));
    }

    /** After a checkout change: the totals, then the rows the shop confirmed (fewer where it has fewer in stock). */
    public static void onCartUpdated(CommonBasketActivity activity, boolean reloadCart) {
        activity.updateTotals();
        java.util.HashMap<String, Integer> confirmed = new java.util.HashMap<>();
        for (CheckoutLineItemEdge line : BelritoApplication.instance.checkout.getLineItems().getEdges()) {
            String variantId = line.getNode().getVariant().getId().toString();
            // The quantities are compared as Integer objects with equals. A variant that has no
            // row yields null, which never equals the shop's quantity.
            if (!line.getNode().getQuantity().equals(activity.basketAdapter.quantities.get(variantId))) {
                confirmed.put(variantId, line.getNode().getQuantity());
            }
        }
        // A non-empty map goes to the sync task with a fresh CartCallback carrying the same
        // reloadCart. With no differences, the rows are reloaded only when asked.
        if (!confirmed.isEmpty()) {
            activity.runOnUiThread(new BasketCartSyncTask(new CartCallback(activity, reloadCart), new Object[]{confirmed}));
        } else if (reloadCart) {
            activity.reloadBasket();
        }
    }

    public void applyDiscountCode(String code, boolean refresh) {
        loading.onLoadingChanged(true);
        // Reads the id of the stored checkout, so a checkout must already exist. The selection
        // asks for the checkout and for the user errors' code, field and message, because mutate
        // reads these fields.
        mutate(mutation -> mutation.selectCheckoutDiscountCodeApplyV2(code, BelritoApplication.instance.checkout.getId(),
                payload -> payload.selectCheckout(new CheckoutQuery()).selectCheckoutUserErrors(error -> error.selectCode().selectField().selectMessage())),
                Mutation::getCheckoutDiscountCodeApplyV2, new BasketUpdateCallback(this, refresh));
    }

    public void applyCoupons(ArrayList<String> codes, boolean refresh) {
        loading.onLoadingChanged(true);
        // Appends the whole list of gift-card codes in a single mutation.
        mutate(new CheckoutGiftCardsAppendMutation(codes), Mutation::getCheckoutGiftCardsAppend, new BasketUpdateCallback(this, refresh));
    }

    /**
     * Sends a checkout mutation; on an answer without errors its checkout becomes the app's (with its
     * discount and gift cards) and the callback gets true, else false with the shop's message.
     */
    private void mutate(MutationSelectionBlock block, Function<Mutation, CheckoutPayload> payload, ResultCallback2 callback) {
        // The payload function picks this mutation's own field out of the response data, so one
        // body serves the replace, discount and gift-card mutations.
        MutationQuery mutation = AccountManager.buildMutation(block);
        BelritoApplication.instance.getGraphClient().mutateGraph(mutation).enqueue(result -> {
            // answer stays null when the call failed or returned no data.
            CheckoutPayload answer = result instanceof GraphCallResult.Success && ((GraphCallResult.Success<Mutation>) result).getResponse().getData() != null
                    ? payload.apply(((GraphCallResult.Success<Mutation>) result).getResponse().getData()) : null;
            // The checkout user errors are preferred; the plain user errors are used only when
            // that list is null.
            List<?> errors = answer == null ? null : answer.getCheckoutUserErrors() != null ? answer.getCheckoutUserErrors() : answer.getUserErrors();
            // An answer without a checkout counts as a failure even when it has no errors.
            if (answer == null || answer.getCheckout() == null || (errors != null && !errors.isEmpty())) {
                ErrorReporter.report(mutation, result, "Shopify", "updateCheckout");
                // Only the first error's message is passed to the callback; with no errors the
                // callback gets an empty array.
                Object error = errors != null && !errors.isEmpty() ? errors.get(0) : null;
                callback.onResult(false, error instanceof storefront.CheckoutUserError ? new Object[]{((storefront.CheckoutUserError) error).getMessage()}
                        : error != null ? new Object[]{((storefront.UserError) error).getMessage()} : new Object[0]);
            } else {
                Checkout checkout = answer.getCheckout();
                // The checkout is stored before the discount and gift-card helpers run, and before
                // the callback, so anything the callback redraws sees the new checkout.
                BelritoApplication.instance.checkout = checkout;
                DiscountHelper.applyDiscounts(checkout);
                CheckoutUtils.applyGiftCards(checkout.getAppliedGiftCards());
                // Writes one Item per applied gift card to the default Realm inside a transaction,
                // using the card's id as the item id.
                Realm.getDefaultInstance().executeTransaction(realm -> {
                    for (AppliedGiftCard giftCard : checkout.getAppliedGiftCards()) {
                        Item item = new Item();
                        item.setId(giftCard.getId().toString());
                        realm.copyToRealmOrUpdate(item);
                    }
                });
                callback.onResult(true, checkout);
            }
            // The enqueue callback is a Kotlin function, so the lambda returns Unit.
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The totals from the shop's checkout, with a row per applied gift card that removes it on a tap. */
    public void updateTotals() {
        // The loading state ends and both buttons are enabled before the null check, so the screen
        // unblocks even when there is no checkout.
        loading.onLoadingChanged(false);
        checkoutButton.setEnabled(true);
        discountButton.setEnabled(true);
        Checkout checkout = BelritoApplication.instance.checkout;
        if (checkout == null) {
            return;
        }
        total(R.id.subtotalTv, checkout.getLineItemsSubtotalPrice());
        ((TextView) findViewById(R.id.discountTv)).setText(BelritoApplication.instance.discountAmount > 0
                ? "-" + AppHelper.formatCurrency(BelritoApplication.instance.discountAmount, checkout.getCurrencyCode().toString()) : "");
        ((TextView) findViewById(R.id.giftCardTv)).setText(BelritoApplication.instance.giftCardApplied
                ? "-" + AppHelper.formatCurrency(BelritoApplication.instance.giftCardTotal, checkout.getCurrencyCode().toString()) : "");
        total(R.id.taxTv, checkout.getTotalTaxV2());
        // Uses the payment due, and falls back to the total price when the payment due is null.
        total(R.id.totalTv, checkout.getPaymentDueV2() != null ? checkout.getPaymentDueV2() : checkout.getTotalPriceV2());
        ViewGroup giftCards = findViewById(R.id.giftCardsLayout);
        // The gift-card rows are rebuilt from scratch, so repeated updates do not stack duplicate
        // rows.
        giftCards.removeAllViews();
        for (AppliedGiftCard giftCard : checkout.getAppliedGiftCards()) {
            TextView row = new TextView(this);
            row.setText(getString(R.string.basket_gift_card, giftCard.getLastCharacters()));
            row.setOnClickListener(new GiftCardRemoveClickListener(this, giftCard));
            giftCards.addView(row);
        }
    }

    private void total(int viewId, Money amount) {
        ((TextView) findViewById(viewId)).setText(amount == null ? "" : AppHelper.formatCurrency(amount.getAmount().doubleValue(), amount.getCurrencyCode().toString()));
    }

    /** The rows, or the empty basket. */
    public void updateBasketViews() {
        // Only the two containers are switched; the adapter itself is not touched.
        boolean empty = basketAdapter.items.isEmpty();
        findViewById(R.id.emptyBasketTv).setVisibility(empty ? View.VISIBLE : View.GONE);
        findViewById(R.id.basketContentLayout).setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
