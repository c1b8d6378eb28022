package app.ui.handlers;

import app.dialog.BooleanCallback;

import com.belrito.base.activity.CustomizeProductDetailActivity;

import java.util.ArrayList;

/** The products of the customised items are stored (or one failed): the items go into the basket. */
public final class CustomisationsApplyCallback implements BooleanCallback {
    public final CustomizeProductDetailActivity.CustomizeHandler owner;
    public final ArrayList items;

    public CustomisationsApplyCallback(CustomizeProductDetailActivity.CustomizeHandler owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onResult(boolean success) {
        // The result may arrive off the UI thread. Success and the same items list go to the
        // basket step there, and this happens on failure too.
        owner.activity.runOnUiThread(new CustomizeAddToBasketRunnable(owner.activity, success, items, 0));
    }
}
