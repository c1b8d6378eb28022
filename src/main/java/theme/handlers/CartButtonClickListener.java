package theme.handlers;

import android.content.Intent;
import android.view.View;

import com.belrito.theme1.activity.Theme1MainActivity;

import app.dialog.AppHelper;

/**
 * The top bar's basket button (also pressed by an OpenCartEvent): opens the basket screen.
 */
public final class CartButtonClickListener implements View.OnClickListener {
    public final Theme1MainActivity activity;

    public CartButtonClickListener(Theme1MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The drawer is closed before anything else, even when no basket screen exists and the tap
        // opens nothing.
        activity.hideMenuDrawer();
        Class<?> basketClass = AppHelper.getActivityClass("basket", true);
        // No basket screen in the build: the tap does nothing.
        if (basketClass != null) {
            activity.startActivity(new Intent(activity, basketClass));
        }
    }
}
