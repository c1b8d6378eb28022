package com.belrito.base.activity;

/**
 * The language and currency chooser, started by the main screen for a result (request 900) that
 * carries "languageCode", "currencyCode" or "shopneyMCSelectedCurrencyCode". Its screen comes with
 * the language and currency issue.
 */
public class CommonChooseLanguageAndCurrencyActivity extends BelritoBaseActivity {
}
