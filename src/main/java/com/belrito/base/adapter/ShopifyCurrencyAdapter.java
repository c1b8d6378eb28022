/*
 * Shows currency codes as plain TextView rows and remembers the tapped one in selectedCurrency.
 * That value is a string compared with each code's toString(). A tap only updates the field and
 * rebinds the list so the grey background moves. No listener is told, so callers read
 * selectedCurrency themselves.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import storefront.CurrencyCode;

/** The shop's currencies; a tap makes one the selectedCurrency (shown highlighted). */
public class ShopifyCurrencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<CurrencyCode> currencies;
    public String selectedCurrency;

    public ShopifyCurrencyAdapter(Context context, List<CurrencyCode> currencies, String selectedCurrency) {
        this.context = context;
        this.currencies = currencies;
        this.selectedCurrency = selectedCurrency;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // Padding is given in raw pixels, not dp.
        row.setPadding(48, 32, 48, 32);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String code = currencies.get(position).toString();
        TextView row = (TextView) holder.itemView;
        row.setText(code);
        // A null selectedCurrency, or one that matches no code, highlights no row.
        row.setBackgroundColor(code.equals(selectedCurrency) ? Color.LTGRAY : Color.TRANSPARENT);
        row.setOnClickListener(v -> {
            selectedCurrency = code;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return currencies.size();
    }
}
