package com.belrito.base.helper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belrito.theme1.activity.KiwiSizeChartCallback;

/** A failed size chart request: the product screen shows no size chart. */
public class KiwiErrorListener implements Response.ErrorListener {
    public final KiwiSizeChartCallback callback;

    public KiwiErrorListener(KiwiSizeChartCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error itself is dropped; null tells the callback there is no chart.
        callback.onResponse(null);
    }
}
