package com.belrito.base.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;

/**
 * The base of every screen of the app: a localisable AppCompat activity with a handler on the
 * main thread for delayed UI work.
 */
public abstract class BelritoBaseActivity extends LocalizationActivity {

    private Handler uiHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the main looper, so posted work runs on the UI thread whichever thread posts
        // it.
        uiHandler = new Handler(Looper.getMainLooper());
    }

    /** A handler on the main thread; null before onCreate. */
    public Handler getUiHandler() {
        return uiHandler;
    }

    /** This activity, as the context that screens and their helpers use. */
    public BelritoBaseActivity getBaseActivity() {
        return this;
    }
}
