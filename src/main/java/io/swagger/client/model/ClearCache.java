package io.swagger.client.model;

import java.util.List;

/**
 * The app versions whose cached data is wiped when they load this config.
 */
public class ClearCache {
    /**
     * May be null or empty; either way no version is listed.
     */
    private List<String> versions;

    public List<String> getVersions() {
        return versions;
    }
}
