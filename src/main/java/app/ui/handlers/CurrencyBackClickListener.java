/*
 * Back button on the currency screen; it calls the activity's onBackPressed, so leaving this way
 * sets no result of its own.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonChooseCurrencyActivity;

public final class CurrencyBackClickListener implements View.OnClickListener {
    public final CommonChooseCurrencyActivity activity;

    public CurrencyBackClickListener(CommonChooseCurrencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
