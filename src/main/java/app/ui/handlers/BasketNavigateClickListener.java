/*
 * Click handler on the variant screen that opens the basket. The activity class is resolved at run
 * time from the "basket" key rather than named directly.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import app.dialog.AppHelper;

import com.belrito.base.activity.ChooseVariantActivity;

public final class BasketNavigateClickListener implements View.OnClickListener {
    public final ChooseVariantActivity activity;

    public BasketNavigateClickListener(ChooseVariantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Class activityClass = AppHelper.getActivityClass("basket", false);
        activity.startActivity(new Intent(activity, activityClass));
    }
}
