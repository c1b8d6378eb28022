/*
 * Lists sort options as padded TextView rows built in code, with the option whose name matches
 * selected shown in bold. Options are compared by name, not by identity. A tap stores the option
 * as selected, then rebinds every row so the bold moves, and only then calls the listener.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import app.dialog.AppHelper;
import app.model.SortOption;

/**
 * The review screen's sort panel: one row per sort option the backend offers, the chosen one in
 * bold; a tap hands the option to the listener.
 */
public class ReviewSortListAdapter extends RecyclerView.Adapter<ReviewSortListAdapter.SortHolder> {

    /** Told which sort option was tapped. */
    public interface OnSortSelectedListener {
        void onSortSelected(SortOption sortOption);
    }

    public final Context context;
    public final List<SortOption> options;
    public final OnSortSelectedListener listener;
    public SortOption selected;

    public ReviewSortListAdapter(Context context, List<SortOption> options, SortOption selected, OnSortSelectedListener listener) {
        this.context = context;
        this.options = options;
        this.selected = selected;
        this.listener = listener;
    }

    /** "MOST_RECENT" is shown as "Most recent". */
    public static String label(SortOption option) {
        // Example: "MOST_RECENT" becomes "most recent", then "Most recent". An empty name stays
        // empty, which the check guards because substring(0, 1) needs a character. Locale.US keeps
        // the case mapping the same on every device locale.
        String text = option.getName().replace('_', ' ').toLowerCase(Locale.US);
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase(Locale.US) + text.substring(1);
    }

    @NonNull
    @Override
    public SortHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // 16 dp converted to pixels for the current screen density.
        int padding = AppHelper.dpToPx(context, 16);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SortHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull SortHolder holder, int position) {
        SortOption option = options.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(label(option));
        // With no selected option, no row is bold.
        boolean chosen = selected != null && selected.getName().equals(option.getName());
        row.setTypeface(null, chosen ? Typeface.BOLD : Typeface.NORMAL);
        // The selection and the rebind happen before the listener is told, so the new bold row is
        // already set when the listener runs.
        row.setOnClickListener(v -> {
            selected = option;
            notifyDataSetChanged();
            listener.onSortSelected(option);
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public static class SortHolder extends RecyclerView.ViewHolder {
        public SortHolder(TextView row) {
            super(row);
        }
    }
}
