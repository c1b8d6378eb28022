/*
 * onMessageReceived copies every data pair of a push message into a Bundle and passes it, with the
 * "title" and "message" values, to showNotification. AbandonCartBroadcast calls showNotification
 * too, with an empty Bundle. On Android 8 and later it first makes sure the channel exists, then
 * posts the notification under a fresh id that is also the PendingIntent's request code.
 */
package com.belrito.base.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.belrito.base.R;
import com.belrito.base.activity.ScanActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * The store's push messages: each becomes a notification ("title", "message" of its data) that
 * opens the launcher with the message's data as extras, which carry what ScanActivity reads
 * ("productId", "categoryId", "shopifyProductId", "shopifyVariantId", "notificationId").
 */
public class FirebaseMessageService extends FirebaseMessagingService {
    public static final String TAG = "FirebaseMessageService";
    /**
     * The channel creation and the builder must use the same id, or on Android 8 and later the
     * notification has no channel to post to.
     */
    private static final String CHANNEL = "messages";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        showNotification(this, message.getData().get("title"), message.getData().get("message"), extras);
    }

    /** Posts a notification whose tap opens the launcher with the extras. */
    public static void showNotification(Context context, String title, String text, Bundle extras) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists is allowed, so this can run on every post.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Uptime in milliseconds, cut to int, gives each post its own notification and its own
        // PendingIntent instead of replacing the last one. Two posts in the same millisecond would
        // share one.
        int id = (int) SystemClock.uptimeMillis();
        // NEW_TASK with CLEAR_TASK starts ScanActivity in a fresh task, dropping any screens
        // already open.
        Intent open = new Intent(context, ScanActivity.class).putExtras(extras)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.popup_message_icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
    }
}
