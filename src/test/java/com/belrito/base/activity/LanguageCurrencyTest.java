/*
 * Covers the language and currency chooser reached from the main screen's currency line, the web
 * page screen's back and forward buttons, and the dialog shown when the live config answers with a
 * server error. choose takes the chooser from its launch to handing its result back to the main
 * screen, and that handoff is where a new currency or language takes effect. Prices are checked by
 * formatting a fixed 89.0 USD amount with AppHelper.formatCurrency.
 */
package com.belrito.base.activity;

import static com.belrito.theme1.activity.MainScreenTest.activeConfig;
import static com.belrito.theme1.activity.MainScreenTest.await;
import static com.belrito.theme1.activity.MainScreenTest.findText;
import static com.belrito.theme1.activity.MainScreenTest.startMain;
import static com.belrito.theme1.activity.MainScreenTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belrito.BelritoApplication;
import com.belrito.theme1.activity.MainScreenTest;
import com.belrito.theme1.activity.Theme1MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.dialog.AccountManager;
import app.dialog.AppHelper;
import app.ui.handlers.LiveConfigErrorRunnable;
import io.realm.Realm;

/**
 * Behind the licence check: the language and currency chooser from the main screen's currency
 * line (another currency reprices at the backend stand-in's rate; another language restarts from
 * the launcher), the web page screen's history, and the live config's server error.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageCurrencyTest {

    /**
     * A static class rule wraps all three tests once.
     */
    @ClassRule
    public static final TestRule standIns = MainScreenTest.STAND_INS;

    @Test
    public void anotherCurrencyRepricesAndAnotherLanguageRestarts() throws Exception {
        Theme1MainActivity main = startMain(activeConfig());
        // Before any pick, 89.0 USD formats as €89.99.
        assertEquals("€89.99", AppHelper.formatCurrency(89.0, "USD"));
        choose(main, "GBP");
        // The new price arrives asynchronously, so the formatted value is polled until it reads
        // £70.31.
        await(() -> "£70.31".equals(AppHelper.formatCurrency(89.0, "USD")));
        main = startMain(activeConfig()); // a new start keeps the pick
        // The rebuilt main screen's currency line must show GBP from the stored pick.
        assertTrue(((android.widget.TextView) main.findViewById(app.R.id.currencyTv)).getText().toString().contains("GBP"));
        assertEquals("£70.31", AppHelper.formatCurrency(89.0, "USD"));

        choose(main, "Deutsch");
        // A language pick is stored under languageCode, and the main screen starts ScanActivity
        // and finishes itself.
        assertEquals("de", BelritoApplication.instance.preferences.getString("languageCode", ""));
        assertEquals(ScanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void theWebPageGoesBackAndForward() {
        CommonShowcaseUrlActivity page = Robolectric.buildActivity(CommonShowcaseUrlActivity.class,
                new Intent().putExtra("url", "http://127.0.0.1/a")).setup().get();
        // The page follows a link (the shadow keeps the history a real WebView would).
        shadowOf(page.webView).pushEntryToHistory("http://127.0.0.1/a");
        // With a entered before b, back moves to a and forward returns to b.
        shadowOf(page.webView).pushEntryToHistory("http://127.0.0.1/b");
        // The buttons are found by their label text in the bottom bar.
        findText(page.bottomBar, page.getString(app.R.string.web_back)).performClick();
        assertEquals("http://127.0.0.1/a", page.webView.getUrl());
        findText(page.bottomBar, page.getString(app.R.string.web_forward)).performClick();
        assertEquals("http://127.0.0.1/b", page.webView.getUrl());
    }

    @Test
    public void aLiveConfigServerErrorOffersTheWebShop() throws Exception {
        startMain(activeConfig());
        LiveConfigActivity live = Robolectric.buildActivity(LiveConfigActivity.class).setup().get();
        // Runs the error handler directly for status 500 with a callback that does nothing.
        new LiveConfigErrorRunnable(live, 500, answer -> { }).run();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(live.getString(app.R.string.no_connection_500_pop_up),
                ((android.widget.TextView) dialog.findViewById(app.R.id.alertMessageTv)).getText().toString());
        // The button label is matched upper-cased, so the string resource is upper-cased before
        // the search.
        findText(dialog.getWindow().getDecorView(), live.getString(app.R.string.no_connection_shop_web).toUpperCase()).performClick();
        Intent web = shadowOf(live).getNextStartedActivity();
        // The web shop button opens the stored config's shop URL as the intent's data.
        assertEquals(AccountManager.getSyncItem(Realm.getDefaultInstance()).getShopWebUrl(), web.getData().toString());
    }

    /** Picks the choice in the chooser opened by the currency line, saves, and hands the result to the main screen. */
    private static void choose(Theme1MainActivity main, String choice) {
        main.findViewById(app.R.id.currencyTv).performClick();
        // The currency line starts the chooser for a result, and the same request intent later
        // carries the answer back.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        CommonChooseLanguageAndCurrencyActivity chooser = Robolectric.buildActivity(CommonChooseLanguageAndCurrencyActivity.class, request).setup().get();
        // The first option group must list English and Deutsch, in that order.
        assertEquals(List.of("English", "Deutsch"), texts(chooser.options.getChildAt(0)));
        findText(chooser.getWindow().getDecorView(), choice).performClick();
        findText(chooser.getWindow().getDecorView(), chooser.getString(android.R.string.ok)).performClick();
        // The chooser's result code and intent reach the main screen only through this handoff.
        shadowOf(main).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }
}
