package com.belrito.base.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.dialog.AppHelper;

/** An order's tracking ("trackingUrl"): the carrier's tracking page link, opened in the browser on a tap. */
public class CommonOrderTrackInfoActivity extends BelritoBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("trackingUrl");
        TextView link = new TextView(this);
        link.setPadding(48, 48, 48, 48);
        link.setText(url);
        // A tap anywhere on the text opens the same url the text shows, as read from the extra
        // when the screen was created.
        link.setOnClickListener(v -> AppHelper.openWebUrl(this, url));
        setContentView(link);
    }
}
