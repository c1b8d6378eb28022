/*
 * Maps a ShowcaseItem onto one row of the ShowcaseItem table in a Realm database. Each realmGet$
 * and realmSet$ method reads or writes one column of the proxyState row, using the column keys
 * held in columnInfo. Scalar columns are all nullable, items is a list of links to
 * ShowcaseItemDetail rows, and seperatorImage is a single link to an Upload row. A proxy takes its
 * realm, row and column keys from the thread's BaseRealm.objectContext, so copyOrUpdate and copy
 * fill that context, construct the proxy, then clear it. copyOrUpdate chooses between copy, which
 * inserts a new row, and update, which overwrites the row with the same id; a shared cache map
 * lets a source object reached twice resolve to one managed proxy.
 */
package app.data;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import app.model.ShowcaseItem;
import app.model.ShowcaseItemDetail;
import app.model.Upload;

// Realm proxy that reads and writes the fields of a ShowcaseItem through its database row.
public class ShowcaseItemRealmProxy extends ShowcaseItem
    implements RealmObjectProxy, ShowcaseItemRealmProxyInterface {

  /**
   * Holds the column key of each of the 33 ShowcaseItem properties, looked up once by name from
   * the Realm's schema, so the accessors pass a key rather than a name on every read and write.
   * The constructor, copy and the schema built in the static block must list the same properties.
   * A field left out of copy would keep its old key in dst.
   */
  public static final class ShowcaseItemColumnInfo extends ColumnInfo {
    /**
     * Key of the primary key column, which copyOrUpdate searches to find an existing row with the
     * same id.
     */
    public long idIndex;
    public long activeIndex;
    public long applicationIdIndex;
    public long applicationVersionIdIndex;
    public long createDateIndex;
    /**
     * Key of the list column that links to ShowcaseItemDetail rows; it is read with getModelList
     * rather than a scalar getter.
     */
    public long itemsIndex;
    public long menuIdIndex;
    public long sequenceIndex;
    public long titleIndex;
    public long typeIndex;
    public long updateDateIndex;
    public long showItemsTitleIndex;
    public long hasMarginIndex;
    public long hasItemMarginIndex;
    public long isClickableItemsIndex;
    public long showPriceIndex;
    public long seperatorTypeIndex;
    /**
     * Key of the single-link column to an Upload row, used with isNullLink, getLink, setLink and
     * nullifyLink.
     */
    public long seperatorImageIndex;
    public long viewTypeIndex;
    public long searchBarTypeIndex;
    public long titleAlignmentTypeIndex;
    public long sizeIndex;
    public long titlePositionIndex;
    public long categoryReferenceIndex;
    public long shopifyCategoryReferenceUniqueIdIndex;
    public long showTitleIndex;
    public long categorySortTypeIndex;
    public long categorySortTypeReverseIndex;
    public long productCountIndex;
    public long hideBorderIndex;
    /**
     * This column is declared STRING in the schema below and is read and written as text, not as a
     * date.
     */
    public long timerExpireDateIndex;
    public long timerNumberColorIndex;
    public long hideTimerWhenFinishedIndex;

    /**
     * Looks up each column by its property name in the "ShowcaseItem" object schema and keeps the
     * returned key in the matching field. The first name passed is the Java field name and the
     * second the column name, and the two are the same for every property here. The count passed
     * to super is 33, one for each field above.
     */
    public ShowcaseItemColumnInfo(OsSchemaInfo schemaInfo) {
      super(33, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ShowcaseItem");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.activeIndex = addColumnDetails("active", "active", objectSchemaInfo);
      this.applicationIdIndex = addColumnDetails("applicationId", "applicationId", objectSchemaInfo);
      this.applicationVersionIdIndex = addColumnDetails("applicationVersionId", "applicationVersionId", objectSchemaInfo);
      this.createDateIndex = addColumnDetails("createDate", "createDate", objectSchemaInfo);
      this.itemsIndex = addColumnDetails("items", "items", objectSchemaInfo);
      this.menuIdIndex = addColumnDetails("menuId", "menuId", objectSchemaInfo);
      this.sequenceIndex = addColumnDetails("sequence", "sequence", objectSchemaInfo);
      this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
      this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
      this.updateDateIndex = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
      this.showItemsTitleIndex = addColumnDetails("showItemsTitle", "showItemsTitle", objectSchemaInfo);
      this.hasMarginIndex = addColumnDetails("hasMargin", "hasMargin", objectSchemaInfo);
      this.hasItemMarginIndex = addColumnDetails("hasItemMargin", "hasItemMargin", objectSchemaInfo);
      this.isClickableItemsIndex = addColumnDetails("isClickableItems", "isClickableItems", objectSchemaInfo);
      this.showPriceIndex = addColumnDetails("showPrice", "showPrice", objectSchemaInfo);
      this.seperatorTypeIndex = addColumnDetails("seperatorType", "seperatorType", objectSchemaInfo);
      this.seperatorImageIndex = addColumnDetails("seperatorImage", "seperatorImage", objectSchemaInfo);
      this.viewTypeIndex = addColumnDetails("viewType", "viewType", objectSchemaInfo);
      this.searchBarTypeIndex = addColumnDetails("searchBarType", "searchBarType", objectSchemaInfo);
      this.titleAlignmentTypeIndex = addColumnDetails("titleAlignmentType", "titleAlignmentType", objectSchemaInfo);
      this.sizeIndex = addColumnDetails("size", "size", objectSchemaInfo);
      this.titlePositionIndex = addColumnDetails("titlePosition", "titlePosition", objectSchemaInfo);
      this.categoryReferenceIndex = addColumnDetails("categoryReference", "categoryReference", objectSchemaInfo);
      this.shopifyCategoryReferenceUniqueIdIndex = addColumnDetails("shopifyCategoryReferenceUniqueId", "shopifyCategoryReferenceUniqueId", objectSchemaInfo);
      this.showTitleIndex = addColumnDetails("showTitle", "showTitle", objectSchemaInfo);
      this.categorySortTypeIndex = addColumnDetails("categorySortType", "categorySortType", objectSchemaInfo);
      this.categorySortTypeReverseIndex = addColumnDetails("categorySortTypeReverse", "categorySortTypeReverse", objectSchemaInfo);
      this.productCountIndex = addColumnDetails("productCount", "productCount", objectSchemaInfo);
      this.hideBorderIndex = addColumnDetails("hideBorder", "hideBorder", objectSchemaInfo);
      this.timerExpireDateIndex = addColumnDetails("timerExpireDate", "timerExpireDate", objectSchemaInfo);
      this.timerNumberColorIndex = addColumnDetails("timerNumberColor", "timerNumberColor", objectSchemaInfo);
      this.hideTimerWhenFinishedIndex = addColumnDetails("hideTimerWhenFinished", "hideTimerWhenFinished", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
      final ShowcaseItemColumnInfo srcInfo = (ShowcaseItemColumnInfo) src;
      final ShowcaseItemColumnInfo dstInfo = (ShowcaseItemColumnInfo) dst;
      dstInfo.idIndex = srcInfo.idIndex;
      dstInfo.activeIndex = srcInfo.activeIndex;
      dstInfo.applicationIdIndex = srcInfo.applicationIdIndex;
      dstInfo.applicationVersionIdIndex = srcInfo.applicationVersionIdIndex;
      dstInfo.createDateIndex = srcInfo.createDateIndex;
      dstInfo.itemsIndex = srcInfo.itemsIndex;
      dstInfo.menuIdIndex = srcInfo.menuIdIndex;
      dstInfo.sequenceIndex = srcInfo.sequenceIndex;
      dstInfo.titleIndex = srcInfo.titleIndex;
      dstInfo.typeIndex = srcInfo.typeIndex;
      dstInfo.updateDateIndex = srcInfo.updateDateIndex;
      dstInfo.showItemsTitleIndex = srcInfo.showItemsTitleIndex;
      dstInfo.hasMarginIndex = srcInfo.hasMarginIndex;
      dstInfo.hasItemMarginIndex = srcInfo.hasItemMarginIndex;
      dstInfo.isClickableItemsIndex = srcInfo.isClickableItemsIndex;
      dstInfo.showPriceIndex = srcInfo.showPriceIndex;
      dstInfo.seperatorTypeIndex = srcInfo.seperatorTypeIndex;
      dstInfo.seperatorImageIndex = srcInfo.seperatorImageIndex;
      dstInfo.viewTypeIndex = srcInfo.viewTypeIndex;
      dstInfo.searchBarTypeIndex = srcInfo.searchBarTypeIndex;
      dstInfo.titleAlignmentTypeIndex = srcInfo.titleAlignmentTypeIndex;
      dstInfo.sizeIndex = srcInfo.sizeIndex;
      dstInfo.titlePositionIndex = srcInfo.titlePositionIndex;
      dstInfo.categoryReferenceIndex = srcInfo.categoryReferenceIndex;
      dstInfo.shopifyCategoryReferenceUniqueIdIndex = srcInfo.shopifyCategoryReferenceUniqueIdIndex;
      dstInfo.showTitleIndex = srcInfo.showTitleIndex;
      dstInfo.categorySortTypeIndex = srcInfo.categorySortTypeIndex;
      dstInfo.categorySortTypeReverseIndex = srcInfo.categorySortTypeReverseIndex;
      dstInfo.productCountIndex = srcInfo.productCountIndex;
      dstInfo.hideBorderIndex = srcInfo.hideBorderIndex;
      dstInfo.timerExpireDateIndex = srcInfo.timerExpireDateIndex;
      dstInfo.timerNumberColorIndex = srcInfo.timerNumberColorIndex;
      dstInfo.hideTimerWhenFinishedIndex = srcInfo.hideTimerWhenFinishedIndex;
    }
  }

  /**
   * The schema this proxy expects for the ShowcaseItem class, built once when the class is loaded;
   * ShowcaseItemColumnInfo looks up its keys by the same 33 property names.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  static {
    // Room for 33 persisted and 0 computed properties, matching the addPersisted calls below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ShowcaseItem", false, 33, 0);
    // The three flags after the type are primary key, indexed and required. Only id is a primary
    // key, and no property here is required, so every scalar column accepts null. For this reason
    // the Boolean, Integer and Date getters test isNull before reading.
    builder.addPersistedProperty("id", RealmFieldType.STRING, true, false, false);
    builder.addPersistedProperty("active", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("applicationId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("applicationVersionId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("createDate", RealmFieldType.DATE, false, false, false);
    // A list of links to ShowcaseItemDetail objects, handled through OsList in the items accessors
    // and not through the scalar pattern.
    builder.addPersistedLinkProperty("items", RealmFieldType.LIST, "ShowcaseItemDetail");
    builder.addPersistedProperty("menuId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("sequence", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("updateDate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("showItemsTitle", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("hasMargin", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("hasItemMargin", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("isClickableItems", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("showPrice", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("seperatorType", RealmFieldType.STRING, false, false, false);
    // A single link to an Upload object. It may be empty, which realmGet$seperatorImage reports as
    // null.
    builder.addPersistedLinkProperty("seperatorImage", RealmFieldType.OBJECT, "Upload");
    builder.addPersistedProperty("viewType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("searchBarType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("titleAlignmentType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("size", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("titlePosition", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("categoryReference", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("shopifyCategoryReferenceUniqueId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("showTitle", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("categorySortType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("categorySortTypeReverse", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("productCount", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("hideBorder", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("timerExpireDate", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("timerNumberColor", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("hideTimerWhenFinished", RealmFieldType.BOOLEAN, false, false, false);
    expectedObjectSchemaInfo = builder.build();
  }

  /**
   * Column keys for this proxy's table, taken from the object context in
   * realm$injectObjectContext; every accessor reads its key from here.
   */
  public ShowcaseItemColumnInfo columnInfo;
  /**
   * Ties this proxy to its Realm, its row and its construction flags. It is null until
   * realm$injectObjectContext runs, and that method fills it only once.
   */
  public ProxyState<ShowcaseItem> proxyState;
  /**
   * Cached wrapper for the items column, created on the first realmGet$items call and returned by
   * later calls.
   */
  public RealmList<ShowcaseItemDetail> itemsRealmList;

  /**
   * proxyState is not assigned here, so it must already be non-null when this line runs.
   * realm$injectObjectContext is the only shown code that sets it, from the thread's object
   * context, which is why copyOrUpdate and copy fill that context before each construction.
   */
  public ShowcaseItemRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = (ShowcaseItemColumnInfo) context.columnInfo;
    proxyState = new ProxyState<ShowcaseItem>(this);
    proxyState.realm = context.realm;
    proxyState.row = context.row;
    proxyState.acceptDefaultValue = context.acceptDefaultValue;
    proxyState.excludeFields = context.excludeFields;
  }

  @Override
  public String realmGet$id() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.idIndex);
  }

  /**
   * The id is the primary key. Outside the proxyState.underConstruction state, any call throws,
   * whatever value is passed.
   */
  @Override
  public void realmSet$id(String value) {
    // The primary key can only be set while the object is being created.
    if (!proxyState.underConstruction) {
      // checkIfValid runs before the throw, so a Realm that is no longer valid reports its own
      // error instead of the primary key message.
      proxyState.realm.checkIfValid();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @Override
  public Boolean realmGet$active() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.activeIndex)) {
      return null;
    }
    return proxyState.row.getBoolean(columnInfo.activeIndex);
  }

  /**
   * This pattern is shared by every scalar setter. In the proxyState.underConstruction branch the
   * write goes through the table, and it is skipped when proxyState.acceptDefaultValue is false.
   * Otherwise it writes straight to the row. null always becomes a stored null rather than a
   * default value.
   */
  @Override
  public void realmSet$active(Boolean value) {
    if (proxyState.underConstruction) {
      // copyOrUpdate and copy build their proxies with acceptDefaultValue false, so for those
      // proxies this branch writes nothing.
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.activeIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setBoolean(columnInfo.activeIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.activeIndex);
    } else {
      proxyState.row.setBoolean(columnInfo.activeIndex, value);
    }
  }

  @Override
  public String realmGet$applicationId() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.applicationIdIndex);
  }

  @Override
  public void realmSet$applicationId(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.applicationIdIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.applicationIdIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.applicationIdIndex);
    } else {
      proxyState.row.setString(columnInfo.applicationIdIndex, value);
    }
  }

  @Override
  public String realmGet$applicationVersionId() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.applicationVersionIdIndex);
  }

  @Override
  public void realmSet$applicationVersionId(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.applicationVersionIdIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.applicationVersionIdIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.applicationVersionIdIndex);
    } else {
      proxyState.row.setString(columnInfo.applicationVersionIdIndex, value);
    }
  }

  @Override
  public Date realmGet$createDate() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.createDateIndex)) {
      return null;
    }
    return proxyState.row.getDate(columnInfo.createDateIndex);
  }

  @Override
  public void realmSet$createDate(Date value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.createDateIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setDate(columnInfo.createDateIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.createDateIndex);
    } else {
      proxyState.row.setDate(columnInfo.createDateIndex, value);
    }
  }

  @Override
  public RealmList<ShowcaseItemDetail> realmGet$items() {
    proxyState.realm.checkIfValid();
    // use the cached value if available
    if (itemsRealmList != null) {
      return itemsRealmList;
    } else {
      // getModelList gives the native list for this row's items column. Wrapping it with the Realm
      // makes its elements come back as ShowcaseItemDetail proxies.
      OsList osList = proxyState.row.getModelList(columnInfo.itemsIndex);
      itemsRealmList = new RealmList<ShowcaseItemDetail>(ShowcaseItemDetail.class, osList, proxyState.realm);
      return itemsRealmList;
    }
  }

  @Override
  public void realmSet$items(RealmList<ShowcaseItemDetail> value) {
    if (proxyState.underConstruction) {
      // Unlike the scalar setters, this setter also checks excludeFields, so a context that lists
      // "items" leaves the column untouched during construction.
      if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("items")) {
        return;
      }
      // Unmanaged elements are first copied into this Realm through realm.copyToRealm, and the list
      // is rebuilt from those managed copies. Elements that are already proxies, and null elements,
      // are kept as they are.
      if (value != null && !value.isManaged()) {
        // The cast requires a Realm rather than some other BaseRealm, because copyToRealm is
        // called on it below.
        Realm realm = (Realm) proxyState.realm;
        RealmList<ShowcaseItemDetail> original = value;
        value = new RealmList<ShowcaseItemDetail>();
        for (ShowcaseItemDetail item : original) {
          if (item != null && !(item instanceof RealmObjectProxy)) {
            value.add(realm.copyToRealm(item));
          } else {
            value.add(item);
          }
        }
      }
    }

    // The construction branch does not return after converting the list; it falls through to here,
    // so both paths write through the same list code.
    proxyState.realm.checkIfValid();
    OsList osList = proxyState.row.getModelList(columnInfo.itemsIndex);
    // A list of the same size is overwritten in place, otherwise it is cleared and refilled.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        ShowcaseItemDetail linkedObject = value.get(i);
        // Every element is passed to proxyState.checkValidObject before its row key is read. The
        // cast below requires each element to be a RealmObjectProxy.
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
      }
    } else {
      osList.removeAll();
      // The list is cleared before the null check, so null empties the stored list instead of
      // leaving it as it was.
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        ShowcaseItemDetail linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
      }
    }
  }

  @Override
  public String realmGet$menuId() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.menuIdIndex);
  }

  @Override
  public void realmSet$menuId(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.menuIdIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.menuIdIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.menuIdIndex);
    } else {
      proxyState.row.setString(columnInfo.menuIdIndex, value);
    }
  }

  @Override
  public Integer realmGet$sequence() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.sequenceIndex)) {
      return null;
    }
    return (int) proxyState.row.getLong(columnInfo.sequenceIndex);
  }

  @Override
  public void realmSet$sequence(Integer value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.sequenceIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.sequenceIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.sequenceIndex);
    } else {
      proxyState.row.setLong(columnInfo.sequenceIndex, value);
    }
  }

  @Override
  public String realmGet$title() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.titleIndex);
  }

  @Override
  public void realmSet$title(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.titleIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.titleIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.titleIndex);
    } else {
      proxyState.row.setString(columnInfo.titleIndex, value);
    }
  }

  @Override
  public String realmGet$type() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.typeIndex);
  }

  @Override
  public void realmSet$type(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.typeIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.typeIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.typeIndex);
    } else {
      proxyState.row.setString(columnInfo.typeIndex, value);
    }
  }

  @Override
  public Date realmGet$updateDate() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.updateDateIndex)) {
      return null;
    }
    return proxyState.row.getDate(columnInfo.updateDateIndex);
  }

  @Override
  public void realmSet$updateDate(Date value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.updateDateIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setDate(columnInfo.updateDateIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.updateDateIndex);
    } else {
      proxyState.row.setDate(columnInfo.updateDateIndex, value);
    }
  }

  @Override
  public Boolean realmGet$showItemsTitle() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.showItemsTitleIndex)) {
      return null;
    }
    return proxyState.row.getBoolean(columnInfo.showItemsTitleIndex);
  }

  @Override
  public void realmSet$showItemsTitle(Boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.showItemsTitleIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setBoolean(columnInfo.showItemsTitleIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.showItemsTitleIndex);
    } else {
      proxyState.row.setBoolean(columnInfo.showItemsTitleIndex, value);
    }
  }

  @Override
  public Boolean realmGet$hasMargin() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.hasMarginIndex)) {
      return null;
    }
    return proxyState.row.getBoolean(columnInfo.hasMarginIndex);
  }

  @Override
  public void realmSet$hasMargin(Boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.hasMarginIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setBoolean(columnInfo.hasMarginIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.hasMarginIndex);
    } else {
      proxyState.row.setBoolean(columnInfo.hasMarginIndex, value);
    }
  }

  @Override
  public Boolean realmGet$hasItemMargin() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.hasItemMarginIndex)) {
      return null;
    }
    return proxyState.row.getBoolean(columnInfo.hasItemMarginIndex);
  }

  @Override
  public void realmSet$hasItemMargin(Boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.hasItemMarginIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setBoolean(columnInfo.hasItemMarginIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.hasItemMarginIndex);
    } else {
      proxyState.row.setBoolean(columnInfo.hasItemMarginIndex, value);
    }
  }

  @Override
  public Boolean realmGet$isClickableItems() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.isClickableItemsIndex)) {
      return null;
    }
    return proxyState.row.getBoolean(columnInfo.isClickableItemsIndex);
  }

  @Override
  public void realmSet$isClickableItems(Boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.isClickableItemsIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setBoolean(columnInfo.isClickableItemsIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.isClickableItemsIndex);
    } else {
      proxyState.row.setBoolean(columnInfo.isClickableItemsIndex, value);
    }
  }

  @Override
  public Boolean realmGet$showPrice() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.showPriceIndex)) {
      return null;
    }
    return proxyState.row.getBoolean(columnInfo.showPriceIndex);
  }

  @Override
  public void realmSet$showPrice(Boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.showPriceIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setBoolean(columnInfo.showPriceIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.showPriceIndex);
    } else {
      proxyState.row.setBoolean(columnInfo.showPriceIndex, value);
    }
  }

  @Override
  public String realmGet$seperatorType() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.seperatorTypeIndex);
  }

  @Override
  public void realmSet$seperatorType(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.seperatorTypeIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.seperatorTypeIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.seperatorTypeIndex);
    } else {
      proxyState.row.setString(columnInfo.seperatorTypeIndex, value);
    }
  }

  @Override
  public Upload realmGet$seperatorImage() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNullLink(columnInfo.seperatorImageIndex)) {
      return null;
    }
    // false and the empty list are passed as the acceptDefaultValue and excludeFields of the
    // Upload proxy that is returned.
    return proxyState.realm.get(Upload.class, proxyState.row.getLink(columnInfo.seperatorImageIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$seperatorImage(Upload value) {
    BaseRealm baseRealm = proxyState.realm;
    // The cast to Realm runs on every call, before either branch is chosen.
    Realm realm = (Realm) baseRealm;
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      // As with items, excludeFields is consulted for this link; the scalar setters do not consult
      // it.
      if (proxyState.excludeFields.contains("seperatorImage")) {
        return;
      }
      if (value != null && !(value instanceof RealmObjectProxy)) {
        value = realm.copyToRealm(value);
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.nullifyLink(columnInfo.seperatorImageIndex);
        return;
      }
      // The linked object is passed to proxyState.checkValidObject before its object key is
      // written into this row.
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.seperatorImageIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey(), true);
      return;
    }
    // baseRealm is the same object as proxyState.realm, so this is the same validity check that
    // the other setters make.
    baseRealm.checkIfValid();
    if (value == null) {
      proxyState.row.nullifyLink(columnInfo.seperatorImageIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.row.setLink(columnInfo.seperatorImageIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
  }

  @Override
  public String realmGet$viewType() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.viewTypeIndex);
  }

  @Override
  public void realmSet$viewType(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.viewTypeIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.viewTypeIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.viewTypeIndex);
    } else {
      proxyState.row.setString(columnInfo.viewTypeIndex, value);
    }
  }

  @Override
  public String realmGet$searchBarType() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.searchBarTypeIndex);
  }

  @Override
  public void realmSet$searchBarType(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.searchBarTypeIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.searchBarTypeIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.searchBarTypeIndex);
    } else {
      proxyState.row.setString(columnInfo.searchBarTypeIndex, value);
    }
  }

  @Override
  public String realmGet$titleAlignmentType() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.titleAlignmentTypeIndex);
  }

  @Override
  public void realmSet$titleAlignmentType(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.titleAlignmentTypeIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.titleAlignmentTypeIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.titleAlignmentTypeIndex);
    } else {
      proxyState.row.setString(columnInfo.titleAlignmentTypeIndex, value);
    }
  }

  @Override
  public String realmGet$size() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.sizeIndex);
  }

  @Override
  public void realmSet$size(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.sizeIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.sizeIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.sizeIndex);
    } else {
      proxyState.row.setString(columnInfo.sizeIndex, value);
    }
  }

  @Override
  public String realmGet$titlePosition() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.titlePositionIndex);
  }

  @Override
  public void realmSet$titlePosition(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.titlePositionIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.titlePositionIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.titlePositionIndex);
    } else {
      proxyState.row.setString(columnInfo.titlePositionIndex, value);
    }
  }

  @Override
  public String realmGet$categoryReference() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.categoryReferenceIndex);
  }

  @Override
  public void realmSet$categoryReference(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.categoryReferenceIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.categoryReferenceIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.categoryReferenceIndex);
    } else {
      proxyState.row.setString(columnInfo.categoryReferenceIndex, value);
    }
  }

  @Override
  public String realmGet$shopifyCategoryReferenceUniqueId() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.shopifyCategoryReferenceUniqueIdIndex);
  }

  @Override
  public void realmSet$shopifyCategoryReferenceUniqueId(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.shopifyCategoryReferenceUniqueIdIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.shopifyCategoryReferenceUniqueIdIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.shopifyCategoryReferenceUniqueIdIndex);
    } else {
      proxyState.row.setString(columnInfo.shopifyCategoryReferenceUniqueIdIndex, value);
    }
  }

  @Override
  public Boolean realmGet$showTitle() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.showTitleIndex)) {
      return null;
    }
    return proxyState.row.getBoolean(columnInfo.showTitleIndex);
  }

  @Override
  public void realmSet$showTitle(Boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.showTitleIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setBoolean(columnInfo.showTitleIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.showTitleIndex);
    } else {
      proxyState.row.setBoolean(columnInfo.showTitleIndex, value);
    }
  }

  @Override
  public String realmGet$categorySortType() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.categorySortTypeIndex);
  }

  @Override
  public void realmSet$categorySortType(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.categorySortTypeIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.categorySortTypeIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.categorySortTypeIndex);
    } else {
      proxyState.row.setString(columnInfo.categorySortTypeIndex, value);
    }
  }

  @Override
  public Boolean realmGet$categorySortTypeReverse() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.categorySortTypeReverseIndex)) {
      return null;
    }
    return proxyState.row.getBoolean(columnInfo.categorySortTypeReverseIndex);
  }

  @Override
  public void realmSet$categorySortTypeReverse(Boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.categorySortTypeReverseIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setBoolean(columnInfo.categorySortTypeReverseIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.categorySortTypeReverseIndex);
    } else {
      proxyState.row.setBoolean(columnInfo.categorySortTypeReverseIndex, value);
    }
  }

  @Override
  public Integer realmGet$productCount() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.productCountIndex)) {
      return null;
    }
    return (int) proxyState.row.getLong(columnInfo.productCountIndex);
  }

  @Override
  public void realmSet$productCount(Integer value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.productCountIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.productCountIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.productCountIndex);
    } else {
      proxyState.row.setLong(columnInfo.productCountIndex, value);
    }
  }

  @Override
  public Boolean realmGet$hideBorder() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.hideBorderIndex)) {
      return null;
    }
    return proxyState.row.getBoolean(columnInfo.hideBorderIndex);
  }

  @Override
  public void realmSet$hideBorder(Boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.hideBorderIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setBoolean(columnInfo.hideBorderIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.hideBorderIndex);
    } else {
      proxyState.row.setBoolean(columnInfo.hideBorderIndex, value);
    }
  }

  @Override
  public String realmGet$timerExpireDate() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.timerExpireDateIndex);
  }

  @Override
  public void realmSet$timerExpireDate(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.timerExpireDateIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.timerExpireDateIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.timerExpireDateIndex);
    } else {
      proxyState.row.setString(columnInfo.timerExpireDateIndex, value);
    }
  }

  @Override
  public String realmGet$timerNumberColor() {
    proxyState.realm.checkIfValid();
    return proxyState.row.getString(columnInfo.timerNumberColorIndex);
  }

  @Override
  public void realmSet$timerNumberColor(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.timerNumberColorIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.timerNumberColorIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.timerNumberColorIndex);
    } else {
      proxyState.row.setString(columnInfo.timerNumberColorIndex, value);
    }
  }

  @Override
  public Boolean realmGet$hideTimerWhenFinished() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.hideTimerWhenFinishedIndex)) {
      return null;
    }
    return proxyState.row.getBoolean(columnInfo.hideTimerWhenFinishedIndex);
  }

  @Override
  public void realmSet$hideTimerWhenFinished(Boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(columnInfo.hideTimerWhenFinishedIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setBoolean(columnInfo.hideTimerWhenFinishedIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.hideTimerWhenFinishedIndex);
    } else {
      proxyState.row.setBoolean(columnInfo.hideTimerWhenFinishedIndex, value);
    }
  }

  /**
   * Returns a managed ShowcaseItem in realm for object. A live proxy from the same Realm file is
   * returned unchanged, and an object already in cache returns its earlier copy. If update is true
   * and a row with the same id exists, a proxy on that row is made and update overwrites it;
   * otherwise copy inserts a new row. Example: with update true and no row for id "a", the search
   * gives NO_MATCH, canUpdate becomes false and copy runs.
   */
  public static ShowcaseItem copyOrUpdate(Realm realm, ShowcaseItemColumnInfo columnInfo, ShowcaseItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // An object that already belongs to this Realm file is returned as it is.
    BaseRealm otherRealm;
    // Frozen objects and proxies whose realm is null skip this shortcut and are copied like
    // unmanaged ones.
    if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)
          && ((otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm) != null)) {
      // A proxy from a Realm on another thread is refused, even when it points at the same file.
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      // On the same thread but a different file, control falls through and the object is copied
      // into this Realm.
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps each source object to the proxy already made for it during this copy, so an
    // object reached twice gives one row.
    Object cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ShowcaseItem) cachedRealmObject;
    }

    ShowcaseItem realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      // The id search runs only when update is true; with update false no matching row is looked
      // for here, and copy builds a new row.
      Table table = realm.schema.getTable(ShowcaseItem.class);
      long pkColumnIndex = columnInfo.idIndex;
      String value = ((ShowcaseItemRealmProxyInterface) object).realmGet$id();
      long objKey;
      // A null id is a possible key value, since id is nullable, and is searched with
      // findFirstNull.
      if (value == null) {
        objKey = table.findFirstNull(pkColumnIndex);
      } else {
        objKey = table.findFirstString(pkColumnIndex, value);
      }
      if (objKey == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          UncheckedRow row = table.getUncheckedRow(objKey);
          objectContext.realm = realm;
          objectContext.row = row;
          objectContext.columnInfo = columnInfo;
          // With acceptDefaultValue false, any setter run during the proxy's construction returns
          // early, so the row that was found keeps its values until update writes them.
          objectContext.acceptDefaultValue = false;
          objectContext.excludeFields = Collections.emptyList();
          realmObject = new ShowcaseItemRealmProxy();
          // The proxy is cached before update runs, so a nested object that links back to object
          // resolves to this proxy instead of starting another copy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // clear runs even if the row lookup or the construction throws, so a later construction
          // on this thread does not pick up this row.
          objectContext.clear();
        }
      }
    }

    // update receives the proxy made above, while copy checks the cache again and builds a new
    // row.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Inserts a new row for newObject. The scalar columns go into an OsObjectBuilder, the row is
   * created, and a proxy is bound to it and cached. Only after that are the items list and the
   * seperatorImage link filled, each element taken from the cache or from its own copyOrUpdate.
   * The update flag is only passed on to those nested copies; this row itself is always new.
   */
  private static ShowcaseItem copy(Realm realm, ShowcaseItemColumnInfo columnInfo, ShowcaseItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ShowcaseItem) cachedRealmObject;
    }

    Table table = realm.schema.getTable(ShowcaseItem.class);
    // flags are handed to the builder unchanged.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // The id is written here with the other scalars, which is why realmSet$id writes nothing
    // during construction.
    builder.addString(columnInfo.idIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$id());
    builder.addBoolean(columnInfo.activeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$active());
    builder.addString(columnInfo.applicationIdIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$applicationId());
    builder.addString(columnInfo.applicationVersionIdIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$applicationVersionId());
    builder.addDate(columnInfo.createDateIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$createDate());
    builder.addString(columnInfo.menuIdIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$menuId());
    builder.addInteger(columnInfo.sequenceIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$sequence());
    builder.addString(columnInfo.titleIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$title());
    builder.addString(columnInfo.typeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$type());
    builder.addDate(columnInfo.updateDateIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$updateDate());
    builder.addBoolean(columnInfo.showItemsTitleIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$showItemsTitle());
    builder.addBoolean(columnInfo.hasMarginIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$hasMargin());
    builder.addBoolean(columnInfo.hasItemMarginIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$hasItemMargin());
    builder.addBoolean(columnInfo.isClickableItemsIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$isClickableItems());
    builder.addBoolean(columnInfo.showPriceIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$showPrice());
    builder.addString(columnInfo.seperatorTypeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$seperatorType());
    builder.addString(columnInfo.viewTypeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$viewType());
    builder.addString(columnInfo.searchBarTypeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$searchBarType());
    builder.addString(columnInfo.titleAlignmentTypeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$titleAlignmentType());
    builder.addString(columnInfo.sizeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$size());
    builder.addString(columnInfo.titlePositionIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$titlePosition());
    builder.addString(columnInfo.categoryReferenceIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$categoryReference());
    builder.addString(columnInfo.shopifyCategoryReferenceUniqueIdIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$shopifyCategoryReferenceUniqueId());
    builder.addBoolean(columnInfo.showTitleIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$showTitle());
    builder.addString(columnInfo.categorySortTypeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$categorySortType());
    builder.addBoolean(columnInfo.categorySortTypeReverseIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$categorySortTypeReverse());
    builder.addInteger(columnInfo.productCountIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$productCount());
    builder.addBoolean(columnInfo.hideBorderIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$hideBorder());
    builder.addString(columnInfo.timerExpireDateIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$timerExpireDate());
    builder.addString(columnInfo.timerNumberColorIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$timerNumberColor());
    // 31 scalar columns are added above. items and seperatorImage are left out and are set through
    // the proxy once the row exists.
    builder.addBoolean(columnInfo.hideTimerWhenFinishedIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$hideTimerWhenFinished());

    // The row is created and the proxy cached before the list and link fields are set.
    UncheckedRow row = builder.createNewObject();
    // The same context protocol as in copyOrUpdate: fill the context, construct the proxy, then
    // reset the context with objectContext.clear().
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmSchema rowSchema = realm.schema;
    // checkColumnKeys is called before column info is read from the schema, here and before each
    // nested lookup below.
    rowSchema.checkColumnKeys();
    ColumnInfo rowColumnInfo = rowSchema.columnIndices.getColumnInfo(ShowcaseItem.class);
    objectContext.realm = realm;
    objectContext.row = row;
    objectContext.columnInfo = rowColumnInfo;
    objectContext.acceptDefaultValue = false;
    objectContext.excludeFields = Collections.emptyList();
    ShowcaseItemRealmProxy realmObjectCopy = new ShowcaseItemRealmProxy();
    objectContext.clear();
    cache.put(newObject, realmObjectCopy);

    RealmList<ShowcaseItemDetail> itemsList = ((ShowcaseItemRealmProxyInterface) newObject).realmGet$items();
    if (itemsList != null) {
      RealmList<ShowcaseItemDetail> itemsManagedCopy = realmObjectCopy.realmGet$items();
      // The new row's list is cleared before anything is added, so it ends up holding only the
      // elements appended below.
      itemsManagedCopy.clear();
      // Order is kept: element i of the source list becomes element i of the managed list.
      for (int i = 0; i < itemsList.size(); i++) {
        ShowcaseItemDetail itemsItem = itemsList.get(i);
        ShowcaseItemDetail cachedItem = (ShowcaseItemDetail) cache.get(itemsItem);
        if (cachedItem != null) {
          itemsManagedCopy.add(cachedItem);
        } else {
          RealmSchema schema = realm.schema;
          schema.checkColumnKeys();
          // Nested items get the same update flag as this call, so each item copy chooses between
          // insert and overwrite by the same rule as this object.
          itemsManagedCopy.add(ShowcaseItemDetailRealmProxy.copyOrUpdate(realm, (ShowcaseItemDetailRealmProxy.ShowcaseItemDetailColumnInfo) schema.columnIndices.getColumnInfo(ShowcaseItemDetail.class), itemsItem, update, cache, flags));
        }
      }
    }

    Upload seperatorImageObj = ((ShowcaseItemRealmProxyInterface) newObject).realmGet$seperatorImage();
    if (seperatorImageObj == null) {
      // A null source link is written explicitly as an empty link.
      realmObjectCopy.realmSet$seperatorImage(null);
    } else {
      Upload cachedSeperatorImage = (Upload) cache.get(seperatorImageObj);
      if (cachedSeperatorImage != null) {
        realmObjectCopy.realmSet$seperatorImage(cachedSeperatorImage);
      } else {
        RealmSchema schema = realm.schema;
        schema.checkColumnKeys();
        // An Upload not yet in the cache is copied or updated first, and the link stores its
        // managed result.
        realmObjectCopy.realmSet$seperatorImage(UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) schema.columnIndices.getColumnInfo(Upload.class), seperatorImageObj, update, cache, flags));
      }
    }
    return realmObjectCopy;
  }

  /**
   * Overwrites every column of the existing row that copyOrUpdate found, using newObject's values.
   * Unlike copy, the list and the link go into the same builder as the scalars, and
   * updateExistingObject writes them all together. Nested ShowcaseItemDetail and Upload objects
   * are always passed with update true here. The result is realmObject, the proxy already bound to
   * that row.
   */
  private static ShowcaseItem update(Realm realm, ShowcaseItemColumnInfo columnInfo, ShowcaseItem realmObject, ShowcaseItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.schema.getTable(ShowcaseItem.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo.idIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$id());
    builder.addBoolean(columnInfo.activeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$active());
    builder.addString(columnInfo.applicationIdIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$applicationId());
    builder.addString(columnInfo.applicationVersionIdIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$applicationVersionId());
    builder.addDate(columnInfo.createDateIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$createDate());

    RealmList<ShowcaseItemDetail> itemsList = ((ShowcaseItemRealmProxyInterface) newObject).realmGet$items();
    if (itemsList != null) {
      // The managed elements are collected into an unmanaged RealmList, which the builder writes
      // as the whole new list.
      RealmList<ShowcaseItemDetail> itemsManagedCopy = new RealmList<ShowcaseItemDetail>();
      for (int i = 0; i < itemsList.size(); i++) {
        ShowcaseItemDetail itemsItem = itemsList.get(i);
        ShowcaseItemDetail cachedItem = (ShowcaseItemDetail) cache.get(itemsItem);
        if (cachedItem != null) {
          itemsManagedCopy.add(cachedItem);
        } else {
          RealmSchema schema = realm.schema;
          schema.checkColumnKeys();
          itemsManagedCopy.add(ShowcaseItemDetailRealmProxy.copyOrUpdate(realm, (ShowcaseItemDetailRealmProxy.ShowcaseItemDetailColumnInfo) schema.columnIndices.getColumnInfo(ShowcaseItemDetail.class), itemsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.itemsIndex, itemsManagedCopy);
    } else {
      // A null source list writes an empty list, so the row's existing items are removed rather
      // than kept.
      builder.addObjectList(columnInfo.itemsIndex, new RealmList<ShowcaseItemDetail>());
    }
    builder.addString(columnInfo.menuIdIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$menuId());
    builder.addInteger(columnInfo.sequenceIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$sequence());
    builder.addString(columnInfo.titleIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$title());
    builder.addString(columnInfo.typeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$type());
    builder.addDate(columnInfo.updateDateIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$updateDate());
    builder.addBoolean(columnInfo.showItemsTitleIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$showItemsTitle());
    builder.addBoolean(columnInfo.hasMarginIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$hasMargin());
    builder.addBoolean(columnInfo.hasItemMarginIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$hasItemMargin());
    builder.addBoolean(columnInfo.isClickableItemsIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$isClickableItems());
    builder.addBoolean(columnInfo.showPriceIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$showPrice());
    builder.addString(columnInfo.seperatorTypeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$seperatorType());

    Upload seperatorImageObj = ((ShowcaseItemRealmProxyInterface) newObject).realmGet$seperatorImage();
    if (seperatorImageObj == null) {
      // A null source link clears the link stored on the existing row.
      builder.addNull(columnInfo.seperatorImageIndex);
    } else {
      Upload cachedSeperatorImage = (Upload) cache.get(seperatorImageObj);
      if (cachedSeperatorImage != null) {
        builder.addObject(columnInfo.seperatorImageIndex, cachedSeperatorImage);
      } else {
        RealmSchema schema = realm.schema;
        schema.checkColumnKeys();
        builder.addObject(columnInfo.seperatorImageIndex, UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) schema.columnIndices.getColumnInfo(Upload.class), seperatorImageObj, true, cache, flags));
      }
    }

    builder.addString(columnInfo.viewTypeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$viewType());
    builder.addString(columnInfo.searchBarTypeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$searchBarType());
    builder.addString(columnInfo.titleAlignmentTypeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$titleAlignmentType());
    builder.addString(columnInfo.sizeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$size());
    builder.addString(columnInfo.titlePositionIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$titlePosition());
    builder.addString(columnInfo.categoryReferenceIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$categoryReference());
    builder.addString(columnInfo.shopifyCategoryReferenceUniqueIdIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$shopifyCategoryReferenceUniqueId());
    builder.addBoolean(columnInfo.showTitleIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$showTitle());
    builder.addString(columnInfo.categorySortTypeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$categorySortType());
    builder.addBoolean(columnInfo.categorySortTypeReverseIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$categorySortTypeReverse());
    builder.addInteger(columnInfo.productCountIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$productCount());
    builder.addBoolean(columnInfo.hideBorderIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$hideBorder());
    builder.addString(columnInfo.timerExpireDateIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$timerExpireDate());
    builder.addString(columnInfo.timerNumberColorIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$timerNumberColor());
    builder.addBoolean(columnInfo.hideTimerWhenFinishedIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$hideTimerWhenFinished());

    // The builder writes nothing to this row before this call, so if a nested copy above throws,
    // the row keeps its old values.
    builder.updateExistingObject();
    return realmObject;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

}
