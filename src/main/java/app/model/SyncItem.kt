/*
 * Holds the stored app config as one Realm object whose equality and hash rest on its id alone. A
 * few product-screen switches, the low-stock threshold, the recent-search limit and the cache
 * duration are primitives with set defaults instead of nullable wrappers. A run of one-line
 * getters exposes stored fields under the names the rest of the app reads. isOptionalOrDisabled
 * turns the loginRequired string into a yes or no answer.
 */
package app.model

import app.shopify.model.CategoryItem
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * The app config as stored when it arrives from the backend: the app's ids, theme and colours,
 * feature switches, languages, messages, policies and payment options. There is one stored record.
 * Nearly every field is nullable, so null means unset rather than false, zero or empty.
 */
open class SyncItem : RealmObject() {

    @PrimaryKey
    @JvmField var id: String? = null
    @JvmField var guestMode: Boolean? = null
    @JvmField var cartEnabled: Boolean? = null
    @JvmField var multiLanguage: Boolean? = null
    /**
     * Kept as a string rather than a flag. isOptionalOrDisabled treats only the exact values
     * OPTIONAL and DISABLED as not requiring login, so any other value, null included, gives false
     * there.
     */
    var loginRequired: String? = null
    @JvmField var applicationKey: String? = null
    var searchEnabled: Boolean? = null
    var wishlistEnabled: Boolean? = null
    @JvmField var clearCache: ClearCache? = null
    @JvmField var storeDomain: String? = null
    var reviewsEnabled: Boolean? = null
    /**
     * Null when unset, which differs from an empty list, and the element type also admits null
     * entries, so a reader must allow for both.
     */
    @JvmField var languages: RealmList<Language2?>? = null
    @JvmField var primaryColor: String? = null
    @JvmField var secondaryColor: String? = null
    @JvmField var primaryTextColor: String? = null
    @JvmField var secondaryTextColor: String? = null
    @JvmField var theme: String? = null
    @JvmField var createdAt: Date? = null
    @JvmField var themeStyle: String? = null
    var showVendor: Boolean? = null
    @JvmField var appIconUrl: String? = null
    @JvmField var updatedAt: Date? = null
    @JvmField var webUrl: String? = null
    var stampG: Long? = null
    @JvmField var storeName: String? = null
    @JvmField var shopWebUrl: String? = null
    var subscriptionsEnabled: Boolean? = null
    @JvmField var appName: String? = null
    var notificationsEnabled: Boolean? = null
    var pageSize: Int? = null
    /**
     * Unlike most switches here, this is a non-null Boolean, so an unset value reads as false
     * instead of null.
     */
    var isStockInfoEnabled: Boolean = false
    /** The product screen's switches: quantity row hidden, feedback button, info tabs, low-stock text, recommendations. */
    var isQuantityHidden: Boolean = false
    var isFeedbackEnabled: Boolean = false
    var isProductTabsEnabled: Boolean = false
    var isLowStockTextEnabled: Boolean = false
    var isRecommendationsEnabled: Boolean = false
    /** A variant with this many or fewer units left counts as low in stock. */
    var lowStockThreshold: Int = 0
    @JvmField var defaultLanguage: Language2? = null
    @JvmField var contactEmail: String? = null
    var active: Boolean? = null
    var trial: Boolean? = null
    @JvmField var fontFamily: String? = null
    @JvmField var checkoutUrl: String? = null
    var shopLocales: RealmList<ShopLocale2?>? = null
    var logoUrl: String? = null
    var bannerUrl: String? = null
    @JvmField var forceUpdate: ForceUpdate2? = null
    var filterEnabled: Boolean? = null
    var apiKey: String? = null
    var paymentProvider: String? = null
    @JvmField var messages: RealmList<ApplicationMessage?>? = null
    var sortEnabled: Boolean? = null
    var recentlyViewedEnabled: Boolean? = null
    var menuType: String? = null
    var categoryLayout: String? = null
    var productLayout: String? = null
    var sharingEnabled: Boolean? = null
    var navigationColor: String? = null
    var buttonColor: String? = null
    var isCheckingOut: Boolean = false
    var shopDomain: String? = null
    var productImageScale: String? = null
    var categoryImageScale: String? = null
    var detailTabs: RealmList<KeyRecord?>? = null
    var supportUrl: String? = null
    var homeLayout: String? = null
    var paymentOptions: RealmList<PaymentOption?>? = null
    var categoryStyle: String? = null
    var appLanguage: String? = null
    var shopUrl: String? = null
    var badgeColor: String? = null
    var loyaltyEnabled: Boolean? = null
    var isChatEnabled: Boolean? = null
    var policies: RealmList<Policy2?>? = null
    /**
     * Defaults to 3 when no value is stored, unlike the nullable Int fields around it.
     */
    var maxRecentSearches: Int = 3
    var badgeTextColor: String? = null
    var debugEnabled: Boolean? = null
    var gridColumnCount: Int? = null
    var linkS: Language2? = null
    var isQuickAddEnabled: Boolean = false
    var gdprEnabled: Boolean? = null
    var currencySelectorEnabled: Boolean? = null
    var successColor: String? = null
    var successTextColor: String? = null
    var cacheDuration: Long = 0
    var errorColor: String? = null
    var zakekeEnabled: Boolean? = null
    var loyaltyLionEnabled: Boolean? = null
    var errorTextColor: String? = null
    var smileEnabled: Boolean? = null
    var reviewSortEnabled: Boolean? = null
    var productCardType: String? = null
    var videoEnabled: Boolean? = null
    var termsUrl: String? = null
    var privacyUrl: String? = null
    var countdownEnabled: Boolean? = null
    var aboutUrl: String? = null
    var platform: String? = null
    var linkY: SizeGuide? = null
    var cssUrl: String? = null
    var backInStockEnabled: Boolean? = null
    var giftCardEnabled: Boolean? = null
    var isShowOptions: Boolean? = null

