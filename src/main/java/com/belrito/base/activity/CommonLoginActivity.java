package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Log-in screen (AppHelper.openChatOrLogin, extra "type").
 * Skeleton: the screen comes with its own issue.
 */
public class CommonLoginActivity extends AppCompatActivity {
}
