package com.belrito.base.activity;

import static com.belrito.theme1.activity.MainScreenTest.activeConfig;
import static com.belrito.theme1.activity.MainScreenTest.await;
import static com.belrito.theme1.activity.MainScreenTest.content;
import static com.belrito.theme1.activity.MainScreenTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belrito.base.fragment.CommonCategoryFragment;
import com.belrito.theme1.activity.MainScreenTest;
import com.belrito.theme1.activity.Theme1MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Behind the licence check (startup handed an active demo config): a category's sort and filter
 * button opens the search screen, which lists the demo shop's products matching a title word; an
 * empty search queries nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @ClassRule
    public static final TestRule standIns = MainScreenTest.STAND_INS;

    @Test
    public void aTitleWordListsTheProductAndAnEmptySearchNothing() throws Exception {
        Theme1MainActivity main = startMain(activeConfig());
        main.selectMenuItem(2); // "Jackets"
        await(() -> content(main) instanceof CommonCategoryFragment);
        content(main).requireView().findViewById(com.belrito.base.R.id.sortFilterBtn).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonSearchFilterActivity.class.getName(), search.getComponent().getClassName());
        IntegrationSearchFilterActivity screen = Robolectric.buildActivity(CommonSearchFilterActivity.class, search).setup().get();

        screen.searchField.setText("jacket");
        await(() -> !screen.products.isEmpty());
        assertEquals(1, screen.resultList.getAdapter().getItemCount());
        assertEquals("Trail Jacket", screen.products.get(0).getTitle());

        screen.searchField.setText("jacket");
        screen.searchField.setText("  ");
        // The stand-in answers an empty query with every product: the list stays empty only if none was sent.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals(0, screen.resultList.getAdapter().getItemCount());
    }
}
