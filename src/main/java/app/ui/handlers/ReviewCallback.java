package app.ui.handlers;

import android.content.Intent;

import com.belrito.base.activity.CommonCreateReviewListActivity;

import app.R;
import app.dialog.AppHelper;
import app.dialog.DialogHelper;
import app.shopify.api.ResultCallback;

/**
 * The answer to a review sent (any thread): a thank-you alert whose OK goes back (to the review
 * list with RESULT_OK, or, when the screen came from the orders, to the main screen's orders with
 * "from" = "review"), or the error alert.
 */
public final class ReviewCallback implements ResultCallback {
    public final CommonCreateReviewListActivity activity;

    public ReviewCallback(CommonCreateReviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, Object... values) {
        // The answer may arrive on any thread, so both alerts are built on the UI thread.
        activity.runOnUiThread(() -> {
            if (success) {
                new DialogHelper(activity).showAlert(R.drawable.sent_message_icon,
                        activity.getString(R.string.write_review_alert_title_sent),
                        activity.getString(R.string.write_review_alert_message_sent), null, this::goBack, false);
            } else {
                new DialogHelper(activity).showErrorAlert(activity.getString(R.string.alert_title_warning),
                        activity.getString(R.string.ann_error_has_occured), null, null, false);
            }
        });
    }

    /**
     * Runs from the alert's OK. Any "from" value other than "order", or none at all, takes the
     * RESULT_OK path.
     */
    private void goBack() {
        if ("order".equals(activity.getIntent().getStringExtra("from"))) {
            // CLEAR_TOP brings back an existing main screen and closes the screens above it,
            // instead of stacking a new one.
            activity.startActivity(new Intent(activity, AppHelper.getActivityClass("main", true))
                    .putExtra("from", "review").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else {
            activity.setResult(CommonCreateReviewListActivity.RESULT_OK);
        }
        // The screen closes on both paths. The orders path sets no result.
        activity.finish();
    }
}
