package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Search and filter screen used when the "search" integration is on (AppHelper.openSearch, same extras as CommonSearchFilterActivity).
 * Skeleton: the screen comes with its own issue.
 */
public class IntegrationSearchFilterActivity extends AppCompatActivity {
}
