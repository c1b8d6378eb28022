/*
 * Pages through a product's images. It makes one ImageView per page on demand and removes it when
 * the pager releases it. The view itself is the page key, so isViewFromObject compares by
 * identity. The same adapter serves CommonShowPhotoActivity, where taps are left unhandled.
 */
package com.belrito.base.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belrito.base.activity.CommonShowPhotoActivity;
import com.bumptech.glide.Glide;

import app.model.ChatProduct;
import app.ui.action.ProductPhotoClickListener;

/** The product's photos in the product screen's pager; a tap opens the photo full screen
 * (where the same pager shows them). */
public class ProductDetailImagePagerAdapter extends PagerAdapter {
    public final Activity activity;
    public final ChatProduct product;

    public ProductDetailImagePagerAdapter(Activity activity, ChatProduct product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public int getCount() {
        // The page count follows the image list at call time, so the pager must be notified if
        // that list changes.
        return product.getImages().size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView photo = new ImageView(activity);
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The placeholder colour shows until Glide fills in the image.
        photo.setBackgroundResource(app.R.color.theme1_logo_placeholder);
        Glide.with(activity).load(product.getImages().get(position).getUrl()).into(photo);
        // Outside CommonShowPhotoActivity a tap gets a listener with this adapter and the page.
        // Inside it no listener is set, so tapping the full-screen photo does nothing.
        if (!(activity instanceof CommonShowPhotoActivity)) {
            photo.setOnClickListener(new ProductPhotoClickListener(this, position));
        }
        // The view is both added and returned, because destroyItem later removes that same object.
        container.addView(photo);
        return photo;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
