package io.swagger.client.model;

/**
 * The body of /api/notification/subscribe: the device that receives push messages, with its push
 * token, the app and system it runs, its locale and time zone, and the shopper using it.
 */
public class DeviceDto {

    /**
     * ANDROID is the only device type this client can send.
     */
    public enum DeviceTypeEnum {
        ANDROID
    }

    /**
     * A write-only body filled through setters; any field not set is sent as null.
     */
    private String appVersion;
    private String deviceModel;
    private String deviceId;
    private String numericCustomerId;
    /**
     * Boxed, so it may also be left null when not set.
     */
    private Boolean deleted;
    private String ipAddress;
    private String language;
    private String locale;
    private String osVersion;
    private String country;
    private DeviceTypeEnum deviceType;
    private String apiVersion;
    private String sdkVersion;
    /**
     * The offset as sign and hours:minutes: an offset of 330 minutes is GMT+05:30, one of minus
     * 480 minutes is GMT-08:00.
     */
    private String timeZone;
    private String email;
    private String customerId;
    private String packageName;
    /**
     * The token push messages are addressed to; without it the device cannot receive them.
     */
    private String pushToken;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * The customer's number, decoded from the Storefront id (gid://shopify/Customer/&lt;number&gt;).
     */
    public void setNumericCustomerId(String numericCustomerId) {
        this.numericCustomerId = numericCustomerId;
    }

    /**
     * Whether the device is unsubscribed; a subscription sends false.
     */
    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * The language and country, as "en-US".
     */
    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeviceType(DeviceTypeEnum deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * The Storefront API version the app calls, as "2021-01".
     */
    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * The offset from GMT, as "GMT+05:30".
     */
    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The customer's Storefront id.
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }
}
