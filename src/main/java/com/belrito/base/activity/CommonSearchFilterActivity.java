package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Search and filter screen (AppHelper.openSearch; extras categoryId, selectedFilterList, selectedSortKey, cornerType).
 * Skeleton: the screen comes with its own issue.
 */
public class CommonSearchFilterActivity extends AppCompatActivity {
}
