package app.model;

import android.text.TextUtils;

import app.dialog.AppHelper;
import app.shopify.model.FavoriteProduct;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A shop product as the app stores it, keyed by its Storefront id (base64 of
 * "gid://shopify/Product/&lt;number&gt;"), with its variants.
 */
public class ChatProduct extends RealmObject {

    /**
     * Also the value isFavorite matches against the stored FavoriteProduct ids.
     */
    @PrimaryKey
    private String id;
    private String title;
    private String onlineStoreUrl;
    private String imageUrl;
    private boolean soldOut;
    private int quantity;
    private RealmList<ItemVariant> variants;
    private String vendor;
    private String productType;
    private String descriptionHtml;
    private RealmList<String> tags;
    /** The titles of the collections the product is in. */
    private RealmList<String> collections;
    private RealmList<Upload> images;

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

    /** What the product screen shows beside the title: vendor, type, description, tags, collections, photos. */
    public void setDetails(String vendor, String productType, String descriptionHtml, RealmList<String> tags,
                           RealmList<String> collections, RealmList<Upload> images) {
        this.vendor = vendor;
        this.productType = productType;
        this.descriptionHtml = descriptionHtml;
        this.tags = tags;
        this.collections = collections;
        this.images = images;
    }

    public String getVendor() {
        return vendor;
    }

    public String getProductType() {
        return productType;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public RealmList<String> getTags() {
        // Never null. A missing list reads as a new, unmanaged RealmList, so adding to it does not
        // change the product.
        return tags != null ? tags : new RealmList<>();
    }

    /** The tags joined with commas. */
    public String getTagString() {
        // Example: tags [sale, new] give "sale,new"; no tags give an empty string.
        return TextUtils.join(",", getTags());
    }

    public RealmList<String> getCollections() {
        return collections != null ? collections : new RealmList<>();
    }

    public RealmList<Upload> getImages() {
        return images != null ? images : new RealmList<>();
    }

    /** The price of the first variant; null without variants. */
    public Double getPrice() {
        // Only the first variant counts, whatever the other variants cost.
        return variants == null || variants.isEmpty() ? null : variants.get(0).getPrice();
    }

    public String getCurrencyCode() {
        // The first variant's currency, which pairs with getPrice.
        return variants == null || variants.isEmpty() ? null : variants.get(0).getCurrency();
    }

    /** The first variant's price as the shop shows it (in the chosen currency). */
    public String getPriceText() {
        return getPrice() == null ? null : AppHelper.formatCurrency(getPrice(), getCurrencyCode());
    }

    /** The first variant's compare-at price when it is above its price, else null. */
    public String getOldPriceText() {
        // Example: price 20 with compare-at 25 gives the 25 text; a compare-at of 20, 15 or none
        // gives null.
        Double old = variants == null || variants.isEmpty() ? null : variants.get(0).getCompareAtPrice();
        return old == null || getPrice() == null || old <= getPrice() ? null : AppHelper.formatCurrency(old, getCurrencyCode());
    }

    /** Whether the customer marked the product as a favourite (kept as a FavoriteProduct). */
    public boolean isFavorite() {
        return Realm.getDefaultInstance().where(FavoriteProduct.class).equalTo("id", id).findFirst() != null;
    }
}
