/*
 * Applies a freshly received application config to the scan screen. It schedules
 * ScanDelayedRunnable 1.5 seconds later and signs out the stored customer when the saved config
 * has a different id. It then preloads the logos with Glide and sets the session id, appearance
 * and logo on the ScanActivity.
 */
package app.ui.handlers;

import android.content.Context;
import android.os.Handler;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.ScanActivity;
import com.bumptech.glide.Glide;

import io.realm.Realm;
import io.swagger.client.model.ApplicationConfigDto;

import app.dialog.AccountManager;

import java.util.Objects;

public final class ScanConfigRunnable implements Runnable {
    public final ScanActivity.ConfigCallback callback;
    public final ApplicationConfigDto config;

    @Override
    public final void run() {
        ApplicationConfigDto applicationConfigDto = this.config;
        ScanActivity.ConfigCallback configCallback = this.callback;

        Objects.requireNonNull(configCallback);
        // The no-argument Handler binds to the looper of the thread running this, so that thread
        // must have one; the 1500 ms delay is counted from here.
        new Handler().postDelayed(new ScanDelayedRunnable(configCallback), 1500);

        // When the stored config is of another app (its id differs, ignoring case), the signed-in
        // customer is cleared along with tokens and email.
        if (AccountManager.getSyncItem(Realm.getDefaultInstance()) != null && !applicationConfigDto.getId().equalsIgnoreCase(AccountManager.getSyncItem(Realm.getDefaultInstance()).id)) {
            // Clears the customer record, then blanks the three stored login values in the
            // activity preferences and marks the application logged out.
            AccountManager.clearCustomer(Realm.getDefaultInstance());
            configCallback.activity.preferences.edit().putString("shopifyToken", "").apply();
            configCallback.activity.preferences.edit().putString("loginToken", "").apply();
            configCallback.activity.preferences.edit().putString("email", "").apply();
            BelritoApplication.instance.setLoggedIn(Boolean.FALSE);
        }

        // Any exception from here on is swallowed, so a bad config value leaves the screen partly
        // styled with no error shown.
        try {
            Context context = configCallback.activity.appContext;
            if (context != null) {
                // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so both images are cached at full
                // size; a null context skips only the preload, not the steps after it.
                Glide.with(context).load(applicationConfigDto.getLogoUrl()).preload(Integer.MIN_VALUE, Integer.MIN_VALUE);
                Glide.with(configCallback.activity.appContext).load(applicationConfigDto.getSplashLogoUrl()).preload(Integer.MIN_VALUE, Integer.MIN_VALUE);
            }
            ScanActivity scanActivity = configCallback.activity;
            scanActivity.sessionId = applicationConfigDto.getSessionId();
            ScanActivity.applyAppearance(scanActivity, scanActivity.scanView, applicationConfigDto.getAppName(), applicationConfigDto.getSplashLogoUrl(), applicationConfigDto.getLogoUrl(), applicationConfigDto.getPrimaryColor());
            ScanActivity.applyLogo(configCallback.activity, applicationConfigDto.getAppName(), applicationConfigDto.getSplashLogoUrl());
        } catch (Exception ignored) {

        }
    }

    public ScanConfigRunnable(ScanActivity.ConfigCallback configCallback, ApplicationConfigDto applicationConfigDto) {
        this.callback = configCallback;
        this.config = applicationConfigDto;
    }
}
