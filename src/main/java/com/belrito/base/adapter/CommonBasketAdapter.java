/*
 * Binds the basket rows from a list of variant ids and a map from those ids to quantities. The
 * constructor stores both references as given, so they are shared with the caller. Each bind looks
 * up the variant in the default Realm and the product by variant id. It then builds five listeners
 * with this adapter, and most of them also get the row position, so they work on items, quantities
 * and the row's views through the adapter's public fields.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.R;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

import app.dialog.AccountManager;
import app.dialog.AppHelper;
import app.model.ChatProduct;
import app.model.ItemVariant;
import app.ui.action.BasketDecrementClickListener;
import app.ui.action.BasketIncrementClickListener;
import app.ui.action.BasketProductClickListener;
import app.ui.action.BasketQuantityDialogListener;
import app.ui.action.BasketRemoveClickListener;
import io.realm.Realm;

/**
 * The basket's rows, one per variant id in items: photo, product title, variant, price and the
 * quantity with minus, plus and a typed quantity (a tap on it), remove; a tap on the row opens the
 * product. Taps wait while progressLayout shows.
 */
public class CommonBasketAdapter extends RecyclerView.Adapter<CommonBasketAdapter.BasketHolder> {
    public final Context context;
    /**
     * Not set by the constructor; it stays null until assigned from outside.
     */
    public View progressLayout;
    public final List<String> items;
    /**
     * Every id in items needs an entry here. A missing entry is shown as the text "null" by
     * String.valueOf.
     */
    public HashMap<String, Integer> quantities;
    /** The quantities asked for before the shop confirmed fewer. */
    public HashMap<String, Integer> previousQuantities;

    /**
     * items and quantities are kept as the given objects, so the caller's changes appear on the
     * next bind, and changes made here appear to the caller.
     */
    public CommonBasketAdapter(Context context, List<String> items, HashMap<String, Integer> quantities) {
        this.context = context;
        this.items = items;
        this.quantities = quantities;
    }

    @NonNull
    @Override
    public BasketHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BasketHolder(LayoutInflater.from(context).inflate(R.layout.item_basket, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BasketHolder holder, int position) {
        // Both lookups use the variant id at this position. The variant must exist in Realm
        // because its fields are read without a null check. The product may be missing, and then
        // only the photo is skipped.
        ItemVariant variant = AccountManager.findVariant(Realm.getDefaultInstance(), items.get(position));
        ChatProduct product = AccountManager.getProductByVariantId(items.get(position));
        holder.titleText.setText(variant.getProductTitle());
        holder.variantText.setText(variant.getVariantName());
        holder.priceText.setText(AppHelper.formatCurrency(variant.getPrice(), variant.getCurrency()));
        holder.quantityText.setText(String.valueOf(quantities.get(items.get(position))));
        // Without a product or an image URL, no image is loaded into the photo.
        if (product != null && product.getImageUrl() != null) {
            Glide.with(context).load(product.getImageUrl()).into(holder.photo);
        }
        // The position is fixed when the listener is made, so the adapter must be notified after
        // items change; the rows then rebind and their listeners get current positions.
        holder.itemView.findViewById(R.id.basketMinusIv).setOnClickListener(new BasketDecrementClickListener(this, position, holder));
        holder.itemView.findViewById(R.id.basketPlusIv).setOnClickListener(new BasketIncrementClickListener(this, position, holder));
        holder.quantityText.setOnClickListener(new BasketQuantityDialogListener(this, position));
        // The remove and row-tap listeners also get the variant found above.
        holder.itemView.findViewById(R.id.basketRemoveTv).setOnClickListener(new BasketRemoveClickListener(this, position, variant));
        holder.itemView.setOnClickListener(new BasketProductClickListener(this, variant));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BasketHolder extends RecyclerView.ViewHolder {
        public final TextView quantityText, titleText, variantText, priceText;
        public final ImageView photo;

        BasketHolder(View view) {
            super(view);
            quantityText = view.findViewById(R.id.basketQuantityTv);
            titleText = view.findViewById(R.id.productTitleTv);
            variantText = view.findViewById(R.id.basketVariantTv);
            priceText = view.findViewById(R.id.productPriceTv);
            photo = view.findViewById(R.id.productPhotoIv);
        }
    }
}
