/*
 * Opens the full-screen photo activity registered under the "showPhoto" key for the product in the
 * detail image pager, starting at the tapped page. Nothing happens when no activity class is
 * registered for that key.
 */
package app.ui.action;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrito.base.adapter.ProductDetailImagePagerAdapter;

import app.dialog.AppHelper;
import app.dialog.ImageConstants;

public final class ProductPhotoClickListener implements View.OnClickListener {
    public final ProductDetailImagePagerAdapter adapter;
    public final int position;

    public ProductPhotoClickListener(ProductDetailImagePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Class activityClass =
            AppHelper.getActivityClass("showPhoto", false);
        if (activityClass != null) {
            Intent intent =
                new Intent(adapter.activity, activityClass);
            intent.putExtra("productId", adapter.product.getId());
            intent.putExtra("position", position);
            intent.putExtra("price", "");
            intent.putExtra("salePrice", (String)null);
            Activity activity = adapter.activity;
            String transitionName = ImageConstants.TRANSITION_NAME;
            // The activity is started for a result with request code 1, so the pager's activity
            // receives that code in onActivityResult when the photo screen finishes.
            activity.startActivityForResult(intent, 1);
        }
    }
}
