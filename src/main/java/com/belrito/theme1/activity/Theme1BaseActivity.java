package com.belrito.theme1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.adapter.ProductDetailImagePagerAdapter;
import com.belrito.base.adapter.VariantAdapter;
import com.belrito.base.view.BelritoTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.dialog.AccountManager;
import app.dialog.AppHelper;
import app.model.ChatProduct;
import app.model.MenuCommand;
import app.model.MenuEntity;
import app.model.events.MenuRefreshEvent;
import app.model.events.ShowFirstMenuItemEvent;
import io.realm.Realm;

/**
 * The base of the theme1 screens (Theme1MainActivity, Theme1ProductDetailActivity): the launch
 * extras, the drawer menu read from the stored config, opening a menu entry, and the first screen
 * shown on launch.
 */
public abstract class Theme1BaseActivity extends ThemeBaseActivity {

    /**
     * Told when loadMenu has filled menuItems (Theme1MainActivity passes theme.handlers.
     * MenuLoadListener, which gives the rows to the drawer's adapter).
     */
    public interface MenuLoadCallback {
        void onMenuLoaded(List<Object> items);
    }

    /** The rows of the drawer menu: MenuEntity entries in menu order, then commands. */
    public List<Object> menuItems = new ArrayList<>();

    /** The extras the screen was started with (deep-link targets, "from"); null when none. */
    public Bundle launchExtras;

