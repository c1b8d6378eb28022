package app.shopify.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A shop page (a menu page or a product's info tab), stored by its id (copyToRealmOrUpdate) and emptied with the other tables when a new
 * config arrives.
 */
public class Page extends RealmObject {

    /**
     * Unique among stored pages; writing a page with this id again overwrites its handle, title
     * and body.
     */
    @PrimaryKey
    public String id;
    public String handle;
    public String title;
    public String body;
}
