/*
 * Covers product reviews on the active config: the count on a product page, the review list with
 * its summary, and writing a review, which is refused without stars and counted once rated. It
 * also checks that a helpful vote disables the opposite vote and that re-sorting reorders the
 * list. Each screen is built from the intent the previous one started. Dialogs are read through
 * alert and dismissed through ok.
 */
package com.belrito.base.activity;

import static com.belrito.theme1.activity.MainScreenTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.fragment.CommonShowcaseFragment;
import com.belrito.theme1.activity.MainScreenTest;
import com.belrito.theme1.activity.Theme1MainActivity;
import com.belrito.theme1.activity.Theme1ProductDetailActivity;

import org.junit.*;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import io.swagger.client.model.ProductReviewDto;

/** Behind the licence check: a product's reviews, writing one, a helpful vote, another sort. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {

    /**
     * A static class rule wraps both tests once.
     */
    @ClassRule
    public static final TestRule standIns = MainScreenTest.STAND_INS;

    @Test
    public void aWrittenReviewIsListedAndCountedButNotWithoutStars() throws Exception {
        Theme1MainActivity main = startMain(activeConfig());
        await(() -> content(main) instanceof CommonShowcaseFragment);
        findText(main.findViewById(app.R.id.showcaseLy), "Hiking Boots").performClick();
        Theme1ProductDetailActivity product = buildActivity(Theme1ProductDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The product screen shows (2) reviews once its reviews load.
        await(() -> "(2)".contentEquals(((TextView) product.findViewById(app.R.id.comment_number)).getText()));
        product.summaryLayout.performClick();
        CommonReviewListActivity list = buildActivity(CommonReviewListActivity.class,
                shadowOf(product).getNextStartedActivity()).setup().get();
        // Two reviews average 4.0 before the new one is written.
        await(() -> list.adapter.getItemCount() == 2 && list.summaryText.getText().toString().equals("4.0 · 2 reviews"));

        list.findViewById(app.R.id.writeReviewButton).performClick();
        Intent write = shadowOf(list).getNextStartedActivity();
        CommonCreateReviewListActivity create = buildActivity(CommonCreateReviewListActivity.class, write).setup().get();
        create.nameField.setText("Kim");
        create.emailField.setText("kim@example.com");
        create.titleField.setText("Great grip");
        create.commentField.setText("Held on wet rocks.");
        create.findViewById(app.R.id.submitButton).performClick();
        assertEquals(create.getString(app.R.string.write_review_alert_message_empty_star), alert());
        // Without a star rating the alert is shown and no request is built.
        assertNull(create.reviewRequest);

        // With five stars the new average is (4.0×2+5)/3 = 13/3 ≈ 4.33, shown as 4.3 with three
        // reviews.
        create.ratingBar.setRating(5);
        create.findViewById(app.R.id.submitButton).performClick();
        await(() -> create.getString(app.R.string.write_review_alert_message_sent).equals(alert()));
        ok();
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // The list reloads when it gets the OK result, which is passed to it by hand with the
        // write intent.
        shadowOf(list).receiveResult(write, Activity.RESULT_OK, null);
        await(() -> list.adapter.getItemCount() == 3 && list.summaryText.getText().toString().equals("4.3 · 3 reviews"));
        // The new review is listed first.
        assertEquals("Great grip", list.adapter.reviews.get(0).getTitle());
    }

    @Test
    public void aHelpfulVoteIsCountedAndAnotherSortReordersTheList() throws Exception {
        startMain(activeConfig());
        // The product ID is the Base64 of the global ID without line breaks, the same form the
        // product screen passes.
        String jacket = Base64.encodeToString("gid://shopify/Product/7810001001".getBytes(), Base64.NO_WRAP);
        CommonReviewListActivity list = buildActivity(CommonReviewListActivity.class,
                new Intent().putExtra("productId", jacket)).setup().get();
        await(() -> list.adapter.getItemCount() == 3);
        // The default order, before any sort is picked.
        assertEquals(List.of("Zip broke", "Runs a little small", "Warm and light"), titles(list));

        TextView yes = row(list).findViewById(app.R.id.reviewYesTv);
        assertEquals("Yes (1)", yes.getText().toString());
        // A yes vote on the first row raises its count from 1 to 2 and disables the No choice.
        yes.performClick();
        await(() -> "Yes (2)".contentEquals(((TextView) row(list).findViewById(app.R.id.reviewYesTv)).getText()));
        assertFalse(row(list).findViewById(app.R.id.reviewNoTv).isEnabled());

        sort(list, "Highest rating");
        assertEquals(List.of("Warm and light", "Runs a little small", "Zip broke"), titles(list));
        sort(list, "Most helpful");
        assertEquals(List.of("Runs a little small", "Warm and light", "Zip broke"), titles(list));
        // Index 2 is Zip broke, the review voted on above, which now has 2 helpful votes.
        assertEquals(Integer.valueOf(2), list.adapter.reviews.get(2).getHelpfulCount());
    }

    private static void sort(CommonReviewListActivity list, String label) throws InterruptedException {
        list.sortButton.performClick();
        // The sort options show up asynchronously in the slide panel.
        await(() -> findText(list.slideView, label) != null);
        findText(list.slideView, label).performClick();
        // Choosing a label hides the panel at once, and the reload is awaited afterwards.
        assertEquals(View.GONE, list.slideView.getVisibility());
        await(() -> list.adapter.getItemCount() == 3 && list.progressLayout.getVisibility() == View.GONE);
    }

    private static List<String> titles(CommonReviewListActivity list) {
        return list.adapter.reviews.stream().map(ProductReviewDto::getTitle).collect(Collectors.toList());
    }

    private static View row(CommonReviewListActivity list) {
        // findViewByPosition returns null if row 0 is not laid out.
        return ((RecyclerView) list.findViewById(app.R.id.reviewsRv)).getLayoutManager().findViewByPosition(0);
    }

    static void ok() {
        // Dismisses the latest dialog through its positive button.
        ShadowDialog.getLatestDialog().findViewById(app.R.id.posButton).performClick();
    }

    static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog or the latest one is hidden, so await can poll it
        // without an exception.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(app.R.id.alertMessageTv);
        return message == null ? null : message.getText().toString();
    }
}
