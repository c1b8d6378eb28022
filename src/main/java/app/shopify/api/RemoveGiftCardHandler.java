package app.shopify.api;

import app.model.Item;
import app.util.CheckoutUtils;

import com.belrito.BelritoApplication;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles the gift card removal response, updating the gift card state, the stored Item and the
 * current checkout.
 */
public final class RemoveGiftCardHandler implements Function1
{
    public final e.v.a.p5 owner;
    public final ResultCallback callback;
    public final com.shopify.graphql.support.ID card;
    
    public RemoveGiftCardHandler(final e.v.a.p5 owner, final ResultCallback callback, final com.shopify.graphql.support.ID card) {
        this.owner = owner;
        this.callback = callback;
        this.card = card;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final e.v.a.p5 mutation = this.owner;
        final ResultCallback callback = this.callback;
        final com.shopify.graphql.support.ID card = this.card;
        final e.v.a.b_2 productResponse = (e.v.a.b_2)o;
        try {
            if (productResponse instanceof e.v.a.b_2.b_3) {
                final e.v.a.b_2.b_3 success = (e.v.a.b_2.b_3)productResponse;
                if (success.a.a) {
                    ErrorLogger.log(mutation, productResponse, "Shopify", "removeGiftCard");
                    callback.onResult(false, ((com.shopify.graphql.support.Error)success.a.c.get(0)).message());
                }
                else if (!((List)((e.v.a.o5)success.a.b_5).q().get("checkoutUserErrors")).isEmpty()) {
                    ErrorLogger.log(mutation, productResponse, "Shopify", "removeGiftCard");
                    callback.onResult(false, ((e.v.a.c2)((List)((e.v.a.o5)success.a.b_5).q().get("checkoutUserErrors")).get(0)).m());
                }
                else {
                    // With no gift cards left the totals are reset, since applyGiftCards is not
                    // called for an empty list.
                    if (((e.v.a.o5)success.a.b_5).q().m().m().size() == 0) {
                        final BelritoApplication application = BelritoApplication.instance;
                        application.giftCardTotal = 0.0;
                        application.giftCardApplied = false;
                    }
                    else {
                        CheckoutUtils.applyGiftCards(((e.v.a.o5)success.a.b_5).q().m().m());
                    }
                    // drop the locally stored gift card
                    final String s = card.toString();
                    final Realm realm = Realm.getDefaultInstance();
                    // The local Item whose id matches card.toString() is deleted inside a write
                    // transaction; if it is missing nothing changes.
                    realm.checkIfValid();
                    final RealmQuery realmQuery = new RealmQuery<>(realm, Item.class);
                    realmQuery.equalTo("id", s);
                    final Item item = (Item)realmQuery.findFirst();
                    if (item != null) {
                        realm.beginTransaction();
                        item.deleteFromRealm();
                        realm.commitTransaction();
                    }
                    // The checkout is replaced only after the local update, so an exception above
                    // leaves it unchanged and reports failure.
                    BelritoApplication.instance.checkout = ((e.v.a.o5)success.a.b_5).q().m();
                    callback.onResult(true);
                }
            }
            else {
                ErrorLogger.log(mutation, productResponse, "Shopify", "removeGiftCard");
                callback.onResult(false, ((e.v.a.b_2.a)productResponse).a.getMessage());
            }
        }
        catch (Exception ex) {
            ErrorLogger.log(mutation, productResponse, "Shopify", "removeGiftCard");
            callback.onResult(false);
        }
        return Unit.INSTANCE;
    }
}
