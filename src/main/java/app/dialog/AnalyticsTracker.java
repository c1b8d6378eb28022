package app.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.belrito.BelritoApplication;
import com.belrito.base.model.PageInfo;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

import java.util.ArrayList;
import java.util.List;

import app.model.AnalyticsEvent;
import app.model.AppConfig;

/**
 * The app's analytics: one shared instance whose {@link #event} callers fill field by field and
 * then send with {@link #trackEvent}; screen views, loads, basket and checkout events; Firebase
 * (when the config turns it on) and the Matomo install tracker (when the config has a "matomo"
 * entry with its "url" and "siteId").
 * <p>
 * None of these services has a server that can be reached: every event sent is kept, as one line
 * of text, in {@link #sentEvents}, in order.
 */
public final class AnalyticsTracker {

    /** The screens whose views are tracked. */
    public enum Screen {
        MENU, PRODUCT_DETAIL
    }

    /**
     * Made on the first getInstance call; every caller shares it, and with it the one event.
     */
    private static AnalyticsTracker instance;

    /** The shared event that callers fill before sending it. */
    public final AnalyticsEvent event = new AnalyticsEvent();
    /** Firebase Analytics; null when no application context is there yet. */
    public FirebaseAnalytics firebaseAnalytics;
    /** The base values of the Matomo install (download) event. */
    public TrackMe installConfig;
    /** The Matomo tracker of the install event; null when the config has no Matomo entry. */
    public Tracker matomoTracker;
    /** The page of the last page view, filled by the caller before trackPage. */
    public final PageInfo pageInfo = new PageInfo();
    /** Whether the config turns Facebook on; its logger then takes the app events. */
    public boolean facebookEnabled;
    public AppEventsLogger facebookLogger;
    /** Every event sent so far, as text, in order. */
    public final List<String> sentEvents = new ArrayList<>();

    /**
     * Without an application context Firebase and Facebook stay off: firebaseAnalytics and
     * facebookLogger stay null, and trackEvent then only records the line.
     */
    private AnalyticsTracker() {
        if (BelritoApplication.instance != null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(BelritoApplication.instance);
            facebookEnabled = AppConfig.isFacebookEnabled();
            facebookLogger = facebookEnabled ? AppEventsLogger.newLogger(BelritoApplication.instance) : null;
        }
    }

    /**
     * Synchronized so two threads calling at the same time cannot make two instances.
     */
    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    /** Sends the event (usually the shared {@link #event}, filled by the caller). */
    public void trackEvent(AnalyticsEvent analyticsEvent) {
        // Recorded before the Firebase check, so the line is kept even when Firebase is off or the
        // action is null.
        record("event", analyticsEvent.action, analyticsEvent.source, analyticsEvent.target, analyticsEvent.detail);
        // Firebase needs an event name, so an event without an action is only recorded.
        if (firebaseAnalytics != null && AppConfig.isFirebaseEnabled() && analyticsEvent.action != null) {
            Bundle params = new Bundle();
            params.putString("source", analyticsEvent.source);
            params.putString("target", analyticsEvent.target);
            params.putString("detail", analyticsEvent.detail);
            // Firebase gets the action in lower case, e.g. an action "Search" is logged as
            // "search".
            firebaseAnalytics.logEvent(analyticsEvent.action.toLowerCase(), params);
        }
    }

    /** Sends the first-launch install event (filled by AnalyticsEvent.prepareInstall). */
    public void trackInstall(AnalyticsEvent analyticsEvent) {
        record("install", analyticsEvent.action, analyticsEvent.source, analyticsEvent.target, analyticsEvent.detail);
    }

    /** Records that a part of the startup data (e.g. "initialData", "showcase") was loaded. */
    public void trackLoaded(String what) {
        record("loaded", what);
    }

    /** Records a view of the screen. */
    public void sendScreen(Activity activity, String screenName) {
        record("screen", screenName, activity == null ? null : activity.getClass().getSimpleName());
    }

    /** Records a page view. */
    public void trackPage(PageInfo page) {
        record("page", page.name);
    }

    public void trackAddToCart(String variantId, String name, Double price, int quantity) {
        // A null price is written as "null"; e.g. price 12.5 and quantity 2 give "addToCart v1
        // Shirt 12.5 2".
        record("addToCart", variantId, name, String.valueOf(price), String.valueOf(quantity));
    }

    public void trackItemEvent(String variantId, String name, String currency, Double price) {
        record("item", variantId, name, currency, String.valueOf(price));
    }

    public void trackCheckoutCreated(String checkoutId, int lineItemCount, String currency, String total) {
        record("checkoutCreated", checkoutId, String.valueOf(lineItemCount), currency, total);
    }

    /**
     * Whether the Matomo install event is sent: the config has a Matomo entry that is on. The
     * tracker and its base values are made on the first call that finds it on.
     */
    public boolean isInstallTrackingEnabled() {
        // Off without an application context as well, since the Matomo tracker is built from it.
        if (!AppConfig.isIntegrationEnabled("matomo") || BelritoApplication.instance == null) {
            return false;
        }
        // Only the first call that finds Matomo on builds the tracker; later calls reuse it, even
        // if the config's url or siteId changed since.
        if (matomoTracker == null) {
            String url = AppConfig.getConfigValue("matomo", "url");
            String siteId = AppConfig.getConfigValue("matomo", "siteId");
            int site;
            try {
                // A missing or non-numeric siteId falls back to site 1, e.g. "7" gives 7 and "abc"
                // gives 1.
                site = siteId == null ? 1 : Integer.parseInt(siteId);
            } catch (NumberFormatException e) {
                site = 1;
            }
            matomoTracker = new Tracker(BelritoApplication.instance, url, site);
            installConfig = new TrackMe();
        }
        return true;
    }

    /**
     * One line per event: the kind, then each value after a space, with a null value written as
     * "null". E.g. record("loaded", "showcase") keeps "loaded showcase".
     */
    private void record(String kind, String... values) {
        StringBuilder line = new StringBuilder(kind);
        for (String value : values) {
            line.append(' ').append(value);
        }
        // Locked on the list so that lines recorded from several threads are not lost; readers
        // should hold the same lock.
        synchronized (sentEvents) {
            sentEvents.add(line.toString());
        }
    }
}
