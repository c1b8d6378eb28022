package app.model;

import io.realm.RealmObject;

/**
 * A shop policy from the config (refund, privacy, terms, ...).
 */
public class Policy2 extends RealmObject {

    private String title;
    /**
     * The policy's full text, stored as the config gives it. The title is set separately.
     */
    private String body;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
