/*
 * Builds a two-level picker. The outer adapter has one row per option name, and each row holds a
 * horizontal RecyclerView bound to a VariantItemAdapter over that option's values. The constructor
 * collects distinct option names and per-option values from the product's variants.
 * selectedVariants, the list of picked values, is shared by every inner adapter.
 * setVariantSelected changes the picks and calls onSelectionChanged, which resolves a whole
 * variant and updates the price texts and the button. refreshAvailability rebuilds
 * excludedVariants, runs a VariantSelectionCallback in a Realm transaction and rebinds every row.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.model.event.VariantSelectEvent;
import com.belrito.base.view.BelritoTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.dialog.AppHelper;
import app.model.ChatProduct;
import app.model.ItemOption;
import app.model.ItemVariant;
import app.model.ProductVariant;
import app.model.Upload;
import app.ui.action.VariantSelectionCallback;
import app.ui.action.VariantToggleClickListener;
import io.realm.Realm;
import io.realm.RealmList;

/**
 * Variant chooser of a product: a row per option ("Size", "Color") with its values. Values that no
 * variant has together with the values already picked cannot be picked; once a value of every
 * option is picked, that variant is the selectedVariant: its price shows, the add to basket button
 * turns on (or, sold out, offers to tell when it is back) and a VariantSelectEvent is posted.
 */
