package app.ui.action;

import com.belrito.base.adapter.VariantAdapter;

import app.model.ProductVariant;

/**
 * Recomputes which variants can still be picked; runs inside a Realm transaction because it
 * mutates managed objects.
 */
public final class VariantSelectionCallback implements h.b.a0.a {
    public VariantAdapter.VariantItemAdapter adapter;

    @Override
    public void a(h.b.a0 bgRealm) {
        VariantAdapter.VariantItemAdapter adapter = this.adapter;

        for (ProductVariant currentVariant : adapter.variantAdapter.variants) {
            // An empty exclusion list makes every variant selectable.
            if (adapter.variantAdapter.excludedVariants.size() == 0) {
                currentVariant.setSelectable(true);
            } else if (adapter.variantAdapter.excludedVariants.contains(currentVariant)) {
                currentVariant.setSelectable(false);
            } else {
                currentVariant.setSelectable(true);
            }
        }
    }
}
