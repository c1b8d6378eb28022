/*
 * Toggles the product's favourite mark: it flips the product's current state, then writes or
 * deletes a FavoriteProduct row for the product id in the default Realm within one transaction,
 * then sets the button's animation to match.
 */
package com.belrito.theme1.activity;

import android.view.View;

import app.shopify.model.FavoriteProduct;
import io.realm.Realm;

/** The favourite button: marks the product as a favourite, or takes the mark away. */
public class FavoriteClickListener implements View.OnClickListener {
    public final Theme1ProductDetailActivity activity;

    public FavoriteClickListener(Theme1ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean favorite = !activity.product.isFavorite();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            if (favorite) {
                FavoriteProduct mark = new FavoriteProduct();
                mark.id = activity.product.getId();
                // copyToRealmOrUpdate replaces any row with the same id, so marking twice still
                // leaves one row.
                r.copyToRealmOrUpdate(mark);
            } else {
                r.where(FavoriteProduct.class).equalTo("id", activity.product.getId()).findFirst().deleteFromRealm();
            }
        });
        activity.favoriteView.setFavorite(favorite);
    }
}
