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
 * named as the product screen's that take the same place in AppHelper.handleAddToCartClick.
 */
public class ChooseVariantActivity extends BelritoBaseActivity {
    public String productId;
    /** The product whose variant is chosen. */
    public ChatProduct product;
    /** The add to basket button. */
    public BelritoTextView addToCartText;
    /** The quantity view; none, so one unit is added. */
    public BelritoTextView amountText;
    /** The variant chooser. */
    public RecyclerView variantList;
    /** The add to basket animation. */
    public LottieAnimationView addToCartAnimation;
    /** What flashes while options are still to choose: the chooser. */
    public RecyclerView variantLayout;
    public LinearLayout overlayLayout;
    public BelritoTextView closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productId = getIntent().getStringExtra("productId");
        // "productId" must name a product stored in Realm, because the lines below use product
        // without checking it.
        product = AccountManager.findProductById(Realm.getDefaultInstance(), productId);
        overlayLayout = new LinearLayout(this);
        overlayLayout.setOrientation(LinearLayout.VERTICAL);
        closeButton = text("×");
        closeButton.setOnClickListener(new ChooseVariantBackClickListener(this));
        ImageView photo = new ImageView(this);
        // setMaxHeight only takes effect with adjustViewBounds on; 400 is in pixels.
        photo.setAdjustViewBounds(true);
        photo.setMaxHeight(400);
        Glide.with(this).load(product.getImageUrl()).into(photo);
        photo.setOnClickListener(new PhotoClickListener(this));
        addToCartText = text("");
        BelritoTextView price = text(product.getPriceText());
        BelritoTextView oldPrice = text("");
        variantList = new RecyclerView(this);
        variantList.setLayoutManager(new LinearLayoutManager(this));
        variantList.setAdapter(new VariantAdapter(this, product, addToCartText, oldPrice, price));
        // The same view as variantList, so that the flash on unchosen options lands on the chooser
        // itself.
        variantLayout = variantList;
        addToCartText.setText(app.R.string.add_to_cart);
        // The alphas look identical on screen but tell the states apart: 0.99 for several
        // variants, 0.98 for a single sold-out variant, and 1 otherwise.
        addToCartText.setAlpha(product.getVariants().size() > 1 ? 0.99f : product.isSoldOut() ? 0.98f : 1f);
        addToCartText.setOnClickListener(new ChooseVariantAddToCartListener(this));
        addToCartAnimation = new LottieAnimationView(this);
        addToCartAnimation.setAnimation("addtocart.json");
        addToCartAnimation.addAnimatorListener(new ChooseVariantAnimatorListener(this));
        BelritoTextView basket = text(getString(app.R.string.go_to_basket));
        basket.setOnClickListener(new BasketNavigateClickListener(this));
        // The views stack top to bottom in this order inside the vertical overlay.
        for (android.view.View view : new android.view.View[]{closeButton, photo, text(product.getTitle()), price, oldPrice,
                variantList, addToCartText, addToCartAnimation, basket}) {
            overlayLayout.addView(view);
        }
        setContentView(overlayLayout);
    }

    private BelritoTextView text(String value) {
        BelritoTextView view = new BelritoTextView(this);
        view.setText(value);
        // Padding is in pixels.
        view.setPadding(32, 16, 32, 16);
        return view;
    }
}
