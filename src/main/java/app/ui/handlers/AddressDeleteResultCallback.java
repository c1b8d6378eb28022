/*
 * Handles the reply to an address delete request. A success that carries a data array logs an
 * address-deleted analytics event and reloads the address list. Any other reply restores the
 * screen's controls and shows a warning.
 */
package app.ui.handlers;

import android.view.View;

import app.R;
import app.shopify.api.ResultCallback2;
import app.dialog.AnalyticsTracker;
import app.dialog.DialogHelper;
import app.model.AnalyticsEvent;

import com.belrito.base.activity.CommonChooseAdressActivity;

public final class AddressDeleteResultCallback implements ResultCallback2 {
    public final CommonChooseAdressActivity.AddressAdapter addressAdapter;

    public AddressDeleteResultCallback(CommonChooseAdressActivity.AddressAdapter addressAdapter) {
        this.addressAdapter = addressAdapter;
    }

    @Override
    public void onResult(boolean success, Object[] data) {
        // A success reported with null data still takes the error branch, so the user then sees
        // the generic error text.
        if (success && data != null) {
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            // The tracker's own event object is filled in and reused rather than created anew, so
            // every field is set here and detail is cleared to null.
            AnalyticsEvent event = tracker.event;
            event.action = AnalyticsEvent.ActionType.ADDRESS_DELETED.toString();
            event.source = AnalyticsEvent.SourceType.CHECKOUT.toString();
            event.target = "ANDROID";
            event.detail = null;
            tracker.trackEvent(event);
            addressAdapter.activity.loadAddresses();
        } else {
            // The action button is re-enabled and the progress overlay hidden so the user can try
            // again. For data {"Not found"} the warning shows "Not found"; for null or empty data
            // it shows the generic error string.
            addressAdapter.activity.actionButton.setEnabled(true);
            addressAdapter.activity.progressLayout.setVisibility(View.GONE);
            CommonChooseAdressActivity activity = addressAdapter.activity;
            new DialogHelper(activity).showWarningDialog(String.valueOf(data != null && data.length > 0 ? data[0] : activity.getString(R.string.ann_error_has_occured)), activity.getString(R.string.button_title_ok).toUpperCase(), null, false);
        }
    }
}
