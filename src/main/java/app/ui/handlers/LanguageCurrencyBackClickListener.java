/*
 * Back button on the language and currency screen; it calls the activity's onBackPressed, the same
 * path as the system back key.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;

public final class LanguageCurrencyBackClickListener implements View.OnClickListener {
    public final CommonChooseLanguageAndCurrencyActivity activity;

    public LanguageCurrencyBackClickListener(CommonChooseLanguageAndCurrencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
