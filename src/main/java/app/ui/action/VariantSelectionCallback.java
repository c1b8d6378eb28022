/*
 * A Realm transaction that marks each of the parent adapter's variants as selectable unless it
 * appears in the excluded list. An empty excluded list makes them all selectable. The adapter
 * field must be set before the transaction runs.
 */
package app.ui.action;

import com.belrito.base.adapter.VariantAdapter;

import app.model.ProductVariant;

import io.realm.Realm;

public final class VariantSelectionCallback implements Realm.Transaction {
    public VariantAdapter.VariantItemAdapter adapter;

    @Override
    public void execute(Realm bgRealm) {

        for (ProductVariant currentVariant : adapter.variantAdapter.variants) {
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
