package app.data;

import app.model.Upload;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * The parts of Upload's Realm proxy that ShowcaseItemRealmProxy uses (for its separator image
 * link), done with the in-memory Realm.
 */
public class UploadRealmProxy {

    /** Column keys of Upload's fields. */
    public static final class UploadColumnInfo extends ColumnInfo {
        public long idIndex;
        public long urlIndex;

        public UploadColumnInfo(OsSchemaInfo schemaInfo) {
            // Two columns: id and url.
            super(2, true);
            // "Upload" must match the class name in the stored schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Upload");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
        }

        @Override
        protected void copy(ColumnInfo src, ColumnInfo dst) {
            // Both infos must be UploadColumnInfo; any other kind throws ClassCastException.
            UploadColumnInfo srcInfo = (UploadColumnInfo) src;
            UploadColumnInfo dstInfo = (UploadColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.urlIndex = srcInfo.urlIndex;
        }
    }

    /** The stored copy of the image: an image already stored under its id is updated when asked. */
    public static Upload copyOrUpdate(Realm realm, UploadColumnInfo columnInfo, Upload object, boolean update,
                                      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ImportFlag[] importFlags = flags.toArray(new ImportFlag[0]);
        // With update, a row already stored under the same id is overwritten; without it, Realm
        // refuses a second row with that id. columnInfo and cache are unused.
        return update ? realm.copyToRealmOrUpdate(object, importFlags) : realm.copyToRealm(object, importFlags);
    }
}
