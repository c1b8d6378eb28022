package app.shopify.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A stored shop collection shown as a category: its Storefront id, handle, title and image.
 */
public class CategoryItem extends RealmObject {

    /**
     * Primary key: ids are unique among stored categories, so writing one with an existing id must
     * update that row rather than insert a second.
     */
    @PrimaryKey
    private String id;
    private String handle;
    private String title;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
