package com.belrito.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ItemVariant;

/**
 * Variant chooser list of a product; selectedVariant is the variant the user picked, or null.
 * Skeleton: the rows come with the product detail issue.
 */
public abstract class VariantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ItemVariant selectedVariant;
}
