/*
 * Fills the basket of a started main screen with two products through putCartQuantity and opens
 * CommonBasketActivity from the cart button's intent. Each change to the rows, the discount code
 * or the gift card is checked by polling BelritoApplication.checkout and giftCardTotal with await.
 * Product IDs are built as Base64 of a gid path, and the first variant of the product in Realm is
 * used. Near the end the servers are stopped to see the error alert and then started again.
 */
package com.belrito.base.activity;

import static com.belrito.theme1.activity.MainScreenTest.activeConfig;
import static com.belrito.theme1.activity.MainScreenTest.alert;
import static com.belrito.theme1.activity.MainScreenTest.await;
import static com.belrito.theme1.activity.MainScreenTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

import java.math.BigDecimal;

import app.dialog.AccountManager;
import io.realm.Realm;

/**
 * Behind the licence check (startup handed an active demo config): the basket with two demo
 * products follows the shop's checkout as rows change, takes a discount code and a gift card, and
 * answers a Storefront that is down with its error alert.
 */
@RunWith(RobolectricTestRunner.class)
public class BasketTest {

    @ClassRule
    public static final TestRule standIns = MainScreenTest.STAND_INS;

    @Test
    public void theTotalsFollowTheRowsTheDiscountAndTheGiftCard() throws Exception {
        Theme1MainActivity main = startMain(activeConfig());
        // Quantity 1 of each, so the expected subtotal is 89.00 + 129.00 = 218.00.
        BelritoApplication.instance.putCartQuantity(variant("7810001001"), 1); // Trail Jacket, 89.00
        BelritoApplication.instance.putCartQuantity(variant("7810001002"), 1); // Hiking Boots, 129.00
        main.cartButton.performClick();
        CommonBasketActivity basket = Robolectric.buildActivity(CommonBasketActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        awaitSubtotal(basket, "218.00");
        assertEquals("€0.00", ((android.widget.TextView) basket.findViewById(app.R.id.taxTv)).getText().toString());

        // The adapter's row order is not assumed; the jacket's row is looked up by its variant ID.
        int jacket = basket.basketAdapter.items.indexOf(variant("7810001001"));
        row(basket, jacket).findViewById(app.R.id.basketPlusIv).performClick();
        // One more jacket: 2 × 89.00 + 129.00 = 307.00.
        awaitSubtotal(basket, "307.00");
        // With rows at 0 and 1, 1 - jacket is the boots' row. Removing it leaves 307.00 - 129.00 =
        // 178.00.
        row(basket, 1 - jacket).findViewById(app.R.id.basketRemoveTv).performClick();
        awaitSubtotal(basket, "178.00");

        basket.discountButton.performClick();
        // An empty code is answered with the discount_empty alert.
        assertEquals(basket.getString(app.R.string.application_alert_message_discount_empty), alert());
        basket.discountCodeInput.setText("SPRING20");
        basket.discountButton.performClick();
        // Checks subtotalPriceV2, not the line-items subtotal: 178.00 - 35.60 = 142.40.
        await(() -> new BigDecimal("142.40").compareTo(BelritoApplication.instance.checkout.getSubtotalPriceV2().getAmount()) == 0);

        basket.couponInput.setText("NWGIFTCARD25ABCD");
        basket.findViewById(app.R.id.couponButton).performClick();
        // An exact double comparison; 25.0 is the expected card total.
        await(() -> BelritoApplication.instance.giftCardTotal == 25.0);
        android.view.ViewGroup giftCards = basket.findViewById(app.R.id.giftCardsLayout);
        await(() -> giftCards.getChildCount() == 1);
        giftCards.getChildAt(0).performClick();
        // Clicking the listed card removes it: the applied flag clears and its view goes away.
        await(() -> !BelritoApplication.instance.giftCardApplied && giftCards.getChildCount() == 0);

        MainScreenTest.stopServers();
        // Cleared so alert() reads the dialog raised by this update.
        ShadowDialog.reset();
        basket.updateTotal();
        await(() -> basket.getString(app.R.string.ann_error_has_occured).equals(alert()));
        MainScreenTest.startServers();
    }

    private static String variant(String productNumber) {
        // NO_WRAP keeps the Base64 ID on one line, with no trailing newline.
        String productId = android.util.Base64.encodeToString(("gid://shopify/Product/" + productNumber).getBytes(), android.util.Base64.NO_WRAP);
        return AccountManager.findProductById(Realm.getDefaultInstance(), productId).getVariants().get(0).getId();
    }

    private static View row(CommonBasketActivity basket, int position) {
        // findViewByPosition returns null for a row that is not laid out.
        return ((RecyclerView) basket.findViewById(app.R.id.basketRv)).getLayoutManager().findViewByPosition(position);
    }

    private static void awaitSubtotal(CommonBasketActivity basket, String amount) throws InterruptedException {
        // All three must hold at once: progress hidden, a checkout present, and its line-items
        // subtotal equal to the amount by compareTo, which ignores scale.
        await(() -> basket.progressLayout.getVisibility() == View.GONE && BelritoApplication.instance.checkout != null
                && new BigDecimal(amount).compareTo(BelritoApplication.instance.checkout.getLineItemsSubtotalPrice().getAmount()) == 0);
    }

}
