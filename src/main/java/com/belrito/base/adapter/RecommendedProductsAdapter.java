/*
 * Shows recommended products as fixed-width cards that reuse the product row layout, without the
 * quick add button. Each holder keeps the adapter and is its own click listener. A tap reads the
 * product at the holder's current position, shows a progress dialog, and hands the query result to
 * RecommendedConfirmCallback together with the holder and the dialog.
 */
package com.belrito.base.adapter;

import android.app.AlertDialog;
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
import com.shopify.graphql.support.ID;

import java.util.List;

import app.dialog.AppHelper;
import app.model.ChatProduct;
import app.shopify.api.StartupManager;
import app.ui.action.RecommendedConfirmCallback;

/**
 * The recommended products of the product screen, side by side: photo, title and price; a tap
 * loads the product (with a progress dialog) and opens its screen.
 */
public class RecommendedProductsAdapter extends RecyclerView.Adapter<RecommendedProductsAdapter.RecommendedProductHolder> {
    public final Context context;
    public final List<ChatProduct> products;

    public RecommendedProductsAdapter(Context context, List<ChatProduct> products) {
        this.context = context;
        this.products = products;
    }

    @NonNull
    @Override
    public RecommendedProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
        // 240 dp is converted to pixels and overrides the layout's width, so every card is equally
        // wide. Quick add is hidden once here, since these holders are only reused within this
        // adapter.
        row.getLayoutParams().width = AppHelper.dpToPx(context, 240);
        row.findViewById(R.id.quickAddBtn).setVisibility(View.GONE);
        return new RecommendedProductHolder(this, row);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendedProductHolder holder, int position) {
        ChatProduct product = products.get(position);
        ((TextView) holder.itemView.findViewById(R.id.productTitleTv)).setText(product.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.productPriceTv)).setText(product.getPriceText());
        // The views are found again on every bind, because the holder keeps no view references.
        Glide.with(context).load(product.getImageUrl()).into((ImageView) holder.itemView.findViewById(R.id.productPhotoIv));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static class RecommendedProductHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final RecommendedProductsAdapter adapter;

        RecommendedProductHolder(RecommendedProductsAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            // The listener is set once per holder, not on every bind.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The dialog is passed on to the callback together with the holder.
            AlertDialog dialog = AppHelper.createProgressDialog(adapter.context);
            dialog.show();
            // The product is chosen by getAdapterPosition at tap time, and its id is wrapped in a
            // storefront ID for the query.
            StartupManager.fetchProductByQuery(new ID(adapter.products.get(getAdapterPosition()).getId()),
                    new RecommendedConfirmCallback(this, dialog));
        }
    }
}
