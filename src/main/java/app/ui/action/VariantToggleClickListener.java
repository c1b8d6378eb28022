/*
 * Toggles a variant option on click. Choosing an unselected variant drops a selected variant with
 * the same option name, enables the row's action button, marks the new variant selected and
 * recomputes availability. Tapping a selected variant posts VariantDeselectEvent and unselects it.
 * The filtered list is reset on each click, and the list is redrawn at the end.
 */
package app.ui.action;

import android.view.View;

import com.belrito.base.adapter.VariantAdapter;

import app.model.ProductVariant;
import com.belrito.base.model.event.VariantDeselectEvent;

import io.realm.RealmList;

import org.greenrobot.eventbus.EventBus;

public final class VariantToggleClickListener implements View.OnClickListener {
    public final ProductVariant variant;
    public final VariantAdapter.VariantItemAdapter adapter;
    public final VariantAdapter.VariantItemAdapter.VariantItemHolder holder;

    public VariantToggleClickListener(VariantAdapter.VariantItemAdapter adapter, ProductVariant variant, VariantAdapter.VariantItemAdapter.VariantItemHolder holder) {
        this.adapter = adapter;
        this.variant = variant;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.variantAdapter.filteredList = new RealmList<>();
        if (!adapter.variantAdapter.selectedVariants.contains(variant)) {
            // Only the first selected variant sharing the option name is removed before the loop
            // stops, and the excluded list is cleared if that empties the selection. For example,
            // choosing size L while size M is selected removes M.
            for (ProductVariant selectedVariant : adapter.variantAdapter.selectedVariants) {
                if (selectedVariant.getOptionName().equals(variant.getOptionName())) {
                    adapter.variantAdapter.selectedVariants.remove(selectedVariant);
                    if (adapter.variantAdapter.selectedVariants.size() == 0) {
                        adapter.variantAdapter.excludedVariants.clear();
                    }
                    break;
                }
            }

            holder.actionButton.setEnabled(true);
            holder.actionButton.setAlpha(1f);
            adapter.setVariantSelected(variant, true);
            adapter.refreshAvailability();
        } else {
            EventBus.getDefault().post(new VariantDeselectEvent());
            adapter.setVariantSelected(variant, false);
            adapter.refreshAvailability();
        }
        adapter.notifyDataSetChanged();
    }
}
