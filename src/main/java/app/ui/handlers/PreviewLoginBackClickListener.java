/*
 * Back button on the preview login screen; it calls the activity's onBackPressed, the same path as
 * the system back key.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonPreviewLoginActivity;

public final class PreviewLoginBackClickListener implements View.OnClickListener {
    public final CommonPreviewLoginActivity activity;

    public PreviewLoginBackClickListener(CommonPreviewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
