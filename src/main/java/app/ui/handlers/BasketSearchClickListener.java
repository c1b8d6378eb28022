/*
 * Opens the basket's search bar with focus and the keyboard toggled, prefilling it with the query
 * kept on the application object.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;

import app.dialog.AppHelper;

public final class BasketSearchClickListener implements View.OnClickListener {
    public final CommonBasketActivity activity;

    @Override
    public final void onClick(View view) {
        CommonBasketActivity basketActivity = this.activity;

        basketActivity.searchLayout.setVisibility(View.VISIBLE);
        // The field is cleared first, so a null or empty stored query leaves it blank.
        basketActivity.searchInput.setText("");
        basketActivity.searchInput.requestFocus();
        BelritoApplication application = BelritoApplication.instance;
        if (application.searchQuery != null && !application.searchQuery.isEmpty()) {
            basketActivity.searchInput.setText(BelritoApplication.instance.searchQuery);
            // Puts the cursor after the restored text; for example, the query "shoes" gives
            // selection 5.
            basketActivity.searchInput.setSelection(basketActivity.searchInput.getText().length());
        }
        AppHelper.toggleKeyboard(this.activity);
    }

    public BasketSearchClickListener(CommonBasketActivity commonBasketActivity) {
        this.activity = commonBasketActivity;
    }
}
