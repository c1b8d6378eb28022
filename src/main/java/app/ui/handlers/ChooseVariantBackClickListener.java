/*
 * Back button on the variant screen; it calls the activity's onBackPressed, so it follows the same
 * path as the system back key.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.ChooseVariantActivity;

public final class ChooseVariantBackClickListener implements View.OnClickListener {
    public final ChooseVariantActivity activity;

    public ChooseVariantBackClickListener(ChooseVariantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
