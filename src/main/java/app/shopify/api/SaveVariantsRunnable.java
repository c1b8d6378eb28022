package app.shopify.api;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.HashMap;
import java.util.Set;

import app.dialog.BooleanCallback;
import app.shopify.model.SyncItemRecord;

/**
 * Each record gets its list from pageMap before it is passed to copyToRealmOrUpdate. The callback
 * gets true whenever success is true, even if storing throws partway.
 */
public final class SaveVariantsRunnable implements Runnable {
    public final boolean success;
    public final HashMap pageMap;
    public final BooleanCallback callback;

    public SaveVariantsRunnable(boolean success, HashMap pageMap, BooleanCallback callback) {
        this.success = success;
        this.pageMap = pageMap;
        this.callback = callback;
    }

    @Override
    public final void run() {

        if (success) {
            Realm dbInstance = Realm.getDefaultInstance();
            try {
                dbInstance.beginTransaction();
                // Raw casts mean keys must be SyncItemRecord and values RealmList. Otherwise the
                // loop throws, the transaction is cancelled, and true is still reported.
                for (SyncItemRecord record : (Set<SyncItemRecord>) pageMap.keySet()) {
                    record.setItems((RealmList) pageMap.get(record));
                    dbInstance.copyToRealmOrUpdate(record);
                }

                dbInstance.commitTransaction();
            } catch (Exception e) {
                if (dbInstance.isInTransaction()) {
                    dbInstance.cancelTransaction();
                }
            } finally {
                dbInstance.close();
            }

            callback.onResult(true);
        } else {
            callback.onResult(false);
        }
    }
}
