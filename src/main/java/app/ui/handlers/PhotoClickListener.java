/*
 * Opens the photo screen, whose class is looked up by the key "showPhoto". It passes the variant
 * chooser's productId and "chooseVariant" as the from extra.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import app.dialog.AppHelper;

import com.belrito.base.activity.ChooseVariantActivity;

public class PhotoClickListener implements View.OnClickListener {
    public final ChooseVariantActivity activity;

    public PhotoClickListener(ChooseVariantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Class cls = AppHelper.getActivityClass("showPhoto", false);
        Intent intent = new Intent(activity, cls);
        intent.putExtra("productId", activity.productId);
        intent.putExtra("from", "chooseVariant");
        activity.startActivity(intent);
    }
}
