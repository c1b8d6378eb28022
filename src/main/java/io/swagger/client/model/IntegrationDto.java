package io.swagger.client.model;

import com.google.gson.JsonObject;

/**
 * One integration or module of the app config: what it is, which service provides it, whether it
 * is on, and its settings.
 */
public class IntegrationDto {
    private String id;
    private String type;
    private String provider;
    /**
     * Boxed, so it may be null when the answer leaves it out.
     */
    private Boolean active;
    /**
     * Raw JSON whose keys depend on type and provider; readers pick fields by name.
     */
    private JsonObject settings;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getProvider() {
        return provider;
    }

    public Boolean getActive() {
        return active;
    }

    public JsonObject getSettings() {
        return settings;
    }
}
