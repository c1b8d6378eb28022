package com.belrito.base.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.R;
import com.bumptech.glide.Glide;

import java.util.List;

import app.dialog.AppHelper;
import app.model.ChatProduct;
import app.model.ItemVariant;
import io.realm.Realm;

/**
 * The rows of a product list (category, showcase product row, search): photo, title and price of
 * the first variant; a tap opens the product screen with the list's ids, and the quick add button,
 * shown where AppHelper.canQuickAdd allows, puts the product into the basket.
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductHolder> {

    public final Activity activity;
    public final List<ChatProduct> items;
    /** Whether the rows show the price (a showcase row may hide it). */
    public boolean showPrice = true;

    public ProductListAdapter(Activity activity, List<ChatProduct> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductHolder(LayoutInflater.from(activity).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
        ChatProduct product = items.get(position);
        holder.titleTv.setText(product.getTitle());
        // Only the first variant is used. With no variants it is null, and the price and quick add
        // are both hidden.
        ItemVariant variant = product.getVariants() != null && !product.getVariants().isEmpty() ? product.getVariants().get(0) : null;
        // showPrice only hides the price. Its text is still set below when a price exists.
        holder.priceTv.setVisibility(showPrice && variant != null && variant.getPrice() != null ? View.VISIBLE : View.GONE);
        if (variant != null && variant.getPrice() != null) {
            holder.priceTv.setText(AppHelper.formatCurrency(variant.getPrice(), variant.getCurrency()));
        }
        if (product.getImageUrl() != null) {
            Glide.with(activity).load(product.getImageUrl()).into(holder.photoIv);
        }
        holder.quickAddBtn.setVisibility(variant != null && AppHelper.canQuickAdd(product) ? View.VISIBLE : View.GONE);
        // The product is stored when tapped, not when bound. Quick add always puts in a quantity
        // of 1.
        holder.quickAddBtn.setOnClickListener(v -> AppHelper.addProductToCart(activity, store(product), 1, null));
        // store returns the product it was given, so this is the list item's own id.
        holder.itemView.setOnClickListener(v -> openProduct(activity, store(product).getId(), ids()));
    }

    /** The product screen and the quick add read the product from the stored ones. */
    private static ChatProduct store(ChatProduct product) {
        // copyToRealmOrUpdate replaces the stored copy with this one, matched by primary key.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.copyToRealmOrUpdate(product));
        return product;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private String[] ids() {
        // The ids keep the list's order, so the product screen pages through products in the order
        // the list shows them.
        String[] ids = new String[items.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = items.get(i).getId();
        }
        return ids;
    }

    /** Opens the product screen (the "productDetail" activity) on productId, paging through ids. */
    public static void openProduct(Activity activity, String productId, String[] ids) {
        Class<?> cls = AppHelper.getActivityClass("productDetail", true);
        // When no activity class is found, the tap does nothing.
        if (cls == null) {
            return;
        }
        Intent intent = new Intent(activity, cls);
        intent.putExtra("productId", productId);
        intent.putExtra("productIdList", ids);
        activity.startActivity(intent);
    }

    public static class ProductHolder extends RecyclerView.ViewHolder {
        final ImageView photoIv;
        final TextView titleTv;
        final TextView priceTv;
        final View quickAddBtn;

        ProductHolder(View view) {
            super(view);
            photoIv = view.findViewById(R.id.productPhotoIv);
            titleTv = view.findViewById(R.id.productTitleTv);
            priceTv = view.findViewById(R.id.productPriceTv);
            quickAddBtn = view.findViewById(R.id.quickAddBtn);
        }
    }
}
