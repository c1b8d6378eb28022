/*
 * Confirms the currency screen. If the chosen currency differs from the application's current
 * code, or there is no list or adapter to compare, it flips the stored "languageCode" preference,
 * returns RESULT_OK with the chosen code and goes back. Otherwise it just goes back.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.model.AppConfig;
import app.model.CurrencyInfo;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseCurrencyActivity;
import com.belrito.base.adapter.ShopifyCurrencyAdapter;

public final class CurrencySelectClickListener implements View.OnClickListener {
    public final CommonChooseCurrencyActivity activity;

    public CurrencySelectClickListener(CommonChooseCurrencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.currencyList == null || activity.currencyList.getAdapter() == null ||
                !((ShopifyCurrencyAdapter) activity.currencyList.getAdapter()).selectedCurrency
                        .equals(BelritoApplication.instance.getCurrencyCode())) {
            // Index 2 picks the third configured currency, so at least three entries must exist in
            // AppConfig's list.
            String key = ((CurrencyInfo) AppConfig.getCurrencies().get(2)).getCode();
            // The preference toggles between two values: "en" (also the default when unset)
            // becomes that currency's code, and any other value goes back to "en".
            if (BelritoApplication.instance.preferences.getString("languageCode", "en").equals("en")) {
                // commit writes the preference synchronously, before the result is set and the
                // screen closes.
                BelritoApplication.instance.preferences.edit().putString("languageCode", key).commit();
            } else {
                BelritoApplication.instance.preferences.edit().putString("languageCode", "en").commit();
            }
            Intent returnIntent = new Intent();
            // With no list or adapter there is no selected currency to hand back.
            if (activity.currencyList != null && activity.currencyList.getAdapter() != null) {
                returnIntent.putExtra("currencyCode", ((ShopifyCurrencyAdapter) activity.currencyList.getAdapter()).selectedCurrency);
            }
            activity.setResult(Activity.RESULT_OK, returnIntent);
            activity.onBackPressed();
        } else {
            activity.onBackPressed();
        }
    }
}
