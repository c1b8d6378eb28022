/*
 * Holds the app configuration as Gson fills it from JSON. Each field is a boxed type, list, enum
 * or object, so a key missing from the JSON leaves it null rather than false or zero. Six nested
 * enums fix the allowed texts for menu type, layouts, image scaling and card type. Apart from
 * setTheme, nothing in the class writes a field, so values come from deserialisation. Callers read
 * them through getters that return the stored references, lists included, without copying.
 */
package io.swagger.client.model;

import org.joda.time.DateTime;

import java.util.List;

/**
 * The app's config: its ids, licence flags (active, trial), names, links and theme, colours,
 * layouts, feature switches, languages, messages, policies, shop locales, product detail tabs,
 * payment options, and the versions that must update or clear their cache.
 */
public class ApplicationConfigDto {

    /**
     * Gson reads and writes an enum constant by its name, which here equals value, so JSON holds
     * DRAWER or TAB_BAR. Any other text, including another case such as drawer, leaves menuType
     * null.
     */
    public enum MenuTypeEnum {
        DRAWER("DRAWER"),
        TAB_BAR("TAB_BAR");

        private final String value;

        MenuTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Shares its texts with ProductLayoutEnum but is a separate type, so a constant of one cannot
     * be assigned to a field of the other. The JSON text LIST or GRID maps to the constant, and
     * anything else maps to null.
     */
    public enum CategoryLayoutEnum {
        LIST("LIST"),
        GRID("GRID");

        private final String value;

        CategoryLayoutEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Governs productLayout only; its texts match CategoryLayoutEnum's, and an unknown text such
     * as TILE reads as null.
     */
    public enum ProductLayoutEnum {
        LIST("LIST"),
        GRID("GRID");

        private final String value;

        ProductLayoutEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * FIT and FILL are matched exactly against the JSON text, so fill or an absent key both leave
     * productImageScale null, and the reader must choose a default.
     */
    public enum ProductImageScaleEnum {
        FIT("FIT"),
        FILL("FILL");

        private final String value;

        ProductImageScaleEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Uses the same two texts as ProductImageScaleEnum but feeds categoryImageScale, so the
     * category and product fields can hold different values.
     */
    public enum CategoryImageScaleEnum {
        FIT("FIT"),
        FILL("FILL");

        private final String value;

        CategoryImageScaleEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Has three card types; a JSON text that is not among them, such as TYPE4, becomes null rather
     * than failing the whole read.
     */
    public enum ProductCardTypeEnum {
        TYPE1("TYPE1"),
        TYPE2("TYPE2"),
        TYPE3("TYPE3");

        private final String value;

        ProductCardTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * With the Gson built in JSON, which sets no naming policy, each field is filled from the JSON
     * key of the same name, so renaming a field silently stops it being read.
     */
    private String apiKey;
    private String appLanguage;
    private String successColor;
    private String successTextColor;
    private String errorColor;
    private String errorTextColor;
    /**
     * Each Boolean switch has three states: true, false, and null when the key is absent. Code
     * that unboxes one in a condition must handle null first, or it throws NullPointerException.
     */
    private Boolean reviewsEnabled;
    /**
     * Left null when the key is missing; unboxing it to long without a check throws.
     */
    private Long cacheDuration;
    private String appIconUrl;
    private String id;
    private String applicationKey;
    private String buttonColor;
    private Boolean active;
    private String checkoutUrl;
    private ProductLayoutEnum productLayout;
    private String navigationColor;
    private Boolean searchEnabled;
    private CategoryLayoutEnum categoryLayout;
    /**
     * Nested objects such as clearCache and forceUpdate are null when their key is absent, not
     * empty instances.
     */
    private ClearCache clearCache;
    private String categoryStyle;
    /**
     * Lists come back as Gson builds them: null when the key is absent and empty for []. The
     * getters hand out these same list objects.
     */
    private List<ApplicationLanguageDto> languages;
    /**
     * The two DateTime fields need a Gson with a DateTime adapter, such as the one JSON registers;
     * a Gson without that adapter cannot read an ISO text into them.
     */
    private DateTime createdAt;
    private String homeLayout;
    private Boolean showVendor;
    private Language defaultLanguage;
    private String storeDomain;
    private CategoryImageScaleEnum categoryImageScale;
    private List<DetailTabs> detailTabs;
    private Boolean zakekeEnabled;
    private Boolean cartEnabled;
    private String bannerUrl;
    private Boolean debugEnabled;
    private Boolean guestMode;
    private Boolean chatEnabled;
    private Boolean gdprEnabled;
    private ProductCardTypeEnum productCardType;
    private String fontFamily;
    private ForceUpdate forceUpdate;
    private Boolean subscriptionsEnabled;
    private Boolean wishlistEnabled;
    private Boolean loyaltyLionEnabled;
    private Boolean smileEnabled;
    private Boolean loyaltyEnabled;
    private ProductImageScaleEnum productImageScale;
    /**
     * Integer counts such as maxRecentSearches, pageSize, lowStockThreshold and gridColumnCount
     * are taken as sent, with no range check here, so zero or a negative value reaches the caller
     * unchanged.
     */
    private Integer maxRecentSearches;
    private String logoUrl;
    private String splashLogoUrl;
    private MenuTypeEnum menuType;
    private List<ApplicationMessage> messages;
    /**
     * A plain String, not an enum, so a value outside the three listed on its getter is kept as it
     * is rather than turned into null.
     */
    private String loginRequired;
    private Boolean multiLanguage;
    private String badgeColor;
    private String badgeTextColor;
    private Boolean filterEnabled;
    private Integer pageSize;
    private List<PaymentOptionDTO> paymentOptions;
    private String paymentProvider;
    private String primaryColor;
    private String primaryTextColor;
    private Boolean giftCardEnabled;
    private Boolean sortEnabled;
    private String secondaryTextColor;
    private String secondaryColor;
    private String supportUrl;
    private String shopUrl;
    private List<ShopLocale> shopLocales;
    private String shopWebUrl;
    private Boolean notificationsEnabled;
    private List<Policy> policies;
    private Boolean currencySelectorEnabled;
    private String sessionId;
    private Boolean videoEnabled;
    private Boolean countdownEnabled;
    private Boolean backInStockEnabled;
    private Boolean quickAddEnabled;
    private Boolean stockInfoEnabled;
    private Boolean quantityHidden;
    private Boolean feedbackEnabled;
    private Boolean productTabsEnabled;
    private Boolean lowStockTextEnabled;
    private Boolean recommendationsEnabled;
    private Integer lowStockThreshold;
    private Boolean recentlyViewedEnabled;
    private Boolean reviewSortEnabled;
    private Integer gridColumnCount;
    private String shopDomain;
    private String appName;
    private Boolean sharingEnabled;
    private String storeName;
    private String aboutUrl;
    private String privacyUrl;
    private String termsUrl;
    /**
     * The one field that setTheme can overwrite after the JSON has been read.
     */
    private String theme;
    private String themeStyle;
    private Boolean trial;
    private String webUrl;
    private DateTime updatedAt;
    /**
     * Kept as free text rather than an enum, so any platform name the backend sends is passed
     * through.
     */
    private String platform;

    /**
     * The Shopify Storefront access token.
     */
    public String getApiKey() {
        return apiKey;
    }

    public String getAppLanguage() {
        return appLanguage;
    }

    public String getSuccessColor() {
        return successColor;
    }

    public String getSuccessTextColor() {
        return successTextColor;
    }

    public String getErrorColor() {
        return errorColor;
    }

    public String getErrorTextColor() {
        return errorTextColor;
    }

    public Boolean getReviewsEnabled() {
        return reviewsEnabled;
    }

