/*
 * A shared Volley request filter whose apply returns true, so it matches every request it is
 * given.
 */
package app.shopify.api;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public final class AcceptAllFilter implements RequestQueue.RequestFilter {
    public static final AcceptAllFilter INSTANCE = new AcceptAllFilter();

    @Override
    public final boolean apply(Request<?> request) {
        return true;
    }
}
