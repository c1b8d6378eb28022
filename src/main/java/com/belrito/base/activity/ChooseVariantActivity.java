package com.belrito.base.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belrito.base.adapter.VariantAdapter;
import com.belrito.base.view.BelritoTextView;
import com.bumptech.glide.Glide;

import app.dialog.AccountManager;
import app.model.ChatProduct;
import app.ui.handlers.BasketNavigateClickListener;
import app.ui.handlers.ChooseVariantAddToCartListener;
import app.ui.handlers.ChooseVariantAnimatorListener;
import app.ui.handlers.ChooseVariantBackClickListener;
import app.ui.handlers.PhotoClickListener;
import io.realm.Realm;

/**
 * The options of a product to choose before it goes into the basket (a product added from a list
 * that has options, "productId"): its photo, the variant chooser, the add to basket button, a
 * button to the basket. The screen closes when the add to basket animation ends. Its fields are
 * named as ChooseVariantAddToCartListener hands them to AppHelper.handleAddToCartClick.
 */
public class ChooseVariantActivity extends BelritoBaseActivity {
    public String productId;
    /** The product whose variant is chosen. */
    public ChatProduct variant;
    /** The add to basket button. */
    public BelritoTextView product;
    /** The quantity view; none, so one unit is added. */
    public BelritoTextView quantity;
    /** The variant chooser. */
    public RecyclerView addButton;
    /** The add to basket animation. */
    public LottieAnimationView origin;
    /** What flashes while options are still to choose: the chooser. */
    public RecyclerView listener;
    public LinearLayout overlayLayout;
    public BelritoTextView closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productId = getIntent().getStringExtra("productId");
        variant = AccountManager.findProductById(Realm.getDefaultInstance(), productId);
        overlayLayout = new LinearLayout(this);
        overlayLayout.setOrientation(LinearLayout.VERTICAL);
        closeButton = text("×");
        closeButton.setOnClickListener(new ChooseVariantBackClickListener(this));
        ImageView photo = new ImageView(this);
        photo.setAdjustViewBounds(true);
        photo.setMaxHeight(400);
        Glide.with(this).load(variant.getImageUrl()).into(photo);
        photo.setOnClickListener(new PhotoClickListener(this));
        product = text("");
        BelritoTextView price = text(variant.getPriceText());
        BelritoTextView oldPrice = text("");
        addButton = new RecyclerView(this);
        addButton.setLayoutManager(new LinearLayoutManager(this));
        addButton.setAdapter(new VariantAdapter(this, variant, product, oldPrice, price));
        listener = addButton;
        product.setText(app.R.string.add_to_cart);
        product.setAlpha(variant.getVariants().size() > 1 ? 0.99f : variant.isSoldOut() ? 0.98f : 1f);
        product.setOnClickListener(new ChooseVariantAddToCartListener(this));
        origin = new LottieAnimationView(this);
        origin.setAnimation("addtocart.json");
        origin.addAnimatorListener(new ChooseVariantAnimatorListener(this));
        BelritoTextView basket = text(getString(app.R.string.go_to_basket));
        basket.setOnClickListener(new BasketNavigateClickListener(this));
        for (android.view.View view : new android.view.View[]{closeButton, photo, text(variant.getTitle()), price, oldPrice,
                addButton, product, origin, basket}) {
            overlayLayout.addView(view);
        }
        setContentView(overlayLayout);
    }

    private BelritoTextView text(String value) {
        BelritoTextView view = new BelritoTextView(this);
        view.setText(value);
        view.setPadding(32, 16, 32, 16);
        return view;
    }
}
