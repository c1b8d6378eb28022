/*
 * Opens the photo screen for a variant's images, starting at the image currently selected in the
 * parent variant adapter. The caller supplies the one-element position array, so the index found
 * here is visible to it as well. The "from" extra marks the caller as chooseVariant.
 */
package app.ui.action;

import android.content.Intent;
import android.view.View;

import com.belrito.base.adapter.VariantAdapter;

import app.dialog.AppHelper;
import app.model.Upload;

import io.realm.RealmList;

public final class VariantPhotoClickListener implements View.OnClickListener {
    public final RealmList images;
    public final VariantAdapter.VariantItemAdapter adapter;
    public final int[] position;

    public VariantPhotoClickListener(VariantAdapter.VariantItemAdapter adapter, RealmList images, int[] position) {
        this.adapter = adapter;
        this.images = images;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The loop does not stop at a match, so the last image whose id equals the selected one
        // wins; with no match, position[0] keeps its earlier value.
        for (Object item : images) {
            Upload image = (Upload)item;
            if (image.getId().equals(adapter.variantAdapter.selectedImage.getId())) {
                position[0] = images.indexOf(image);
            }
        }
        Class activityClass = AppHelper.getActivityClass("showPhoto", false);
        if (activityClass == null) return;
        Intent intent =
            new Intent(adapter.context, activityClass);
        intent.putExtra("productId", adapter.variantAdapter.product.getId());
        intent.putExtra("from", "chooseVariant");
        // With no variants selected, the screen opens at the first image.
        if (adapter.variantAdapter.selectedVariants.size() == 0) {
            intent.putExtra("position", 0);
        } else {
            intent.putExtra("position", position[0]);
        }
        adapter.context.startActivity(intent);
    }
}
