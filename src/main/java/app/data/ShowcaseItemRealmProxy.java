package app.data;

import app.data.BaseRealm;
import app.data.ImportFlag;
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
   * Holds the column key of each ShowcaseItem field, looked up by name in the schema. Every field
   * added to the model needs an entry here, in the constructor and in copy.
   */
  public static final class ShowcaseItemColumnInfo extends ColumnInfo {
    public long idIndex;
    public long activeIndex;
    public long applicationIdIndex;
    public long applicationVersionIdIndex;
    public long createDateIndex;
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
    public long timerExpireDateIndex;
    public long timerNumberColorIndex;
    public long hideTimerWhenFinishedIndex;

    public ShowcaseItemColumnInfo(OsSchemaInfo schemaInfo) {
      // 33 is the number of columns added below. It must equal the field count given to the schema
      // builder.
      super(33, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ShowcaseItem");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.activeIndex = addColumnDetails("active", "active", objectSchemaInfo);
      this.applicationIdIndex = addColumnDetails("applicationId", "applicationId", objectSchemaInfo);
      this.applicationVersionIdIndex = addColumnDetails("applicationVersionId", "applicationVersionId", objectSchemaInfo);
      this.createDateIndex = addColumnDetails("createDate", "createDate", objectSchemaInfo);
      // items is a LIST column linking to ShowcaseItemDetail rows, and seperatorImage below is an
      // OBJECT link to Upload. Both are set outside the builder in copy.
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

    /**
     * Copies every column key from src to dst. A field left out here keeps its old key after a
     * schema refresh.
     */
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
   * The schema this proxy expects for the ShowcaseItem table. It lists the same 33 fields as
   * ShowcaseItemColumnInfo, with id as the only field marked differently in its first flag.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  static {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ShowcaseItem", false, 33, 0);
    builder.b("id", RealmFieldType.STRING, true, false, false);
    builder.b("active", RealmFieldType.BOOLEAN, false, false, false);
    builder.b("applicationId", RealmFieldType.STRING, false, false, false);
    builder.b("applicationVersionId", RealmFieldType.STRING, false, false, false);
    builder.b("createDate", RealmFieldType.DATE, false, false, false);
    // Link fields name their target class, which must match the model classes ShowcaseItemDetail
    // and Upload.
    builder.a("items", RealmFieldType.LIST, "ShowcaseItemDetail");
    builder.b("menuId", RealmFieldType.STRING, false, false, false);
    builder.b("sequence", RealmFieldType.INTEGER, false, false, false);
    builder.b("title", RealmFieldType.STRING, false, false, false);
    builder.b("type", RealmFieldType.STRING, false, false, false);
    builder.b("updateDate", RealmFieldType.DATE, false, false, false);
    builder.b("showItemsTitle", RealmFieldType.BOOLEAN, false, false, false);
    builder.b("hasMargin", RealmFieldType.BOOLEAN, false, false, false);
    builder.b("hasItemMargin", RealmFieldType.BOOLEAN, false, false, false);
    builder.b("isClickableItems", RealmFieldType.BOOLEAN, false, false, false);
    builder.b("showPrice", RealmFieldType.BOOLEAN, false, false, false);
    builder.b("seperatorType", RealmFieldType.STRING, false, false, false);
    builder.a("seperatorImage", RealmFieldType.OBJECT, "Upload");
    builder.b("viewType", RealmFieldType.STRING, false, false, false);
    builder.b("searchBarType", RealmFieldType.STRING, false, false, false);
    builder.b("titleAlignmentType", RealmFieldType.STRING, false, false, false);
    builder.b("size", RealmFieldType.STRING, false, false, false);
    builder.b("titlePosition", RealmFieldType.STRING, false, false, false);
    builder.b("categoryReference", RealmFieldType.STRING, false, false, false);
    builder.b("shopifyCategoryReferenceUniqueId", RealmFieldType.STRING, false, false, false);
    builder.b("showTitle", RealmFieldType.BOOLEAN, false, false, false);
    builder.b("categorySortType", RealmFieldType.STRING, false, false, false);
    builder.b("categorySortTypeReverse", RealmFieldType.BOOLEAN, false, false, false);
    builder.b("productCount", RealmFieldType.INTEGER, false, false, false);
    builder.b("hideBorder", RealmFieldType.BOOLEAN, false, false, false);
    // timerExpireDate is stored as a STRING, not a DATE, so no date parsing happens at this layer.
    builder.b("timerExpireDate", RealmFieldType.STRING, false, false, false);
    builder.b("timerNumberColor", RealmFieldType.STRING, false, false, false);
    builder.b("hideTimerWhenFinished", RealmFieldType.BOOLEAN, false, false, false);
    expectedObjectSchemaInfo = builder.d();
  }

  public ShowcaseItemColumnInfo columnInfo;
  public ProxyState<ShowcaseItem> proxyState;
  public RealmList<ShowcaseItemDetail> itemsRealmList;

  public ShowcaseItemRealmProxy() {
    proxyState.b();
  }

  /**
   * Called from the constructor path. It takes the Realm, the row and the column info from the
   * thread-local context set by copyOrUpdate or copy, so it must only run between those writes and
   * the context reset.
   */
  @Override
  public void realm$injectObjectContext() {
    // A second call keeps the existing state, so an initialised proxy is never rebound to another
    // row.
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.l.get();
    columnInfo = (ShowcaseItemColumnInfo) context.c;
    proxyState = new ProxyState<ShowcaseItem>(this);
    proxyState.d = context.a;
    proxyState.c = context.b;
    proxyState.e = context.d;
    proxyState.f = context.e;
  }

  @Override
  public String realmGet$id() {
    proxyState.d.o();
    return proxyState.c.getString(columnInfo.idIndex);
  }

  /**
   * The id is the primary key. Outside the proxyState.b state, any call throws, whatever value is
   * passed.
   */
  @Override
  public void realmSet$id(String value) {
    // The primary key can only be set while the object is being created.
    if (!proxyState.b) {
      proxyState.d.o();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  /**
   * Nullable booleans are checked for null first because getBoolean returns a primitive that
   * cannot hold null.
   */
  @Override
  public Boolean realmGet$active() {
    proxyState.d.o();
    if (proxyState.c.isNull(columnInfo.activeIndex)) {
      return null;
    }
    return (boolean) proxyState.c.getBoolean(columnInfo.activeIndex);
  }

  /**
   * This pattern is shared by every scalar setter. In the proxyState.b branch the write goes
   * through the table, and it is skipped when proxyState.e is false. Otherwise it writes straight
   * to the row. null always becomes a stored null rather than a default value.
   */
  @Override
  public void realmSet$active(Boolean value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.activeIndex, row.getObjectKey(), true);
      } else {
        row.getTable().D(columnInfo.activeIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.activeIndex);
    } else {
      proxyState.c.setBoolean(columnInfo.activeIndex, value);
    }
  }

  @Override
  public String realmGet$applicationId() {
    proxyState.d.o();
    return proxyState.c.getString(columnInfo.applicationIdIndex);
  }

  @Override
  public void realmSet$applicationId(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.applicationIdIndex, row.getObjectKey(), true);
      } else {
        row.getTable().I(columnInfo.applicationIdIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.applicationIdIndex);
    } else {
      proxyState.c.setString(columnInfo.applicationIdIndex, value);
    }
  }

  @Override
  public String realmGet$applicationVersionId() {
    proxyState.d.o();
    return proxyState.c.getString(columnInfo.applicationVersionIdIndex);
  }

  @Override
  public void realmSet$applicationVersionId(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.applicationVersionIdIndex, row.getObjectKey(), true);
      } else {
        row.getTable().I(columnInfo.applicationVersionIdIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.applicationVersionIdIndex);
    } else {
      proxyState.c.setString(columnInfo.applicationVersionIdIndex, value);
    }
  }

  @Override
  public Date realmGet$createDate() {
    proxyState.d.o();
    if (proxyState.c.isNull(columnInfo.createDateIndex)) {
      return null;
    }
    // The column has DATE type. A null check precedes the read so that an unset date returns null.
    return (java.util.Date) proxyState.c.getDate(columnInfo.createDateIndex);
  }

  @Override
  public void realmSet$createDate(Date value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.createDateIndex, row.getObjectKey(), true);
      } else {
        row.getTable().E(columnInfo.createDateIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.createDateIndex);
    } else {
      proxyState.c.setDate(columnInfo.createDateIndex, value);
    }
  }

  @Override
  public RealmList<ShowcaseItemDetail> realmGet$items() {
    proxyState.d.o();
    // use the cached value if available
    if (itemsRealmList != null) {
      return itemsRealmList;
    } else {
      OsList osList = proxyState.c.getModelList(columnInfo.itemsIndex);
      itemsRealmList = new RealmList<ShowcaseItemDetail>(ShowcaseItemDetail.class, osList, proxyState.d);
      return itemsRealmList;
    }
  }

  @Override
  public void realmSet$items(RealmList<ShowcaseItemDetail> value) {
    if (proxyState.b) {
      if (!proxyState.e || proxyState.f.contains("items")) {
        return;
      }
      // Unmanaged elements are first copied into this Realm through realm.c0, and the list is
      // rebuilt from those managed copies. Elements that are already proxies, and null elements,
      // are kept as they are.
      if (value != null && !value.g()) {
        Realm realm = (Realm) proxyState.d;
        RealmList<ShowcaseItemDetail> original = value;
        value = new RealmList<ShowcaseItemDetail>();
        for (ShowcaseItemDetail item : original) {
          if (item != null && !(item instanceof RealmObjectProxy)) {
            value.add(realm.c0(item));
          } else {
            value.add(item);
          }
        }
      }
    }

    proxyState.d.o();
    OsList osList = proxyState.c.getModelList(columnInfo.itemsIndex);
    // A list of the same size is overwritten in place, otherwise it is cleared and refilled.
    if (value != null && value.size() == osList.Q()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        ShowcaseItemDetail linkedObject = value.get(i);
        // Every element is passed to proxyState.a before its row key is read. The cast below
        // requires each element to be a RealmObjectProxy.
        proxyState.a(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
      }
    } else {
      // The list is cleared before the null check, so setting null leaves items empty rather than
      // unchanged.
      osList.E();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        ShowcaseItemDetail linkedObject = value.get(i);
        proxyState.a(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
      }
    }
  }

  @Override
  public String realmGet$menuId() {
    proxyState.d.o();
    return proxyState.c.getString(columnInfo.menuIdIndex);
  }

  @Override
  public void realmSet$menuId(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.menuIdIndex, row.getObjectKey(), true);
      } else {
        row.getTable().I(columnInfo.menuIdIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.menuIdIndex);
    } else {
      proxyState.c.setString(columnInfo.menuIdIndex, value);
    }
  }

  /**
   * The column is a long, so the narrowing cast wraps any value outside the int range. For
   * example, a stored 2147483648 comes back as -2147483648.
   */
  @Override
  public Integer realmGet$sequence() {
    proxyState.d.o();
    if (proxyState.c.isNull(columnInfo.sequenceIndex)) {
      return null;
    }
    return (int) proxyState.c.getLong(columnInfo.sequenceIndex);
  }

  @Override
  public void realmSet$sequence(Integer value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.sequenceIndex, row.getObjectKey(), true);
      } else {
        row.getTable().G(columnInfo.sequenceIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.sequenceIndex);
    } else {
      proxyState.c.setLong(columnInfo.sequenceIndex, value);
    }
  }

  @Override
  public String realmGet$title() {
    proxyState.d.o();
    return proxyState.c.getString(columnInfo.titleIndex);
  }

  @Override
  public void realmSet$title(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.titleIndex, row.getObjectKey(), true);
      } else {
        row.getTable().I(columnInfo.titleIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.titleIndex);
    } else {
      proxyState.c.setString(columnInfo.titleIndex, value);
    }
  }

  @Override
  public String realmGet$type() {
    proxyState.d.o();
    return proxyState.c.getString(columnInfo.typeIndex);
  }

  @Override
  public void realmSet$type(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.typeIndex, row.getObjectKey(), true);
      } else {
        row.getTable().I(columnInfo.typeIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.typeIndex);
    } else {
      proxyState.c.setString(columnInfo.typeIndex, value);
    }
  }

  @Override
  public Date realmGet$updateDate() {
    proxyState.d.o();
    if (proxyState.c.isNull(columnInfo.updateDateIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.c.getDate(columnInfo.updateDateIndex);
  }

  @Override
  public void realmSet$updateDate(Date value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.updateDateIndex, row.getObjectKey(), true);
      } else {
        row.getTable().E(columnInfo.updateDateIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.updateDateIndex);
    } else {
      proxyState.c.setDate(columnInfo.updateDateIndex, value);
    }
  }

  @Override
  public Boolean realmGet$showItemsTitle() {
    proxyState.d.o();
    if (proxyState.c.isNull(columnInfo.showItemsTitleIndex)) {
      return null;
    }
    return (boolean) proxyState.c.getBoolean(columnInfo.showItemsTitleIndex);
  }

  @Override
  public void realmSet$showItemsTitle(Boolean value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.showItemsTitleIndex, row.getObjectKey(), true);
      } else {
        row.getTable().D(columnInfo.showItemsTitleIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.showItemsTitleIndex);
    } else {
      proxyState.c.setBoolean(columnInfo.showItemsTitleIndex, value);
    }
  }

  @Override
  public Boolean realmGet$hasMargin() {
    proxyState.d.o();
    if (proxyState.c.isNull(columnInfo.hasMarginIndex)) {
      return null;
    }
    return (boolean) proxyState.c.getBoolean(columnInfo.hasMarginIndex);
  }

  @Override
  public void realmSet$hasMargin(Boolean value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.hasMarginIndex, row.getObjectKey(), true);
      } else {
        row.getTable().D(columnInfo.hasMarginIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.hasMarginIndex);
    } else {
      proxyState.c.setBoolean(columnInfo.hasMarginIndex, value);
    }
  }

  @Override
  public Boolean realmGet$hasItemMargin() {
    proxyState.d.o();
    if (proxyState.c.isNull(columnInfo.hasItemMarginIndex)) {
      return null;
    }
    return (boolean) proxyState.c.getBoolean(columnInfo.hasItemMarginIndex);
  }

  @Override
  public void realmSet$hasItemMargin(Boolean value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.hasItemMarginIndex, row.getObjectKey(), true);
      } else {
        row.getTable().D(columnInfo.hasItemMarginIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.hasItemMarginIndex);
    } else {
      proxyState.c.setBoolean(columnInfo.hasItemMarginIndex, value);
    }
  }

  @Override
  public Boolean realmGet$isClickableItems() {
    proxyState.d.o();
    if (proxyState.c.isNull(columnInfo.isClickableItemsIndex)) {
      return null;
    }
    return (boolean) proxyState.c.getBoolean(columnInfo.isClickableItemsIndex);
  }

  @Override
  public void realmSet$isClickableItems(Boolean value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.isClickableItemsIndex, row.getObjectKey(), true);
      } else {
        row.getTable().D(columnInfo.isClickableItemsIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.isClickableItemsIndex);
    } else {
      proxyState.c.setBoolean(columnInfo.isClickableItemsIndex, value);
    }
  }

  @Override
  public Boolean realmGet$showPrice() {
    proxyState.d.o();
    if (proxyState.c.isNull(columnInfo.showPriceIndex)) {
      return null;
    }
    return (boolean) proxyState.c.getBoolean(columnInfo.showPriceIndex);
  }

  @Override
  public void realmSet$showPrice(Boolean value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.showPriceIndex, row.getObjectKey(), true);
      } else {
        row.getTable().D(columnInfo.showPriceIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.showPriceIndex);
    } else {
      proxyState.c.setBoolean(columnInfo.showPriceIndex, value);
    }
  }

  @Override
  public String realmGet$seperatorType() {
    proxyState.d.o();
    return proxyState.c.getString(columnInfo.seperatorTypeIndex);
  }

  @Override
  public void realmSet$seperatorType(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.seperatorTypeIndex, row.getObjectKey(), true);
      } else {
        row.getTable().I(columnInfo.seperatorTypeIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.seperatorTypeIndex);
    } else {
      proxyState.c.setString(columnInfo.seperatorTypeIndex, value);
    }
  }

  @Override
  public Upload realmGet$seperatorImage() {
    proxyState.d.o();
    // A null link is checked first, so a missing image returns null instead of a lookup on an
    // empty key.
    if (proxyState.c.isNullLink(columnInfo.seperatorImageIndex)) {
      return null;
    }
    // The linked row is wrapped as an Upload proxy with no excluded fields.
    return proxyState.d.J(Upload.class, proxyState.c.getLink(columnInfo.seperatorImageIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$seperatorImage(Upload value) {
    BaseRealm baseRealm = proxyState.d;
    Realm realm = (Realm) baseRealm;
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      if (proxyState.f.contains("seperatorImage")) {
        return;
      }
      // An unmanaged Upload is copied into this Realm first, because the link stores the target
      // row's key.
      if (value != null && !(value instanceof RealmObjectProxy)) {
        value = realm.c0(value);
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.nullifyLink(columnInfo.seperatorImageIndex);
        return;
      }
      // The linked object is passed to proxyState.a before its object key is written into this
      // row.
      proxyState.a(value);
      row.getTable().F(columnInfo.seperatorImageIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey(), true);
      return;
    }
    baseRealm.o();
    if (value == null) {
      proxyState.c.nullifyLink(columnInfo.seperatorImageIndex);
      return;
    }
    proxyState.a(value);
    proxyState.c.setLink(columnInfo.seperatorImageIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
  }

  @Override
  public String realmGet$viewType() {
    proxyState.d.o();
    return proxyState.c.getString(columnInfo.viewTypeIndex);
  }

  @Override
  public void realmSet$viewType(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.viewTypeIndex, row.getObjectKey(), true);
      } else {
        row.getTable().I(columnInfo.viewTypeIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.viewTypeIndex);
    } else {
      proxyState.c.setString(columnInfo.viewTypeIndex, value);
    }
  }

  @Override
  public String realmGet$searchBarType() {
    proxyState.d.o();
    return proxyState.c.getString(columnInfo.searchBarTypeIndex);
  }

  @Override
  public void realmSet$searchBarType(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.searchBarTypeIndex, row.getObjectKey(), true);
      } else {
        row.getTable().I(columnInfo.searchBarTypeIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.searchBarTypeIndex);
    } else {
      proxyState.c.setString(columnInfo.searchBarTypeIndex, value);
    }
  }

  @Override
  public String realmGet$titleAlignmentType() {
    proxyState.d.o();
    return proxyState.c.getString(columnInfo.titleAlignmentTypeIndex);
  }

  @Override
  public void realmSet$titleAlignmentType(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.titleAlignmentTypeIndex, row.getObjectKey(), true);
      } else {
        row.getTable().I(columnInfo.titleAlignmentTypeIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.titleAlignmentTypeIndex);
    } else {
      proxyState.c.setString(columnInfo.titleAlignmentTypeIndex, value);
    }
  }

  @Override
  public String realmGet$size() {
    proxyState.d.o();
    return proxyState.c.getString(columnInfo.sizeIndex);
  }

  @Override
  public void realmSet$size(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.sizeIndex, row.getObjectKey(), true);
      } else {
        row.getTable().I(columnInfo.sizeIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.sizeIndex);
    } else {
      proxyState.c.setString(columnInfo.sizeIndex, value);
    }
  }

  @Override
  public String realmGet$titlePosition() {
    proxyState.d.o();
    return proxyState.c.getString(columnInfo.titlePositionIndex);
  }

  @Override
  public void realmSet$titlePosition(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.titlePositionIndex, row.getObjectKey(), true);
      } else {
        row.getTable().I(columnInfo.titlePositionIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.titlePositionIndex);
    } else {
      proxyState.c.setString(columnInfo.titlePositionIndex, value);
    }
  }

  @Override
  public String realmGet$categoryReference() {
    proxyState.d.o();
    return proxyState.c.getString(columnInfo.categoryReferenceIndex);
  }

  @Override
  public void realmSet$categoryReference(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.categoryReferenceIndex, row.getObjectKey(), true);
      } else {
        row.getTable().I(columnInfo.categoryReferenceIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.categoryReferenceIndex);
    } else {
      proxyState.c.setString(columnInfo.categoryReferenceIndex, value);
    }
  }

  @Override
  public String realmGet$shopifyCategoryReferenceUniqueId() {
    proxyState.d.o();
    return proxyState.c.getString(columnInfo.shopifyCategoryReferenceUniqueIdIndex);
  }

  @Override
  public void realmSet$shopifyCategoryReferenceUniqueId(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.shopifyCategoryReferenceUniqueIdIndex, row.getObjectKey(), true);
      } else {
        row.getTable().I(columnInfo.shopifyCategoryReferenceUniqueIdIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.shopifyCategoryReferenceUniqueIdIndex);
    } else {
      proxyState.c.setString(columnInfo.shopifyCategoryReferenceUniqueIdIndex, value);
    }
  }

  @Override
  public Boolean realmGet$showTitle() {
    proxyState.d.o();
    if (proxyState.c.isNull(columnInfo.showTitleIndex)) {
      return null;
    }
    return (boolean) proxyState.c.getBoolean(columnInfo.showTitleIndex);
  }

  @Override
  public void realmSet$showTitle(Boolean value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.showTitleIndex, row.getObjectKey(), true);
      } else {
        row.getTable().D(columnInfo.showTitleIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.showTitleIndex);
    } else {
      proxyState.c.setBoolean(columnInfo.showTitleIndex, value);
    }
  }

  @Override
  public String realmGet$categorySortType() {
    proxyState.d.o();
    return proxyState.c.getString(columnInfo.categorySortTypeIndex);
  }

  @Override
  public void realmSet$categorySortType(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.categorySortTypeIndex, row.getObjectKey(), true);
      } else {
        row.getTable().I(columnInfo.categorySortTypeIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.categorySortTypeIndex);
    } else {
      proxyState.c.setString(columnInfo.categorySortTypeIndex, value);
    }
  }

  @Override
  public Boolean realmGet$categorySortTypeReverse() {
    proxyState.d.o();
    if (proxyState.c.isNull(columnInfo.categorySortTypeReverseIndex)) {
      return null;
    }
    return (boolean) proxyState.c.getBoolean(columnInfo.categorySortTypeReverseIndex);
  }

  @Override
  public void realmSet$categorySortTypeReverse(Boolean value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.categorySortTypeReverseIndex, row.getObjectKey(), true);
      } else {
        row.getTable().D(columnInfo.categorySortTypeReverseIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.categorySortTypeReverseIndex);
    } else {
      proxyState.c.setBoolean(columnInfo.categorySortTypeReverseIndex, value);
    }
  }

  /**
   * The same int narrowing as sequence applies here: values above 2147483647 wrap to negative.
   */
  @Override
  public Integer realmGet$productCount() {
    proxyState.d.o();
    if (proxyState.c.isNull(columnInfo.productCountIndex)) {
      return null;
    }
    return (int) proxyState.c.getLong(columnInfo.productCountIndex);
  }

  /**
   * An Integer is widened to long when stored, so any int value fits.
   */
  @Override
  public void realmSet$productCount(Integer value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.productCountIndex, row.getObjectKey(), true);
      } else {
        row.getTable().G(columnInfo.productCountIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.productCountIndex);
    } else {
      proxyState.c.setLong(columnInfo.productCountIndex, value);
    }
  }

  @Override
  public Boolean realmGet$hideBorder() {
    proxyState.d.o();
    if (proxyState.c.isNull(columnInfo.hideBorderIndex)) {
      return null;
    }
    return (boolean) proxyState.c.getBoolean(columnInfo.hideBorderIndex);
  }

  @Override
  public void realmSet$hideBorder(Boolean value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.hideBorderIndex, row.getObjectKey(), true);
      } else {
        row.getTable().D(columnInfo.hideBorderIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.hideBorderIndex);
    } else {
      proxyState.c.setBoolean(columnInfo.hideBorderIndex, value);
    }
  }

  @Override
  public String realmGet$timerExpireDate() {
    proxyState.d.o();
    return proxyState.c.getString(columnInfo.timerExpireDateIndex);
  }

  @Override
  public void realmSet$timerExpireDate(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.timerExpireDateIndex, row.getObjectKey(), true);
      } else {
        row.getTable().I(columnInfo.timerExpireDateIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.timerExpireDateIndex);
    } else {
      proxyState.c.setString(columnInfo.timerExpireDateIndex, value);
    }
  }

  @Override
  public String realmGet$timerNumberColor() {
    proxyState.d.o();
    return proxyState.c.getString(columnInfo.timerNumberColorIndex);
  }

  @Override
  public void realmSet$timerNumberColor(String value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.timerNumberColorIndex, row.getObjectKey(), true);
      } else {
        row.getTable().I(columnInfo.timerNumberColorIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.timerNumberColorIndex);
    } else {
      proxyState.c.setString(columnInfo.timerNumberColorIndex, value);
    }
  }

  @Override
  public Boolean realmGet$hideTimerWhenFinished() {
    proxyState.d.o();
    if (proxyState.c.isNull(columnInfo.hideTimerWhenFinishedIndex)) {
      return null;
    }
    return (boolean) proxyState.c.getBoolean(columnInfo.hideTimerWhenFinishedIndex);
  }

  @Override
  public void realmSet$hideTimerWhenFinished(Boolean value) {
    if (proxyState.b) {
      if (!proxyState.e) {
        return;
      }
      Row row = proxyState.c;
      if (value == null) {
        row.getTable().H(columnInfo.hideTimerWhenFinishedIndex, row.getObjectKey(), true);
      } else {
        row.getTable().D(columnInfo.hideTimerWhenFinishedIndex, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.d.o();
    if (value == null) {
      proxyState.c.setNull(columnInfo.hideTimerWhenFinishedIndex);
    } else {
      proxyState.c.setBoolean(columnInfo.hideTimerWhenFinishedIndex, value);
    }
  }

  /**
   * Copies an object into this Realm, or, when update is true and a row with the same id already
   * exists, overwrites that row and returns its proxy. The cache maps source objects to their
   * managed copies, so an object reached twice in one graph is written only once.
   */
  public static ShowcaseItem copyOrUpdate(Realm realm, ShowcaseItemColumnInfo columnInfo, ShowcaseItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // An object that already belongs to this Realm file is returned as it is.
    BaseRealm otherRealm;
    // Frozen objects skip this check and are always copied, even when they come from the same
    // file.
    if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)
          && ((otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().d) != null)) {
      // A proxy from a Realm instance on another thread is rejected, not copied.
      if (otherRealm.b != realm.b) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      // If the proxy already belongs to a Realm with the same configuration path, no copy is made
      // and the same instance is returned.
      if (otherRealm.c.c_3.equals(realm.c.c_3)) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.l.get();
    // A source object already handled earlier in this call graph resolves to its existing copy.
    // This also stops cycles from recursing forever.
    Object cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ShowcaseItem) cachedRealmObject;
    }

    ShowcaseItem realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.m.i(ShowcaseItem.class);
      long pkColumnIndex = columnInfo.idIndex;
      String value = ((ShowcaseItemRealmProxyInterface) object).realmGet$id();
      long objKey;
      // A null id is a valid key here, so it is looked up as the null key, not skipped.
      if (value == null) {
        objKey = table.i(pkColumnIndex);
      } else {
        objKey = table.j(pkColumnIndex, value);
      }
      // A result of -1 means no row has this id. The call then falls back to a plain copy even
      // though update was requested.
      if (objKey == -1L) {
        canUpdate = false;
      } else {
        try {
          UncheckedRow row = table.t(objKey);
          // The thread-local context must be filled before the proxy is constructed, because
          // realm$injectObjectContext reads these values from it.
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = Collections.emptyList();
          realmObject = new ShowcaseItemRealmProxy();
          // The existing row's proxy is cached before update runs, so nested references back to
          // this object resolve to it.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // This runs in finally so the thread-local context is reset even if construction throws.
          objectContext.a();
        }
      }
    }

    // update writes onto the found row. copy inserts a new row and passes the caller's update flag
    // down to nested objects.
    return (canUpdate) ? update(realm, (ShowcaseItemColumnInfo) columnInfo, realmObject, object, cache, flags) : copy(realm, (ShowcaseItemColumnInfo) columnInfo, object, update, cache, flags);
  }

  /**
   * Inserts a new row for newObject and returns its managed proxy. Scalar fields go through the
   * builder in one step; the list and link are set afterwards through the proxy.
   */
  private static ShowcaseItem copy(Realm realm, ShowcaseItemColumnInfo columnInfo, ShowcaseItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // This check repeats the one in copyOrUpdate because copy can also be reached after that check
    // has run, and an object must not be inserted twice.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ShowcaseItem) cachedRealmObject;
    }

    Table table = realm.m.i(ShowcaseItem.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // The id is passed with the other scalars, so the primary key is fixed when the row is
    // created. realmSet$id only allows this during creation.
    builder.k(columnInfo.idIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$id());
    builder.b(columnInfo.activeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$active());
    builder.k(columnInfo.applicationIdIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$applicationId());
    builder.k(columnInfo.applicationVersionIdIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$applicationVersionId());
    builder.c(columnInfo.createDateIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$createDate());
    builder.k(columnInfo.menuIdIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$menuId());
    // Integer values are stored in an INTEGER column; null stays null.
    builder.f(columnInfo.sequenceIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$sequence());
    builder.k(columnInfo.titleIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$title());
    builder.k(columnInfo.typeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$type());
    builder.c(columnInfo.updateDateIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$updateDate());
    builder.b(columnInfo.showItemsTitleIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$showItemsTitle());
    builder.b(columnInfo.hasMarginIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$hasMargin());
    builder.b(columnInfo.hasItemMarginIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$hasItemMargin());
    builder.b(columnInfo.isClickableItemsIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$isClickableItems());
    builder.b(columnInfo.showPriceIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$showPrice());
    builder.k(columnInfo.seperatorTypeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$seperatorType());
    builder.k(columnInfo.viewTypeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$viewType());
    builder.k(columnInfo.searchBarTypeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$searchBarType());
    builder.k(columnInfo.titleAlignmentTypeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$titleAlignmentType());
    builder.k(columnInfo.sizeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$size());
    builder.k(columnInfo.titlePositionIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$titlePosition());
    builder.k(columnInfo.categoryReferenceIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$categoryReference());
    builder.k(columnInfo.shopifyCategoryReferenceUniqueIdIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$shopifyCategoryReferenceUniqueId());
    builder.b(columnInfo.showTitleIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$showTitle());
    builder.k(columnInfo.categorySortTypeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$categorySortType());
    builder.b(columnInfo.categorySortTypeReverseIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$categorySortTypeReverse());
    builder.f(columnInfo.productCountIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$productCount());
    builder.b(columnInfo.hideBorderIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$hideBorder());
    builder.k(columnInfo.timerExpireDateIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$timerExpireDate());
    builder.k(columnInfo.timerNumberColorIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$timerNumberColor());
    builder.b(columnInfo.hideTimerWhenFinishedIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$hideTimerWhenFinished());

    // The row is created and the proxy cached before the list and link fields are set.
    UncheckedRow row = builder.n();
    // The same context protocol as in copyOrUpdate: fill the context, construct the proxy, then
    // reset the context with objectContext.a().
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.l.get();
    RealmSchema rowSchema = realm.m;
    rowSchema.a();
    ColumnInfo rowColumnInfo = rowSchema.f.a(ShowcaseItem.class);
    objectContext.a = realm;
    objectContext.b = row;
    objectContext.c = rowColumnInfo;
    objectContext.d = false;
    objectContext.e = Collections.emptyList();
    ShowcaseItemRealmProxy realmObjectCopy = new ShowcaseItemRealmProxy();
    objectContext.a();
    // The copy is cached before the items and the image are copied. A child that points back to
    // this item then finds the copy instead of starting a second insert.
    cache.put(newObject, realmObjectCopy);

    RealmList<ShowcaseItemDetail> itemsList = ((ShowcaseItemRealmProxyInterface) newObject).realmGet$items();
    // A null source list leaves the new row's list empty. It is not an error.
    if (itemsList != null) {
      RealmList<ShowcaseItemDetail> itemsManagedCopy = ((ShowcaseItemRealmProxyInterface) realmObjectCopy).realmGet$items();
      // The managed list of a freshly created row is cleared before it is filled, so the result
      // holds exactly the source elements in source order.
      itemsManagedCopy.clear();
      for (int i = 0; i < itemsList.size(); i++) {
        ShowcaseItemDetail itemsItem = itemsList.get(i);
        // Elements already copied in this graph are linked by reference. For example, the same
        // detail appearing twice in the list is inserted once and linked twice.
        ShowcaseItemDetail cacheitems = (ShowcaseItemDetail) cache.get(itemsItem);
        if (cacheitems != null) {
          itemsManagedCopy.add(cacheitems);
        } else {
          RealmSchema schema = realm.m;
          schema.a();
          // Nested details use the caller's update flag. A detail whose id already exists is
          // therefore overwritten only when update is true.
          itemsManagedCopy.add(ShowcaseItemDetailRealmProxy.copyOrUpdate(realm, (ShowcaseItemDetailRealmProxy.ShowcaseItemDetailColumnInfo) schema.f.a(ShowcaseItemDetail.class), itemsItem, update, cache, flags));
        }
      }
    }

    Upload seperatorImageObj = ((ShowcaseItemRealmProxyInterface) newObject).realmGet$seperatorImage();
    // Setting null explicitly keeps the link empty when the source has no image.
    if (seperatorImageObj == null) {
      ((ShowcaseItemRealmProxyInterface) realmObjectCopy).realmSet$seperatorImage(null);
    } else {
      Upload cacheseperatorImage = (Upload) cache.get(seperatorImageObj);
      if (cacheseperatorImage != null) {
        ((ShowcaseItemRealmProxyInterface) realmObjectCopy).realmSet$seperatorImage(cacheseperatorImage);
      } else {
        RealmSchema schema = realm.m;
        schema.a();
        ((ShowcaseItemRealmProxyInterface) realmObjectCopy).realmSet$seperatorImage(UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) schema.f.a(Upload.class), seperatorImageObj, update, cache, flags));
      }
    }
    return realmObjectCopy;
  }

  /**
   * Overwrites the existing row behind realmObject with every field of newObject, including nulls,
   * and returns realmObject. Fields are not merged: a null in newObject clears the stored value.
   */
  private static ShowcaseItem update(Realm realm, ShowcaseItemColumnInfo columnInfo, ShowcaseItem realmObject, ShowcaseItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.m.i(ShowcaseItem.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // The id is written back unchanged. It equals the key used to find this row in copyOrUpdate.
    builder.k(columnInfo.idIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$id());
    builder.b(columnInfo.activeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$active());
    builder.k(columnInfo.applicationIdIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$applicationId());
    builder.k(columnInfo.applicationVersionIdIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$applicationVersionId());
    builder.c(columnInfo.createDateIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$createDate());

    // Unlike copy, the list is built unmanaged and handed to the builder, so the whole stored list
    // is replaced by this one.
    RealmList<ShowcaseItemDetail> itemsList = ((ShowcaseItemRealmProxyInterface) newObject).realmGet$items();
    if (itemsList != null) {
      RealmList<ShowcaseItemDetail> itemsManagedCopy = new RealmList<ShowcaseItemDetail>();
      for (int i = 0; i < itemsList.size(); i++) {
        ShowcaseItemDetail itemsItem = itemsList.get(i);
        ShowcaseItemDetail cacheitems = (ShowcaseItemDetail) cache.get(itemsItem);
        if (cacheitems != null) {
          itemsManagedCopy.add(cacheitems);
        } else {
          RealmSchema schema = realm.m;
          schema.a();
          // Nested details are always copied with update set to true here, whatever the outer
          // caller passed.
          itemsManagedCopy.add(ShowcaseItemDetailRealmProxy.copyOrUpdate(realm, (ShowcaseItemDetailRealmProxy.ShowcaseItemDetailColumnInfo) schema.f.a(ShowcaseItemDetail.class), itemsItem, true, cache, flags));
        }
      }
      builder.j(columnInfo.itemsIndex, itemsManagedCopy);
    } else {
      // A null source list is written as an empty list, which removes every existing link in
      // items.
      builder.j(columnInfo.itemsIndex, new RealmList<ShowcaseItemDetail>());
    }
    builder.k(columnInfo.menuIdIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$menuId());
    builder.f(columnInfo.sequenceIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$sequence());
    builder.k(columnInfo.titleIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$title());
    builder.k(columnInfo.typeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$type());
    builder.c(columnInfo.updateDateIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$updateDate());
    builder.b(columnInfo.showItemsTitleIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$showItemsTitle());
    builder.b(columnInfo.hasMarginIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$hasMargin());
    builder.b(columnInfo.hasItemMarginIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$hasItemMargin());
    builder.b(columnInfo.isClickableItemsIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$isClickableItems());
    builder.b(columnInfo.showPriceIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$showPrice());
    builder.k(columnInfo.seperatorTypeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$seperatorType());

    Upload seperatorImageObj = ((ShowcaseItemRealmProxyInterface) newObject).realmGet$seperatorImage();
    if (seperatorImageObj == null) {
      // A null image clears the existing link on the row.
      builder.h(columnInfo.seperatorImageIndex);
    } else {
      Upload cacheseperatorImage = (Upload) cache.get(seperatorImageObj);
      if (cacheseperatorImage != null) {
        builder.i(columnInfo.seperatorImageIndex, cacheseperatorImage);
      } else {
        RealmSchema schema = realm.m;
        schema.a();
        // A new image is also copied with update forced to true.
        builder.i(columnInfo.seperatorImageIndex, UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) schema.f.a(Upload.class), seperatorImageObj, true, cache, flags));
      }
    }

    builder.k(columnInfo.viewTypeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$viewType());
    builder.k(columnInfo.searchBarTypeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$searchBarType());
    builder.k(columnInfo.titleAlignmentTypeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$titleAlignmentType());
    builder.k(columnInfo.sizeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$size());
    builder.k(columnInfo.titlePositionIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$titlePosition());
    builder.k(columnInfo.categoryReferenceIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$categoryReference());
    builder.k(columnInfo.shopifyCategoryReferenceUniqueIdIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$shopifyCategoryReferenceUniqueId());
    builder.b(columnInfo.showTitleIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$showTitle());
    builder.k(columnInfo.categorySortTypeIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$categorySortType());
    builder.b(columnInfo.categorySortTypeReverseIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$categorySortTypeReverse());
    builder.f(columnInfo.productCountIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$productCount());
    builder.b(columnInfo.hideBorderIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$hideBorder());
    builder.k(columnInfo.timerExpireDateIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$timerExpireDate());
    builder.k(columnInfo.timerNumberColorIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$timerNumberColor());
    builder.b(columnInfo.hideTimerWhenFinishedIndex, ((ShowcaseItemRealmProxyInterface) newObject).realmGet$hideTimerWhenFinished());

    // Nothing reaches the row until this call. All fields collected above are applied together.
    builder.o();
    // The proxy found in copyOrUpdate is returned, not a new instance. Its cached items list, if
    // any, may refer to the list replaced above.
    return realmObject;
  }

  /**
   * Exposes this proxy's state. Other proxies read the Realm and the row from it when linking to
   * this object.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

}
