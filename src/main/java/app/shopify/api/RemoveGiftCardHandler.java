/*
 * Handles the result of the gift card removal mutation and keeps local state in step with it.
 * Errors at any level, including exceptions, are logged under "removeGiftCard" and answered with
 * false. On success it updates the application's gift card state from the remaining applied cards
 * and deletes the stored Item whose id matches the removed card. It then stores the returned
 * checkout on the application singleton and calls back with true.
 */
package app.shopify.api;

import app.model.Item;
import app.util.CheckoutUtils;

import com.belrito.BelritoApplication;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.shopify.buy3.GraphCallResult;
import storefront.CheckoutUserError;
import storefront.Mutation;
import storefront.MutationQuery;

public final class RemoveGiftCardHandler implements Function1
{
    public final MutationQuery mutation;
    public final ResultCallback callback;
    public final com.shopify.graphql.support.ID giftCardId;
    
    public RemoveGiftCardHandler(final MutationQuery mutation, final ResultCallback callback, final com.shopify.graphql.support.ID giftCardId) {
        this.mutation = mutation;
        this.callback = callback;
        this.giftCardId = giftCardId;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final GraphCallResult response = (GraphCallResult)o;
        // The try spans both branches, so an exception anywhere, including in the Realm work, ends
        // in onResult(false) with no message.
        try {
            if (response instanceof GraphCallResult.Success) {
                final GraphCallResult.Success success = (GraphCallResult.Success)response;
                if (success.getResponse().getHasErrors()) {
                    ErrorReporter.report(mutation, response, "Shopify", "removeGiftCard");
                    callback.onResult(false, ((com.shopify.graphql.support.Error)success.getResponse().getErrors().get(0)).message());
                }
                else if (!((List)((Mutation)success.getResponse().getData()).getCheckoutGiftCardRemoveV2().getCheckoutUserErrors()).isEmpty()) {
                    ErrorReporter.report(mutation, response, "Shopify", "removeGiftCard");
                    callback.onResult(false, ((CheckoutUserError)((List)((Mutation)success.getResponse().getData()).getCheckoutGiftCardRemoveV2().getCheckoutUserErrors()).get(0)).getMessage());
                }
                else {
                    // With no cards left, the total is reset to zero and the applied flag is
                    // cleared directly; otherwise the remaining list is handed to
                    // CheckoutUtils.applyGiftCards.
                    if (((Mutation)success.getResponse().getData()).getCheckoutGiftCardRemoveV2().getCheckout().getAppliedGiftCards().size() == 0) {
                        final BelritoApplication application = BelritoApplication.instance;
                        application.giftCardTotal = 0.0;
                        application.giftCardApplied = false;
                    }
                    else {
                        CheckoutUtils.applyGiftCards(((Mutation)success.getResponse().getData()).getCheckoutGiftCardRemoveV2().getCheckout().getAppliedGiftCards());
                    }
                    // drop the locally stored gift card
                    final String itemId = giftCardId.toString();
                    final Realm realm = Realm.getDefaultInstance();
                    // The local Item whose id matches giftCardId.toString() is deleted inside a write
                    // transaction; if it is missing nothing changes.
                    realm.checkIfValid();
                    final RealmQuery realmQuery = new RealmQuery<>(realm, Item.class);
                    // The Item's string id field is matched against the removed card's ID in its
                    // toString form.
                    realmQuery.equalTo("id", itemId);
                    final Item item = (Item)realmQuery.findFirst();
                    if (item != null) {
                        // The delete must run inside a write transaction, and it is committed at
                        // once so the record is gone before the callback runs.
                        realm.beginTransaction();
                        item.deleteFromRealm();
                        realm.commitTransaction();
                    }
                    // The Realm instance is closed before the callback, and the application's
                    // checkout is replaced with the one the mutation returned.
                    realm.close();
                    BelritoApplication.instance.checkout = ((Mutation)success.getResponse().getData()).getCheckoutGiftCardRemoveV2().getCheckout();
                    callback.onResult(true);
                }
            }
            else {
                ErrorReporter.report(mutation, response, "Shopify", "removeGiftCard");
                // Results that are not a Success are cast to Failure, and the error's message is
                // passed on.
                callback.onResult(false, ((GraphCallResult.Failure)response).getError().getMessage());
            }
        }
        catch (Exception ex) {
            ErrorReporter.report(mutation, response, "Shopify", "removeGiftCard");
            callback.onResult(false);
        }
        return Unit.INSTANCE;
    }
}
