/*
 * Collects static helpers that the app's screens call for theme colors, locale and country lookup,
 * HTML pages for web views, base64 global-ID decoding and encoding, reflective screen-class
 * lookup, cart and checkout resets, and push, back-in-stock and chat requests. Most of them read
 * the stored sync item and current customer from the default Realm, and read or write fields and
 * shared preferences on the application instance. That object and that Realm are the shared state
 * behind nearly every call. The theme getters fall back to color resources when no sync item is
 * stored, while page size, variant labels and product HTML expect one to exist. The network
 * helpers set an access token on the application's shared API client just before queuing each
 * asynchronous request. Checkout clean-up is layered: clearCheckoutState ends in resetCheckout,
 * which calls resetCheckoutPrefs, and saveCustomer and signOut both re-request the push token
 * after changing the stored customer.
 */
package app.dialog;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.CommonSearchFilterActivity;
import com.belrito.base.activity.IntegrationSearchFilterActivity;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.activity.chat.ChatListScreen;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.base.adapter.VariantAdapter;
import com.belrito.base.fragment.BaseFragment;
import com.belrito.base.fragment.loyalty.LoyaltyLionFragment;
import com.belrito.base.fragment.loyalty.SmileIOFragment;
import com.belrito.base.service.AbandonCartBroadcast;
import com.belrito.base.view.BelritoEditText;
import com.belrito.base.view.BelritoTextView;
import com.shopify.graphql.support.ID;

import app.R;
import app.model.AnalyticsEvent;
import app.model.AppConfig;
import app.model.ChatMessageItem;
import app.model.ChatProduct;
import app.model.ChatThread;
import app.model.ColorRgb;
import app.model.Customer;
import app.model.ExchangeRate;
import app.model.FontType;
import app.model.ItemOption;
import app.model.ItemVariant;
import app.model.MenuItem;
import app.model.PickUpLocation;
import app.model.PickUpPoint;
import app.model.PriceResult;
import app.model.ProductData;
import app.model.SyncItem;
import com.belrito.base.model.event.CartUpdatedEvent;
import app.model.event.ChatUpdatedEvent;
import app.model.event.OpenProductOptionsEvent;
import app.model.event.SignOutEvent;
import app.model.filter.FilterItem;
import com.belrito.base.model.tracking.CustomerProperties;
import app.model.tracking.NotifyMeProperties;
import app.shopify.api.ErrorReporter;
import app.shopify.api.ResultCallback;
import app.shopify.api.ResultCallback2;

import io.realm.Realm;
import io.realm.RealmList;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.ChatEndpointsApi;
import io.swagger.client.api.NotificationEndpointsApi;
import io.swagger.client.model.Chat;
import io.swagger.client.model.DeviceDto;
import io.swagger.client.model.InformMeDto;
import io.swagger.client.model.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import tracking.EventTracker;

/**
 * Every member of this class is static, and apart from pendingCallNumber it holds no state of its
 * own. The nested UrlFetchTask is the only type here that gets instantiated, by fetchUrl.
 */
public class AppHelper {
    /**
     * Phone number waiting for the CALL_PHONE permission. Within this class only callPhone assigns
     * it, and only when the permission was not yet granted, so the permission flow can dial it
     * afterwards.
     */
    public static String pendingCallNumber;

    /**
     * Asks the PackageManager for this app's own package entry with no extra flags and returns its
     * versionName. subscribeNotifications sends this value in the device record.
     */
    public static String getAppVersionName() {
        PackageInfo pInfo = null;
        try {
            pInfo = BelritoApplication.instance.getPackageManager()
                    .getPackageInfo(BelritoApplication.instance.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionName;
    }

    /**
     * Loads a whole asset from the application's AssetManager into one byte buffer sized by
     * available() and decodes it as UTF-8. An IOException from opening or reading is printed and
     * the method returns null, so callers must handle a null result.
     */
    public static String readAssetText(String fileName) {
        String text = null;
        try {
            InputStream is = BelritoApplication.instance.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            text = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return text;
    }

    /**
     * Takes the label resource when labelRes is non-zero and the non-localized label otherwise. It
     * then strips every non-ASCII character after NFD normalization, so the result is plain ASCII.
     */
    public static String getAppLabel(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        String value;
        value = stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : BelritoApplication.instance.getResources().getString(stringId);
        // NFD splits accented letters into a base letter plus combining marks, and the regex then
        // drops the marks. "Café" becomes "Cafe" + U+0301, which ends as "Cafe"; characters with
        // no ASCII base, such as CJK, vanish entirely.
        return Normalizer.normalize(value, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
    }

    /**
     * The question the rating dialog asks (Theme1MainActivity uses it as the title and the submit
     * text).
     */
    public static String getRatingText() {
        return BelritoApplication.instance.getResources().getString(R.string.rating_dialog_text);
    }


    /**
     * Replaces the fragment in containerViewId after delay milliseconds through a
     * FragmentReplaceRunnable. The runnable receives transition, clearBackStack, a null in the
     * slot after clearBackStack, the container id and the fragment, in that order.
     */
    public static void showFragmentDelayed(@IdRes int containerViewId, FragmentActivity fragmentActivity,
                                           Fragment fragment, int delay, String tag, boolean clearBackStack, int transition) {
        // A Handler built with no argument binds to the calling thread's Looper. This method must
        // therefore run on a thread that has one, normally the main thread, and the replacement
        // later runs on that same thread.
        Handler fragmentDelayHandler = new Handler();
        fragmentDelayHandler.postDelayed(new FragmentReplaceRunnable(fragmentActivity, transition, clearBackStack, null, containerViewId, fragment), delay);
    }


    /**
     * Moves the Realm-backed list into a plain ArrayList in the same order, holding the same
     * element objects. A null list yields an empty list rather than null.
     */
    public static ArrayList<ItemVariant> toArrayList(
            RealmList<ItemVariant> variants) {
        ArrayList<ItemVariant> itemVariants = new ArrayList<>();
        if (variants != null) {
            for (ItemVariant itemVariant : variants) {
                itemVariants.add(itemVariant);
            }
        }
        return itemVariants;
    }

    /**
     * Drops all in-memory checkout progress and then the persisted checkout preferences. Passing
     * null additionally clears checkoutUrl and calls setCheckoutId(""). Passing an existing id
     * skips those two steps, yet the checkoutId field is still nulled just below in both cases.
     */
    public static void clearCheckoutState(@Nullable String existingCheckoutId) {
        if (existingCheckoutId == null) {
            BelritoApplication.instance.checkoutUrl = null;
            BelritoApplication.instance.setCheckoutId("");
        }
        BelritoApplication.instance.checkoutStarted = false;
        BelritoApplication.instance.checkoutId = null;
        BelritoApplication.instance.customerToken = null;
        // The same -1 value that signOut assigns, while taxAmount below is reset to 0 instead.
        BelritoApplication.instance.discountAmount = -1;
        BelritoApplication.instance.deliveryChosen = false;
        BelritoApplication.instance.shippingChosen = false;
        BelritoApplication.instance.shippingMethodId = null;
        BelritoApplication.instance.shippingProviderCode = null;
        BelritoApplication.instance.setCouponCode(null);
        BelritoApplication.instance.paymentPending = false;
        BelritoApplication.instance.taxAmount = 0d;
        // Runs last, so the shared preferences (last checkout id, pick-up handle and address,
        // delivery type) and selectedDeliveryIndex are cleared after the in-memory fields.
        AppHelper.resetCheckout();
    }

    /**
     * Parses the sync item's badge hex with Color.parseColor. If there is no sync item or the hex
     * is empty, it uses the base_badge_blue resource. A malformed non-empty hex makes parseColor
     * throw IllegalArgumentException out of this method.
     */
    public static int getBadgeColor() {
        int color;
        if (AccountManager.getSyncItem(Realm.getDefaultInstance()) != null) {
            String badgeColor = AccountManager.getSyncItem(Realm.getDefaultInstance()).getBadgeColorHex();
            if (!TextUtils.isEmpty(badgeColor)) {
                color = Color.parseColor(badgeColor);
            } else {
                color = BelritoApplication.instance.getResources().getColor(R.color.base_badge_blue);
            }
        } else {
            color = BelritoApplication.instance.getResources().getColor(R.color.base_badge_blue);
        }
        return color;
    }


    public static Customer saveCustomer(String customerId, @Nullable String firstName, @Nullable String lastName,
                                        @Nullable String email, @Nullable String phone) {
        Customer customer = AccountManager.getCurrentCustomer(Realm.getDefaultInstance());
        if (customer != null) {
            // Realm rejects changes to a managed object outside a write transaction. Every setter
            // below must sit between this call and commitTransaction, on the thread that owns the
            // default instance.
            Realm.getDefaultInstance().beginTransaction();
            if (!TextUtils.isEmpty(firstName)) {
                customer.setFirstName(firstName);
            }
            if (!TextUtils.isEmpty(lastName)) {
                customer.setLastName(lastName);
            }
            if (!TextUtils.isEmpty(email)) {
                customer.setEmail(email);
            }
            if (!TextUtils.isEmpty(customerId)) {
                customer.setCustomerId(customerId);
            }
            // Unlike the other fields, phone is written even when null or empty. An update call
            // without a phone therefore clears the stored one.
            customer.setPhone(phone);

            Realm.getDefaultInstance().commitTransaction();
        } else {
            // The new customer is an unmanaged object, so plain field writes are allowed here.
            // putCustomer is what stores it in Realm.
            customer = new Customer();
            customer.type = 1;
            if (!TextUtils.isEmpty(firstName)) {
                customer.firstName = firstName;
            }
            if (!TextUtils.isEmpty(lastName)) {
                customer.lastName = lastName;
            }
            if (!TextUtils.isEmpty(email)) {
                customer.email = email;
            }
            if (!TextUtils.isEmpty(customerId)) {
                customer.customerId = customerId;
            }
            customer.phone = phone;
            AccountManager.putCustomer(Realm.getDefaultInstance(), customer);
        }
        // Runs after either branch has stored the customer. refreshPushToken itself returns early
        // when no sync item is stored.
        refreshPushToken();
        return customer;
    }


    /**
     * Builds a Locale from the "languageCode" preference, or returns null when none is saved, so
     * callers must handle null. "pt-BR" gives Locale("pt", "BR"). "fr" on a device whose current
     * country is CA gives Locale("fr", "CA"). Only the first two dash parts are used, so
     * "zh-Hant-TW" gives Locale("zh", "Hant").
     */
    public static Locale getLocale() {
        String languageCode = BelritoApplication.instance.sharedPrefs.getString("languageCode", "");
        Locale locale = null;
        if (!TextUtils.isEmpty(languageCode)) {

            if (languageCode.contains("-")) {
                locale = new Locale(languageCode.split("-")[0], languageCode.split("-")[1]);
            } else {
                locale = new Locale(languageCode, getCurrentLocale().getCountry());
            }
        }
        return locale;

    }

    /**
     * Briefly highlights a view. ObjectAnimator drives the view's setBackgroundColor through the
     * "backgroundColor" property, and ArgbEvaluator blends the channels over 500 ms.
     */
    public static void flashBackground(View view) {
        int colorFrom = BelritoApplication.instance.getResources().getColor(R.color.base_white);
        int colorTo = BelritoApplication.instance.getResources().getColor(R.color.base_gray_color);
        // The arguments run colorTo then colorFrom, so the animation starts at the gray color and
        // ends at white. The view is left with a white background whatever it had before.
        ObjectAnimator colorAnimation = ObjectAnimator.ofObject(view, "backgroundColor", new ArgbEvaluator(), colorTo, colorFrom);
        colorAnimation.setDuration(500); // milliseconds
        colorAnimation.start();
    }

    /**
     * Same lookup as getBadgeColor, but it reads the sync item's accent hex, with base_badge_blue
     * as the fallback.
     */
    public static int getAccentColor() {
        int color;
        if (AccountManager.getSyncItem(Realm.getDefaultInstance()) != null) {
            String accentColor = AccountManager.getSyncItem(Realm.getDefaultInstance()).getAccentColorHex();
            if (!TextUtils.isEmpty(accentColor)) {
                color = Color.parseColor(accentColor);
            } else {
                color = BelritoApplication.instance.getResources().getColor(R.color.base_badge_blue);
            }
        } else {
            color = BelritoApplication.instance.getResources().getColor(R.color.base_badge_blue);
        }
        return color;
    }

    /**
     * Stores the short widened to an int under "checkoutDeliveryType" with commit(), which writes
     * synchronously. resetCheckout removes the key again.
     */
    public static void saveDeliveryType(short deliveryType) {
        BelritoApplication.instance.sharedPrefs.edit().putInt("checkoutDeliveryType", deliveryType).commit();
    }


    /**
     * Linear search that returns the first location whose code equals the argument, or null when
     * none matches. Because the element's code is the receiver of equals, a null argument never
     * matches a non-null code.
     */
    public static PickUpLocation findByCode(List<PickUpLocation> pickUpLocationList, String code) {
        for (PickUpLocation pickUpLocation : pickUpLocationList) {
            if (pickUpLocation.code.equals(code)) {
                return pickUpLocation;
            }
        }
        return null;

    }


    /**
     * Recolors the drawable in place for the three supported drawable types and returns the same
     * instance, so calls can be chained. Any other drawable type comes back unchanged.
     */
    public static Drawable setDrawableColor(Drawable drawable, int color) {
        if (drawable instanceof ShapeDrawable) {
            ((ShapeDrawable) drawable).getPaint().setColor(color);
        } else if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(color);
        } else if (drawable instanceof ColorDrawable) {
            ((ColorDrawable) drawable).setColor(color);
        }
        return drawable;
    }

    /**
     * Reads the locale from the application's resource configuration. On API 24 and above it takes
     * the first entry of the locale list, and below that it reads the single deprecated field.
     */
    public static Locale getCurrentLocale() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = BelritoApplication.instance.getResources().getConfiguration().getLocales().get(0);
        } else {
            //noinspection deprecation
            locale = BelritoApplication.instance.getResources().getConfiguration().locale;
        }
        return locale;
    }

    /**
     * Applies the same in-place recoloring as setDrawableColor to the view's background. A view
     * with no background, or with another drawable type, fails every instanceof test and is left
     * untouched.
     */
    public static void setViewBackgroundColor(View v, int backgroundColor) {
        Drawable drawable = v.getBackground();
        if (drawable instanceof ShapeDrawable) {
            ((ShapeDrawable) drawable).getPaint().setColor(backgroundColor);
        } else if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(backgroundColor);
        } else if (drawable instanceof ColorDrawable) {
            ((ColorDrawable) drawable).setColor(backgroundColor);
        }
    }

