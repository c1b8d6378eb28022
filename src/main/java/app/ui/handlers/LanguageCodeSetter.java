/*
 * Stores the language chosen in the picker on the activity as selectedLanguageCode; nothing is
 * saved until LanguageCurrencySaveListener reads that field.
 */
package app.ui.handlers;

import app.model.LanguageListener;

import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;

public final class LanguageCodeSetter implements LanguageListener {
    public final CommonChooseLanguageAndCurrencyActivity activity;

    public LanguageCodeSetter(CommonChooseLanguageAndCurrencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLanguageSelected(String languageCode) {
        activity.selectedLanguageCode = languageCode;
    }
}
