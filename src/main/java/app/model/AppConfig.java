package app.model;

import com.belrito.BelritoApplication;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One integration or module of the app config (a loyalty programme, reviews, size charts,
 * translation, tracking, multi-currency, ...), as stored when the config arrives: what it is
 * ({@code type}), which service provides it ({@code provider}), whether it is on, and its settings
 * as a JSON object.
 * <p>
 * The static methods answer the app's feature questions from the stored entries and the stored
 * config (SyncItem). An entry is named by its type or its provider, in any case.
 * <p>
 * The multi-currency entry ("multicurrency") keeps its settings as
 * {@code {"defaultCurrency": "EUR", "currencies": [{"code": "EUR"}, ...],
 * "rates": [{"currency": "EUR", "tiers": [{"min": 0, "max": 100, "ending": 0.99}, ...]}, ...]}}.
 */
public class AppConfig extends RealmObject {

    /**
     * Type or provider name of the multi-currency entry; every currency setting is read from this
     * entry.
     */
    private static final String MULTI_CURRENCY = "multicurrency";

    /** The currency the user picked for multi-currency prices in this run of the app. */
    private static String multiCurrencyCode;

    @PrimaryKey
    public String id;
    public String type;
    public String provider;
    public Boolean active;
    /**
     * Raw JSON text, parsed again on every read; only a JSON object is read from it.
     */
    public String settings;

    // Integrations and modules.

    /** Whether the named entry is stored and on. */
    public static boolean isIntegrationEnabled(String name) {
        AppConfig entry = find(name);
        // active is a Boolean; null counts as off, like a missing entry.
        return entry != null && Boolean.TRUE.equals(entry.active);
    }

