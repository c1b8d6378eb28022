package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Showcase URL page (extra "url"; a chat's link message opens it).
 * Skeleton: the screen comes with its own issue.
 */
public class CommonShowcaseUrlActivity extends AppCompatActivity {
}
