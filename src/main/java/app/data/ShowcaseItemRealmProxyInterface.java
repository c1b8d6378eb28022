/*
 * Declares a getter and setter pair for each stored field of a showcase row, named realmGet$ and
 * realmSet$ plus the field name. Most fields are plain values. Two fields link to other stored
 * types: the items list holds ShowcaseItemDetail entries and seperatorImage holds an Upload. The
 * proxy copies those through ShowcaseItemDetailRealmProxy and UploadRealmProxy.
 */
package app.data;

import app.model.ShowcaseItemDetail;
import app.model.Upload;

import io.realm.RealmList;

import java.util.Date;

/**
 * The field accessors of a stored ShowcaseItem, as its Realm proxy reads and writes them; the
 * model implements them over its own fields, the proxy over its row.
 */
public interface ShowcaseItemRealmProxyInterface {

    String realmGet$id();

    void realmSet$id(String value);

    /**
     * The flags here and below are boxed Boolean, so null means the value was never set and is
     * distinct from false; a caller that unboxes one without a null check gets a
     * NullPointerException.
     */
    Boolean realmGet$active();

    void realmSet$active(Boolean value);

    String realmGet$applicationId();

    void realmSet$applicationId(String value);

    String realmGet$applicationVersionId();

    void realmSet$applicationVersionId(String value);

    Date realmGet$createDate();

    void realmSet$createDate(Date value);

    /**
     * When the proxy stores this list, it passes each entry to
     * ShowcaseItemDetailRealmProxy.copyOrUpdate. ShowcaseItemDetail has no primary key, so every
     * entry is stored as a new copy even when an update is asked for.
     */
    RealmList<ShowcaseItemDetail> realmGet$items();

    void realmSet$items(RealmList<ShowcaseItemDetail> value);

    String realmGet$menuId();

    void realmSet$menuId(String value);

    /**
     * Boxed Integer, so a row may have no sequence at all; the same holds for productCount.
     */
    Integer realmGet$sequence();

    void realmSet$sequence(Integer value);

    String realmGet$title();

    void realmSet$title(String value);

    String realmGet$type();

    void realmSet$type(String value);

    Date realmGet$updateDate();

    void realmSet$updateDate(Date value);

    Boolean realmGet$showItemsTitle();

    void realmSet$showItemsTitle(Boolean value);

    Boolean realmGet$hasMargin();

    void realmSet$hasMargin(Boolean value);

    Boolean realmGet$hasItemMargin();

    void realmSet$hasItemMargin(Boolean value);

    Boolean realmGet$isClickableItems();

    void realmSet$isClickableItems(Boolean value);

    Boolean realmGet$showPrice();

    void realmSet$showPrice(Boolean value);

    String realmGet$seperatorType();

    void realmSet$seperatorType(String value);

    /**
     * The proxy stores this link through UploadRealmProxy.copyOrUpdate. An image already stored
     * under the same id is updated when an update is asked for; otherwise a new copy is stored.
     */
    Upload realmGet$seperatorImage();

    void realmSet$seperatorImage(Upload value);

    String realmGet$viewType();

    void realmSet$viewType(String value);

    String realmGet$searchBarType();

    void realmSet$searchBarType(String value);

    String realmGet$titleAlignmentType();

    void realmSet$titleAlignmentType(String value);

    String realmGet$size();

    void realmSet$size(String value);

    String realmGet$titlePosition();

    void realmSet$titlePosition(String value);

    String realmGet$categoryReference();

    void realmSet$categoryReference(String value);

    String realmGet$shopifyCategoryReferenceUniqueId();

    void realmSet$shopifyCategoryReferenceUniqueId(String value);

    Boolean realmGet$showTitle();

    void realmSet$showTitle(Boolean value);

    String realmGet$categorySortType();

    void realmSet$categorySortType(String value);

    Boolean realmGet$categorySortTypeReverse();

    void realmSet$categorySortTypeReverse(Boolean value);

    Integer realmGet$productCount();

    void realmSet$productCount(Integer value);

    Boolean realmGet$hideBorder();

    void realmSet$hideBorder(Boolean value);

    /**
     * Kept as text, unlike createDate and updateDate, which are stored as Date.
     */
    String realmGet$timerExpireDate();

    void realmSet$timerExpireDate(String value);

    String realmGet$timerNumberColor();

    void realmSet$timerNumberColor(String value);

    Boolean realmGet$hideTimerWhenFinished();

    void realmSet$hideTimerWhenFinished(Boolean value);
}
