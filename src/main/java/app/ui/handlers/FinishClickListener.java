/*
 * Click handler that closes the order-creation screen by calling finish; it sets no result.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonCreateOrderActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final CommonCreateOrderActivity activity;

    public FinishClickListener(CommonCreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
