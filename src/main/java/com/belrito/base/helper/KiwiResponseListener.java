package com.belrito.base.helper;

import com.android.volley.Response;
import com.belrito.theme1.activity.KiwiSizeChartCallback;

/** Hands the size chart service's answer to the product screen's callback. */
public class KiwiResponseListener implements Response.Listener<String> {
    public final KiwiSizeChartCallback callback;

    public KiwiResponseListener(KiwiSizeChartCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        // The raw response body is passed on as it came, unparsed.
        callback.onResponse(response);
    }
}