    /** The Volley queue of the screen's plain HTTP requests, made on first use. */
    public RequestQueue requestQueue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchExtras = getIntent().getExtras();
    }

    /** The main-thread handler of the screen, for delayed steps; null before onCreate. */
    public Handler getHandler() {
        return getUiHandler();
    }

    public Context getContext() {
        return this;
    }

    /**
     * Reads the drawer menu of the stored config into menuItems: every stored entry in menu order
     * (groups and their children; the adapter shows a child only while its group is expanded),
     * then a LOGOUT_MENU command while a user is logged in. The callback, if any, gets the rows.
     */
    public void loadMenu(@Nullable MenuLoadCallback callback) {
        List<Object> items = new ArrayList<>();
        items.addAll(AccountManager.getMenuItems(Realm.getDefaultInstance()));
        if (BelritoApplication.instance.isLoggedIn) {
            MenuCommand logout = new MenuCommand();
            logout.type = "LOGOUT_MENU";
            items.add(logout);
        }
        menuItems = items;
        if (callback != null) {
            callback.onMenuLoaded(menuItems);
        }
    }

    /**
     * Opens what a drawer row stands for. BASKET opens the basket screen, SHOPNEY_MESSAGE the chats
     * (or login), MY_ACCOUNT and MY_ORDER the login screen while no customer is logged in, LOYALTY
     * the loyalty programme's page (AppHelper.showLoyaltyFragment). Any
     * other entry opens the fragment of its type ("SHOWCASE" → "showcase", "MY_ORDER" → "order"
     * ...) in the content area, with the entry's id, title, type and target ("categoryId" for a
     * category, else "targetId") plus extras as arguments; LOGOUT_MENU signs the user out and
     * reloads the menu.
     */
    public void openMenuEntry(Object entry, @Nullable Bundle extras) {
        if (entry instanceof MenuCommand) {
            if ("LOGOUT_MENU".equals(((MenuCommand) entry).type)) {
                AppHelper.signOut();
                BelritoApplication.instance.setLoggedIn(Boolean.FALSE);
                EventBus.getDefault().post(new MenuRefreshEvent());
            }
            return;
        }
        if (!(entry instanceof MenuEntity)) {
            return;
        }
        MenuEntity menuEntity = (MenuEntity) entry;
        if (TextUtils.isEmpty(menuEntity.getType())) {
            return;
        }
        String type = menuEntity.getType();
        if (type.equals("BASKET")) {
            startScreen(AppHelper.getActivityClass("basket", true));
            return;
        } else if (type.equals("SHOPNEY_MESSAGE")) {
            AppHelper.openChatOrLogin(this);
            return;
        } else if ((type.equals("MY_ACCOUNT") || type.equals("MY_ORDER")) && !BelritoApplication.instance.userLoggedIn) {
            startScreen(CommonLoginActivity.class);
            return;
        }
        // A root screen follows (the back stack is cleared): the top bar as on return to the root.
        findViewById(app.R.id.menu_button).setVisibility(View.VISIBLE);
        findViewById(app.R.id.backBtn).setVisibility(View.GONE);
        if (type.equals("LOYALTY")) {
            AppHelper.showLoyaltyFragment(this, 0, animationType);
            return;
        }
        Bundle arguments = extras != null ? new Bundle(extras) : new Bundle();
        arguments.putString("menuId", menuEntity.getMenuId());
        arguments.putString("title", menuEntity.getTitle());
        arguments.putString("type", type);
        arguments.putString(type.equals("CATEGORY") ? "categoryId" : "targetId", menuEntity.getTargetId());
        openFragment(app.R.id.container, this,
                AppHelper.createFragment(type.equals("MY_ORDER") ? "order" : fragmentName(type), true, this, arguments),
                animationType, type, true);
    }

    /** Starts the screen of the class; a screen not in the app (null) opens nothing. */
    public void startScreen(@Nullable Class<?> screen) {
        if (screen != null) {
            startActivity(new Intent(this, screen).putExtra("type", "main"));
        }
    }

    /** "MY_ORDER" → "myOrder": the name AppHelper.getFragmentClass looks a screen up by. */
    static String fragmentName(String type) {
        StringBuilder name = new StringBuilder();
        boolean upper = false;
        for (char c : type.toLowerCase(Locale.US).toCharArray()) {
            if (c == '_') {
                upper = true;
            } else {
                name.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return name.toString();
    }

    /**
     * The first screen: unless the launch opened a category or came back from another flow
     * ("from"), the first menu entry is opened, without animation, once the screen is drawn.
     */
    public void initNavigation() {
        if (launchExtras != null && (!TextUtils.isEmpty(launchExtras.getString("categoryId"))
                || launchExtras.getString("from") != null)) {
            return;
        }
        getHandler().post(() -> EventBus.getDefault().post(new ShowFirstMenuItemEvent()));
    }

    /** The top bar's basket button opens the basket screen. */
    public void setupViews() {
        findViewById(app.R.id.cart_button).setOnClickListener(v -> startScreen(AppHelper.getActivityClass("basket", true)));
    }

    /** The product's description, in the shop's page frame, as the first of its info tabs. */
    public void loadProductDescription(ChatProduct product, WebView webView, ViewGroup tabs) {
        webView.loadDataWithBaseURL(null, AppHelper.buildProductHtml(product.getDescriptionHtml()), "text/html", "utf-8", null);
        tabs.addView(webView);
    }

    /**
     * Fills the product screen's photo pager and its variant chooser, which sets the prices and the
     * add to basket button as variants are picked: until then the button asks for the options
     * (alpha 0.99), or, with one variant, adds it (1) or, sold out, offers to tell when it is back
     * (0.98), as AppHelper.handleAddToCartClick reads it.
     */
    public void initVariants(Theme1ProductDetailActivity activity, ChatProduct product, ViewGroup variantLayout,
                             BelritoTextView addToCartText, ViewPager imagePager, ImageView animationImage,
                             BelritoTextView price, BelritoTextView salePrice) {
        imagePager.setAdapter(new ProductDetailImagePagerAdapter(activity, product));
        activity.titleIndicator.setViewPager(imagePager);
        RecyclerView options = new RecyclerView(activity);
        options.setLayoutManager(new LinearLayoutManager(activity));
        options.setAdapter(new VariantAdapter(activity, product, addToCartText, price, salePrice));
        variantLayout.addView(options);
        addToCartText.setText(app.R.string.add_to_cart);
        addToCartText.setAlpha(product.getVariants().size() > 1 ? 0.99f : product.isSoldOut() ? 0.98f : 1f);
    }

    /** The strings joined with commas ("" for null). */
    public static String listToString(List<String> values) {
        return values == null ? "" : TextUtils.join(",", values);
    }
}
