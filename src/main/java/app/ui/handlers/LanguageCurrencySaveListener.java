/*
 * Saves the language and currency picked on the screen, then leaves it through onBackPressed. Only
 * values that differ from the current ones are written to the app preferences and put into the
 * result intent. Each such write sets RESULT_OK, so with no changes this code sets no result.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.dialog.AppHelper;
import app.model.AppConfig;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;

public final class LanguageCurrencySaveListener implements View.OnClickListener {
    public final CommonChooseLanguageAndCurrencyActivity activity;

    public LanguageCurrencySaveListener(CommonChooseLanguageAndCurrencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent returnIntent = new Intent();
        // The comparison ignores case, so "EN" against "en" counts as no change;
        // selectedLanguageCode must not be null.
        if (!AppConfig.getLanguageCode().toLowerCase().equals(activity.selectedLanguageCode.toLowerCase())) {
            BelritoApplication.instance.preferences.edit().putString("languageCode", activity.selectedLanguageCode).commit();
            returnIntent.putExtra("languageCode", activity.selectedLanguageCode);
            activity.setResult(Activity.RESULT_OK, returnIntent);
        }

        // With hasMultipleCurrencies false, the currency is saved only if multi-currency is
        // enabled and differs from the multi-currency code. That path also updates AppConfig and
        // sets shopneyMCChanged. Otherwise the pick is compared with the application's currency
        // code.
        if (!AppHelper.hasMultipleCurrencies()) {
            if (AppConfig.isMultiCurrencyEnabled() && !activity.selectedCurrencyCode.equals(AppConfig.getMultiCurrencyCode())) {
                BelritoApplication.instance.preferences.edit().putString("currencyCode", activity.selectedCurrencyCode).commit();
                AppConfig.setMultiCurrencyCode(activity.selectedCurrencyCode);
                BelritoApplication.instance.preferences.edit().putBoolean("shopneyMCChanged", true).commit();
                returnIntent.putExtra("shopneyMCSelectedCurrencyCode", activity.selectedCurrencyCode);
                activity.setResult(Activity.RESULT_OK, returnIntent);
            }
        } else if (!activity.selectedCurrencyCode.equals(BelritoApplication.instance.getCurrencyCode())) {
            BelritoApplication.instance.preferences.edit().putString("currencyCode", activity.selectedCurrencyCode).commit();
            returnIntent.putExtra("currencyCode", activity.selectedCurrencyCode);
            activity.setResult(Activity.RESULT_OK, returnIntent);
        }
        activity.onBackPressed();
    }
}
