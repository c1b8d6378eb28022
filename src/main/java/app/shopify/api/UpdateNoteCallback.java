package app.shopify.api;

import com.belrito.BelritoApplication;

import java.util.List;

/**
 * Handles updateNote. On success the returned note goes into the app's cached checkout and then to
 * the callback.
 */
public final class UpdateNoteCallback implements kotlin.jvm.functions.Function1 {
    public final e.v.a.p5 client;
    public final ResultCallback2 callback;

    public UpdateNoteCallback(e.v.a.p5 client, ResultCallback2 callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object response) {
        e.v.a.p5 client = this.client;

        ResultCallback2 callback = this.callback;

        e.v.a.b_2 response2 = (e.v.a.b_2) response;
        if (response2 instanceof e.v.a.b_2.b_3) {
            try {
                if (((e.v.a.b_2.b_3) response2).a.a) {
                    ErrorReporter.report(client, response2, "Shopify", "updateNote");
                    callback.onResult(false, ((com.shopify.graphql.support.Error) ((e.v.a.b_2.b_3) response2).a.c.get(0)).message());
                } else {
                    // A non-empty checkoutUserErrors fails the call with the first error's m()
                    // text, although the request succeeded.
                    if (!((List) ((e.v.a.o5) ((e.v.a.b_2.b_3) response2).a.b_5).m().get("checkoutUserErrors")).isEmpty()) {
                        ErrorReporter.report(client, response2, "Shopify", "updateNote");
                        callback.onResult(false, ((e.v.a.c2) ((List) ((e.v.a.o5) ((e.v.a.b_2.b_3) response2).a.b_5).m().get("checkoutUserErrors")).get(0)).m());
                    } else {
                        // The cache is written before the callback runs, so the callback already
                        // sees the stored note.
                        com.shopify.graphql.support.AbstractResponse cache = BelritoApplication.instance.checkout;
                        String note = ((e.v.a.o5) ((e.v.a.b_2.b_3) response2).a.b_5).m().m().s();
                        cache.optimisticData.put(cache.getKey("note"), note);
                        callback.onResult(true, ((e.v.a.o5) ((e.v.a.b_2.b_3) response2).a.b_5).m().m().s());
                    }
                }
            } catch (Exception exception) {
                ErrorReporter.report(client, response2, "Shopify", "updateNote");
                callback.onResult(false);
            }
        } else {
            ErrorReporter.report(client, response2, "Shopify", "updateNote");
            callback.onResult(false, ((e.v.a.b_2.a) response2).a.getMessage());
        }

        return kotlin.Unit.INSTANCE;
    }
}
