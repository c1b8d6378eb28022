package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A shop product as the app stores it, keyed by its Storefront id (base64 of
 * "gid://shopify/Product/&lt;number&gt;"), with its variants.
 */
public class ChatProduct extends RealmObject {

    @PrimaryKey
    private String id;
    private String title;
    private String onlineStoreUrl;
    private String imageUrl;
    private boolean soldOut;
    private int quantity;
    private RealmList<ItemVariant> variants;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** The product's page in the web shop. */
    public String getOnlineStoreUrl() {
        return onlineStoreUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public int getQuantity() {
        return quantity;
    }

    public RealmList<ItemVariant> getVariants() {
        return variants;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnlineStoreUrl(String onlineStoreUrl) {
        this.onlineStoreUrl = onlineStoreUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setVariants(RealmList<ItemVariant> variants) {
        this.variants = variants;
    }

    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }
}
