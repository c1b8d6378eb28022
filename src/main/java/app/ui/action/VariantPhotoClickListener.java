package app.ui.action;

import android.content.Intent;
import android.view.View;

import com.belrito.base.adapter.VariantAdapter;

import app.dialog.AppHelper;
import app.model.Upload;

import io.realm.RealmList;

/**
 * Opens the photo viewer for a product from the variant chooser, starting at the photo that
 * matches the current variant's image.
 */
public final class VariantPhotoClickListener implements View.OnClickListener {
    public final RealmList items;
    public final VariantAdapter.VariantItemAdapter adapter;
    public final int[] position;

    public VariantPhotoClickListener(VariantAdapter.VariantItemAdapter adapter, RealmList items, int[] position) {
        this.adapter = adapter;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        VariantAdapter.VariantItemAdapter adapter = this.adapter;
        RealmList items = this.items;
        int[] position = this.position;
        // Every match overwrites the slot, so with duplicate ids the last match wins; with no
        // match the slot keeps its earlier value.
        for (Object item : items) {
            Upload image = (Upload)item;
            if (image.getId().equals(adapter.variantAdapter.selectedImage.getId())) {
                position[0] = items.indexOf(image);
            }
        }
        Class nextActivity = AppHelper.getActivityClass("showPhoto", false);
        // If no photo screen is configured, the tap does nothing.
        if (nextActivity == null) return;
        Intent newActivity =
            new Intent(adapter.context, nextActivity);
        newActivity.putExtra("productId", adapter.variantAdapter.product.getId());
        newActivity.putExtra("from", "chooseVariant");
        // With no variant selected the viewer always starts at the first photo, whatever the loop
        // found.
        if (adapter.variantAdapter.selectedVariants.size() == 0) {
            newActivity.putExtra("position", 0);
        } else {
            newActivity.putExtra("position", (int)position[0]);
        }
        adapter.context.startActivity(newActivity);
    }
}
