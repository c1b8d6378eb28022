/*
 * Falls back to the initial config cached in target.prefs under initialDataJson after a load
 * failure. With a cached JSON string, it records a load in AnalyticsTracker, parses the string
 * with target's Gson and applies the result. Without one, it tells the listener about the failure,
 * passing the original error, the status code and a YesConfirmListener for target.
 */
package app.shopify.api;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import app.dialog.AnalyticsTracker;
import app.shopify.core.util.StartupListener;
import io.swagger.client.ApiException;
import io.swagger.client.model.InitialConfigDTO;

public final class LoadInitialConfigRunnable implements Runnable {

    public final StartupManager target;
    public final ApiException error;
    public final int statusCode;

    public LoadInitialConfigRunnable(StartupManager target, ApiException error, int statusCode) {
        this.target = target;
        this.error = error;
        this.statusCode = statusCode;
    }

    @Override
    public final void run() {
        SharedPreferences prefs = target.prefs;
        String cachedFile = prefs.getString("initialDataJson", null);
        InitialConfigDTO config = null;
        if(!TextUtils.isEmpty(cachedFile)) {
            AnalyticsTracker.getInstance().trackLoaded("initialData");
            Gson gson = target.createGson();
            try {
                config = gson.fromJson(cachedFile, InitialConfigDTO.class);
            } catch (Exception ignored)
            {}
            // If parsing throws, config stays null and applyInitialConfig still receives null.
            target.applyInitialConfig(config);
        } else {
            final StartupListener listener = target.listener;
            // With no listener registered, the failure is dropped without any callback.
            if(listener != null) {
                listener.onInitFailed(target, error, statusCode, new YesConfirmListener(target));
            }
        }
    }
}
