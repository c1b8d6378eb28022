/*
 * Opens the basket screen from any Context, resolving its activity class through the "basket" key,
 * so it can be posted wherever a Runnable is accepted.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;

import app.dialog.AppHelper;

public final class BasketOpenRunnable implements Runnable {
    public final Context context;

    public BasketOpenRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Class activityClass = AppHelper.getActivityClass("basket", false);
        context.startActivity(new Intent(context, activityClass));
    }
}