    public Long getCacheDuration() {
        return cacheDuration;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    /**
     * The app's id.
     */
    public String getId() {
        return id;
    }

    public String getApplicationKey() {
        return applicationKey;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    /**
     * Whether the app is active (licensed); a live build of an inactive app offers only the shop's
     * web page.
     */
    public Boolean getActive() {
        // Null when the key is absent, which counts as neither active nor inactive; a caller
        // testing !getActive() would throw NullPointerException on it.
        return active;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public ProductLayoutEnum getProductLayout() {
        return productLayout;
    }

    public String getNavigationColor() {
        return navigationColor;
    }

    public Boolean getSearchEnabled() {
        return searchEnabled;
    }

    public CategoryLayoutEnum getCategoryLayout() {
        return categoryLayout;
    }

    public ClearCache getClearCache() {
        return clearCache;
    }

    public String getCategoryStyle() {
        return categoryStyle;
    }

    public List<ApplicationLanguageDto> getLanguages() {
        // Returns the stored list itself, so adding to or removing from the result changes this
        // config for every other reader.
        return languages;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public String getHomeLayout() {
        return homeLayout;
    }

    public Boolean getShowVendor() {
        return showVendor;
    }

    public Language getDefaultLanguage() {
        return defaultLanguage;
    }

    public String getStoreDomain() {
        return storeDomain;
    }

    public CategoryImageScaleEnum getCategoryImageScale() {
        return categoryImageScale;
    }

    public List<DetailTabs> getDetailTabs() {
        // The same list as the field, in the JSON array's order, since Gson keeps array order.
        return detailTabs;
    }

    public Boolean getZakekeEnabled() {
        return zakekeEnabled;
    }

    public Boolean getCartEnabled() {
        return cartEnabled;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public Boolean getDebugEnabled() {
        return debugEnabled;
    }

    public Boolean getGuestMode() {
        return guestMode;
    }

    public Boolean getChatEnabled() {
        return chatEnabled;
    }

    public Boolean getGdprEnabled() {
        return gdprEnabled;
    }

    public ProductCardTypeEnum getProductCardType() {
        return productCardType;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public ForceUpdate getForceUpdate() {
        // Null unless the JSON carried forceUpdate, so callers check for null before using it.
        return forceUpdate;
    }

    public Boolean getSubscriptionsEnabled() {
        return subscriptionsEnabled;
    }

    public Boolean getWishlistEnabled() {
        return wishlistEnabled;
    }

    public Boolean getLoyaltyLionEnabled() {
        return loyaltyLionEnabled;
    }

    public Boolean getSmileEnabled() {
        return smileEnabled;
    }

    public Boolean getLoyaltyEnabled() {
        return loyaltyEnabled;
    }

    public ProductImageScaleEnum getProductImageScale() {
        return productImageScale;
    }

    public Integer getMaxRecentSearches() {
        return maxRecentSearches;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * The logo shown on the start screen.
     */
    public String getSplashLogoUrl() {
        return splashLogoUrl;
    }

    public MenuTypeEnum getMenuType() {
        // Null both when the key is absent and when its text is not DRAWER or TAB_BAR; the two
        // cases cannot be told apart here.
        return menuType;
    }

    public List<ApplicationMessage> getMessages() {
        return messages;
    }

    /**
     * REQUIRED, OPTIONAL or DISABLED.
     */
    public String getLoginRequired() {
        return loginRequired;
    }

    public Boolean getMultiLanguage() {
        return multiLanguage;
    }

    public String getBadgeColor() {
        return badgeColor;
    }

    public String getBadgeTextColor() {
        return badgeTextColor;
    }

    public Boolean getFilterEnabled() {
        return filterEnabled;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public List<PaymentOptionDTO> getPaymentOptions() {
        // Returns the stored list in JSON order, or null; it is not copied.
        return paymentOptions;
    }

    public String getPaymentProvider() {
        return paymentProvider;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getPrimaryTextColor() {
        return primaryTextColor;
    }

    public Boolean getGiftCardEnabled() {
        return giftCardEnabled;
    }

    public Boolean getSortEnabled() {
        return sortEnabled;
    }

    public String getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public String getSupportUrl() {
        return supportUrl;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public List<ShopLocale> getShopLocales() {
        return shopLocales;
    }

    public String getShopWebUrl() {
        return shopWebUrl;
    }

    public Boolean getNotificationsEnabled() {
        return notificationsEnabled;
    }

    public List<Policy> getPolicies() {
        return policies;
    }

    public Boolean getCurrencySelectorEnabled() {
        return currencySelectorEnabled;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Boolean getVideoEnabled() {
        return videoEnabled;
    }

    public Boolean getCountdownEnabled() {
        return countdownEnabled;
    }

    public Boolean getBackInStockEnabled() {
        return backInStockEnabled;
    }

    public Boolean getQuickAddEnabled() {
        return quickAddEnabled;
    }

    public Boolean getStockInfoEnabled() {
        return stockInfoEnabled;
    }

    public Boolean getQuantityHidden() {
        return quantityHidden;
    }

    public Boolean getFeedbackEnabled() {
        return feedbackEnabled;
    }

    public Boolean getProductTabsEnabled() {
        return productTabsEnabled;
    }

    public Boolean getLowStockTextEnabled() {
        return lowStockTextEnabled;
    }

    public Boolean getRecommendationsEnabled() {
        return recommendationsEnabled;
    }

    public Integer getLowStockThreshold() {
        // Returned as sent; no low-stock rule is applied to it in this class.
        return lowStockThreshold;
    }

    public Boolean getRecentlyViewedEnabled() {
        return recentlyViewedEnabled;
    }

    public Boolean getReviewSortEnabled() {
        return reviewSortEnabled;
    }

    public Integer getGridColumnCount() {
        return gridColumnCount;
    }

    public String getShopDomain() {
        return shopDomain;
    }

    public String getAppName() {
        return appName;
    }

    public Boolean getSharingEnabled() {
        return sharingEnabled;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAboutUrl() {
        return aboutUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public String getTheme() {
        return theme;
    }

    public String getThemeStyle() {
        return themeStyle;
    }

    /**
     * Whether the app is on trial; a preview build of an inactive app on trial shows that the
     * trial has ended.
     */
    public Boolean getTrial() {
        // Like getActive, returns null when the key is absent, so code that checks trial together
        // with active must handle null in either.
        return trial;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    /**
     * The shop platform the store runs on, such as "SHOPIFY".
     */
    public String getPlatform() {
        return platform;
    }

    /**
     * The app's theme, from the build flavour.
     */
    public void setTheme(String theme) {
        // The only setter in the class. It replaces whatever theme came from JSON, so calling it
        // after the config is read makes every later getTheme return the given value.
        this.theme = theme;
    }
}