public class VariantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until the number of picks equals the number of options and some variant has all of
     * them.
     */
    public ItemVariant selectedVariant;
    public final Context context;
    public final ChatProduct product;
    /** Every value of every option. */
    public final RealmList<ProductVariant> variants = new RealmList<>();
    /**
     * Option names in the order they are first met across the variants; this order sets the order
     * of the rows.
     */
    public final List<String> optionNames = new ArrayList<>();
    /**
     * The picked values. onSelectionChanged treats a list as long as optionNames as having every
     * option picked.
     */
    public final List<ProductVariant> selectedVariants = new ArrayList<>();
    /**
     * Values that no variant has together with the current picks of the other options;
     * refreshAvailability rebuilds this list.
     */
    public final List<ProductVariant> excludedVariants = new ArrayList<>();
    public RealmList<ProductVariant> filteredList;
    /** The photo of the selected variant. */
    public Upload selectedImage;
    public final BelritoTextView addToCartButton, oldPriceText, priceText;

    public VariantAdapter(Context context, ChatProduct product, BelritoTextView addToCartButton,
                          BelritoTextView oldPriceText, BelritoTextView priceText) {
        this.context = context;
        this.product = product;
        this.addToCartButton = addToCartButton;
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
        for (ItemVariant variant : product.getVariants()) {
            for (ItemOption option : variant.getOptions()) {
                if (!optionNames.contains(option.getName())) {
                    optionNames.add(option.getName());
                }
                // Duplicates are checked only within the same option. Example: variants S/Red,
                // S/Blue, M/Red and M/Blue give optionNames [Size, Color] and values S, M, Red,
                // Blue, while a value shared by two options is kept once under each.
                if (values(option.getName()).stream().noneMatch(v -> v.getValue().equals(option.getValue()))) {
                    variants.add(new ProductVariant(option.getName(), option.getValue()));
                }
            }
        }
    }

    /**
     * A linear scan that keeps insertion order, so value buttons appear in the order the
     * constructor met them.
     */
    public List<ProductVariant> values(String optionName) {
        List<ProductVariant> values = new ArrayList<>();
        for (ProductVariant value : variants) {
            if (value.getOptionName().equals(optionName)) {
                values.add(value);
            }
        }
        return values;
    }

    /** The variant that has all the values (of other options than leaving out), if any has. */
    private ItemVariant find(List<ProductVariant> values, ProductVariant extra) {
        // Returns the first variant, in product order, whose options contain every given value,
        // plus extra when it is given. Values of extra's own option are skipped. Example: with
        // picks [S, Red] and extra Blue, S is checked, Red is skipped and Blue is checked, so the
        // result is an S/Blue variant if one exists.
        for (ItemVariant variant : product.getVariants()) {
            boolean matches = true;
            for (ProductVariant value : values) {
                if (extra != null && value.getOptionName().equals(extra.getOptionName())) {
                    continue;
                }
                // The accumulated result stays false once any value is missing, although the loop
                // still runs to the end.
                matches &= variant.getOptions().stream().anyMatch(o -> o.getName().equals(value.getOptionName()) && o.getValue().equals(value.getValue()));
            }
            if (extra != null) {
                matches &= variant.getOptions().stream().anyMatch(o -> o.getName().equals(extra.getOptionName()) && o.getValue().equals(extra.getValue()));
            }
            if (matches) {
                return variant;
            }
        }
        return null;
    }

    /** Shows what the picked values make: a whole variant, or options still to pick. */
    void onSelectionChanged() {
        // Fewer picks than options never calls find and gives null.
        selectedVariant = selectedVariants.size() == optionNames.size() ? find(selectedVariants, null) : null;
        if (selectedVariant == null) {
            // Returns before touching the price texts, so they keep what they last showed.
            addToCartButton.setAlpha(0.99f);
            return;
        }
        // Stored for other code to read; nothing in this class displays it.
        selectedImage = selectedVariant.getImage();
        priceText.setText(AppHelper.formatCurrency(selectedVariant.getPrice(), selectedVariant.getCurrency()));
        // Example: price 80 with compare-at 100 shows both prices; 100 with 100, or a missing
        // compare-at, hides the old price.
        boolean onSale = selectedVariant.getCompareAtPrice() != null && selectedVariant.getCompareAtPrice() > selectedVariant.getPrice();
        oldPriceText.setVisibility(onSale ? View.VISIBLE : View.GONE);
        if (onSale) {
            oldPriceText.setText(AppHelper.formatCurrency(selectedVariant.getCompareAtPrice(), selectedVariant.getCurrency()));
        }
        addToCartButton.setAlpha(selectedVariant.isAvailableForSale() ? 1f : 0.98f);
        // The button text switches to the sold-out string when the variant cannot be bought.
        addToCartButton.setText(selectedVariant.isAvailableForSale() ? app.R.string.add_to_cart : app.R.string.product_list_text_sold_out);
        // Posted on the default EventBus every time a whole variant resolves, even if it is the
        // same variant as before.
        EventBus.getDefault().post(new VariantSelectEvent(selectedVariant));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The title is child 0 and the values list child 1; onBindViewHolder relies on these
        // indexes.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.addView(new TextView(context));
        RecyclerView values = new RecyclerView(context);
        values.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        row.addView(values);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewGroup row = (ViewGroup) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(optionNames.get(position));
        ((RecyclerView) row.getChildAt(1)).setAdapter(new VariantItemAdapter(this, context, values(optionNames.get(position))));
    }

    @Override
    public int getItemCount() {
        return optionNames.size();
    }

    /** The values of one option. */
    public static class VariantItemAdapter extends RecyclerView.Adapter<VariantItemAdapter.VariantItemHolder> {
        public final VariantAdapter variantAdapter;
        public final Context context;
        public final List<ProductVariant> values;

        public VariantItemAdapter(VariantAdapter variantAdapter, Context context, List<ProductVariant> values) {
            this.variantAdapter = variantAdapter;
            this.context = context;
            this.values = values;
        }

        /**
         * Only updates the shared picks and re-resolves the variant; it neither recomputes
         * availability nor rebinds rows.
         */
        public void setVariantSelected(ProductVariant variant, boolean selected) {
            if (selected) {
                variantAdapter.selectedVariants.add(variant);
            } else {
                variantAdapter.selectedVariants.remove(variant);
            }
            variantAdapter.onSelectionChanged();
        }

        /** Works out which values can still be picked with the values picked. */
        public void refreshAvailability() {
            // Cleared first so the list reflects only the current picks.
            variantAdapter.excludedVariants.clear();
            for (ProductVariant value : variantAdapter.variants) {
                // Example: with pick [S] and only S/Red and M/Blue in stock, Blue has no match
                // with S and is excluded. M is checked with S skipped, since both are sizes, so M
                // is kept.
                if (variantAdapter.find(variantAdapter.selectedVariants, value) == null) {
                    variantAdapter.excludedVariants.add(value);
                }
            }
            VariantSelectionCallback callback = new VariantSelectionCallback();
            callback.adapter = this;
            // The callback is given this adapter and runs inside a transaction on the default
            // Realm.
            Realm.getDefaultInstance().executeTransaction(callback);
            // Rebinding the outer adapter recreates every inner adapter, so all value buttons are
            // redrawn.
            variantAdapter.notifyDataSetChanged();
        }

        @NonNull
        @Override
        public VariantItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BelritoTextView button = new BelritoTextView(context);
            button.setPadding(32, 16, 32, 16);
            return new VariantItemHolder(button);
        }

        @Override
        public void onBindViewHolder(@NonNull VariantItemHolder holder, int position) {
            ProductVariant value = values.get(position);
            // Membership uses the list's contains, so it depends on how ProductVariant compares.
            boolean selected = variantAdapter.selectedVariants.contains(value);
            holder.actionButton.setText(value.getValue());
            holder.actionButton.setBackgroundColor(selected ? AppHelper.getPrimaryColor() : Color.TRANSPARENT);
            holder.actionButton.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
            // Enabled state and dimming follow the value's own isSelectable flag; excludedVariants
            // is not read here.
            holder.actionButton.setEnabled(value.isSelectable());
            holder.actionButton.setAlpha(value.isSelectable() ? 1f : 0.4f);
            // A new click listener is made on every bind, with this adapter, the value and the
            // holder.
            holder.actionButton.setOnClickListener(new VariantToggleClickListener(this, value, holder));
        }

        @Override
        public int getItemCount() {
            return values.size();
        }

        public static class VariantItemHolder extends RecyclerView.ViewHolder {
            public final BelritoTextView actionButton;

            VariantItemHolder(BelritoTextView actionButton) {
                super(actionButton);
                this.actionButton = actionButton;
            }
        }
    }
}
