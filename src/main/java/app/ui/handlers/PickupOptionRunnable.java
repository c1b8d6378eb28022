package app.ui.handlers;

import android.view.View;

import com.belrito.base.activity.CommonChooseAdressActivity;

/**
 * After the web checkout's contact step chose its pickup option: the page is shown.
 */
public final class PickupOptionRunnable implements Runnable {
    public final CommonChooseAdressActivity activity;

    public PickupOptionRunnable(CommonChooseAdressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This touches a view, so it must run on the UI thread.
        activity.progressView.setVisibility(View.GONE);
    }
}
