/*
 * Back button on the photo viewer; it calls the activity's onBackPressed, so it behaves like the
 * system back key.
 */
package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonShowPhotoActivity;

public final class ShowPhotoBackClickListener implements View.OnClickListener {
    public final CommonShowPhotoActivity activity;

    public ShowPhotoBackClickListener(CommonShowPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