    /**
     * Tries sources in order: the configured locale's country, the SIM country, then the home
     * operator MCC on CDMA phones or the network country on the rest, and finally the locale again
     * or "us". A non-empty locale country is returned as the locale reports it, usually upper case
     * like "US". The telephony results are lowercased, like "us".
     */
    public static String getCountryCode(Context context) {
        String countryCode;

        // Lowercasing with a fixed English locale keeps case mapping independent of the device
        // language. In Turkish, for example, "I" would lowercase to a dotless i.
        Locale loc = new Locale("en");
        countryCode = getCurrentLocale().getCountry();
        if (!TextUtils.isEmpty(countryCode)) {
            return countryCode;
        } else {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Check SIM country ISO
            if (tm != null) {
                countryCode = tm.getSimCountryIso();
                if (countryCode != null && countryCode.length() == 2) {
                    return countryCode.toLowerCase(loc);
                }

                countryCode = tm.getSimCountryIso();
                if (countryCode != null && countryCode.length() == 2) {
                    return countryCode.toLowerCase(loc);
                }
                // CDMA phones: derive the country from the home operator MCC
                if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {


                    String mccCode = null;

                    try {
                        // Reads the hidden android.os.SystemProperties.get(String) through
                        // reflection. invoke receives the Class object as its receiver, which Java
                        // ignores for a static method. A missing class or method, an access or
                        // invocation failure, a null value, or a value shorter than three
                        // characters all end in the catches below with countryCode null.
                        Class<?> sysClass = Class.forName("android.os.SystemProperties");
                        Method sysMethod = sysClass.getMethod("get", String.class);
                        String name = "ro.cdma.home.operator.numeric";
                        String mcc = (String) sysMethod.invoke(sysClass, name);
                        // Only the first three digits are kept and looked up in the switch. For
                        // example, "46001" becomes "460" and maps to "CN". A code not listed
                        // leaves mccCode null.
                        mcc = mcc.substring(0, 3);

                        switch (Integer.parseInt(mcc)) {
                            case 310:
                            case 311:
                            case 312:
                            case 316:
                                mccCode = "US";
                                break;
                            case 434:
                                mccCode = "UZ";
                                break;
                            case 460:
                                mccCode = "CN";
                                break;
                            case 455:
                                mccCode = "MO";
                                break;
                            case 414:
                                mccCode = "MM";
                                break;
                            case 283:
                                mccCode = "AM";
                                break;
                            case 232:
                                mccCode = "AT";
                                break;
                            case 450:
                                mccCode = "KR";
                                break;
                            case 255:
                                mccCode = "UA";
                                break;
                            case 204:
                                mccCode = "NL";
                                break;
                            case 247:
                                mccCode = "LV";
                                break;
                            case 262:
                                mccCode = "DE";
                                break;
                            case 330:
                                mccCode = "PR";
                                break;
                            case 619:
                                mccCode = "SL";
                                break;
                            case 634:
                                mccCode = "SD";
                                break;
                        }
                        // Null when the switch had no case for the code; the length check below
                        // then rejects it and control falls through to the locale fallback.
                        countryCode = mccCode;
                    } catch (ClassNotFoundException ignored) {
                        countryCode = null;
                    } catch (NoSuchMethodException ignored) {
                        countryCode = null;
                    } catch (IllegalAccessException ignored) {
                        countryCode = null;
                    } catch (InvocationTargetException ignored) {
                        countryCode = null;
                    } catch (NullPointerException | StringIndexOutOfBoundsException ignored) {
                        countryCode = null;
                    }
                } else {
                    // Non-CDMA phones use the country of the registered network instead.
                    countryCode = tm.getNetworkCountryIso();
                }
                // Accepts only two-letter codes and lowercases them, so the switch's "CN" is
                // returned as "cn".
                if (countryCode != null && countryCode.length() == 2) {
                    return countryCode.toLowerCase(loc);
                }
            }
        }
        // Reached only after the locale country was found empty at the start, so in practice this
        // returns "us" unless the configuration changed meanwhile.
        String defCountry = getCurrentLocale().getCountry();
        return TextUtils.isEmpty(defCountry) ? "us" : defCountry;
    }

    /**
     * Sets a stroke of strokeDp converted to pixels by dpToPx. The drawable must be a
     * GradientDrawable, because the cast below throws ClassCastException for any other type.
     */
    public static Drawable setStrokeColor(Context context, Drawable drawable, int strokeColor,
                                          int strokeDp) {
        int strokePx = dpToPx(context, strokeDp);
        ((GradientDrawable) drawable).setStroke(strokePx, strokeColor);
        return drawable;
    }

    /**
     * Lookup order: an app-specific class in the app's own package, then a Common class in the
     * base package, then an app-specific class in the base package, then Common again. For appId
     * "shop" and name "home", the first try is com.belrito.shop.fragment.ShopHomeFragment.
     */
    public static Class getFragmentClass(@NonNull String fragmentName, boolean appInner, Context context) {
        String fragmentClassName = "";
        Class<?> fragmentClass = null;
        // 1 - app specific fragment in the app package
        try {
            // The app id must be non-empty. substring(0, 1) on "" throws
            // StringIndexOutOfBoundsException, which the generic catch at the end turns into a
            // null result.
            String appName = BelritoApplication.instance.getAppId();
            String appPackageName = "com.belrito." + appName;
            fragmentClassName = appName.substring(0, 1).toUpperCase(Locale.US) +
                    appName.substring(1) + fragmentName.substring(0, 1).toUpperCase(Locale.US) +
                    fragmentName.substring(1) + "Fragment";
            fragmentClass = Class.forName(appPackageName + ".fragment." + fragmentClassName);
        } catch (ClassNotFoundException ex) {
            // 2 - common fragment in the base package
            fragmentClassName = "Common" + fragmentName.substring(0, 1).toUpperCase(Locale.US) +
                    fragmentName.substring(1) + "Fragment";
            try {
                fragmentClass = Class.forName("com.belrito.base.fragment." + fragmentClassName);
            } catch (ClassNotFoundException ex2) {
                try {
                    // 3 - app specific fragment in the base package
                    String appName = BelritoApplication.instance.getAppId();
                    fragmentClassName = appName.substring(0, 1).toUpperCase(Locale.US) +
                            appName.substring(1) + fragmentName.substring(0, 1).toUpperCase(Locale.US) +
                            fragmentName.substring(1) + "Fragment";
                    fragmentClass = Class.forName("com.belrito.base.fragment." + fragmentClassName);
                } catch (ClassNotFoundException ex3) {
                    // 4 - common fragment in the base package, last try
                    fragmentClassName = "Common" + fragmentName.substring(0, 1).toUpperCase(Locale.US) +
                            fragmentName.substring(1) + "Fragment";
                    try {
                        fragmentClass = Class.forName("com.belrito.base.fragment." + fragmentClassName);
                    } catch (ClassNotFoundException ex4) {
                        ex4.printStackTrace();
                    }
                }

            }
        } catch (Exception e) {
            // Catches anything other than ClassNotFoundException raised in the first step, such as
            // an empty name, and reports no class.
            fragmentClass = null;
        }
        return fragmentClass;
    }

    /**
     * Schedules one AbandonCartBroadcast delivery delayMinutes from now. For example, 30 minutes
     * adds 1,800,000 ms to the current time. RTC_WAKEUP wakes the device when the alarm fires.
     */
    public static void scheduleAbandonCartAlarm(long delayMinutes){
        AlarmManager alarmManager = (AlarmManager) BelritoApplication.instance.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(delayMinutes));

        ComponentName receiver = new ComponentName(BelritoApplication.instance.getApplicationContext(), AbandonCartBroadcast.class);

        // Enables the receiver component first, so the broadcast can be delivered if the receiver
        // was disabled. DONT_KILL_APP keeps the running process alive during the change.
        BelritoApplication.instance.getApplicationContext().getPackageManager().setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent = new Intent(BelritoApplication.instance.getApplicationContext(), AbandonCartBroadcast.class);
        intent.setAction(BelritoApplication.instance.getApplicationContext().getPackageName());
        // Request code 100 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call.
        // AlarmManager.set then replaces the earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(BelritoApplication.instance.getApplicationContext(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    /**
     * Resolves the class by name through getFragmentClass and instantiates it through its public
     * no-argument constructor. Extras are attached only when non-null. An unresolved class, a
     * missing constructor, an instantiation failure or a class that is not a BaseFragment all
     * return null.
     */
    public static BaseFragment createFragment(@NonNull String fragmentName, boolean appInner, Context context, Bundle extras) {
        Class fragmentClass = getFragmentClass(fragmentName, appInner, context);
        BaseFragment baseFragment;
        if (fragmentClass != null) {
            try {
                // Creates a new fragment of the resolved class
                baseFragment = (BaseFragment) getFragmentClass(fragmentName, appInner, context).getConstructor().newInstance();
                if (extras != null)
                    baseFragment.setArguments(extras);
            } catch (Exception ex) {
                baseFragment = null;
            }
        } else {
            baseFragment = null;
        }
        return baseFragment;
    }

    /**
     * Persists the chosen pick-up point's handle and address under separate keys, each only when
     * non-empty. An empty new value therefore leaves the previously saved one in place, until
     * resetCheckoutPrefs writes "" to both keys.
     */
    public static void savePickUpLocation(PickUpPoint pickUpPoint) {
        if (pickUpPoint != null) {
            if (!TextUtils.isEmpty(pickUpPoint.getHandle())) {
                BelritoApplication.instance.sharedPrefs.edit().putString("selectedPickUpHandle", pickUpPoint.getHandle()).commit();
            }
            if (pickUpPoint.getAddress() != null) {
                if (!TextUtils.isEmpty(pickUpPoint.getAddress().getAddress())) {
                    BelritoApplication.instance.sharedPrefs.edit().putString("selectedPickUpAddress", pickUpPoint.getAddress().getAddress()).commit();
                }
            }
        }
    }

    /**
     * Instantiates the given fragment class through its public no-argument constructor and always
     * calls setArguments, even with null extras. Any reflective failure returns null.
     */
    public static BaseFragment createFragmentFromClass(Class<? extends BaseFragment> fragmentClass, Bundle extras) {
        BaseFragment baseFragment;
        try {
            // Creates a new fragment of type 'fragmentClass'
            baseFragment = fragmentClass.getConstructor().newInstance();
            baseFragment.setArguments(extras);
        } catch (Exception ex) {
            baseFragment = null;
        }
        return baseFragment;
    }

    /**
     * Lays the row out vertically or horizontally and sets the add-to-cart button's margins to
     * match. The button's layout params must be LinearLayout.LayoutParams or the casts throw.
     */
    public static void applyOrientation(Context context, int orientation, LinearLayout linearLayout, BelritoTextView addToCartButton, int spacingDp, int addToCartAlignment) {
        linearLayout.setOrientation(orientation);
        // Vertical clears all margins. Horizontal with alignment 2 puts spacingDp on the right,
        // and with alignment 0 on the left. Any other alignment keeps the existing margins. At 480
        // dpi, spacingDp 8 becomes 8 × 3 = 24 px.
        if (orientation == LinearLayout.VERTICAL) {
            ((LinearLayout.LayoutParams) addToCartButton.getLayoutParams()).setMargins(0, 0, 0, 0);
        } else if (addToCartAlignment == 2) {
            ((LinearLayout.LayoutParams) addToCartButton.getLayoutParams()).
                    setMargins(0, 0, AppHelper.dpToPx(context, spacingDp), 0);
        } else if (addToCartAlignment == 0) {
            ((LinearLayout.LayoutParams) addToCartButton.getLayoutParams()).
                    setMargins(AppHelper.dpToPx(context, spacingDp), 0, 0, 0);
        }
    }

    /**
     * Keeps only variants whose isAvailableForSale() is true, in their original order. A null list
     * yields an empty list.
     */
    public static ArrayList<ItemVariant> filterAvailable(RealmList<ItemVariant> variants) {
        ArrayList<ItemVariant> filteredVariants = new ArrayList<>();
        if (variants != null) {
            for (ItemVariant itemVariant : variants) {
                if (itemVariant.isAvailableForSale()) {
                    filteredVariants.add(itemVariant);
                }
            }
        }
        return filteredVariants;
    }

