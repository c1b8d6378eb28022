package app.shopify.model;

import com.google.gson.JsonElement;

import app.model.ChatProduct;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A showcase row, stored by its id. {@code link} holds the row's link as JSON; the collection a
 * row shows and how many of its products, in which order, are read from there.
 */
public class SyncItemRecord extends RealmObject {

    /**
     * Primary key: ShowcaseAggregator's insertOrUpdate replaces the row stored earlier with the
     * same id.
     */
    @PrimaryKey
    public String id;
    public Boolean active;
    public Date startDate;
    public Date endDate;
    public Boolean showTitle;
    public String title;
    public String sortIndex;
    public String type;
    public RealmList<ShowcaseDetail> details;
    public String titleColor;
    public String displayType;
    public String imageUrl;
    public String subtitle;
    public String layout;
    public String link;
    public boolean fullWidth;
    public String textAlignment;
    public String imageRatio;
    public String animation;
    public String titleSize;
    public String subtitleSize;
    public String buttonText;
    public boolean showButton;
    public String buttonColor;
    public String buttonTextColor;
    public Boolean autoPlay;
    public Boolean rounded;
    public boolean showIndicator;
    public String countdownColor;
    public String countdownEndDate;
    public Boolean showDays;
    /** The products loaded for the row's collection. */
    public RealmList<ChatProduct> items;

    public String getDisplayType() {
        return displayType;
    }

    public RealmList<ShowcaseDetail> getDetails() {
        return details;
    }

    /**
     * The list is kept as given. ShowcaseAggregator sets it inside its transaction, just before
     * the row is stored.
     */
    public void setItems(RealmList<ChatProduct> items) {
        this.items = items;
    }

    public String getCollectionId() {
        // null when the link has no collectionId or is not a JSON object.
        JsonElement value = ShowcaseDetail.linkValue(link, "collectionId");
        return value != null ? value.getAsString() : null;
    }

    /** The link's "productCount"; 0 when the link has none. */
    public int getProductCount() {
        JsonElement value = ShowcaseDetail.linkValue(link, "productCount");
        // getAsInt lies outside linkValue's catch. "12" as a string gives 12, but "many" throws
        // NumberFormatException here.
        return value != null ? value.getAsInt() : 0;
    }

    /** The link's "sortKey", a ProductCollectionSortKeys name. */
    public String getSortKey() {
        JsonElement value = ShowcaseDetail.linkValue(link, "sortKey");
        // null when missing. The name is not checked against ProductCollectionSortKeys here.
        return value != null ? value.getAsString() : null;
    }

    public boolean isReverse() {
        JsonElement value = ShowcaseDetail.linkValue(link, "reverse");
        // A missing value reads as false. A string is parsed, so "true" gives true and "yes" gives
        // false.
        return value != null && value.getAsBoolean();
    }
}
