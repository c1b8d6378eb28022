package com.belrito.base.model;

import com.belrito.base.model.sizechart.SizeChart;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** The Gson type of the size chart integration's "sizeCharts" setting. */
public class SizeChartListType extends TypeToken<ArrayList<SizeChart>> {
}
