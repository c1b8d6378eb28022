/*
 * Builds the chooser in code, in this order: cancel, a title that toggles the choices, a radio
 * group of the configured languages, then either a button leading to the currency screen or a
 * radio group of the configured currencies, and OK. The current language and currency are read
 * into public fields at creation. Row taps and the currency screen's result then overwrite them.
 * The save listener is given this activity, whose fields hold the latest picks when OK is tapped.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belrito.BelritoApplication;

import app.dialog.AppHelper;
import app.model.AppConfig;
import app.model.CurrencyInfo;
import app.ui.handlers.LanguageCodeSetter;
import app.ui.handlers.LanguageCurrencyBackClickListener;
import app.ui.handlers.LanguageCurrencySaveListener;
import app.ui.handlers.LanguageOptionsClickListener;
import app.ui.handlers.LanguageSelectionListener;

/**
 * The language and currency chooser, started by the main screen for a result (request 900) that
 * carries "languageCode", "currencyCode" or "shopneyMCSelectedCurrencyCode": the config's
 * languages and currencies, each picked in a list (the shop's own currencies, where the shop has
 * several, on their own screen); save hands the choice back.
 */
public class CommonChooseLanguageAndCurrencyActivity extends BelritoBaseActivity {
    /**
     * selectedLanguage starts null; onCreate sets only the two code fields.
     */
    public String selectedLanguageCode, selectedLanguage, selectedCurrencyCode;
    public LinearLayout options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedLanguageCode = AppConfig.getLanguageCode();
        // With several shop currencies the start value is the application's current currency code.
        // Otherwise it is the config's multi-currency code, which the currency rows below compare
        // against to decide which one starts checked.
        selectedCurrencyCode = AppHelper.hasMultipleCurrencies() ? BelritoApplication.instance.getCurrencyCode() : AppConfig.getMultiCurrencyCode();
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes pixels, not dp, so this 32 margin looks smaller on denser screens.
        screen.setPadding(32, 32, 32, 32);
        Button back = new Button(this);
        back.setText(android.R.string.cancel);
        back.setOnClickListener(new LanguageCurrencyBackClickListener(this));
        TextView title = new TextView(this);
        title.setText(app.R.string.multi_currency_text_change);
        title.setOnClickListener(new LanguageOptionsClickListener(this));
        options = new LinearLayout(this);
        options.setOrientation(LinearLayout.VERTICAL);
        RadioGroup languages = new RadioGroup(this);
        for (CurrencyInfo language : AppConfig.getLanguages()) {
            // Language codes match ignoring case, so a config "EN" still checks the row when the
            // current code is "en". Currency rows below use exact equals.
            RadioButton row = choice(languages, language.getDisplayName(), language.getLanguageCode().equalsIgnoreCase(selectedLanguageCode));
            row.setOnClickListener(v -> {
                // Both handlers run on each tap: the code setter first, then the one given the
                // display name.
                new LanguageCodeSetter(this).onLanguageSelected(language.getLanguageCode());
                new LanguageSelectionListener(this).onLanguageSelected(language.getDisplayName());
            });
        }
        options.addView(languages);
        if (AppHelper.hasMultipleCurrencies()) {
            Button currency = new Button(this);
            currency.setText(selectedCurrencyCode);
            // Request code 901 is matched in onActivityResult, which takes the picked code from
            // the result's "currencyCode" extra.
            currency.setOnClickListener(v -> startActivityForResult(new Intent(this, CommonChooseCurrencyActivity.class), 901));
            options.addView(currency);
        } else if (AppConfig.isMultiCurrencyEnabled()) {
            RadioGroup currencies = new RadioGroup(this);
            for (CurrencyInfo currency : AppConfig.getCurrencies()) {
                choice(currencies, currency.getCode(), currency.getCode().equals(selectedCurrencyCode))
                        .setOnClickListener(v -> selectedCurrencyCode = currency.getCode());
            }
            options.addView(currencies);
        }
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(new LanguageCurrencySaveListener(this));
        screen.addView(back);
        screen.addView(title);
        screen.addView(options);
        screen.addView(save);
        setContentView(screen);
    }

    /**
     * Returns the row so the caller can attach its tap handler. The row joins its group before its
     * checked state is set.
     */
    private RadioButton choice(RadioGroup group, String text, boolean checked) {
        RadioButton row = new RadioButton(this);
        row.setText(text);
        group.addView(row);
        row.setChecked(checked);
        return row;
    }

    /** The title opens and closes the choices. */
    public void showOptions() {
        // Flips between VISIBLE and GONE; GONE also gives up the layout space. A view that is
        // INVISIBLE would go to VISIBLE.
        options.setVisibility(options.getVisibility() == android.view.View.VISIBLE ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK answer to request 901 replaces the code. A screen closed without setting a
        // result answers RESULT_CANCELED and keeps the earlier code.
        if (requestCode == 901 && resultCode == RESULT_OK) {
            selectedCurrencyCode = data.getStringExtra("currencyCode");
        }
    }
}
