/*
 * Holds one showcase row as Realm stores it, together with its list of ShowcaseItemDetail items.
 * Every field is reached only through a realmGet$/realmSet$ pair of
 * ShowcaseItemRealmProxyInterface, and each pair just reads or assigns its field, with no checks,
 * defaults or conversions. The flags and numbers are boxed types, so any of them can be null when
 * the row never set them, and readers must test for null before unboxing.
 */
package app.model;

import app.data.ShowcaseItemRealmProxyInterface;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A showcase row of a menu as stored with its items: its layout (margins, separator, title,
 * view type, size) and, for a category row, the collection it shows, how that is sorted and how
 * many products it takes; a row may carry a countdown timer.
 */
public class ShowcaseItem extends RealmObject implements ShowcaseItemRealmProxyInterface {

    /**
     * The row's identity; Realm keeps at most one stored ShowcaseItem per id value.
     */
    @PrimaryKey
    private String id;
    /**
     * Null as well as false can mean the row is not marked active, so compare with Boolean.TRUE
     * rather than unboxing.
     */
    private Boolean active;
    private String applicationId;
    private String applicationVersionId;
    private Date createDate;
    /**
     * The row's entries, owned by this row and kept in list order.
     */
    private RealmList<ShowcaseItemDetail> items;
    /**
     * Ties the row to the menu entry whose showcase it belongs to.
     */
    private String menuId;
    /**
     * The row's place among its menu's rows; null when unset.
     */
    private Integer sequence;
    private String title;
    private String type;
    private Date updateDate;
    private Boolean showItemsTitle;
    private Boolean hasMargin;
    private Boolean hasItemMargin;
    private Boolean isClickableItems;
    private Boolean showPrice;
    /**
     * The separator style as a plain string; seperatorImage supplies the picture when the style
     * needs one.
     */
    private String seperatorType;
    private Upload seperatorImage;
    private String viewType;
    private String searchBarType;
    private String titleAlignmentType;
    private String size;
    private String titlePosition;
    /**
     * With the next field, names the collection a category row shows; nothing here checks that the
     * two agree.
     */
    private String categoryReference;
    private String shopifyCategoryReferenceUniqueId;
    private Boolean showTitle;
    /**
     * Sort order for the collection's products; the reverse flag beside it may be null, leaving
     * the direction unset.
     */
    private String categorySortType;
    private Boolean categorySortTypeReverse;
    /**
     * How many products the row takes; any Integer is accepted, including zero, negatives or null.
     */
    private Integer productCount;
    private Boolean hideBorder;
    /**
     * Kept as text, unlike createDate and updateDate, so readers must parse it themselves and
     * handle text they cannot parse.
     */
    private String timerExpireDate;
    private String timerNumberColor;
    private Boolean hideTimerWhenFinished;

    /**
     * Returns the key as stored; null only if it was never set.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    /**
     * Assigns the key as given, with no null or duplicate check here.
     */
    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public Boolean realmGet$active() {
        return active;
    }

    @Override
    public void realmSet$active(Boolean value) {
        this.active = value;
    }

    @Override
    public String realmGet$applicationId() {
        return applicationId;
    }

    @Override
    public void realmSet$applicationId(String value) {
        this.applicationId = value;
    }

    @Override
    public String realmGet$applicationVersionId() {
        return applicationVersionId;
    }

    @Override
    public void realmSet$applicationVersionId(String value) {
        this.applicationVersionId = value;
    }

    @Override
    public Date realmGet$createDate() {
        return createDate;
    }

    @Override
    public void realmSet$createDate(Date value) {
        this.createDate = value;
    }

    /**
     * Hands out the row's own list object rather than a copy, so changes made through it change
     * the row.
     */
    @Override
    public RealmList<ShowcaseItemDetail> realmGet$items() {
        return items;
    }

    /**
     * Swaps in a whole new list; the old entries are not merged.
     */
    @Override
    public void realmSet$items(RealmList<ShowcaseItemDetail> value) {
        this.items = value;
    }

    @Override
    public String realmGet$menuId() {
        return menuId;
    }

    @Override
    public void realmSet$menuId(String value) {
        this.menuId = value;
    }

    @Override
    public Integer realmGet$sequence() {
        return sequence;
    }

    @Override
    public void realmSet$sequence(Integer value) {
        this.sequence = value;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    /**
     * The row kind as free text; no value set is enforced here.
     */
    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String value) {
        this.type = value;
    }

    @Override
    public Date realmGet$updateDate() {
        return updateDate;
    }

    @Override
    public void realmSet$updateDate(Date value) {
        this.updateDate = value;
    }

