package com.belrito.base.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belrito.BelritoApplication;
import com.belrito.base.R;

/**
 * Receiver of the abandoned-cart alarm that AppHelper.scheduleAbandonCartAlarm sets: while the
 * basket holds items, a reminder notification that opens the app.
 */
public class AbandonCartBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The basket is checked when the alarm fires, not when it was set, so a basket emptied
        // since then gets no reminder.
        if (!BelritoApplication.instance.getBasketItems().isEmpty()) {
            FirebaseMessageService.showNotification(context, context.getString(R.string.abandon_cart_title),
                    context.getString(R.string.abandon_cart_message), new Bundle());
        }
    }
}
