package theme.handlers;

import android.view.View;

import com.belrito.theme1.activity.Theme1MainActivity;

/**
 * The top bar's back button: goes back as the system back key does (pops the screen and restores
 * its title).
 */
public final class BackButtonClickListener implements View.OnClickListener {
    public final Theme1MainActivity activity;

    /**
     * Shares the system back key's path, so back handling added there applies to this button too.
     */
    public BackButtonClickListener(Theme1MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
