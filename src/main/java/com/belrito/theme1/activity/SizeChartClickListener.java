/*
 * On a tap, shows the size chart in a dialog: the chart's title as the dialog title, its picture
 * loaded by Glide into a new ImageView, and one OK button that only closes it.
 */
package com.belrito.theme1.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.belrito.base.model.sizechart.SizeChart;
import com.bumptech.glide.Glide;

/** The size chart row: shows the chart's picture under its title. */
public class SizeChartClickListener implements View.OnClickListener {
    public final Theme1ProductDetailActivity activity;
    public final SizeChart sizeChart;

    public SizeChartClickListener(Theme1ProductDetailActivity activity, SizeChart sizeChart) {
        this.activity = activity;
        this.sizeChart = sizeChart;
    }

    @Override
    public void onClick(View view) {
        ImageView chart = new ImageView(activity);
        // Lets the image keep its aspect ratio when the dialog sizes it.
        chart.setAdjustViewBounds(true);
        Glide.with(activity).load(sizeChart.getImageUrl()).into(chart);
        new AlertDialog.Builder(activity).setTitle(sizeChart.getTitle()).setView(chart)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
