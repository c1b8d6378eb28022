/*
 * Back button on the preview web view screen; it calls the activity's onBackPressed, so it follows
 * the same path as the system back key.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonPreviewWebViewActivity;

public final class PreviewWebViewBackClickListener implements View.OnClickListener {
    public final CommonPreviewWebViewActivity activity;

    public PreviewWebViewBackClickListener(CommonPreviewWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
