package io.swagger.client.model;

import java.util.List;

/**
 * The force-update rule: the store link to update from, the message shown and the app versions that
 * must update.
 */
public class ForceUpdate {
    private String link;
    private String message;
    /**
     * Plain version strings; a null or empty list names no version.
     */
    private List<String> versions;

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getVersions() {
        return versions;
    }
}
