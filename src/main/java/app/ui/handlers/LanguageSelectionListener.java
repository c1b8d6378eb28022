/*
 * Records the language picked in the chooser on the activity's selectedLanguage field. Nothing is
 * applied or saved here; the value is only stored for later use.
 */
package app.ui.handlers;

import app.model.LanguageListener;

import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;

public final class LanguageSelectionListener implements LanguageListener {
    public final CommonChooseLanguageAndCurrencyActivity activity;

    public LanguageSelectionListener(CommonChooseLanguageAndCurrencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLanguageSelected(String value) {
        activity.selectedLanguage = value;
    }
}