    /** A setting of the named entry as text, or null when the entry or the setting is missing. */
    public static String getConfigValue(String name, String key) {
        JsonElement value = setting(name, key);
        if (value == null) {
            return null;
        }
        // A primitive comes back as its plain text (a string without quotes, 12 as "12"); arrays
        // and objects come back as JSON text.
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public static boolean isFacebookEnabled() {
        return isIntegrationEnabled("facebook");
    }

    /** The Facebook app id; null leaves the SDK to the id in the manifest. */
    public static String getFacebookAppId() {
        return getConfigValue("facebook", "appId");
    }

    public static boolean isFirebaseEnabled() {
        return isIntegrationEnabled("firebase");
    }

    public static boolean isEventTrackingEnabled() {
        return isIntegrationEnabled("eventtracking");
    }

    /** Whether menus wait for the config load to be translated, that is, whether translation is on. */
    public static boolean shouldLoadMenuAsync() {
        return isIntegrationEnabled("translation");
    }

    /** Whether texts are translated through Langshop (otherwise through Google). */
    public static boolean useLangshop() {
        return isIntegrationEnabled("langshop");
    }

    /** Whether the review module's extras (its sort options) are turned on in the config. */
    public static boolean isReviewModuleReady() {
        SyncItem config = config();
        // The flag is a Boolean; null counts as off, like a missing config.
        return config != null && Boolean.TRUE.equals(config.getReviewSortEnabled());
    }

    /** Product chat channels are not made when the config has chat turned off. */
    public static boolean skipCommunitySync() {
        SyncItem config = config();
        // This is the inverse of the other checks: with no config stored, the sync is skipped.
        return config == null || !Boolean.TRUE.equals(config.isChatEnabled());
    }

    // Loyalty.

    public static boolean isLoyaltyEnabled() {
        SyncItem config = config();
        return config != null && Boolean.TRUE.equals(config.getLoyaltyEnabled());
    }

    public static boolean isLoyaltyLionEnabled() {
        SyncItem config = config();
        return config != null && Boolean.TRUE.equals(config.getLoyaltyLionEnabled());
    }

    public static boolean isSmileEnabled() {
        SyncItem config = config();
        return config != null && Boolean.TRUE.equals(config.getSmileEnabled());
    }

    /** Whether the loyalty programme is run by the provider ("loyaltylion" or "smile"). */
    public static boolean isLoyaltyProvider(String provider) {
        // Compared ignoring case; null or any other provider is never the loyalty provider.
        if ("loyaltylion".equalsIgnoreCase(provider)) {
            return isLoyaltyLionEnabled();
        }
        return "smile".equalsIgnoreCase(provider) && isSmileEnabled();
    }

    // Languages.

    /** The language code of the stored config. */
    public static String getLanguageCode() {
        SyncItem config = config();
        return config == null ? null : config.getLanguageCode();
    }

    public static boolean isMultiLanguageEnabled() {
        SyncItem config = config();
        return config != null && Boolean.TRUE.equals(config.multiLanguage);
    }

    /** Whether the Shopify shop is published in more than one locale. */
    public static boolean isLocalizationEnabled() {
        SyncItem config = config();
        // A single locale means the shop is not localised; a null or empty list counts as off.
        return config != null && config.getShopLocales() != null && config.getShopLocales().size() > 1;
    }

    /** The config's languages, then the shop's locales, by code and shown name: each code once, the first met. */
    public static List<CurrencyInfo> getLanguages() {
        // LinkedHashMap keeps the first-met order. Codes compare with case, so "en" and "EN" both
        // appear, and a null code is kept as one entry.
        Map<String, CurrencyInfo> languages = new LinkedHashMap<>();
        SyncItem config = config();
        if (config == null) {
            // The result is empty, never null, when no config is stored.
            return new ArrayList<>();
        }
        if (config.languages != null) {
            for (Language2 language : config.languages) {
                if (language != null) {
                    // putIfAbsent keeps the config language's name when a shop locale has the same
                    // code, e.g. config [en English] and shop [en, fr] give en English, then fr.
                    languages.putIfAbsent(language.code, new CurrencyInfo(language.code, language.name));
                }
            }
        }
        if (config.getShopLocales() != null) {
            for (ShopLocale2 locale : config.getShopLocales()) {
                if (locale != null) {
                    languages.putIfAbsent(locale.getLocale(), new CurrencyInfo(locale.getLocale(), locale.getName()));
                }
            }
        }
        return new ArrayList<>(languages.values());
    }

    // Multi-currency: prices converted from the shop currency into a currency the user picks.

    public static boolean isMultiCurrencyEnabled() {
        return isIntegrationEnabled(MULTI_CURRENCY);
    }

    /** The picked currency (kept in the preferences' "currencyCode"), or the multi-currency default until one is picked. */
    public static String getMultiCurrencyCode() {
        // The value set in this run wins over the preferences, so a pick applies before the caller
        // saves it. The field starts null at every launch.
        String picked = multiCurrencyCode != null ? multiCurrencyCode : BelritoApplication.instance.preferences.getString("currencyCode", null);
        // With nothing picked and no default setting, this returns null.
        return picked != null ? picked : getConfigValue(MULTI_CURRENCY, "defaultCurrency");
    }

    /** Sets the picked currency; the caller keeps it in the preferences ("currencyCode"). */
    public static void setMultiCurrencyCode(String currencyCode) {
        // Held only in memory and never written to the preferences here; after a restart, the
        // saved value or the default applies.
        multiCurrencyCode = currencyCode;
    }

    /** The currencies offered; empty when there are none. */
    public static List<CurrencyInfo> getCurrencies() {
        // A missing setting, a non-array setting or an unparsable one all give an empty list.
        List<CurrencyInfo> currencies = fromSetting("currencies", new TypeToken<List<CurrencyInfo>>() { });
        return currencies != null ? currencies : new ArrayList<>();
    }

    /** The rounding of converted prices per currency, or null when there is none. */
    public static List<ExchangeRate> getExchangeRates() {
        // Unlike getCurrencies, this can return null, so callers must check for it.
        return fromSetting("rates", new TypeToken<List<ExchangeRate>>() { });
    }

    /**
     * Rounds a converted amount by the first tier it falls in. An ending with a fraction keeps the
     * decimals given, a whole ending gives a whole price (no decimals); outside every tier the
     * amount and decimals are kept.
     */
    public static PriceResult applyPriceRounding(Double amount, List<ExchangeRate.RateTier> tiers, int decimals) {
        // With no matching tier, the result keeps the amount and decimals as given.
        PriceResult result = new PriceResult();
        result.value = amount;
        result.decimals = decimals;
        for (ExchangeRate.RateTier tier : tiers) {
            // Tiers are tried in list order, so where tiers overlap, the first one listed wins.
            // amount and tiers must be non-null; a null amount throws on unboxing.
            if (amount >= tier.min && (tier.max == null || amount < tier.max)) {
                // Example: 12.40 in tier 0 to 100 with ending 0.99 gives 12.99; with ending 0 it
                // gives 12.
                result.value = Math.floor(amount) + tier.ending;
                // A whole ending means whole prices, so the decimals drop to 0; 0.99 keeps the
                // decimals passed in.
                result.decimals = tier.ending == Math.floor(tier.ending) ? 0 : decimals;
                break;
            }
        }
        return result;
    }

    // Reading the stored entries and config.

    private static AppConfig find(String name) {
        // A null name matches no entry.
        if (name == null) {
            return null;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            // Entries are scanned in stored order; the first whose type or provider equals the
            // name, ignoring case, is returned.
            for (AppConfig entry : realm.where(AppConfig.class).findAll()) {
                if (name.equalsIgnoreCase(entry.type) || name.equalsIgnoreCase(entry.provider)) {
                    return entry;
                }
            }
            return null;
        } finally {
            realm.close();
        }
    }

    private static SyncItem config() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(SyncItem.class).findFirst();
        } finally {
            realm.close();
        }
    }

    /** A setting of the named entry; null when the entry, its settings or the setting is missing. */
    private static JsonElement setting(String name, String key) {
        AppConfig entry = find(name);
        // An entry without settings reads as if every setting were missing.
        if (entry == null || entry.settings == null) {
            return null;
        }
        try {
            // Text that is not JSON, or not a JSON object, counts as missing: getAsJsonObject
            // throws IllegalStateException, which is caught below.
            JsonObject values = JsonParser.parseString(entry.settings).getAsJsonObject();
            JsonElement value = values.get(key);
            // A JSON null is treated like an absent key, so callers only ever get real values.
            return value == null || value.isJsonNull() ? null : value;
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    /**
     * Reads only the multi-currency entry; a setting of the wrong shape gives null instead of
     * throwing.
     */
    private static <T> T fromSetting(String key, TypeToken<T> type) {
        JsonElement value = setting(MULTI_CURRENCY, key);
        if (value == null) {
            return null;
        }
        try {
            return new Gson().fromJson(value, type.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }
}