    // Read by the app but not in the config as it is stored.
    var headHtmlBase64: String? = null
    var footerHtmlBase64: String? = null
    var showProductNameLong: Boolean? = null
    var showProductNameShort: Boolean? = null
    /**
     * A list of CategoryItem from the Shopify model package, kept alongside the config and null
     * until set.
     */
    var homeCategories: RealmList<CategoryItem?>? = null

    // Values read under other names than they are stored by.
    fun getPrimaryColorHex() = primaryColor
    fun getSecondaryColorHex() = secondaryColor
    fun getAccentColorHex() = buttonColor
    fun getNavBarColorHex() = navigationColor
    fun getBadgeColorHex() = badgeColor
    fun getDefaultTextColorHex() = primaryTextColor
    fun getDangerColor() = errorColor
    fun getDangerTextColor() = errorTextColor
    fun getFonts() = fontFamily
    fun getShopWebUrl() = shopWebUrl
    fun getLanguageCode() = appLanguage
    fun getExternalKey() = applicationKey
    fun getStorefrontAccessToken() = apiKey
    fun getMenuPages() = detailTabs
    /**
     * Returns a plain Boolean because isQuickAddEnabled is non-null, while the neighbouring
     * getters pass their nullable wrappers through unchanged.
     */
    fun isInstantCartEnabled() = isQuickAddEnabled
    fun isMultiCurrencyEnabled() = currencySelectorEnabled
    fun isTestStore() = trial
    /** The decimals prices are shown with. */
    fun getCurrencyDecimals() = gridColumnCount

    /**
     * The classes must match exactly, and then only ids are compared, so two records that both
     * hold a null id count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val item = other as SyncItem
        return id == item.id
    }

    override fun hashCode(): Int {
        // Matches equals by hashing the id alone. A null id hashes to 0, as does any id whose
        // string hash is 0.
        return if (id != null) id.hashCode() else 0
    }

    /**
     * Exact, case-sensitive match; a null loginRequired yields false.
     */
    fun isOptionalOrDisabled() = (loginRequired == "OPTIONAL") || (loginRequired == "DISABLED")
}
