package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;

/**
 * Click handler that only calls showOptions on the language and currency screen; the clicked view
 * is ignored.
 */
public final class LanguageOptionsClickListener implements View.OnClickListener {
    public final CommonChooseLanguageAndCurrencyActivity activity;

    public LanguageOptionsClickListener(CommonChooseLanguageAndCurrencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showOptions();
    }
}
