package com.belrito.base.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver of the abandoned-cart alarm that AppHelper.scheduleAbandonCartAlarm sets.
 * Skeleton: the reminder it shows comes with the push-message issue.
 */
public class AbandonCartBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