    /**
     * Colors the status bar and picks light or dark status bar icons for legibility. Nothing
     * happens below API 23, where the light status bar flag does not exist.
     */
    public static void setStatusBarTheme(Activity activity, @Nullable String newColor) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            final Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Also clears FLAG_SECURE from the window, so after this call the window can appear in
            // screenshots and the recent-apps preview.
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            // setStatusBarColor takes effect only while the window draws the system bar
            // backgrounds itself, and that needs this flag together with the cleared translucent
            // flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            String navBarColor = getNavBarColor() != null ? getNavBarColor() : "#ffffff";
            String colorHex = newColor != null ? newColor : navBarColor;
            boolean colorDark = false;
            int color = Color.parseColor(colorHex);
            try {
                // Darkness is 1 minus the perceived luminance with the 0.299/0.587/0.114 weights.
                // For "#336699", luminance is (15.249 + 59.874 + 17.442) / 255 ≈ 0.363 and
                // darkness ≈ 0.637, so the color counts as dark. For "#ffffff", darkness is 0.
                double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
                if (darkness >= 0.5) {
                    colorDark = true;
                }
            } catch (Exception e) {
            }
            // A light background gets LIGHT_STATUS_BAR, meaning dark icons. Setting it this way
            // replaces all other system UI visibility flags on the decor view. The dark branch
            // clears only that one bit and keeps the rest.
            if (!colorDark)
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            else
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            window.setStatusBarColor(Color.parseColor(colorHex));
        }
    }

    /**
     * Runs a UrlFetchTask and hands the page text to resultCallback with success always true. When
     * the fetch fails, the task passes null to onPostExecute and neither callback runs.
     * AsyncTask.execute must be called on the main thread.
     */
    public static void fetchUrl(String url, ResultCallback resultCallback) {
        try {
            UrlFetchTask fetchTask = new UrlFetchTask();
            fetchTask.execute(url, new ResultCallback() {
                @Override
                public void onResult(boolean success, @Nullable Object... result) {
                    resultCallback.onResult(true, result[0]);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Appends a fixed bracketed tag and the package name in brackets to the WebView's current user
     * agent. Each call appends again, so apply it once per WebView.
     */
    public static void appendUserAgent(WebView webView) {
        String appendAgent = " [brightcart 2.6.6] [" + BelritoApplication.instance.getPackageName() + "]";
        String newUA = webView.getSettings().getUserAgentString() + appendAgent;
        webView.getSettings().setUserAgentString(newUA);
    }

    /**
     * Wraps a product description fragment into a full HTML page for a WebView. The page gets a
     * viewport meta, the sync item's stylesheet, a web font chosen by font type, link color from
     * the primary color, responsive CSS for images, videos and tables, and the decoded head and
     * footer snippets. It needs a stored sync item, since getCssUrl is called on it directly.
     */
    public static String buildProductHtml(String webHtmlData) {
        String htmlHead = "";
        String htmlFooter = "";
        SyncItem syncItem = AccountManager.getSyncItem(Realm.getDefaultInstance());
        String cssValue = TextUtils.isEmpty(syncItem.getCssUrl()) ? "" : syncItem.getCssUrl();
        if (!TextUtils.isEmpty(syncItem.getHeadHtmlBase64())) {
            // The snippets are stored base64-encoded and decoded to UTF-8 text. Every Java
            // platform must support UTF-8, so the encoding catch is not expected to run, and an
            // empty snippet just stays "".
            byte[] data = Base64.decode(syncItem.getHeadHtmlBase64(), Base64.DEFAULT);
            try {
                htmlHead = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                htmlHead = "";
            }
        }

        if (!TextUtils.isEmpty(syncItem.getFooterHtmlBase64())) {
            byte[] data = Base64.decode(syncItem.getFooterHtmlBase64(), Base64.DEFAULT);
            try {
                htmlFooter = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                htmlFooter = "";
            }
        }

        String font = "Roboto";
        String fontFamily = "serif";


        // Maps the app's font type to a font name in URL form plus a generic CSS family. Types
        // without a case, such as TYPE2 or TYPE4, fall to the default, which replaces the initial
        // values with Avenir and serif.
        switch (BelritoApplication.instance.getFontType()) {
            case "TYPE1":
                font = "Alegreya+Sans+SC";
                fontFamily = "sans-serif";
                break;
            case "TYPE3":
                font = "Comic+Neue";
                fontFamily = "cursive";
                break;
            case "TYPE5":
                font = "Helvetica";
                fontFamily = "sans-serif";
                break;
            case "TYPE6":
                font = "IBM+Plex+Sans";
                fontFamily = "sans-serif";
                break;
            case "TYPE7":
                font = "Karla";
                fontFamily = "sans-serif";
                break;
            case "TYPE8":
                font = "Lato";
                fontFamily = "sans-serif";
                break;
            case "TYPE9":
                font = "Montserrat";
                fontFamily = "sans-serif";
                break;
            case "TYPE10":
                font = "Mouse+Memoirs";
                fontFamily = "sans-serif";
                break;
            case "TYPE11":
                font = "Noto+Sans+JP";
                fontFamily = "sans-serif";
                break;
            case "TYPE12":
                font = "Open+Sans";
                fontFamily = "sans-serif";
                break;
            case "TYPE13":
                font = "Oswald";
                fontFamily = "sans-serif";
                break;
            case "TYPE14":
                font = "Palanquin";
                fontFamily = "sans-serif";
                break;
            case "TYPE15":
                font = "Poppins";
                fontFamily = "sans-serif";
                break;
            case "TYPE16":
                font = "PT+Sans";
                fontFamily = "sans-serif";
                break;
            case "TYPE17":
                font = "Questrial";
                fontFamily = "sans-serif";
                break;
            case "TYPE18":
                font = "Raleway";
                fontFamily = "sans-serif";
                break;
            case "TYPE19":
                font = "Roboto";
                fontFamily = "sans-serif";
                break;
            case "TYPE20":
                font = "Roboto+Condensed";
                fontFamily = "sans-serif";
                break;
            case "TYPE21":
                font = "Spectral";
                fontFamily = "sans-serif";
                break;
            case "TYPE31":
                font = "Crimson+Pro";
                fontFamily = "sans-serif";
                break;
            default:
                font = "Avenir";
                fontFamily = "serif";
                break;

        }
        // The import URL needs '+' between words while the CSS font-family needs spaces, so
        // "Open+Sans" becomes "Open Sans".
        String fontName = font.replace("+", " ");

        if (webHtmlData.contains("src=\"//"))
            webHtmlData = webHtmlData.replace("src=\"//", "src=\"https://");

        StringBuilder builder = new StringBuilder();
        builder.append("<html>\n");
        builder.append("<head>\n");
        builder.append("<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>\n");
        builder.append("\t\n");
        builder.append("\t<link rel=\"stylesheet\" href=\"" + cssValue + "\">\n");
        builder.append("\n");
        builder.append("\t<style> \n");
        builder.append("\t@import url('https://fonts.googleapis.com/css?family=" + font + "');\n");
        builder.append("\t\n");
        builder.append("    body, html {\n");
        builder.append("      font-family: '" + fontName + "', " + fontFamily + ";\n");
        builder.append("      color: #404040;\n");
        builder.append("    }\n");
        builder.append("    \n");
        builder.append(" body {\n");
        builder.append("      padding:10px;\n");
        builder.append("    }");
        builder.append("    a {\n");
        // Link color is the sync item's primary hex when present. Otherwise it is the
        // primary_color resource read as a string, which for a color resource yields its hex text.
        builder.append("\t  color: " + (AccountManager.getSyncItem(Realm.getDefaultInstance()) != null ?
                !TextUtils.isEmpty(AccountManager.getSyncItem(Realm.getDefaultInstance()).getPrimaryColorHex()) ?
                        AccountManager.getSyncItem(Realm.getDefaultInstance()).getPrimaryColorHex()
                        : BelritoApplication.instance.getResources().getString(R.color.primary_color)
                : BelritoApplication.instance.getResources().getString(R.color.primary_color)) + ";\n");
        builder.append("    }\n");
        builder.append("    \n");
        builder.append("    iframe {\n");
        builder.append("      display: block;\n");
        builder.append("      width: auto;\n");
        builder.append("      margin: 0 auto\n");
        builder.append("    }\n");
        builder.append("\n");
        builder.append("    img {\n");
        builder.append("      display: inline-block;\n");
        builder.append("      height: auto;\n");
        builder.append("      max-width: 100%;\n");
        builder.append("      margin: 0 auto\n");
        builder.append("    }\n");
        builder.append("\n");
        builder.append("    .pdp-details-heading {\n");
        builder.append("      margin-top: 30px\n");
        builder.append("    }\n");
        builder.append("\n");
        builder.append("    .video-wrapper, .videoWrapper {\n");
        builder.append("      position: relative;\n");
        builder.append("      overflow: hidden;\n");
        builder.append("      max-width: 100%;\n");
        // 56.25% equals 9 / 16. Padding measured against the width turns the wrapper into a 16:9
        // box, and the absolutely positioned iframe fills it.
        builder.append("      padding-bottom: 56.25%;\n");
        builder.append("      height: 0;\n");
        builder.append("      height: auto;\n");
        builder.append("      clear: both;\n");
        builder.append("    }\n");
        builder.append("\n");
        builder.append("    .video-wrapper iframe, .videoWrapper iframe {\n");
        builder.append("      position: absolute;\n");
        builder.append("      top: 0;\n");
        builder.append("      left: 0;\n");
        builder.append("      width: 100%;\n");
        builder.append("      height: 100%\n");
        builder.append("    }\n");
        builder.append("\n");
        builder.append("    table td, table th {\n");
        builder.append("    \tmin-width: 80px;\n");
        builder.append("    }\n");
        builder.append("</style>\n");
        builder.append("\n");
        builder.append(htmlHead);
        builder.append(" \n");
        builder.append("\n");
        builder.append("</head>\n");
        builder.append("<body>\n");
        builder.append("\n");
        builder.append("\n");
        builder.append(webHtmlData);
        builder.append("\n");
        builder.append("\n");
        builder.append("\n");
        builder.append("\n");
        builder.append("</body>\n");
        builder.append("\n");
        // Runs after the body content. It adds table classes to each table and wraps it in a
        // table-responsive div by rewriting outerHTML, so wide tables scroll horizontally instead
        // of stretching the page.
        builder.append("<script>\n");
        builder.append("\tvar tables = document.getElementsByTagName('table');\n");
        builder.append("\tfor(var i=0; i<tables.length; i++){\n");
        builder.append("tables[i].className=tables[i].className + \" table table-bordered\";\n");
        builder.append("\t\torg_html = tables[i].outerHTML;\n");
        builder.append("new_html = \"<div class='table-responsive'>\" + org_html + \"</div>\";\n");
        builder.append("tables[i].outerHTML = new_html;\n");
        builder.append("\t}\n");
        builder.append("</script>\n");
        builder.append("\n");
        builder.append(htmlFooter);
        builder.append(" \n");
        builder.append("\n");
        builder.append("</html>\n");
        builder.append("\n");

        return builder.toString();
    }

    /**
     * Shows a non-dismissable warning whose OK action closes the activity and every activity below
     * it in the task after 500 ms. act must be the app's base activity type, because it is cast to
     * reach getUiHandler.
     */
    public static void showDisabledAlert(Activity act) {
        DialogHelper dialogHelper = new DialogHelper(act);
        dialogHelper.
                showErrorAlert(act.getString(R.string.alert_title_warning).toUpperCase(),
                        act.getString(R.string.application_alert_message_disable),
                        act.getString(R.string.button_title_ok).toUpperCase(), new Runnable() {
                            @Override
                            public void run() {
                                ((BelritoBaseActivity) act).getUiHandler().postDelayed(() -> {
                                    act.finishAffinity();
                                }, 500);
                            }
                        }, false);
    }


    /**
     * Fills placeholders in a loyalty widget template and returns the HTML. When url is empty, the
     * bundled loyaltylion.html asset is the template; otherwise the url text itself is used as the
     * template. The asset is read in both cases. Any exception, including a missing asset, returns
     * "".
     */
    public static String buildLoyaltyHtml(Context context, @Nullable String url) {
        try {
            String htmlData = "";
            AssetManager am = context.getAssets();
            InputStream is = am.open("loyaltylion.html");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // new String(byte[]) uses the platform default charset, which Android fixes to UTF-8.
            htmlData = new String(buffer);
            if (TextUtils.isEmpty(url))
                url = htmlData;

            String loyaltyLionToken = AppConfig.getConfigValue("loyaltylion", "token");
            String customerId;
            String customerEmail;
            String authDate;
            String authToken;
            // Customer values are written as quoted script literals, such as customer id 123
            // becoming "123" with quotes, only for a logged-in customer with an encoded id.
            // Otherwise each placeholder becomes the bare word null.
            if (BelritoApplication.instance.isLoggedIn && AccountManager.getCurrentCustomer(Realm.getDefaultInstance()) != null
                    && !TextUtils.isEmpty(AccountManager.getCurrentCustomer(Realm.getDefaultInstance()).getEncodedCustomerId())) {
                authToken = "\"" + BelritoApplication.instance.loyaltyToken + "\"";
                authDate = "\"" + BelritoApplication.instance.authDate + "\"";
                customerId = "\"" + decodeCustomerId(AccountManager.getCurrentCustomer(Realm.getDefaultInstance()).getEncodedCustomerId()) + "\"";
                customerEmail = "\"" + AccountManager.getCurrentCustomer(Realm.getDefaultInstance()).getEmail() + "\"";
            } else {
                customerId = "null";
                customerEmail = "null";
                authDate = "null";
                authToken = "null";
            }
            // A null token from the configuration makes String.replace throw NullPointerException,
            // which the catch turns into an empty page.
            return url.replace("[TOKEN]", loyaltyLionToken)
                    .replace("[CUSTOMER_ID]", customerId)
                    .replace("[CUSTOMER_EMAIL]", customerEmail)
                    .replace("[AUTH_DATE]", authDate)
                    .replace("[AUTH_TOKEN]", authToken);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * SHOW_FORCED with toggleSoftInput shows the keyboard when hidden and hides it when shown. The
     * result depends on the keyboard's current state.
     */
    public static void toggleKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Returns an icon source as a String URL, or null for no icon. EMPTY yields null. ICON_SET
     * appends the icon name, or the selected icon name, to a fixed storage base URL. CUSTOM
     * returns the uploaded icon's URL. Any other type, or a missing or empty custom URL, yields
     * null.
     */
    public static Object getMenuIcon(MenuItem menuItem, boolean currentSelected) {
        if (menuItem.getType().equals("EMPTY")) {
            return null;
        } else if (menuItem.getType().equals("ICON_SET")) {
            if (!currentSelected) {
                return "https://storage.googleapis.com/brightcart-prod-bucket/menu-icons/" + menuItem.getIconName();
            } else {
                return "https://storage.googleapis.com/brightcart-prod-bucket/menu-icons/" + menuItem.getSelectedIconName();
            }
        } else if (menuItem.getType().equals("CUSTOM")) {
            if (!currentSelected) {
                if (menuItem.getCustomIcon() != null) {
                    if (!TextUtils.isEmpty(menuItem.getCustomIcon().getUrl())) {
                        return menuItem.getCustomIcon().getUrl();
                    }
                }
            } else {
                if (menuItem.getCustomSelectedIcon() != null) {
                    if (!TextUtils.isEmpty(menuItem.getCustomSelectedIcon().getUrl())) {
                        return menuItem.getCustomSelectedIcon().getUrl();
                    }
                }
            }

        }
        return null;
    }

    /**
     * Signs the customer out in a set order. It clears the saved email and the Realm customer,
     * re-requests the push token, blanks the stored tokens, resets shipping, discount and
     * auto-login, and empties the chats. It then posts SignOutEvent and tracks a SIGNOUT event.
     * The preference writes use apply(), which returns before the data reaches disk.
     */
    public static void signOut() {
        BelritoApplication.instance.sharedPrefs.edit().putString("email", "").apply();
        AccountManager.clearCustomer(Realm.getDefaultInstance());
        AppHelper.refreshPushToken();
        BelritoApplication.instance.sharedPrefs.edit().putString("shopifyToken", "").apply();
        BelritoApplication.instance.sharedPrefs.edit().putString("loginToken", "").apply();
        BelritoApplication.instance.shippingMethodId = null;
        BelritoApplication.instance.customerToken = null;
        BelritoApplication.instance.discountAmount = -1;
        BelritoApplication.instance.setAutoLogin(false);
        BelritoApplication.instance.chats = new ArrayList<>();
        EventBus.getDefault().post(new SignOutEvent());
        // The tracker exposes one shared event object that every caller mutates. All four fields
        // are set here, detail included, so values left from an earlier event do not leak into
        // this one.
        AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance();
        AnalyticsEvent analyticsEvent = analyticsTracker.event;
        analyticsEvent.action = AnalyticsEvent.ActionType.SIGNOUT.toString();
        analyticsEvent.source = AnalyticsEvent.SourceType.APPLICATION.toString();
        analyticsEvent.target = "ANDROID";
        analyticsEvent.detail = null;
        analyticsTracker.trackEvent(analyticsEvent);
        // Checkout state is cleared only when the cart is empty. A non-empty cart keeps checkoutId
        // and the checkout preferences after sign-out.
        if (BelritoApplication.instance.getCartQuantities().size() < 1) {
            BelritoApplication.instance.checkoutId = null;
            AppHelper.resetCheckout();
        }

    }

    public static String getPickUpHandle() {
        return BelritoApplication.instance.sharedPrefs.getString("selectedPickUpHandle", "");
    }

    /**
     * Without a stored sync item nothing is requested. Otherwise the instance ID lookup runs
     * asynchronously, and the shared listener instances receive its success or failure.
     */
    public static void refreshPushToken() {
        if (AccountManager.getSyncItem(Realm.getDefaultInstance()) == null) {
            return;
        }
        FirebaseInstanceId.getInstance(FirebaseApp.getInstance()).getInstanceId()
                .addOnSuccessListener(PushTokenSuccessListener.INSTANCE)
                .addOnFailureListener(PushTokenFailureListener.INSTANCE);
    }

    /**
     * Same lookup pattern as getBadgeColor, using the primary hex and the primary_color resource.
     */
    public static int getPrimaryColor() {
        int color;
        if (AccountManager.getSyncItem(Realm.getDefaultInstance()) != null) {
            String primaryColor = AccountManager.getSyncItem(Realm.getDefaultInstance()).getPrimaryColorHex();
            if (!TextUtils.isEmpty(primaryColor)) {
                color = Color.parseColor(primaryColor);
            } else {
                color = BelritoApplication.instance.getResources().getColor(R.color.primary_color);
            }
        } else {
            color = BelritoApplication.instance.getResources().getColor(R.color.primary_color);
        }
        return color;
    }


    /**
     * Registers this device for push notifications with a device record. The record carries the
     * token, identity, app and OS versions, IP address, locale, time zone and country. Identity
     * comes from the current customer, or failing that from the saved guest email.
     */
    public static void subscribeNotifications(String pushToken) {
        String appPackage = BelritoApplication.instance.getPackageName();

        // Returns before touching the API client when the token is empty or equals the literal
        // sentinel checked here.
        if (TextUtils.isEmpty(pushToken) || "BLACKLISTED".equals(pushToken)) {
            return;
        }

        NotificationEndpointsApi apiInstance = new NotificationEndpointsApi(BelritoApplication.instance.apiClient);
        // The token is set on the application's single shared client, so it also applies to any
        // other request made through that client afterwards.
        BelritoApplication.instance.apiClient.setAccessToken(BelritoApplication.instance.accessToken);


        Customer customer = AccountManager.getCurrentCustomer(Realm.getDefaultInstance());
        String email = null;
        String deviceId = getDeviceId();
        String customerId = null;
        if (customer != null) {
            email = customer.getEmail();
            customerId = customer.getCustomerId();
        } else if (!TextUtils.isEmpty(BelritoApplication.instance.sharedPrefs.getString("email", ""))) {
            email = BelritoApplication.instance.sharedPrefs.getString("email", "");

        }
        DeviceDto body = new DeviceDto();
        body.setDeleted(false);
        body.setDeviceId(deviceId);
        body.setPushToken(pushToken);
        body.setPackageName(appPackage);
        body.setCustomerId(customerId);
        body.setEmail(email);
        body.setAppVersion(getAppVersionName());
        body.setDeviceModel(Build.MODEL);
        String ipAddress = "";

        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            outer:
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (isIPv4) {
                            ipAddress = sAddr;
                            break outer;
                        }

                    }
                }
            }
        } catch (Exception ex) {

        }
        body.setIpAddress(ipAddress);

        // Joins language and country with a dash, as in "en-US". A locale with no country yields a
        // trailing dash, as in "en-".
        body.setLocale(getCurrentLocale().getLanguage() + "-" + getCurrentLocale().getCountry());
        body.setLanguage(getCurrentLocale().getLanguage());
        body.setOsVersion(Build.VERSION.RELEASE);

        String tz = "";
        try {
            TimeZone timeZone = TimeZone.getDefault();
            Calendar cal = GregorianCalendar.getInstance(timeZone);
            int offsetInMillis = timeZone.getOffset(cal.getTimeInMillis());

            // Uses the offset at the current instant, so daylight saving is included. +5:30 is
            // 19,800,000 ms, giving 5 hours and 330 % 60 = 30 minutes, so "GMT+05:30". −12,600,000
            // ms gives abs(−3) and abs(−210 % 60) = 30, so "GMT-03:30".
            String offset = String.format("%02d:%02d", Math.abs(offsetInMillis / 3600000), Math.abs((offsetInMillis / 60000) % 60));
            offset = "GMT" + (offsetInMillis >= 0 ? "+" : "-") + offset;
            tz = offset;
        } catch (Exception ex) {

        }
        body.setTimeZone(tz);
        body.setSdkVersion("2.6.6");
        body.setApiVersion("2021-01");
        body.setDeviceType(DeviceDto.DeviceTypeEnum.ANDROID);
        // The country comes from getCountryCode. Depending on the source it was found in, it may
        // arrive upper case ("US") or lower case ("us").
        body.setCountry(getCountryCode(BelritoApplication.instance));
        if (customer != null)
            if (!TextUtils.isEmpty(customer.getEncodedCustomerId()))
                body.setNumericCustomerId(decodeCustomerId(customer.getEncodedCustomerId()));

        try {
            SessionManager.getInstance().refreshCart();
            // The generated client runs these callbacks on its own worker thread. They only log
            // and report failures, so nothing here touches views.
            apiInstance.subscribeAsync(body, new ApiCallback<Void>() {
                @Override
                public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
                    ErrorReporter.report(body, e, "Brightcart", "/api/notification/subscribe");
                    Log.e("subscribeNotification", "error: " + e);
                }

                @Override
                public void onSuccess(Void result, int statusCode, Map<String, List<String>> responseHeaders) {
                    Log.i("subscribeNotification", "success " + statusCode);
                }

                @Override
                public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
                }

                @Override
                public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Splits the sync item's primary hex, or the built-in default, into channels. The hex must be
     * the six-digit #RRGGBB form. For "#ED1B24": red 0xED = 237, green 0x1B = 27, blue 0x24 = 36.
     */
    public static ColorRgb getPrimaryColorRgb() {
        String colorHex = "#ED1B24";
        if (AccountManager.getSyncItem(Realm.getDefaultInstance()) != null) {
            if (!TextUtils.isEmpty(AccountManager.getSyncItem(Realm.getDefaultInstance()).getPrimaryColorHex())) {
                colorHex = AccountManager.getSyncItem(Realm.getDefaultInstance()).getPrimaryColorHex();
            }
        }
        ColorRgb colorRgb = new ColorRgb();
        colorRgb.red = Integer.valueOf(colorHex.substring(1, 3), 16);
        colorRgb.green = Integer.valueOf(colorHex.substring(3, 5), 16);
        colorRgb.blue = Integer.valueOf(colorHex.substring(5, 7), 16);
        return colorRgb;
    }


    /**
     * Splits on single spaces, so runs of spaces produce empty pieces, which are skipped. Each
     * word gets an upper-case first letter and lower-case rest and is followed by one space.
     * "hELLO  wORLD" gives "Hello World " with a trailing space. Null or empty input gives "".
     * Case mapping follows the default locale.
     */
    public static String capitalizeWords(String str) {
        String text = "";
        if (!TextUtils.isEmpty(str)) {
            for (String word : str.split(" ")) {
                if (word.length() > 0) {
                    text +=
                            word.substring(0, 1).toUpperCase() +
                                    word.substring(1).toLowerCase() + " ";
                }
            }
        }
        return text;
    }

    /**
     * getMetrics reports the area available to the app. On many devices that excludes system bars
     * such as the navigation bar, so this can be less than the physical panel height.
     */
    public static int getScreenHeight(Context context) {
        int height = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        height = metrics.heightPixels;
        return height;
    }

    /**
     * Asks the server to drop this device's registration, keyed by ANDROID_ID. Failures are
     * reported with that id and logged. An ApiException while building the call is swallowed.
     */
    public static void unsubscribeNotifications() {
        try {
            NotificationEndpointsApi apiInstance = new NotificationEndpointsApi(BelritoApplication.instance.apiClient);
            BelritoApplication.instance.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
            apiInstance.unsubscribeAsync(getDeviceId(), new ApiCallback<Void>() {
                @Override
                public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
                    ErrorReporter.report("deviceId:" + AppHelper.getDeviceId(), e, "Brightcart",
                            "/api/notification/unsubscribe/" + AppHelper.getDeviceId());
                    Log.i("unSubscribeNotification", "error " + e);
                }

                @Override
                public void onSuccess(Void result, int statusCode, Map<String, List<String>> responseHeaders) {
                    Log.i("unSubscribeNotification", "success " + statusCode);
                }

                @Override
                public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
                }

                @Override
                public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Same measurement as getScreenHeight, returning widthPixels.
     */
    public static int getScreenWidth(Context context) {
        int width = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        width = metrics.widthPixels;
        return width;
    }


    /**
     * Returns 1 when the combined length of the non-null strings exceeds 18, otherwise 0.
     * ("Large", "Blue / Cotton") is 5 + 13 = 18 and gives 0. A 19-character item2 with item1 null
     * gives 1. Two nulls give 0.
     */
    public static int exceedsLength(@Nullable String item1, @Nullable String item2, @Nullable Integer method) {
        int exceedsLength = 0;
        if (item1 == null) {
            if (item2 != null) {
                if (item2.length() > 18) {
                    exceedsLength = 1;
                }
            }
        } else if (item2 != null) {
            if (item1.length() + item2.length() > 18) {
                exceedsLength = 1;
            }
        } else {
            if (item1.length() > 18) {
                exceedsLength = 1;
            }
        }
        return exceedsLength;
    }

    /**
     * Same lookup pattern as getBadgeColor, using the secondary hex and the secondary_color
     * resource.
     */
    public static int getSecondaryColor() {
        int color;
        if (AccountManager.getSyncItem(Realm.getDefaultInstance()) != null) {
            String secondaryColor = AccountManager.getSyncItem(Realm.getDefaultInstance()).getSecondaryColorHex();
            if (!TextUtils.isEmpty(secondaryColor)) {
                color = Color.parseColor(secondaryColor);
            } else {
                color = BelritoApplication.instance.getResources().getColor(R.color.secondary_color);
            }
        } else {
            color = BelritoApplication.instance.getResources().getColor(R.color.secondary_color);
        }
        return color;
    }


    /**
     * −1 selects the default 100 ms pulse. API 26 and above use a one-shot VibrationEffect at
     * default amplitude, and older versions use the long-based overload. Both need the VIBRATE
     * permission. A missing vibrator service means nothing happens.
     */
    public static void vibrate(Context context, long timeMilliSec) {
        if (timeMilliSec == -1) {
            timeMilliSec = 100;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(timeMilliSec, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(timeMilliSec);
            }
        }
    }

    /**
     * ANDROID_ID serves as the device key for push subscribe and unsubscribe, back-in-stock
     * requests and guest chat lookups. Since API 26 the value differs per app signing key and
     * user.
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(BelritoApplication.instance.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Delegates with a null font type, so the app's current font type is used.
     */
    public static int getFontResourceId(Context context, String placeholder) {
        return getFontResourceIdFor(placeholder, null);
    }

    @StringRes
    public static int getFontResourceIdFor(String placeholder, @Nullable String fontType) {
        int resId;
        try {
            if (TextUtils.isEmpty(fontType))
                fontType = BelritoApplication.instance.getFontType();
            switch (fontType) {
                case "TYPE1":
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("font_type_1_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
                case "TYPE2":
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("font_type_2_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
                case "TYPE3":
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("font_type_3_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
                case "TYPE4":
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("font_type_4_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
                case "TYPE5":
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("font_type_5_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
                case "TYPE6":
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("font_type_6_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
                case "TYPE7":
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("font_type_7_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
                case "TYPE8":
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("font_type_8_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
                case "TYPE9":
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("font_type_9_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
                case "TYPE10":
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("font_type_10_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
                case "TYPE11":
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("font_type_11_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
                case "TYPE12":
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("font_type_12_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
                case "TYPE13":
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("font_type_13_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
                case "TYPE14":
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("font_type_14_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
                case "TYPE15":
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("font_type_15_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
                case "TYPE16":
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("font_type_16_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
                case "TYPE17":
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("font_type_17_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
                case "TYPE18":
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("font_type_18_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
                case "TYPE19":
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("font_type_19_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
                case "TYPE20":
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("font_type_20_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
                case "TYPE21":
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("font_type_21_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
                case "TYPE30":
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("font_type_30_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
                case "TYPE31":
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("font_type_31_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
                default:
                    resId = BelritoApplication.instance.getResources().
                            getIdentifier("base_font_" + placeholder, "string",
                                    BelritoApplication.instance.getPackageName());
                    break;
            }
        } catch (Exception ex) {
            // Reached when the switch throws, for example when the app's font type is itself null.
            // Switching on a null String throws NullPointerException, so the base_font_ name is
            // used.
            resId = BelritoApplication.instance.getResources().
                    getIdentifier("base_font_" + placeholder, "string",
                            BelritoApplication.instance.getPackageName());
        }
        return resId;
    }

    /**
     * Appends a language query parameter to a URL. An empty url returns "" and not the url. The
     * value is the saved language code, or else the locale's "language-COUNTRY" or bare language.
     * With nothing saved on an en_US device and lang true, "page?id=3" becomes
     * "page?id=3&lang=en-US", and "page" becomes "page?lang=en-US".
     */
    public static String appendLanguageParam(String url, boolean lang) {
        String langParam = "";
        if (TextUtils.isEmpty(url))
            return langParam;
        String savedLang = BelritoApplication.instance.sharedPrefs.getString("languageCode", "");
        String langValue = TextUtils.isEmpty(savedLang) ? getCurrentLocale().getLanguage() +
                (!TextUtils.isEmpty(getCurrentLocale().getCountry()) ? "-" + getCurrentLocale().getCountry() : "") : savedLang;
        if (url.contains("?")) {
            langParam += "&";
        } else
            langParam += "?";
        langParam += lang ? "lang=" : "locale=";
        langParam += langValue;
        url = url + langParam;
        return url;
    }

    /**
     * Needs a stored sync item; with none, this call throws NullPointerException.
     */
    public static int getPageSize() {
        return AccountManager.getSyncItem(Realm.getDefaultInstance()).getPageSize();
    }

    /**
     * Handles a click on the add-to-cart button by reading the button's alpha as its state.
     * Exactly 1.0 adds the chosen quantity to the cart. 0.99 scrolls to targetView and flashes it.
     * 0.98 starts notify-me. Any other alpha does nothing, so callers must set these exact float
     * literals.
     */
    public static void handleAddToCartClick(BelritoBaseActivity act, BelritoTextView addToCartButton, ChatProduct chatProduct,
                                            @Nullable BelritoTextView quantityTextView, RecyclerView recView, LottieAnimationView cartAnimation,
                                            @Nullable NestedScrollView scrollView, @Nullable View targetView) {
        // recView's adapter must be a VariantAdapter, whose selectedVariant is the user's pick or
        // null.
        VariantAdapter adapter = (VariantAdapter) (recView.getAdapter());
        ItemVariant selectedVariant = adapter.selectedVariant;

        if (addToCartButton.getAlpha() == 1.0f) {
            vibrate(act, -1);
            // The quantity view must hold an integer, or parseInt throws NumberFormatException.
            // Without a quantity view, one unit is added.
            int quantity = quantityTextView != null ? Integer.parseInt(quantityTextView.getText().toString()) : 1;
            if (selectedVariant == null) {
                // With nothing picked, the first variant is used. The product must have at least
                // one variant.
                selectedVariant = chatProduct.getVariants().get(0);
            }
            String encodedVariantId = selectedVariant.getId();
            // A variant already in the cart gets its count summed, so 2 in the cart plus 3 gives
            // 5. Unlike the new-variant branch below, this branch posts no CartUpdatedEvent.
            if (BelritoApplication.instance.getCartQuantities().get(encodedVariantId) != null) {
                Integer originalQuantity = BelritoApplication.instance.getCartQuantities().get(encodedVariantId);
                SessionManager.getInstance().addItem(chatProduct, selectedVariant, quantity);
                BelritoApplication.instance.putCartQuantity(encodedVariantId, originalQuantity + quantity);

                cartAnimation.setVisibility(View.VISIBLE);
                cartAnimation.playAnimation();
                if (quantityTextView != null) {
                    // Resets the picker to 1 after each add, so the next add starts from a single
                    // unit.
                    quantityTextView.setText("1");
                }
                DialogHelper dialogHelper = new DialogHelper(act);
                dialogHelper.showInstantCartDialog();
            } else {
                SessionManager.getInstance().addItem(chatProduct, selectedVariant, quantity);
                BelritoApplication.instance.putCartQuantity(encodedVariantId, quantity);
                EventBus.getDefault().post(new CartUpdatedEvent());
                cartAnimation.setVisibility(View.VISIBLE);
                if (quantityTextView != null) {
                    quantityTextView.setText("1");
                }
                cartAnimation.playAnimation();
                DialogHelper dialogHelper = new DialogHelper(act);
                dialogHelper.showInstantCartDialog();
            }

        } else if (addToCartButton.getAlpha() == 0.99f) {
            if (scrollView != null && targetView != null) {
                // Scrolls so the target sits 100 dp below the top edge. At density 3, a target top
                // of 1200 px scrolls to 1200 − 300 = 900. The scroll uses the target's top within
                // its parent.
                scrollView.smoothScrollTo(0, targetView.getTop() - AppHelper.dpToPx(act, 100));
                AppHelper.flashBackground(targetView);
            } else if (targetView != null) {
                flashBackground(targetView);
            }
        } else if (addToCartButton.getAlpha() == 0.98f) {
            // Notify-me is skipped while a checkout is in progress. It is always called with
            // fromEmailPrompt false, so guests get the email dialog.
            if (!AccountManager.getSyncItem(Realm.getDefaultInstance()).isCheckingOut())
                handleNotifyMe(act, selectedVariant, chatProduct, false);
        }
    }

    /**
     * Fills a rewards widget template the same way as buildLoyaltyHtml. The template is the
     * smile.html asset when url is empty, with [CHANNEL_KEY] taken from configuration.
     * [CHANNEL_TOKEN] becomes the quoted loyalty token for a logged-in customer with an encoded
     * id, otherwise the bare word null. Any exception returns "".
     */
    public static String buildSmileHtml(Context context, @Nullable String url) {
        try {
            String htmlData = "";
            String smileChannel = AppConfig.getConfigValue("smile", "channelKey");
            AssetManager am = context.getAssets();
            InputStream is = am.open("smile.html");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            htmlData = new String(buffer);
            if (TextUtils.isEmpty(url))
                url = htmlData;

            String smileToken;
            if (BelritoApplication.instance.isLoggedIn && AccountManager.getCurrentCustomer(Realm.getDefaultInstance()) != null
                    && !TextUtils.isEmpty(AccountManager.getCurrentCustomer(Realm.getDefaultInstance()).getEncodedCustomerId())) {
                smileToken = "\"" + BelritoApplication.instance.loyaltyToken + "\"";
            } else
                smileToken = "null";
            return url.replace("[CHANNEL_KEY]", smileChannel)
                    .replace("[CHANNEL_TOKEN]", smileToken);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Deletes all WebView cookies. On API 22 and above, removeAllCookies runs asynchronously and
     * flush writes the store to disk. Older versions go through CookieSyncManager, whose start,
     * remove, stop and sync order pushes the removal to storage.
     */
    public static void clearCookies(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    /**
     * Returns the sync item's navigation bar hex when present, otherwise "#ffffff". The result is
     * never null.
     */
    public static String getNavBarColor() {
        String navColor = "#ffffff";
        if (AccountManager.getSyncItem(Realm.getDefaultInstance()) != null
                && !TextUtils.isEmpty(AccountManager.getSyncItem(Realm.getDefaultInstance()).getNavBarColorHex())) {
            navColor = AccountManager.getSyncItem(Realm.getDefaultInstance()).getNavBarColorHex();
        }
        return navColor;
    }

    /**
     * Clears persisted checkout progress: the last checkout id, the pick-up handle and address,
     * and the delivery type. It also resets the in-memory delivery index to 0. The writes use
     * commit(), so they are on disk before this returns.
     */
    public static void resetCheckout() {
        BelritoApplication.instance.sharedPrefs.edit().putString("lastCheckoutId", "").commit();
        AppHelper.resetCheckoutPrefs();
        BelritoApplication.instance.sharedPrefs.edit().remove("checkoutDeliveryType").commit();
        BelritoApplication.instance.selectedDeliveryIndex = 0;
    }

    /**
     * Returns a hex string, not a color int. The fallback is "#000000" when no sync item or text
     * color is stored.
     */
    public static String getDefaultTextColor() {
        String textColor = "#000000";
        if (AccountManager.getSyncItem(Realm.getDefaultInstance()) != null
                && !TextUtils.isEmpty(AccountManager.getSyncItem(Realm.getDefaultInstance()).getDefaultTextColorHex())) {
            textColor = AccountManager.getSyncItem(Realm.getDefaultInstance()).getDefaultTextColorHex();
        }
        return textColor;
    }


    /**
     * Writes "" rather than removing the keys. getPickUpHandle returns "" either way.
     */
    public static void resetCheckoutPrefs() {
        BelritoApplication.instance.sharedPrefs.edit().putString("selectedPickUpHandle", "").commit();
        BelritoApplication.instance.sharedPrefs.edit().putString("selectedPickUpAddress", "").commit();
    }

    /**
     * Builds a price line from an optional struck-out old price and an optional current price,
     * separated by two spaces when both are present. Null colors fall back to color_69. When an
     * old price is shown and no price color was given, the current price turns base_dark_pink.
     */
    public static SpannableString buildStrikePriceText(String strikePriceText, String normalPriceText, @Nullable Integer strikeColor,
                                                       @Nullable Integer priceColor, boolean applyStrikeSizeScale, boolean appendStrikePriceFirst) {
        int strikeThroughColor = BelritoApplication.instance.getResources().getColor(R.color.color_69);
        int normalPriceColor = BelritoApplication.instance.getResources().getColor(R.color.color_69);
        strikeThroughColor = strikeColor != null ? strikeColor : strikeThroughColor;
        normalPriceColor = priceColor != null ? priceColor : normalPriceColor;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString strikeSpannablePrice = null;
        SpannableString spannablePrice;
        if (!TextUtils.isEmpty(strikePriceText)) {
            strikeSpannablePrice = new SpannableString(strikePriceText);
            normalPriceColor = priceColor != null ? normalPriceColor : BelritoApplication.instance.getResources().getColor(R.color.base_dark_pink);
            strikeSpannablePrice.setSpan(new StrikethroughSpan(), 0, strikePriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // With the scale flag set, the struck price is drawn at 80% of the surrounding text
            // size.
            if (applyStrikeSizeScale) {
                strikeSpannablePrice.setSpan(new RelativeSizeSpan(0.8f), 0, strikePriceText.length(), 0);
            }
            strikeSpannablePrice.setSpan(new ForegroundColorSpan(strikeThroughColor), 0, strikePriceText.length(), 0);

        }
        if (!TextUtils.isEmpty(normalPriceText)) {
            spannablePrice = new SpannableString(normalPriceText);
            spannablePrice.setSpan(new ForegroundColorSpan(normalPriceColor), 0, normalPriceText.length(), 0);
        } else spannablePrice = null;
        // False puts the struck price first. True puts the current price first, so ("$50.00",
        // "$35.00", null, null, true, false) renders "$50.00  $35.00", the first part struck at
        // 80% size.
        if (!appendStrikePriceFirst) {
            if (strikeSpannablePrice != null) {
                spannableStringBuilder.append(strikeSpannablePrice);
                spannableStringBuilder.append("  ");
            }
            if (spannablePrice != null)
                spannableStringBuilder.append(spannablePrice);
        } else {
            if (spannablePrice != null)
                spannableStringBuilder.append(spannablePrice);
            if (strikeSpannablePrice != null) {
                spannableStringBuilder.append("  ");
                spannableStringBuilder.append(strikeSpannablePrice);
            }
        }
        return SpannableString.valueOf(spannableStringBuilder);

    }

    /**
     * Formats a number or numeric string with exactly decimalPlaces digits and comma-style
     * grouping per the default locale, after a prefix. A String amount goes through
     * parseDoubleSafe, so unparsable text prints as 0. Any other non-Number object makes format
     * throw IllegalArgumentException.
     */
    public static String formatPrice(Object amount, int decimalPlaces, String prefix) {
        DecimalFormat formatter = new DecimalFormat("#0.00");
        formatter.setMaximumFractionDigits(decimalPlaces);
        formatter.setMinimumFractionDigits(decimalPlaces);
        formatter.setGroupingSize(3);
        formatter.setGroupingUsed(true);
        if (amount instanceof String)
            amount = parseDoubleSafe((String) amount);
        String value = formatter.format(amount);
        try {
            // prefix is tried as an ISO 4217 code and replaced by that currency's symbol, with two
            // codes mapped to short symbols. A prefix that is not a valid code, such as "R", makes
            // getInstance throw and is used verbatim. formatPrice(1234.5, 2, "R") gives
            // "R1,234.50" in an English locale.
            String currSymb = Currency.getInstance(prefix).getSymbol();
            switch (currSymb) {
                case "MZN":
                    prefix = "MT";
                    break;
                case "MMK":
                    prefix = "K";
                    break;
                default:
                    prefix = currSymb;
                    break;
            }
        } catch (Exception ignored) {

        }
        return String.format("%s%s", prefix, value);
    }

    /**
     * Chooses the label shown for a variant from two sync flags: the long or short product-name
     * flag, picked by forDetails, and showOptions. It needs a stored sync item. Neither flag gives
     * null. Both flags give "Tee - Red / M", or whichever title exists. The product flag alone
     * gives the product title. showOptions alone gives the variant title only when
     * defaultTextLabel is set.
     */
    public static String getVariantLabel(ItemVariant itemVariant, boolean forDetails, boolean defaultTextLabel) {
        if (itemVariant != null) {
            String label;
            SyncItem syncItem = AccountManager.getSyncItem(Realm.getDefaultInstance());
            boolean showProduct = false;
            if (forDetails) {
                if (syncItem.getShowProductNameLong() != null) {
                    showProduct = syncItem.getShowProductNameLong();
                }
            } else {
                if (syncItem.getShowProductNameShort() != null) {
                    showProduct = syncItem.getShowProductNameShort();
                }
            }
            boolean defaultTextLabelAppear = false;
            if (syncItem.isShowOptions() != null) {
                defaultTextLabelAppear = syncItem.isShowOptions();
            }
            String variantTitle = itemVariant.getVariantName();
            String productTitle = itemVariant.getProductTitle();
            if (!showProduct && !defaultTextLabelAppear) {
                return null;
            } else {
                if (showProduct && defaultTextLabelAppear) {

                    if (!TextUtils.isEmpty(productTitle) && !TextUtils.isEmpty(variantTitle)) {
                        label = productTitle + " - " + variantTitle;
                    } else if (TextUtils.isEmpty(productTitle) && !TextUtils.isEmpty(variantTitle)) {
                        label = variantTitle;
                    } else if (!TextUtils.isEmpty(productTitle) && TextUtils.isEmpty(variantTitle)) {
                        label = productTitle;
                    } else
                        label = null;
                } else if (showProduct) {
                    if (!TextUtils.isEmpty(productTitle))
                        label = productTitle;
                    else
                        label = null;

                } else {
                    if (defaultTextLabel) {
                        label = variantTitle;
                    } else label = null;
                }
                return label;
            }
        }
        return null;
    }

    /**
     * The line under a product's name: its vendor, with the variant's SKU after it when some
     * variant of the product has one (hasSku); null when there is nothing to show.
     */
    public static String getVendorText(ItemVariant itemVariant, boolean forList, boolean hasSku) {
        // The product is looked up in Realm by the variant's productId. A missing product or empty
        // vendor leaves vendor null. Vendor "VendorA" with SKU "T-01" and hasSku gives "VendorA ·
        // T-01". A SKU alone gives "T-01".
        ChatProduct product = AccountManager.findProductById(Realm.getDefaultInstance(), itemVariant.getProductId());
        String vendor = product != null ? product.getVendor() : null;
        if (hasSku && !TextUtils.isEmpty(itemVariant.getSku())) {
            return TextUtils.isEmpty(vendor) ? itemVariant.getSku() : vendor + " · " + itemVariant.getSku();
        }
        return TextUtils.isEmpty(vendor) ? null : vendor;
    }

    /** Whether the product's options are not offered for choice: it carries the "hide-variants" tag. */
    public static boolean isVariantSelectionHidden(ChatProduct product) {
        return product.getTags().contains("hide-variants");
    }

    /** An amount as plain text, e.g. "129.00". */
    public static String formatAmount(java.math.BigDecimal amount) {
        // toPlainString never uses exponent notation. An amount with unscaled value 5 and scale −2
        // prints "500", not "5E+2".
        return amount.toPlainString();
    }

    /**
     * Base64-decodes the id and strips the collection global-ID prefix, leaving the trailing id
     * text, such as "42". Empty input returns "". Input that is not valid base64 makes
     * Base64.decode throw IllegalArgumentException.
     */
    public static String decodeCollectionId(String base64EncodedId) {
        String decodeCollectionId = "";
        if (TextUtils.isEmpty(base64EncodedId)) return decodeCollectionId;
        byte[] data = Base64.decode(base64EncodedId, Base64.DEFAULT);
        try {
            decodeCollectionId = new String(data, "UTF-8").replace("gid://shopify/Collection/", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decodeCollectionId;
    }


    /**
     * True only when at least one of the two loyalty integrations is enabled and the application
     * holds a non-empty provider list.
     */
    public static boolean hasLoyaltyProviders() {
        return ((AppConfig.isSmileEnabled() || AppConfig.isLoyaltyLionEnabled()) && BelritoApplication.instance.loyaltyProviders != null && !BelritoApplication.instance.loyaltyProviders.isEmpty());
    }

    /**
     * Decodes the argument's string form and strips the checkout prefix. It also cuts any "?key"
     * suffix, so a decoded ".../Checkout/abc?key=xyz" yields "abc". Null is returned only if the
     * encoding catch runs.
     */
    public static String decodeCheckoutId(ID base64EncodedId) {
        byte[] data = Base64.decode(base64EncodedId.toString(), Base64.DEFAULT);
        try {
            String decodeCheckoutId = new String(data, "UTF-8").replace("gid://shopify/Checkout/", "");
            if (decodeCheckoutId.contains("?key")) {
                decodeCheckoutId = decodeCheckoutId.split("\\?key")[0];
            }
            return decodeCheckoutId;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Needs a stored sync item. True only when multi-currency is enabled there and the application
     * holds more than one currency.
     */
    public static boolean hasMultipleCurrencies() {
        return AccountManager.getSyncItem(Realm.getDefaultInstance()).isMultiCurrencyEnabled() && BelritoApplication.instance.currencies != null && BelritoApplication.instance.currencies.size() > 1;
    }

    /**
     * Like decodeCollectionId, but for the customer prefix. buildLoyaltyHtml and
     * subscribeNotifications use it to send the numeric customer id.
     */
    public static String decodeCustomerId(String base64EncodedId) {
        String decodeCustomerId = "";
        if (TextUtils.isEmpty(base64EncodedId)) return decodeCustomerId;
        byte[] data = Base64.decode(base64EncodedId, Base64.DEFAULT);
        try {
            decodeCustomerId = new String(data, "UTF-8").replace("gid://shopify/Customer/", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decodeCustomerId;
    }

    /**
     * Passing 0 as the flags hides the keyboard however it was shown.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Strips the mailing-address prefix and everything from the first '?'. The decoded text must
     * contain a '?', because indexOf returns −1 without one and substring then throws
     * StringIndexOutOfBoundsException.
     */
    public static String decodeAddressId(ID base64EncodedId) {
        String addressId = "";
        byte[] data = Base64.decode(base64EncodedId.toString(), Base64.DEFAULT);
        try {
            addressId = new String(data, "UTF-8").replace("gid://shopify/MailingAddress/", "");
            addressId = addressId.substring(0, addressId.indexOf('?'));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return addressId;
    }

    /**
     * Registers interest in a sold-out variant; a null variant means the product's first one. When
     * the back-in-stock integration is on and a guest has not come from the email prompt, it only
     * shows an email dialog. Otherwise it tracks the click and sends an inform-me request, and a
     * success or failure message is posted to the UI thread.
     */
    public static void handleNotifyMe(Activity act, @Nullable ItemVariant variant, ChatProduct chatProduct, boolean fromEmailPrompt) {
        // A logged-in user must have a current customer in Realm, because its email is read
        // directly. Guests use the email saved in preferences, which may be "".
        String customerEmail = BelritoApplication.instance.isLoggedIn ? AccountManager.getCurrentCustomer(Realm.getDefaultInstance()).getEmail() :
                BelritoApplication.instance.sharedPrefs.getString("email", "");
        ItemVariant selectedVariantToInform = variant != null ? variant : chatProduct.getVariants().get(0);
        if (AppConfig.isIntegrationEnabled("backinstock")) {
            // Guests get an email prompt first, unless fromEmailPrompt is set. The request is then sent
            // by the apply listener, and this call returns without sending it.
            if (!BelritoApplication.instance.isLoggedIn && !fromEmailPrompt) {
                DialogHelper dialogHelper = new DialogHelper(act);
                // Reuses the gift-code entry layout as an email prompt, themed with DialogTheme.
                // Its view ids are looked up below.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(dialogHelper.context, R.style.DialogTheme));
                alertDialogBuilder.setView(R.layout.layout_enter_gift);
                AlertDialog alertDialog = alertDialogBuilder.create();
                if (alertDialog.getWindow() != null) {
                    if (alertDialog.getWindow().getAttributes() != null) {
                        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                    }
                }
                alertDialog.setCancelable(false);
                alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // show() must run before findViewById. The layout passed to setView is inflated
                // only when the dialog is created, so lookups made earlier return null.
                alertDialog.show();
                ImageView iv = alertDialog.findViewById(R.id.giftDialogIv);
                String userEmail = BelritoApplication.instance.sharedPrefs.getString("email", "");
                BelritoEditText et = alertDialog.findViewById(R.id.gift_code_et);
                // Prefills the guest's saved email so a returning guest can submit without typing.
                et.setText(userEmail);
                et.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                et.setSingleLine(true);
                et.setTextColor(dialogHelper.context.getResources().getColor(R.color.text_gray));
                et.setHintTextColor(dialogHelper.context.getResources().getColor(R.color.text_lgray));
                et.requestFocus();
                // dialogHelper.context must be an Activity for this cast. Because the keyboard is
                // toggled, it opens only if it was hidden.
                toggleKeyboard((Activity) dialogHelper.context);


                BelritoTextView applyButton = alertDialog.findViewById(R.id.gift_apply_btn);
                BelritoTextView cancelButton = alertDialog.findViewById(R.id.gift_cancel_btn);

                applyButton.setFont(FontType.DEFAULT, dialogHelper.context);
                cancelButton.setFont(FontType.DEFAULT, dialogHelper.context);

                alertDialog.findViewById(R.id.alpha).setVisibility(View.GONE);

                RequestManager requestManager = Glide.with(dialogHelper.context);
                requestManager.load(R.drawable.back_in_stok_icon).into(iv);
                et.setHint(BelritoApplication.instance.getResources().getString(R.string.product_detail_hint_inform_me_enter_email).toUpperCase());
                applyButton.setText(BelritoApplication.instance.getResources().getString(R.string.write_review_action_button_title_submit));

                cancelButton.setText(BelritoApplication.instance.getResources().getString(R.string.button_title_cancel));
                DialogHelper.styleSuccessButton(dialogHelper.context, applyButton);
                DialogHelper.styleDangerButton(dialogHelper.context, cancelButton);

                et.addTextChangedListener(new EmailInputWatcher(dialogHelper, et));

                applyButton.setOnClickListener(new InformMeApplyListener(dialogHelper, et, userEmail, selectedVariantToInform, chatProduct, alertDialog));
                cancelButton.setOnClickListener(new InformMeCancelListener(dialogHelper, et, alertDialog));
                return;
            }
        }

        if (chatProduct != null) {
            JSONObject trackingEvent = null;
            if (!TextUtils.isEmpty(chatProduct.getTitle())) {
                AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance();
                String productTitle = chatProduct.getTitle();
                AnalyticsEvent analyticsEvent = analyticsTracker.event;
                analyticsEvent.action = AnalyticsEvent.ActionType.NOTIFY_ME_CLICKED.toString();
                analyticsEvent.source = AnalyticsEvent.SourceType.PRODUCT.toString();
                analyticsEvent.target = productTitle;
                analyticsEvent.detail = null;
                analyticsTracker.trackEvent(analyticsEvent);
            }
            if (AppConfig.isEventTrackingEnabled()) {
                // If building the tracking payload throws, trackingEvent stays null, and
                // buildPayload still receives it on the next line.
                try {
                    JSONObject eventObject = EventTracker.createEvent("Notify Me");
                    NotifyMeProperties properties = new NotifyMeProperties(chatProduct);
                    properties.setVariant(selectedVariantToInform);
                    // Sends the numeric variant id, decoded from its base64 global id.
                    properties.setVariantId(decodeVariantIdString(selectedVariantToInform.getId()));
                    eventObject.put("properties", EventTracker.toJson(properties));
                    eventObject.put("customer_properties", EventTracker.toJson(new CustomerProperties()));
                    trackingEvent = eventObject;
                } catch (Exception ignored) {
                }
                EventTracker.send(EventTracker.buildPayload(trackingEvent));
            }
        }

        InformMeDto body = new InformMeDto();
        body.setDeviceId(AppHelper.getDeviceId());
        if (selectedVariantToInform != null) {
            body.setProductId(chatProduct.getId());
            body.setVariantId(selectedVariantToInform.getId());
        } else {
            if (chatProduct.getId() != null)
                body.setProductId(chatProduct.getId());
        }
        body.setPackageName(BelritoApplication.instance.getPackageName());
        body.setEmail(customerEmail);

        NotificationEndpointsApi apiInstance = new NotificationEndpointsApi(BelritoApplication.instance.apiClient);
        BelritoApplication.instance.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
        try {
            // The generated client calls back on a worker thread. Both outcomes post their
            // runnables to the activity's UI thread, and failures are also reported with the
            // request body.
            apiInstance.informMeAsync(body, new ApiCallback<Void>() {
                @Override
                public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
                    ErrorReporter.report(body, e, "Brightcart", "/api/notification/inform");
                    act.runOnUiThread(new InformMeFailureRunnable(act));
                }

                @Override
                public void onSuccess(Void result, int statusCode, Map<String, List<String>> responseHeaders) {
                    act.runOnUiThread(new InformMeSuccessRunnable(act));
                }

                @Override
                public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
                }

                @Override
                public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
                }
            });
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the id, cuts everything from the first '?', then strips the order prefix. A decoded
     * ".../Order/1001?key=abc" yields "1001". Empty input, or a failed decode to text, yields "".
     */
    public static String decodeOrderId(String base64EncodedId) {
        String orderIdString = "";
        if (TextUtils.isEmpty(base64EncodedId))
            return orderIdString;
        byte[] data = Base64.decode(base64EncodedId, Base64.DEFAULT);
        try {
            orderIdString = new String(data, "UTF-8");
            if (orderIdString.contains("?")) {
                orderIdString = orderIdString.split("\\?")[0];
            }
            orderIdString = orderIdString.replace("gid://shopify/Order/", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            orderIdString = "";
        }
        return orderIdString;
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW. With no handler, startActivity throws
     * ActivityNotFoundException. A non-Activity context would also need FLAG_ACTIVITY_NEW_TASK.
     */
    public static void openUrl(Context context, String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        context.startActivity(browserIntent);
    }


    /**
     * Returns the numeric product id, such as 7 for a decoded ".../Product/7". Text that is not a
     * number after the prefix makes parseLong throw NumberFormatException. 0 is returned only when
     * the encoding catch runs.
     */
    public static long decodeProductId(ID base64EncodedId) {
        long productId = 0;
        byte[] data = Base64.decode(base64EncodedId.toString(), Base64.DEFAULT);
        try {
            productId = Long.parseLong(new String(data, "UTF-8").replace("gid://shopify/Product/", ""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return productId;
    }

    /**
     * Quick add is offered only for a product that is not sold out, has exactly one variant and
     * runs where the sync item enables quick add. A sync item must be stored.
     */
    public static boolean canQuickAdd(ChatProduct chatProduct) {
        return (!chatProduct.isSoldOut() && chatProduct.getVariants().size() == 1 && AccountManager.getSyncItem(Realm.getDefaultInstance()).isQuickAddEnabled());
    }

    /**
     * String form of decodeProductId, with no numeric parsing. It returns null only when the
     * encoding catch runs.
     */
    public static String decodeProductIdString(String base64EncodedId) {
        String productId = null;
        byte[] data = Base64.decode(base64EncodedId, Base64.DEFAULT);
        try {
            productId = new String(data, "UTF-8").replace("gid://shopify/Product/", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return productId;
    }


    /**
     * Checks the application's pick-up store list for a location with this code. A null or empty
     * list gives false.
     */
    public static boolean hasPickUpStore(String code) {
        List<PickUpLocation> pickUpLocationList = BelritoApplication.instance.pickUpStores;
        if (pickUpLocationList != null && pickUpLocationList.size() > 0) {
            for (PickUpLocation pickUpLocation : pickUpLocationList) {
                if (pickUpLocation.code.equals(code))
                    return true;
            }
        }
        return false;
    }

    /**
     * Numeric form of decodeVariantIdString, with the same parse rules as decodeProductId.
     */
    public static long decodeVariantId(ID base64EncodedId) {
        long variantId = 0;
        byte[] data = Base64.decode(base64EncodedId.toString(), Base64.DEFAULT);
        try {
            variantId = Long.parseLong(new String(data, "UTF-8").replace("gid://shopify/ProductVariant/", ""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return variantId;
    }

    /**
     * False when no sync item is stored; otherwise the sync item's flag.
     */
    public static boolean isTestStore() {
        boolean isTestStore = false;
        if (AccountManager.getSyncItem(Realm.getDefaultInstance()) != null) {
            isTestStore = AccountManager.getSyncItem(Realm.getDefaultInstance()).isTestStore();
        }
        return isTestStore;
    }

    /**
     * Returns the numeric variant id as text. The initial value, the input itself, survives only
     * if the encoding catch runs. Input that is not valid base64 still throws from Base64.decode.
     */
    public static String decodeVariantIdString(String base64EncodedId) {
        String variantIdString = base64EncodedId;
        byte[] data = Base64.decode(base64EncodedId, Base64.DEFAULT);
        try {
            variantIdString = new String(data, "UTF-8").replace("gid://shopify/ProductVariant/", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return variantIdString;
    }

    /**
     * True only when there is an active network that reports connected. This needs the
     * ACCESS_NETWORK_STATE permission.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Builds, but does not show, a modal progress dialog on the framework AlertDialog. It cannot
     * be cancelled, so the back key does not dismiss it, and the transparent window background
     * leaves only the layout's own shape visible. Callers show and dismiss it.
     */
    public static android.app.AlertDialog createProgressDialog(Context context) {
        // progress alert dialog
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(new android.view.ContextThemeWrapper(context, R.style.DialogAnimation));
        builder.setView(R.layout.dialog_progressbar);
        android.app.AlertDialog progressDialog = builder.create();
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return progressDialog;
    }

    public static boolean isPreviewBuild() {
        return "co.brightcart.preview".equals(BelritoApplication.instance.getPackageName());
    }

    /**
     * Same as createProgressDialog with the background-less layout. The dialog window is anchored
     * to the bottom of the screen and the dimming behind it is removed, so the screen stays fully
     * visible.
     */
    public static android.app.AlertDialog createProgressDialogNoBg(Context context) {
        // progress alert dialog
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(new android.view.ContextThemeWrapper(context, R.style.DialogAnimation));
        builder.setView(R.layout.dialog_progressbar_without_bg);
        android.app.AlertDialog progressDialog = builder.create();
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = progressDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(wlp);
        return progressDialog;
    }

    /**
     * Not the plain negation of isPreviewBuild, because it rejects a second package name as well.
     * A build with that second name gets false from both methods.
     */
    public static boolean isNotPreviewBuild() {
        return !"co.brightcart.preview".equals(BelritoApplication.instance.getPackageName()) && !"co.brightcart.previewtest".equals(BelritoApplication.instance.getPackageName());
    }

    /**
     * Returns 0 for null, empty or unparsable text. "12.5" gives 12.5, "abc" gives 0, and "1,234"
     * gives 0 because parseDouble rejects grouping commas.
     */
    public static double parseDoubleSafe(@Nullable String source) {
        double value = 0;
        try {
            if (!TextUtils.isEmpty(source))
                value = Double.parseDouble(source);
        } catch (Exception ignored) {
        }
        return value;
    }

    /**
     * Empty or null input is false; otherwise the platform's EMAIL_ADDRESS pattern must match the
     * whole text.
     */
    public static boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Scales by densityDpi / 160 and rounds. 16 dp at 440 dpi is 16 × 2.75 = 44 px, and 100 dp at
     * 420 dpi is 262.5, which rounds to 263.
     */
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return Math.round(dp * (displayMetrics.densityDpi / 160f));
    }

    /**
     * Loads the user's chat threads and replaces the application's chat list. Logged-in users
     * query by their email. Guests query by device id and saved email. On success it posts
     * ChatUpdatedEvent and calls callback(true, ""); on failure it reports and calls
     * callback(false).
     */
    public static void fetchChats(String token, final ResultCallback2 callback) {

        try {
            Customer customer = AccountManager.getCurrentCustomer(Realm.getDefaultInstance());
            ChatEndpointsApi apiInstance = new ChatEndpointsApi(BelritoApplication.instance.apiClient);
            BelritoApplication.instance.apiClient.setAccessToken(token);
            String deviceId = !BelritoApplication.instance.isLoggedIn ? AppHelper.getDeviceId() : null;
            // A guest without a saved email returns here, before any request, and the callback is
            // never invoked.
            if (deviceId != null) {
                if (TextUtils.isEmpty(BelritoApplication.instance.sharedPrefs.getString("email", "")))
                    return;
            }
            String itemId = null;
            String status = null;
            String type = null;
            String updateDate = null;

            String visitorId = customer == null ?
                    BelritoApplication.instance.sharedPrefs.getString("email", "") : customer.getEmail();

            // Device id, empty for a logged-in user, and visitor email are the only filters; the
            // other four arguments are passed as null.
            apiInstance.getChatsAsync(deviceId, itemId, status, type, updateDate, visitorId, new ApiCallback<List<Chat>>() {
                @Override
                public void onFailure(ApiException apiException, int statusCode, Map<String, List<String>> responseHeaders) {
                    Customer customer = AccountManager.getCurrentCustomer(Realm.getDefaultInstance());
                    String visitorId = customer != null
                            ? customer.getEmail()
                            : BelritoApplication.instance.sharedPrefs.getString("email", "");

                    ErrorReporter.report(
                            "deviceId:" + deviceId + ", itemId:" + itemId + ", status:" + status
                                    + ", type:" + type + ", updateDate:" + updateDate + ", visitorId:" + visitorId, apiException, "Brightcart", "/api/chats");
                    callback.onResult(false);
                }

                @Override
                public void onSuccess(List<Chat> list, int statusCode, Map<String, List<String>> responseHeaders) {
                    // A null list ends the call with no event and no callback.
                    if (list != null) {
                        ArrayList<ChatThread> chatThreads = new ArrayList<>();

                        for (Chat chat : list) {

                            ChatThread chatThread = new ChatThread();
                            chatThread.id = chat.getId();
                            chatThread.name = chat.getName();
                            if (chat.getCreateDate() != null) {
                                chat.getCreateDate().toString();
                            }


                            List<Message> messages = chat.getMessages();
                            ArrayList<ChatMessageItem> messageItems = new ArrayList<>();
                            for (Message message : messages) {
                                ChatMessageItem messageItem = new ChatMessageItem();
                                if (message.getCreateDate() != null) {
                                    messageItem.createDate = message.getCreateDate().toString();
                                }
                                messageItem.id = message.getId();
                                messageItem.chatId = message.getChatId();
                                messageItem.text = message.getText();
                                messageItem.senderId = message.getSenderId();
                                messageItem.messageType = message.getMessageType() != null ? message.getMessageType().toString() : null;
                                messageItem.senderName = message.getSenderName();

                                messageItem.productId = message.getProductId();
                                messageItem.content = message.getContent();
                                messageItem.imageUrl = message.getImageUrl();
                                messageItem.productName = message.getProductName();
                                messageItem.productPrice = message.getProductPrice();
                                messageItem.productImage = message.getProductImage();
                                messageItem.variantId = message.getVariantId();
                                // Only LINK messages get a showcase URL, taken from the message
                                // content.
                                messageItem.showcaseUrl = "LINK".equals(messageItem.messageType) ? message.getContent() : null;
                                messageItems.add(messageItem);
                            }
                            chatThread.messages = messageItems;

                            if (chat.getUpdateDate() != null) {
                                chat.getUpdateDate().toString();
                            }
                            chatThread.status = chat.getStatus();
                            chatThreads.add(chatThread);
                        }
                        // Replaces the whole list, so threads missing from the response disappear
                        // from the application's copy.
                        BelritoApplication.instance.chats = chatThreads;
                        EventBus.getDefault().post(new ChatUpdatedEvent("update"));
                        callback.onResult(true, "");

                    }
                }

                @Override
                public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
                }

                @Override
                public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
                }
            });


        } catch (ApiException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the base64 global id for a raw product id without line breaks, the reverse of
     * decodeProductIdString. decodeProductIdString(encodeProductId("7")) returns "7". getBytes
     * uses the platform charset, which Android fixes to UTF-8.
     */
    public static String encodeProductId(String rawId) {
        String encodedId = "gid://shopify/Product/" + rawId;
        try {
            byte[] base64Bytes = Base64.encode(encodedId.getBytes(), Base64.NO_WRAP);
            return new String(base64Bytes, "UTF-8");
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Starts a direct call when CALL_PHONE is granted. Otherwise it stores the number in
     * pendingCallNumber and runs permissionCallback instead of calling.
     */
    public static void callPhone(Activity activity, Runnable permissionCallback, String phoneNumber) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            activity.startActivity(callIntent);
        } else {

            pendingCallNumber = phoneNumber;
            permissionCallback.run();
        }
    }

    /**
     * Variant counterpart of encodeProductId; decodeVariantIdString reverses it.
     */
    public static String encodeVariantId(String rawId) {
        String encodedId = "gid://shopify/ProductVariant/" + rawId;
        try {
            byte[] base64Bytes = Base64.encode(encodedId.getBytes(), Base64.NO_WRAP);
            return new String(base64Bytes, "UTF-8");
        } catch (Exception ex) {
            return "";
        }
    }


    /**
     * A logged-in user with chats goes to the chat list, and one without chats to the message
     * screen. A guest with a saved email and chats goes to the chat list. Every other guest goes
     * to the login screen. The message and login intents carry type "main".
     */
    public static void openChatOrLogin(Context context) {
        if (BelritoApplication.instance.isLoggedIn) {
            if (BelritoApplication.instance.getChats().size() > 0) {
                AppHelper.openChatList(context);
            } else {
                Intent messageIntent = new Intent(context, MessageScreenActivity.class);
                messageIntent.putExtra("type", "main");
                context.startActivity(messageIntent);
            }

        } else {
            if (!TextUtils.isEmpty(BelritoApplication.instance.sharedPrefs.getString("email", ""))) {
                if (BelritoApplication.instance.getChats().size() > 0)
                    AppHelper.openChatList(context);
                else {
                    Intent loginIntent = new Intent(context, CommonLoginActivity.class);
                    loginIntent.putExtra("type", "main");
                    context.startActivity(loginIntent);
                }
            } else {
                Intent loginIntent = new Intent(context, CommonLoginActivity.class);
                loginIntent.putExtra("type", "main");
                context.startActivity(loginIntent);
            }
        }
    }

    /**
     * Float counterpart of parseDoubleSafe: null, empty or unparsable text gives 0.
     */
    public static float parseFloatSafe(@Nullable String source) {
        float value = 0;
        try {
            if (!TextUtils.isEmpty(source))
                value = Float.parseFloat(source);
        } catch (Exception ignored) {
        }
        return value;
    }

    public static void openChatList(Context context) {
        Intent chatListIntent = new Intent(context, ChatListScreen.class);
        context.startActivity(chatListIntent);
    }


    /**
     * Formats with a medium date and a short time in the default locale. Null, or a formatting
     * failure, gives "".
     */
    public static String formatDateTime(Date date) {
        String strDate = "";
        if (date == null) return strDate;
        try {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
            strDate = df.format(date);
        } catch (Exception ex) {

        }
        return strDate;
    }

    /**
     * Does nothing unless loyalty is enabled. It picks the fragment for the configured provider,
     * using the other one whenever the first provider is not configured, and replaces
     * R.id.container after delay ms while clearing the back stack.
     */
    public static void showLoyaltyFragment(FragmentActivity act, int delay, int animation) {
        if (AppConfig.isLoyaltyEnabled()) {
            if (AppConfig.isLoyaltyProvider("loyaltylion")) {
                LoyaltyLionFragment loyaltyLionFragment = new LoyaltyLionFragment();
                showFragmentDelayed(R.id.container, act, loyaltyLionFragment, delay, null, true, animation);
            } else {
                SmileIOFragment smileIOFragment = new SmileIOFragment();
                showFragmentDelayed(R.id.container, act, smileIOFragment, delay, null, true, animation);
            }
        }
    }

    /**
     * Formats an amount in currencyCode using the current locale and the sync item's decimal
     * count. A multi-currency conversion and rounding step may apply, and three codes use custom
     * prefixes. Any exception, including a missing sync item or an invalid code, returns "".
     */
    public static String formatCurrency(Object amount, String currencyCode) {
        try {
            int decimalPlaces = AccountManager.getSyncItem(Realm.getDefaultInstance()).getCurrencyDecimals();
            Locale locale = AppHelper.getCurrentLocale();
            NumberFormat format = NumberFormat.getCurrencyInstance(locale);

            format.setMaximumFractionDigits(decimalPlaces);
            format.setMinimumFractionDigits(decimalPlaces);
            format.setCurrency(Currency.getInstance(currencyCode));
            if (amount instanceof String)
                amount = parseDoubleSafe((String) amount);
            if (amount instanceof Integer)
                amount = ((Integer) amount).doubleValue();
            // Converts only when no multi-currency list is active, multi-currency is configured,
            // and the configured code differs from the shop currency, compared case-insensitively.
            // By this point amount must be a Double. A Long or Float, for example, makes the cast
            // below throw, and the result is "".
            if (!hasMultipleCurrencies() && AppConfig.isMultiCurrencyEnabled() && !(AppConfig.getMultiCurrencyCode().toLowerCase(Locale.ENGLISH).equals(BelritoApplication.instance.currencyCode.toLowerCase(Locale.ENGLISH)))) {
                currencyCode = AppConfig.getMultiCurrencyCode();
                format.setCurrency(Currency.getInstance(currencyCode.toUpperCase(Locale.ENGLISH)));
                Double rate = (double) BelritoApplication.instance.sharedPrefs.getFloat("shopneyMCCurrencyRate", 1f);
                if (amount instanceof String)
                    amount = parseDoubleSafe((String) amount);

                // Applies the stored rate, which defaults to 1. With rate 1.25, an amount of "10"
                // becomes 10.0 × 1.25 = 12.5.
                amount = (Double) amount * rate;
                String rateFor = AppConfig.getMultiCurrencyCode().toLowerCase(Locale.ENGLISH);
                List<ExchangeRate.RateTier> tiers = null;
                for (ExchangeRate rateObject : AppConfig.getExchangeRates() != null ? AppConfig.getExchangeRates() : new ArrayList<ExchangeRate>()) {
                    if (rateObject.getCurrency().toLowerCase().equals(rateFor)) {
                        tiers = rateObject.getTiers();
                        break;
                    }
                }
                if (tiers != null) {
                    if (tiers.size() > 0) {
                        // Rounding tiers for the target currency replace both the value and the
                        // decimal count, and the formatter is updated to match.
                        PriceResult priceResult = AppConfig.applyPriceRounding((Double) amount, tiers, decimalPlaces);
                        amount = priceResult.value;
                        decimalPlaces = priceResult.decimals;
                        format.setMaximumFractionDigits(decimalPlaces);
                        format.setMinimumFractionDigits(decimalPlaces);
                    }
                }
            }

            // These codes bypass the locale formatter. "ZAR" with 1234.5 and 2 decimals goes to
            // formatPrice with prefix "R" and gives "R1,234.50" in an English locale.
            switch (currencyCode) {
                case "MZN":
                    return formatPrice(amount, decimalPlaces, "MT");
                case "MMK":
                    return formatPrice(amount, decimalPlaces, "K");
                case "ZAR":
                    return formatPrice(amount, decimalPlaces, "R");
            }
            return format.format(amount);
        } catch (Exception ex) {
            return "";
        }
    }


    /**
     * Opens the integration search screen when that integration is enabled, otherwise the common
     * one. Collection id, filters and sort data are added only when present. The corner icon type
     * is always passed.
     */
    public static void openSearch(Context context, String cornerIconType, @Nullable String collectionId,
                                  @Nullable ArrayList<FilterItem> selectedFilters, @Nullable ProductData productData) {
        Intent searchIntent;
        if (AppConfig.isIntegrationEnabled("search")) {
            searchIntent = new Intent(context, IntegrationSearchFilterActivity.class);
        } else {
            searchIntent = new Intent(context, CommonSearchFilterActivity.class);
        }
        if (!TextUtils.isEmpty(collectionId))
            searchIntent.putExtra("categoryId", collectionId);
        if (selectedFilters != null && selectedFilters.size() > 0)
            searchIntent.putExtra("selectedFilterList", selectedFilters);
        if (productData != null) {
            searchIntent.putExtra("selectedSortKey", productData);
        }
        searchIntent.putExtra("cornerType", cornerIconType);
        context.startActivity(searchIntent);
    }

    /**
     * Resolves an activity class by name using the same four-step order as getFragmentClass, in
     * the activity packages with an "Activity" suffix. For app id "shop" and name "cart", the
     * first try is com.belrito.shop.activity.ShopCartActivity. An empty name or app id throws in
     * the first step, and the generic catch returns null.
     */
    public static Class getActivityClass(@NonNull String activityName, boolean appInner) {
        String activityClassName = "";
        Class<?> activityClass = null;

        try {
            String appName = BelritoApplication.instance.getAppId();
            String appPackageName = "com.belrito." + appName;

            activityClassName = appName.substring(0, 1).toUpperCase(Locale.US) +
                    appName.substring(1) + activityName.substring(0, 1).toUpperCase(Locale.US) + activityName.substring(1) + "Activity";
            activityClass = Class.forName(appPackageName + ".activity." + activityClassName);
        } catch (ClassNotFoundException ex) {
            activityClassName = "Common" + activityName.substring(0, 1).toUpperCase(Locale.US) + activityName.substring(1) + "Activity";
            try {
                activityClass = Class.forName("com.belrito.base.activity." + activityClassName);
            } catch (ClassNotFoundException ex2) {

                String appName = BelritoApplication.instance.getAppId();
                activityClassName = appName.substring(0, 1).toUpperCase(Locale.US) +
                        appName.substring(1) + activityName.substring(0, 1).toUpperCase(Locale.US) + activityName.substring(1) + "Activity";

                try {
                    activityClass = Class.forName("com.belrito.base.activity." + activityClassName);
                } catch (ClassNotFoundException ex3) {

                    activityClassName = "Common" + activityName.substring(0, 1).toUpperCase(Locale.US) + activityName.substring(1) + "Activity";
                    try {
                        activityClass = Class.forName("com.belrito.base.activity." + activityClassName);
                    } catch (ClassNotFoundException ex4) {
                        ex4.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            activityClass = null;
        }
        return activityClass;
    }

    public static void openWebUrl(Context context, String siteUrl) {
        if (TextUtils.isEmpty(siteUrl)) return;
        siteUrl = (!siteUrl.startsWith("https://") && !siteUrl.startsWith("http://")) ? "http://" + siteUrl : siteUrl;
        Intent urlIntent = new Intent(Intent.ACTION_VIEW);
        urlIntent.setData(Uri.parse(siteUrl));
        context.startActivity(urlIntent);
    }

    /**
     * Empty or null input centers. "LEFT", "CENTER" and "RIGHT" map directly, and any other value
     * falls back to LEFT.
     */
    public static Integer getGravityForAlignment(String textAlign) {
        Integer textAlignId;
        if (TextUtils.isEmpty(textAlign)) {
            textAlignId = Gravity.CENTER;
        } else {
            if (textAlign.equals("LEFT"))
                textAlignId = Gravity.LEFT;
            else if (textAlign.equals("CENTER"))
                textAlignId = Gravity.CENTER;
            else if (textAlign.equals("RIGHT"))
                textAlignId = Gravity.RIGHT;
            else textAlignId = Gravity.LEFT;
        }
        return textAlignId;
    }

    /**
     * Adds a product from a listing. Products with several variants, or a single variant with a
     * non-empty first option value, post OpenProductOptionsEvent so the options UI can choose.
     * Sold-out products post the same event. Otherwise exactly one unit is added, and quantity
     * travels only with the options event.
     */
    public static void addProductToCart(Context context, ChatProduct originalChatProduct, int quantity, String[] selectedOptions) {
        // Reloads the product from Realm by id, so the variant list and sold-out flag reflect the
        // stored copy, not the caller's object.
        ChatProduct chatProduct = AccountManager.findProductById(Realm.getDefaultInstance(), originalChatProduct.getId());
        if (chatProduct.getVariants() == null) return;
        if (chatProduct.getVariants() != null && (chatProduct.getVariants().size() > 1
                || (chatProduct.getVariants().size() == 1
                && chatProduct.getVariants().get(0).getOptions() != null && chatProduct.getVariants().get(0).getOptions().size() > 0
                && !TextUtils.isEmpty(chatProduct.getVariants().get(0).getOptions().get(0).getValue())))) {
            EventBus.getDefault().post(new OpenProductOptionsEvent(chatProduct.getId(), quantity, selectedOptions));
        } else if (!chatProduct.isSoldOut()) {
            SessionManager sessionManager = SessionManager.getInstance();
            sessionManager.addItem(chatProduct, chatProduct.getVariants().get(0), 1);
            ItemVariant itemVariant = chatProduct.getVariants().get(0);
            if (itemVariant != null) {
                vibrate(context, -1);
                String encodedVariantId = itemVariant.getId();
                if (BelritoApplication.instance.getCartQuantities().get(encodedVariantId) != null) {
                    int originalQuantity = BelritoApplication.instance.getCartQuantities().get(encodedVariantId);
                    String optionSuffix = "";
                    // Joins every option value with dashes, so options Red and M give "-Red-M".
                    // That suffix is appended to the SKU for tracking, as in "TEE-01-Red-M".
                    for (ItemOption option : itemVariant.getOptions()) {
                        optionSuffix += "-" + option.getValue();

                    }

                    // Add-to-cart and item events are tracked only for variants with an image and
                    // a non-empty SKU. Both events send the numeric variant id decoded from its
                    // global id.
                    if (itemVariant.getImage() != null) {
                        if (!TextUtils.isEmpty(itemVariant.getSku())) {
                            AnalyticsTracker addToCartTracker = AnalyticsTracker.getInstance();
                            byte[] variantData = Base64.decode(itemVariant.getId(), Base64.DEFAULT);
                            long variantId;
                            try {
                                variantId = Long.parseLong(new String(variantData, "UTF-8")
                                        .replace("gid://shopify/ProductVariant/", ""));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                variantId = 0;
                            }
                            addToCartTracker.trackAddToCart(variantId + "", String.format("%s%s", itemVariant.getSku(), optionSuffix), itemVariant.getPrice(), 1);
                            AnalyticsTracker itemEventTracker = AnalyticsTracker.getInstance();
                            byte[] itemVariantData = Base64.decode(itemVariant.getId(), Base64.DEFAULT);
                            long itemVariantId;
                            try {
                                itemVariantId = Long.parseLong(new String(itemVariantData, "UTF-8")
                                        .replace("gid://shopify/ProductVariant/", ""));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                itemVariantId = 0;
                            }
                            itemEventTracker.trackItemEvent(String.valueOf(itemVariantId),
                                    String.format("%s%s", itemVariant.getSku(), optionSuffix), itemVariant.getCurrency(), itemVariant.getPrice());
                        }
                    }

                    // Bumps the stored count by one. This branch posts no CartUpdatedEvent, unlike
                    // the new-variant branch.
                    BelritoApplication.instance.putCartQuantity(encodedVariantId, originalQuantity + 1);

                } else {
                    String optionSuffix = "";
                    for (ItemOption option : itemVariant.getOptions()) {
                        optionSuffix += "-" + option.getValue();
                    }

                    if (itemVariant.getImage() != null) {
                        if (!TextUtils.isEmpty(itemVariant.getSku())) {
                            AnalyticsTracker addToCartTracker = AnalyticsTracker.getInstance();
                            byte[] variantData = Base64.decode(itemVariant.getId(), Base64.DEFAULT);
                            long variantId;
                            try {
                                variantId = Long.parseLong(new String(variantData, "UTF-8")
                                        .replace("gid://shopify/ProductVariant/", ""));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                variantId = 0;
                            }
                            addToCartTracker.trackAddToCart(variantId + "", String.format("%s%s", itemVariant.getSku(), optionSuffix), itemVariant.getPrice(), 1);
                            AnalyticsTracker itemEventTracker = AnalyticsTracker.getInstance();
                            byte[] itemVariantData = Base64.decode(itemVariant.getId(), Base64.DEFAULT);
                            long itemVariantId;
                            try {
                                itemVariantId = Long.parseLong(new String(itemVariantData, "UTF-8")
                                        .replace("gid://shopify/ProductVariant/", ""));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                itemVariantId = 0;
                            }
                            itemEventTracker.trackItemEvent(String.valueOf(itemVariantId),
                                    String.format("%s%s", itemVariant.getSku(), optionSuffix), itemVariant.getCurrency(), itemVariant.getPrice());
                        }
                    }

                    BelritoApplication.instance.putCartQuantity(encodedVariantId, 1);
                    EventBus.getDefault().post(new CartUpdatedEvent());
                }
                // Both branches end by showing the instant cart dialog.
                DialogHelper dialogHelper = new DialogHelper(context);
                dialogHelper.showInstantCartDialog();

            }

        } else {
            EventBus.getDefault().post(new OpenProductOptionsEvent(chatProduct.getId(), quantity, selectedOptions));
        }
    }

    /**
     * Downloads a URL's text on the AsyncTask background thread. params[0] must be the URL String
     * and params[1] the ResultCallback. doInBackground returns the callback on success and null on
     * failure. onPostExecute, on the main thread, calls the callback with the text only when it is
     * non-null.
     */
    public static class UrlFetchTask extends AsyncTask {

        /**
         * Written in doInBackground and read in onPostExecute. AsyncTask makes writes from the
         * background step visible to the main-thread step.
         */
        public String html;

        @Override
        public Object doInBackground(Object[] params) {
            ResultCallback callback = null;
            try {
                // instantiate the url object
                String urlStr = (String) params[0];
                callback = (ResultCallback) params[1];
                StringBuilder str = new StringBuilder();
                URL url = new URL(urlStr);
                // readLine drops line terminators and the lines are appended directly, so "a\nb"
                // arrives as "ab". try-with-resources closes the reader and the URL stream even
                // when reading fails.
                try (BufferedReader in = new BufferedReader(
                        new InputStreamReader(url.openStream()))) {
                    String inputLine;
                    // read contents of the url & store it in string variable html
                    while ((inputLine = in.readLine()) != null)
                        str.append(inputLine);
                }
                html = str.toString();
                return callback;
            } catch (Exception ex) {
                ex.printStackTrace();
                // A null result tells onPostExecute to skip the callback, so a failed fetch
                // reaches the caller as no call at all.
                callback = null;
            }
            return callback;
        }

        @Override
        public void onPostExecute(Object result) {
            ResultCallback callback = (ResultCallback) result;
            if (callback != null)
                callback.onResult(true, html);
        }
    }

}
