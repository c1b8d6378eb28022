package app.shopify.api;

import java.util.HashMap;
import java.util.Set;

import app.dialog.BooleanCallback;
import app.model.ProductRecord;

/**
 * Each record gets its list from pageMap before it is passed to f0. The callback gets true
 * whenever success is true, even if storing throws partway.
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
        boolean z = this.success;

        HashMap pageMap = this.pageMap;
        BooleanCallback booleanCallback = this.callback;
        if (z) {
            try {
                h.b.a0 dbInstance = h.b.a0.k0();

                dbInstance.d();
                // Raw casts mean keys must be ProductRecord and values h.b.f0. Otherwise the loop
                // throws, the exception is swallowed, and true is still reported.
                for (ProductRecord record : (Set<ProductRecord>) pageMap.keySet()) {
                    record.setItems((h.b.f0) pageMap.get(record));
                    dbInstance.f0(record);
                }

                dbInstance.r();
            } catch (Exception e) {
            }

            booleanCallback.onComplete(true);
        } else {
            booleanCallback.onComplete(false);
        }
    }
}
