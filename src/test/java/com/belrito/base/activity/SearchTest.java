package com.belrito.base.activity;

import static com.belrito.theme1.activity.MainScreenTest.activeConfig;
import static com.belrito.theme1.activity.MainScreenTest.await;
import static com.belrito.theme1.activity.MainScreenTest.content;
import static com.belrito.theme1.activity.MainScreenTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonCategoryFragment;
import com.belrito.theme1.activity.MainScreenTest;
import com.belrito.theme1.activity.Theme1MainActivity;
import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.dialog.AppHelper;

/**
 * Behind the licence check (startup handed an active demo config): a category's sort and filter
 * button opens the search screen, which lists the demo shop's products matching a title word (a
 * listed product with an option, quick added, opens its chooser, which adds it); an empty search
 * queries nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @ClassRule
    public static final TestRule standIns = MainScreenTest.STAND_INS;

    @Test
    public void aTitleWordListsTheProductWhoseQuickAddOpensItsOptionsAndAnEmptySearchNothing() throws Exception {
        JsonObject config = activeConfig();
        // Turned on so that result rows carry a quick add button.
        config.getAsJsonObject("applicationConfig").addProperty("quickAddEnabled", true);
        Theme1MainActivity main = startMain(config);
        main.selectMenuItem(2); // "Jackets"
        await(() -> content(main) instanceof CommonCategoryFragment);
        content(main).requireView().findViewById(com.belrito.base.R.id.sortFilterBtn).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonSearchFilterActivity.class.getName(), search.getComponent().getClassName());
        IntegrationSearchFilterActivity screen = Robolectric.buildActivity(CommonSearchFilterActivity.class, search).setup().get();

        screen.searchField.setText("design");
        // Counts the rows laid out, so exactly one product matches "design".
        await(() -> screen.resultList.getChildCount() == 1);
        assertEquals("Travel Day Pack, your design", screen.products.get(0).getTitle());
        // This product has an option, so quick add opens the chooser instead of adding it.
        screen.resultList.getChildAt(0).findViewById(com.belrito.base.R.id.quickAddBtn).performClick();
        Intent options = shadowOf(main).getNextStartedActivity();
        assertEquals(ChooseVariantActivity.class.getName(), options.getComponent().getClassName());
        Robolectric.buildActivity(ChooseVariantActivity.class, options).setup().get().addToCartText.performClick();
        // The basket is keyed by the encoded variant id; the chooser added one.
        assertEquals(Integer.valueOf(1), BelritoApplication.instance.getBasketItems().get(AppHelper.encodeVariantId("8810001051")));

        // Set straight after "jacket", the blank text must leave the list empty: no earlier or
        // "jacket" results remain.
        screen.searchField.setText("jacket");
        screen.searchField.setText("  ");
        // The stand-in answers an empty query with every product: the list stays empty only if none was sent.
        for (int i = 0; i < 40; i++) {
            // Forty rounds of 50 ms of looper time plus real sleep (about 2 s), so that delayed
            // search tasks and replies would have arrived.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals(0, screen.resultList.getAdapter().getItemCount());
    }
}
