package app.data;

import app.model.ShowcaseItemDetail;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * The parts of ShowcaseItemDetail's Realm proxy that ShowcaseItemRealmProxy uses (for its items
 * list), done with the in-memory Realm.
 */
public class ShowcaseItemDetailRealmProxy {

    /** Column keys of ShowcaseItemDetail's fields; the model has none. */
    public static final class ShowcaseItemDetailColumnInfo extends ColumnInfo {

        public ShowcaseItemDetailColumnInfo() {
            // Sized for no columns, since ShowcaseItemDetail has no fields to map.
            super(0, true);
        }

        /**
         * Nothing to copy: there are no column keys.
         */
        @Override
        protected void copy(ColumnInfo src, ColumnInfo dst) {
        }
    }

    /**
     * The stored copy of the item. The model has no primary key, so each call stores a new copy
     * whether or not update is asked.
     */
    public static ShowcaseItemDetail copyOrUpdate(Realm realm, ShowcaseItemDetailColumnInfo columnInfo,
                                                  ShowcaseItemDetail object, boolean update,
                                                  Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only the import flags reach Realm; columnInfo, update and cache do not change the
        // result.
        return realm.copyToRealm(object, flags.toArray(new ImportFlag[0]));
    }
}
