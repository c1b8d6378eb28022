package app.ui.handlers;

import com.belrito.base.activity.CommonLoginActivity;

/** After the loyalty sign-in (whatever its outcome: the shop login stands) the login screen closes. */
public final class LoginResultTask implements Runnable {
    public final CommonLoginActivity activity;
    /**
     * Kept but never read here; both outcomes take the same path.
     */
    public final boolean success;

    public LoginResultTask(CommonLoginActivity activity, boolean success) {
        this.activity = activity;
        this.success = success;
    }

    @Override
    public void run() {
        CommonLoginActivity.onLoggedIn(activity);
    }
}