    @Override
    public Boolean realmGet$showItemsTitle() {
        return showItemsTitle;
    }

    @Override
    public void realmSet$showItemsTitle(Boolean value) {
        this.showItemsTitle = value;
    }

    @Override
    public Boolean realmGet$hasMargin() {
        return hasMargin;
    }

    @Override
    public void realmSet$hasMargin(Boolean value) {
        this.hasMargin = value;
    }

    @Override
    public Boolean realmGet$hasItemMargin() {
        return hasItemMargin;
    }

    @Override
    public void realmSet$hasItemMargin(Boolean value) {
        this.hasItemMargin = value;
    }

    @Override
    public Boolean realmGet$isClickableItems() {
        return isClickableItems;
    }

    @Override
    public void realmSet$isClickableItems(Boolean value) {
        this.isClickableItems = value;
    }

    @Override
    public Boolean realmGet$showPrice() {
        return showPrice;
    }

    @Override
    public void realmSet$showPrice(Boolean value) {
        this.showPrice = value;
    }

    @Override
    public String realmGet$seperatorType() {
        return seperatorType;
    }

    @Override
    public void realmSet$seperatorType(String value) {
        this.seperatorType = value;
    }

    @Override
    public Upload realmGet$seperatorImage() {
        return seperatorImage;
    }

    @Override
    public void realmSet$seperatorImage(Upload value) {
        this.seperatorImage = value;
    }

    @Override
    public String realmGet$viewType() {
        return viewType;
    }

    @Override
    public void realmSet$viewType(String value) {
        this.viewType = value;
    }

    @Override
    public String realmGet$searchBarType() {
        return searchBarType;
    }

    @Override
    public void realmSet$searchBarType(String value) {
        this.searchBarType = value;
    }

    @Override
    public String realmGet$titleAlignmentType() {
        return titleAlignmentType;
    }

    @Override
    public void realmSet$titleAlignmentType(String value) {
        this.titleAlignmentType = value;
    }

    @Override
    public String realmGet$size() {
        return size;
    }

    @Override
    public void realmSet$size(String value) {
        this.size = value;
    }

    @Override
    public String realmGet$titlePosition() {
        return titlePosition;
    }

    @Override
    public void realmSet$titlePosition(String value) {
        this.titlePosition = value;
    }

    @Override
    public String realmGet$categoryReference() {
        return categoryReference;
    }

    @Override
    public void realmSet$categoryReference(String value) {
        this.categoryReference = value;
    }

    @Override
    public String realmGet$shopifyCategoryReferenceUniqueId() {
        return shopifyCategoryReferenceUniqueId;
    }

    @Override
    public void realmSet$shopifyCategoryReferenceUniqueId(String value) {
        this.shopifyCategoryReferenceUniqueId = value;
    }

    @Override
    public Boolean realmGet$showTitle() {
        return showTitle;
    }

    @Override
    public void realmSet$showTitle(Boolean value) {
        this.showTitle = value;
    }

    @Override
    public String realmGet$categorySortType() {
        return categorySortType;
    }

    @Override
    public void realmSet$categorySortType(String value) {
        this.categorySortType = value;
    }

    @Override
    public Boolean realmGet$categorySortTypeReverse() {
        return categorySortTypeReverse;
    }

    @Override
    public void realmSet$categorySortTypeReverse(Boolean value) {
        this.categorySortTypeReverse = value;
    }

    /**
     * Null when the row sets no product count, so callers need their own default.
     */
    @Override
    public Integer realmGet$productCount() {
        return productCount;
    }

    @Override
    public void realmSet$productCount(Integer value) {
        this.productCount = value;
    }

    @Override
    public Boolean realmGet$hideBorder() {
        return hideBorder;
    }

    @Override
    public void realmSet$hideBorder(Boolean value) {
        this.hideBorder = value;
    }

    /**
     * Returns the raw timer text; an empty or null value means no expiry is known.
     */
    @Override
    public String realmGet$timerExpireDate() {
        return timerExpireDate;
    }

    @Override
    public void realmSet$timerExpireDate(String value) {
        this.timerExpireDate = value;
    }

    @Override
    public String realmGet$timerNumberColor() {
        return timerNumberColor;
    }

    @Override
    public void realmSet$timerNumberColor(String value) {
        this.timerNumberColor = value;
    }

    @Override
    public Boolean realmGet$hideTimerWhenFinished() {
        return hideTimerWhenFinished;
    }

    /**
     * Last of the accessor pairs; like the others it only stores the flag, and acting on it when
     * the timer ends is up to readers.
     */
    @Override
    public void realmSet$hideTimerWhenFinished(Boolean value) {
        this.hideTimerWhenFinished = value;
    }
}
