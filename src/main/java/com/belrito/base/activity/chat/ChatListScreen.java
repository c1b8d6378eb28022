package com.belrito.base.activity.chat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Chat list screen (AppHelper.openChatList).
 * Skeleton: the screen comes with the chat issue.
 */
public class ChatListScreen extends AppCompatActivity {
}
