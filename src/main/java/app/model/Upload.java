package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An uploaded image: a product photo, a showcase separator image or a custom menu icon.
 */
public class Upload extends RealmObject {

    /**
     * This is the primary key. Uploads with the same id are one stored object, shared by every
     * product, separator or icon that refers to it.
     */
    @PrimaryKey
    private String id;
    private String url;

    public Upload() {
    }

    public Upload(String id, String url) {
        this.id = id;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
