/*
 * Shows a single back-labelled button built in code as the whole screen. What a tap does is left
 * to its listener, which is given this activity.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.widget.Button;

import app.ui.handlers.PreviewLoginBackClickListener;

/** A preview build's login screen: only its back button. */
public class CommonPreviewLoginActivity extends BelritoBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button back = new Button(this);
        back.setText(app.R.string.web_back);
        back.setOnClickListener(new PreviewLoginBackClickListener(this));
        setContentView(back);
    }
}
