package com.belrito.base.activity.chat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Chat message screen (AppHelper.openChatOrLogin, extra "type" = "main").
 * Skeleton: the screen comes with the chat issue.
 */
public class MessageScreenActivity extends AppCompatActivity {
}
