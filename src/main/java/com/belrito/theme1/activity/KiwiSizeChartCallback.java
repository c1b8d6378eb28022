package com.belrito.theme1.activity;

import android.view.View;
import android.view.ViewGroup;

import com.belrito.base.model.sizechart.SizeChart;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Kiwi size chart service's answer for the product: its chart's title and picture replace the
 * configured chart's, which is then shown; no answer (or no chart) shows no size chart.
 */
public class KiwiSizeChartCallback {
    public final Theme1ProductDetailActivity activity;
    public final ViewGroup sizeLayout;
    public final SizeChart sizeChart;

    public KiwiSizeChartCallback(Theme1ProductDetailActivity activity, ViewGroup sizeLayout, SizeChart sizeChart) {
        this.activity = activity;
        this.sizeLayout = sizeLayout;
        this.sizeChart = sizeChart;
    }

    /** The service's JSON answer; null when the request failed. */
    public void onResponse(String response) {
        try {
            JSONObject chart = new JSONObject(response);
            // The title is written before the picture URL is read. If "imageUrl" is missing, the
            // title stays changed but the row is hidden.
            sizeChart.setTitle(chart.getString("title"));
            sizeChart.setImageUrl(chart.getString("imageUrl"));
            activity.setSizeChart(sizeLayout, sizeChart);
        } catch (JSONException | NullPointerException e) {
            sizeLayout.setVisibility(View.GONE);
        }
    }
}
