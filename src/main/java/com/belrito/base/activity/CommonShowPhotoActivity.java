/*
 * Builds a full-screen pager over a product's images, with the product found by id in the default
 * Realm, and a 48 dp back image on top. The pager starts at the "position" extra, or 0 when it is
 * absent. Leaving by the system back key sets an OK result carrying the current page as
 * "lastPosition".
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.belrito.base.adapter.ProductDetailImagePagerAdapter;

import app.dialog.AccountManager;
import app.ui.handlers.ShowPhotoBackClickListener;
import io.realm.Realm;

/**
 * A product's photos full screen ("productId", starting at "position"); back answers the photo it
 * was left at ("lastPosition").
 */
public class CommonShowPhotoActivity extends BelritoBaseActivity {
    public ViewPager photoPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout screen = new FrameLayout(this);
        photoPager = new ViewPager(this);
        photoPager.setAdapter(new ProductDetailImagePagerAdapter(this,
                AccountManager.findProductById(Realm.getDefaultInstance(), getIntent().getStringExtra("productId"))));
        // Called after the adapter is set so the index applies to its pages; ViewPager clamps an
        // index past the last page to the last one.
        photoPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        ImageView back = new ImageView(this);
        back.setImageResource(app.R.drawable.ic_back_theme1);
        back.setOnClickListener(new ShowPhotoBackClickListener(this));
        screen.addView(photoPager);
        screen.addView(back, new FrameLayout.LayoutParams(app.dialog.AppHelper.dpToPx(this, 48), app.dialog.AppHelper.dpToPx(this, 48)));
        setContentView(screen);
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(RESULT_OK, new Intent().putExtra("lastPosition", photoPager.getCurrentItem()));
        super.onBackPressed();
    }
}
