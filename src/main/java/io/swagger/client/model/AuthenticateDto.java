package io.swagger.client.model;

/**
 * The body of /authenticate: the store the app belongs to, its build's environment and the device.
 */
public class AuthenticateDto {

    /**
     * LIVE and PREVIEW are the live and preview builds that the active and trial notes in
     * ApplicationConfigDto tell apart.
     */
    public enum EnvironmentEnum {
        LIVE,
        PREVIEW
    }

    /**
     * Filled through the setters before sending; any field left unset stays null.
     */
    private String storeId;
    private EnvironmentEnum environment;
    private String deviceId;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public EnvironmentEnum getEnvironment() {
        return environment;
    }

    public void setEnvironment(EnvironmentEnum environment) {
        this.environment = environment;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
