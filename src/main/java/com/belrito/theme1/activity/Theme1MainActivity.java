/*
 * Runs the main screen of this theme: a left drawer menu, a top bar whose centre shows either a
 * title or the company logo, and a fast-action strip with social links and a language and currency
 * label. onCreate wires the views, posts pending app messages, handles deep-link launch extras and
 * loads the logos. EventBus handlers then open or close the drawer, refresh the menu, push titles
 * and open the cart or product options. titleHistory is a stack of earlier titles: title events
 * push onto it and onBackPressed pops one per fragment back step. The currency label starts a
 * chooser whose result triggers a price refresh or a restart through ScanActivity.
 */
package com.belrito.theme1.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.ChooseVariantActivity;
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;
import com.belrito.base.activity.ScanActivity;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.fragment.BaseFragment;
import com.belrito.base.util.ActivityFunction;
import com.belrito.base.util.BelritoAlertDialogBuilder;
import com.belrito.base.view.BelritoButton;
import com.belrito.base.view.BelritoTextView;
import com.belrito.base.view.RatingDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import app.ui.handlers.LogoClickListener;
import app.ui.handlers.CategorySelectRunnable;
import app.model.OrderLineItem;
import app.model.AnalyticsEvent;
import app.model.MenuEntity;
import app.model.MenuCommand;
import app.model.events.MenuItemSelectedEvent;
import app.model.events.ShowFirstMenuItemEvent;
import app.model.events.SetTitleEvent;
import app.model.events.MenuRefreshEvent;
import app.model.events.BackTitleEvent;
import app.model.events.MenuChangedEvent;
import app.model.events.MenuItemIdEvent;
import app.model.events.menu.CloseMenuEvent;
import app.model.events.menu.OpenCartEvent;
import app.model.events.menu.MenuUpdateEvent;
import app.model.events.menu.OpenMenuEvent;
import app.model.event.OpenProductOptionsEvent;
import app.model.FastActionInfo;
import app.model.FontType;
import app.model.AppConfig;
import app.model.CartProduct;
import app.model.CurrencyInfo;
import app.model.Order;
import app.model.ApplicationMessage;
import app.shopify.api.StartupManager;
import app.dialog.DialogHelper;
import app.dialog.RatingDialogListener;
import app.dialog.AppHelper;
import app.dialog.AccountManager;
import app.dialog.AppConstants;
import app.dialog.DismissClickListener;
import app.dialog.ExitAppClickListener;
import app.dialog.AnalyticsTracker;
import app.dialog.BundleBuilder;
import app.dialog.ShowPopupRunnable;
import theme.R;
import theme.handlers.BackButtonClickListener;
import theme.handlers.CartButtonClickListener;
import theme.handlers.ChatButtonClickListener;
import theme.handlers.CurrencyUpdateCallback;
import theme.handlers.MenuButtonClickListener;
import theme.handlers.MenuItemClickListener;
import theme.handlers.MenuLoadListener;
import theme.handlers.ProductPriceUpdateCallback;
import theme.adapter.MenuAdapter;
import com.shopify.graphql.support.ID;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Recieves different events by EventBus and manages top bar and menu components and actions.
 */
@ActivityFunction()
public class Theme1MainActivity extends Theme1BaseActivity {

    /**
     * Index of the first menu entry
     */
    public static final int INITIAL_INDEX = 0;

    /**
     * Left Menu components of the application
     */
    public ListView menuList;
    /**
     * Opens the drawer through MenuButtonClickListener. It is swapped with backButton: a
     * BackTitleEvent hides it, and the back step that leaves one fragment on the stack shows it
     * again.
     */
    public FrameLayout menuButton;
    /**
     * Drawer anchored at GravityCompat.START. hideMenuDrawer and onBackPressed close it from that
     * edge.
     */
    public DrawerLayout drawerLayout;
    /**
     * Holds the inflated fast-action view, which is added only when currency, localization or at
     * least one social link applies.
     */
    public LinearLayout fastActionLayout;

    /**
     * Center top bar component of the application
     */
    public BelritoTextView titleView;

    /**
     * Right top bar components of the application
     */
    public ImageView companyImage, compImage;
    /**
     * backButton replaces menuButton after a BackTitleEvent. cartButton is also clicked from code
     * when an OpenCartEvent arrives.
     */
    public FrameLayout backButton, chatButton, cartButton;

    /**
     * The application left menu adapter used to handle click actions
     */
    public MenuAdapter menuAdapter;

    /**
     * Stack of titles that were on screen before a SetTitleEvent or BackTitleEvent replaced them.
     * onBackPressed pops the top entry back into titleView when a fragment is popped, and does
     * nothing to the title when the stack is empty.
     */
    public ArrayList<String> titleHistory;
    /**
     * Copied from BackTitleEvent.keepTitle. When true, the back step that leaves a single fragment
     * keeps the title visible instead of switching back to the logo.
     */
    public boolean hasCustomTitle;

    /**
     * Method call entry point of the class and initializes the basic state of the objects
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_main_theme1);

        DialogHelper helper = new DialogHelper(this);
        // Rating dialog with a threshold of 3, built and shown on each onCreate. The title and the
        // submit button both use AppHelper.getRatingText(), and the result goes to a
        // RatingDialogListener that wraps a DialogHelper for this activity.
        RatingDialog.Builder builder = new RatingDialog.Builder(this);
        builder.threshold = 3;
        builder.title = AppHelper.getRatingText();
        builder.submitText = AppHelper.getRatingText();
        builder.listener = new RatingDialogListener(helper);
        RatingDialog ratingDialog = new RatingDialog(builder.context, builder);
        ratingDialog.show();

        menuList = findViewById(R.id.listview);
        menuButton = findViewById(R.id.menu_button);
        drawerLayout = findViewById(R.id.drawer_layout);
        fastActionLayout = findViewById(R.id.fastActionLayout);
        titleView = findViewById(R.id.titleTv);
        titleView.setFont(this, AppHelper.getFontResourceId(this, FontType.MEDIUM.toString()));
        titleView.setSpacing(0.075f);
        companyImage = findViewById(R.id.company_image);
        compImage = findViewById(R.id.compIv);
        backButton = findViewById(R.id.backBtn);
        chatButton = findViewById(R.id.chat_button);
        // The chat button is shown only when the synced account item has chat enabled. Otherwise
        // it is removed from layout with GONE.
        if (AccountManager.getSyncItem(Realm.getDefaultInstance()).isChatEnabled()) {
            chatButton.setVisibility(View.VISIBLE);
        } else {
            chatButton.setVisibility(View.GONE);
        }
        cartButton = findViewById(R.id.cart_button);
        cartButton.setOnClickListener(new CartButtonClickListener(this));
        chatButton.setOnClickListener(new ChatButtonClickListener(this));
        menuList.setOnItemClickListener(new MenuItemClickListener(this));
        titleHistory = new ArrayList<String>();
        // A null or empty message list skips the loop. Each qualifying message gets its own popup.
        if (BelritoApplication.instance.applicationMessages != null && BelritoApplication.instance.applicationMessages.size() > 0) {
            for (ApplicationMessage applicationMessage : BelritoApplication.instance.applicationMessages) {
                // ONCE messages are shown only while not yet displayed. ALWAYS messages are shown on
                // every launch. The displayed flag is written before the popup is posted. If the
                // write fails, the error is only printed and the popup is still scheduled.
                if ((applicationMessage.getType().equals("ONCE") && !applicationMessage.isRead()) ||
                        applicationMessage.getType().equals("ALWAYS")) {
                    // Each qualifying message is marked read in its own Realm transaction.
                    // copyToRealmOrUpdate writes the changed flag, so a ONCE message fails the
                    // check on the next launch.
                    Realm localDatabase = Realm.getDefaultInstance();
                    try {
                        localDatabase.beginTransaction();
                        applicationMessage.setRead(true);
                        localDatabase.copyToRealmOrUpdate(applicationMessage);
                        localDatabase.commitTransaction();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    Handler handler = new Handler();
                    // The popup runs 750 ms later on a new Handler. Several messages get the same
                    // delay, so they are posted close together.
                    handler.postDelayed(new ShowPopupRunnable(this, applicationMessage), 750);
                }
            }
        }
        // The code that follows reads menuItems.get(0) and casts it to MenuEntity. The loaded menu
        // must therefore hold at least one entry, and the first must be a MenuEntity, or this
        // throws.
        loadMenu(new MenuLoadListener(this));

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflated without attaching (attachToRoot false). It is added to fastActionLayout further
        // down only when one of the currency, localization or social conditions holds.
        final View fastActionView =
                layoutInflater.inflate(R.layout.layout_fast_action_theme1, fastActionLayout,
                        false);
        View separatorV = fastActionView.findViewById(R.id.seperatorV);
        BelritoTextView primarySocialTv =
                fastActionView.findViewById(R.id.primarySocialTv);
        BelritoTextView secondarySocialTv =
                fastActionView.findViewById(R.id.secondarySocialTv);
        ViewGroup fastActionParentLy =
                fastActionView.findViewById(R.id.fastActionParentLy);
        ImageView line = fastActionView.findViewById(R.id.line);
        // The first menu entry's text colour tints the divider line (SRC_IN) and the vertical
        // separator. An empty colour keeps the layout's colours, and a non-empty value must be a
        // format Color.parseColor accepts, such as "#FFFFFF".
        if (!TextUtils.isEmpty(((MenuEntity) menuItems.get(0)).getTextColor())) {
            line.setColorFilter(Color.parseColor(((MenuEntity) menuItems.get(0)).getTextColor()),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            separatorV.setBackgroundColor(Color.parseColor(((MenuEntity) menuItems.get(0)).getTextColor()));
        }
        primarySocialTv.setFont(this, AppHelper.getFontResourceId(this, FontType.MEDIUM.toString()));
        secondarySocialTv.setFont(this, AppHelper.getFontResourceId(this, FontType.MEDIUM.toString()));
        primarySocialTv.setSpacing(0.075f);
        secondarySocialTv.setSpacing(0.075f);
        FastActionInfo fastActionInfo;
        Realm localDatabase = Realm.getDefaultInstance();
        localDatabase.checkIfValid();
        // Reads the first FastActionInfo row from the default Realm. A null result means no social
        // links, and all social UI below is hidden.
        fastActionInfo = new RealmQuery<>(localDatabase, FastActionInfo.class).findFirst();
        if (fastActionInfo != null) {
            String color = ((MenuEntity) menuItems.get(0)).getTextColor();
            // A view that is an ImageView gets an icon; any other view gets the social text. A
            // null social entry leaves that view untouched in both cases.
            if ((Object) primarySocialTv instanceof ImageView) {
                if (fastActionInfo.getPrimarySocial() != null) {
                    fastActionInfo.setSocialIcon(this, (ImageView) (Object) primarySocialTv, fastActionInfo.getPrimarySocial(),
                            color);
                }
            } else {
                if (fastActionInfo.getPrimarySocial() != null) {
                    fastActionInfo.setSocialText(primarySocialTv, fastActionInfo.getPrimarySocial(),
                            color);
                }
            }
            if ((Object) secondarySocialTv instanceof ImageView) {
                if (fastActionInfo.getSecondarySocial() != null) {
                    fastActionInfo.setSocialIcon(this, (ImageView) (Object) secondarySocialTv, fastActionInfo.getSecondarySocial(),
                            color);
                }
            } else {
                if (fastActionInfo.getSecondarySocial() != null) {
                    fastActionInfo.setSocialText(secondarySocialTv, fastActionInfo.getSecondarySocial(),
                            color);
                }
            }
            // Both social views get click handlers from FastActionInfo, with the last three
            // arguments left null.
            fastActionInfo.setSocialClick(this, primarySocialTv, fastActionInfo.getPrimarySocial(),
                    null, null, null);
            fastActionInfo.setSocialClick(this, secondarySocialTv, fastActionInfo.getSecondarySocial(),
                    null, null, null);
            // The divider line between the two social items stays only when both the primary and
            // the secondary social entry exist.
            if (fastActionInfo.getSecondarySocial() == null || fastActionInfo.getPrimarySocial() == null) {
                line.setVisibility(View.GONE);
            }
        } else {
            line.setVisibility(View.GONE);
        }

        // The whole social block is hidden when there is no FastActionInfo or when neither social
        // entry is set. One entry is enough to keep it.
        if (fastActionInfo == null ||
                (fastActionInfo.getPrimarySocial() == null && fastActionInfo.getSecondarySocial() == null)) {
            fastActionParentLy.setVisibility(View.GONE);
        }

        // Attaches the fast-action view when multi-currency, multiple currencies, localization or
        // any social entry applies. setupCurrencyView is called only in this branch. Otherwise the
        // vertical separator is hidden.
        if (AppConfig.isMultiCurrencyEnabled() || AppHelper.hasMultipleCurrencies() || AppConfig.isLocalizationEnabled() ||
                (fastActionInfo != null && (fastActionInfo.getPrimarySocial() != null ||
                fastActionInfo.getSecondarySocial() != null))) {
            fastActionLayout.addView(fastActionView);
            //insert the currency picker
            setupCurrencyView();
        } else {
            separatorV.setVisibility(View.GONE);
        }

        // Deep-link extras are checked in order: productId, then categoryId, then
        // shopifyProductId. Only the first non-empty one is handled, and only when the item exists
        // in the local Realm. The ids are then read again from getIntent().getExtras().
        if (launchExtras != null) {
            if (!TextUtils.isEmpty(launchExtras.getString("productId"))) {
                if (AccountManager.findProductById(Realm.getDefaultInstance(), launchExtras.getString("productId")) != null) {
                    String productId = getIntent().getExtras().getString("productId");
                    // The product detail screen receives the single id both as productId and as a
                    // one-element productIdList.
                    String productIdList[] = {productId};
                    Class<?> cls = AppHelper.getActivityClass("productDetail", true);
                    Intent intentProductDetail = new Intent(getBaseActivity(), cls);
                    intentProductDetail.putExtra("productId", productId);
                    intentProductDetail.putExtra("productIdList", productIdList);
                    getBaseActivity().startActivity(intentProductDetail);
                }
            } else if (!TextUtils.isEmpty(launchExtras.getString("categoryId"))) {
                if (AccountManager.findCategory(Realm.getDefaultInstance(), launchExtras.getString("categoryId")) != null) {
                    String categoryId = getIntent().getExtras().getString("categoryId");
                    BundleBuilder bundleBuilder = new BundleBuilder();
                    bundleBuilder.values.put("categoryId", categoryId);
                    bundleBuilder.values.put("from", "CATEGORY");
                    // Opens the category fragment in the container with the current shared
                    // animationType, passing the categoryId and a "from" value of CATEGORY.
                    BaseFragment fragment = AppHelper.createFragment(AppConstants.FragmentType.CATEGORY.toString(),
                            true, getBaseActivity(), bundleBuilder.build());
                    openFragment(app.R.id.container, this, fragment, ThemeBaseActivity.animationType, null
                            , true);

                    // Posts a CategorySelectRunnable 500 ms later, but only if a handler exists
                    // and the category is still found in Realm.
                    if (getHandler() != null && categoryId != null && AccountManager.findCategory(Realm.getDefaultInstance(), categoryId) != null) {
                        getHandler().postDelayed(new CategorySelectRunnable(categoryId), 500);
                    }
                }
            } else if (!TextUtils.isEmpty(launchExtras.getString("shopifyProductId"))) {
                // Same as the productId path, but the extra names differ and shopifyVariantId is
                // also forwarded. That extra may be null when the intent lacks it.
                if (AccountManager.findProductById(Realm.getDefaultInstance(), launchExtras.getString("shopifyProductId")) != null) {
                    String productId = getIntent().getExtras().getString("shopifyProductId");
                    String variantId = getIntent().getExtras().getString("shopifyVariantId");
                    Class<?> cls = AppHelper.getActivityClass("productDetail", true);
                    Intent intentProductDetail = new Intent(getBaseActivity(), cls);
                    String productIdList[] = {productId};
                    intentProductDetail.putExtra("productId", productId);
                    intentProductDetail.putExtra("productIdList", productIdList);
                    intentProductDetail.putExtra("shopifyVariantId", variantId);
                    getBaseActivity().startActivity(intentProductDetail);
                }
            }
        }

        // Handled separately from the deep links above, so one launch can both open a product and
        // act on "from". "review" opens the order fragment with animation 320. "order" simulates a
        // tap on the first menu entry.
        if (launchExtras != null) {
            String from = launchExtras.getString("from");
            if (from != null) {
                if (from.equals("review")) {
                    BundleBuilder bundleBuilder = new BundleBuilder();
                    bundleBuilder.values.put("from", from);
                    BaseFragment fragment = AppHelper.createFragment("order",
                            false, this, bundleBuilder.build());
                    openFragment(app.R.id.container, this, fragment, 320, null, true);

                    // Uses the title of the first MY_ORDER menu entry and shows the title in place
                    // of the logo. With no such entry, the top bar is left as it is.
                    for (Object object : this.menuItems) {
                        if (object instanceof MenuEntity) {
                            MenuEntity menuEntity = (MenuEntity) object;
                            if (menuEntity.getType().equals("MY_ORDER")) {
                                titleView.setVisibility(View.VISIBLE);
                                compImage.setVisibility(View.GONE);
                                titleView.setText(menuEntity.getTitle());
                                break;
                            }
                        }
                    }
                } else if (from.equals("order")) {
                    // performItemClick calls MenuItemClickListener directly with position 0 and a
                    // fresh view from the adapter, the same as a user tap on the first row.
                    menuList.performItemClick(menuList.getAdapter().getView(INITIAL_INDEX, null, null), INITIAL_INDEX, menuList.getAdapter().getItemId(INITIAL_INDEX));
                }
            }
        }

        // company logo

        if (!TextUtils.isEmpty(AccountManager.getSyncItem(Realm.getDefaultInstance()).getLogoUrl())) {
            // A non-empty logo URL from the synced account item is loaded into the drawer logo.
            Glide.with(getBaseActivity()).load(AccountManager.getSyncItem(Realm.getDefaultInstance()).getLogoUrl()).into(companyImage);
            // The top bar shows the same logo in place of the title.
            Glide.with(getBaseActivity()).load(AccountManager.getSyncItem(Realm.getDefaultInstance()).getLogoUrl()).into(compImage);
        } else {
            // With no logo URL, both image views get the bundled placeholder from one
            // RequestManager.
            RequestManager requestManager = Glide.with(getBaseActivity());
            requestManager.load(app.R.drawable.logo_placeholder).into(companyImage);
            requestManager.load(app.R.drawable.logo_placeholder).into(compImage);
        }

        // Tapping the drawer logo is handled by LogoClickListener, which gets the menu list.
        companyImage.setOnClickListener(new LogoClickListener(menuList));

        menuButton.setOnClickListener(new MenuButtonClickListener(this));

        // Called last, after all views and listeners above are set.
        initNavigation();
    }

    /**
     * Method called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Closes a default Realm instance and empties the app-wide cart list before the superclass
        // teardown. Cart products held in memory do not outlive this activity.
        Realm.getDefaultInstance().close();
        BelritoApplication.instance.cartProducts.clear();
        super.onDestroy();
    }

    /**
     * Handlers marked ThreadMode.MAIN are delivered on the UI thread, which every handler here
     * needs because each touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MenuUpdateEvent e) {
        // An updated menu is reloaded as for a MenuChangedEvent.
        EventBus.getDefault().post(new MenuRefreshEvent());
    }

    /**
     * Adds nothing beyond the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // menuNeedsRefresh lets a menu change made while this screen was in the background take
        // effect on return. The reload matches the MenuRefreshEvent handler, and the flag is
        // cleared so it runs once.
        if (BelritoApplication.instance.menuNeedsRefresh) {
            loadMenu(null);
            menuAdapter.items = menuItems;
            menuAdapter.notifyDataSetChanged();
            BelritoApplication.instance.menuNeedsRefresh = false;

        }
    }

    /**
     * Method EventBus called upon call for open menu change event
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenMenuEvent event) {
        // Each open reports the menu screen to analytics.
        drawerLayout.openDrawer(GravityCompat.START);
        AnalyticsTracker.getInstance().sendScreen(this, AnalyticsTracker.Screen.MENU.toString());
    }

    /**
     * Method EventBus called to open the first menu entry without animation
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowFirstMenuItemEvent event) {
        // animationType is a static field shared with other screens. performItemClick calls the
        // listener at once, so the simulated click opens its fragment with animation 0. The field
        // is then set to 320, whatever value it held before.
        ThemeBaseActivity.animationType = 0;
        menuList.performItemClick(menuList.getAdapter().getView(INITIAL_INDEX, null, null), INITIAL_INDEX, menuList.getAdapter().getItemId(INITIAL_INDEX));
        ThemeBaseActivity.animationType = 320;
    }

    /**
     * Method EventBus called upon set title event
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetTitleEvent event) {
        // The title shown now is pushed before it is replaced. Unlike BackTitleEvent, the menu and
        // back buttons and hasCustomTitle stay unchanged.
        titleHistory.add(titleView.getText().toString());
        titleView.setText(event.title);
        titleView.setVisibility(View.VISIBLE);
        compImage.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MenuRefreshEvent event) {
        // loadMenu(null) reloads menuItems. The adapter is then pointed at that list and redrawn,
        // and the pending refresh flag is cleared.
        loadMenu(null);
        menuAdapter.items = menuItems;
        menuAdapter.notifyDataSetChanged();
        BelritoApplication.instance.menuNeedsRefresh = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseMenuEvent event) {
        // Closes the drawer only when it is visible.
        hideMenuDrawer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackTitleEvent event) {
        // Shows the back arrow in place of the menu button and pushes the current title, as
        // SetTitleEvent does. A new BackButtonClickListener is installed on each event.
        backButton.setVisibility(View.VISIBLE);
        menuButton.setVisibility(View.GONE);
        titleHistory.add(titleView.getText().toString());
        titleView.setText(event.title);
        hasCustomTitle = event.keepTitle;
        titleView.setVisibility(View.VISIBLE);
        compImage.setVisibility(View.GONE);
        backButton.setOnClickListener(new BackButtonClickListener(this));
    }

    /** A product added from a list has options to choose first: the chooser opens on it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenProductOptionsEvent event) {
        // Passes the event's product id to the variant chooser as the productId extra.
        startActivity(new Intent(this, ChooseVariantActivity.class).putExtra("productId", event.productId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenCartEvent event) {
        // callOnClick runs CartButtonClickListener just as a tap on the cart button would.
        cartButton.callOnClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MenuChangedEvent event) {
        // Reposts as a MenuRefreshEvent, so the reload logic lives only in that handler.
        EventBus.getDefault().post(new MenuRefreshEvent());
    }

    /**
     * Fills the language and currency label as "<language or country>, <currency> | <change
     * text>". For example, a matched language named "English" with currency "EUR" gives "English,
     * EUR | " plus the multi_currency_text_change string. If none of the four flags is on, the
     * label is hidden.
     */
    public final void setupCurrencyView() {

        BelritoTextView currencyTv = findViewById(R.id.currencyTv);
        // A fixed English locale keeps the lowercase comparison of language codes independent of
        // the device locale.
        Locale locale = new Locale("en");

        if (AppConfig.isMultiLanguageEnabled() || AppConfig.isLocalizationEnabled() || AppConfig.isMultiCurrencyEnabled() || AppHelper.hasMultipleCurrencies()) {
            // Starts from the app currency code. When multi-currency is on but the store has a
            // single currency, the configured multi-currency code is used instead.
            String defaultCurrency = BelritoApplication.instance.getCurrencyCode();
            if (!AppHelper.hasMultipleCurrencies() && AppConfig.isMultiCurrencyEnabled()) {
                defaultCurrency = AppConfig.getMultiCurrencyCode();
            }
            // The first menu entry's colour is parsed here with no empty check, so it must be a
            // valid colour string whenever this branch runs.
            currencyTv.setTextColor(Color.parseColor(((MenuEntity) menuItems.get(0)).getTextColor()));

            currencyTv.setFont(this, AppHelper.getFontResourceId(this,
                    FontType.DEFAULT.toString()));
            if (AppConfig.isLocalizationEnabled() || AppConfig.isMultiLanguageEnabled()) {
                String currencyText = "";
                // Each configured language whose code matches the current locale's language
                // overwrites currencyText, so the last match wins.
                for (CurrencyInfo info : AppConfig.getLanguages()) {
                    if (info.getLanguageCode().toLowerCase(locale).equals(AppHelper.getLocale().getLanguage().toLowerCase(locale))) {
                        currencyText = info.getDisplayName();
                    }
                }
                // With no matching language and localization on, the name comes from the
                // defaultLocale preference split on "-". For example, "en-US" becomes
                // Locale("en","US"), whose display language is "English" in an English default
                // locale. The preference must contain a hyphen, or index 1 is out of range. The
                // result is capitalized and trimmed.
                currencyText = AppHelper.capitalizeWords(
                        TextUtils.isEmpty(currencyText) && AppConfig.isLocalizationEnabled() ?
                                new Locale(BelritoApplication.instance.preferences.getString("defaultLocale", "").split("-")[0],
                                        BelritoApplication.instance.preferences.getString("defaultLocale", "").split("-")[1]).getDisplayLanguage() :
                                currencyText).trim();
                currencyText += ", ";
                currencyText += defaultCurrency + " | ";
                currencyText += getString(R.string.multi_currency_text_change);

                currencyTv.setText(currencyText);
            } else {
                // Without language settings, the label starts with the country name from
                // AppHelper.getCountryCode, for example "DE" gives "Germany" in an English default
                // locale.
                String userCountry = AppHelper.getCountryCode(this);
                String currencyText = new Locale("", userCountry).getDisplayCountry() + ", ";
                currencyText += defaultCurrency + " | ";
                currencyText += getString(R.string.multi_currency_text_change);

                currencyTv.setText(currencyText);
            }

            currencyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 900 must match the check in onActivityResult, or the chooser's
                    // result is ignored.
                    startActivityForResult(new Intent(Theme1MainActivity.this,
                            CommonChooseLanguageAndCurrencyActivity.class), 900);
                }
            });
        } else {
            currencyTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reacts only to a successful result from the language and currency chooser started with
        // code 900.
        if (requestCode == 900 && resultCode == RESULT_OK) {
            // A result without a languageCode means only the currency changed, and prices are
            // refreshed here. A non-empty languageCode restarts the app flow through ScanActivity
            // and finishes this activity.
            if (data == null || TextUtils.isEmpty(data.getStringExtra("languageCode"))) {
                hideMenuDrawer();

                // The progress dialog is handed to whichever callback is started below. If neither
                // condition matches, no callback receives it.
                final AlertDialog progressDialog = AppHelper.createProgressDialog(this);
                progressDialog.show();

                // This branch runs only when the store has several currencies and a currencyCode
                // came back. Every product in stored ids, the cart, cached handles and open order
                // lines gets its price fetched again in the new currency.
                if (AppHelper.hasMultipleCurrencies() && data != null && !TextUtils.isEmpty(data.getStringExtra("currencyCode"))) {
                    // collect product ids from the cart and open orders and update their prices
                    ArrayList<String> productIdsToUpdate = new ArrayList<>();
                    // Stored product ids are added first, so the contains checks below skip ids
                    // that are already present.
                    StartupManager.addStoredProductIds(productIdsToUpdate);
                    // Cart products are walked in reverse order. The contains check keeps each
                    // product id in the update list only once, even when it already came from
                    // addStoredProductIds.
                    ArrayList<CartProduct> reverseArray =
                            new ArrayList<>(BelritoApplication.instance.cartProducts);
                    Collections.reverse(reverseArray);
                    for (CartProduct cachedCartProduct : reverseArray) {
                        if (!productIdsToUpdate.contains(cachedCartProduct.getProductId())) {
                            productIdsToUpdate.add(cachedCartProduct.getProductId());
                        }
                    }
                    // Cached handles are appended to the same list after the cart products.
                    StartupManager.addCachedHandles(productIdsToUpdate);

                    // Only line items of type PRODUCT from the orders found in Realm are added,
                    // and each product id is added once.
                    RealmResults<Order> localOrderArr =
                            AccountManager.findOrders(Realm.getDefaultInstance());
                    for (Order openOrder : localOrderArr) {
                        if (openOrder.getLineItems() != null) {
                            for (OrderLineItem orderLineItem : openOrder.getLineItems()) {
                                if (orderLineItem.getType().equals("PRODUCT") && !productIdsToUpdate.contains(orderLineItem.getProductId())) {
                                    productIdsToUpdate.add(orderLineItem.getProductId());
                                }
                            }
                        }
                    }

                    ProductPriceUpdateCallback callback = new ProductPriceUpdateCallback(this, progressDialog);
                    // Each collected id is wrapped in an ID before the price update request. The
                    // progress dialog is handed to the callback, which is expected to close it.
                    ArrayList<ID> productIds = new ArrayList<>();
                    for (String productId : productIdsToUpdate) {
                        productIds.add(new ID(productId));
                    }
                    // One request covers every collected id. ProductPriceUpdateCallback receives
                    // the activity and the progress dialog.
                    StartupManager.fetchProductsByIds(callback, productIds);
                } else if (AppConfig.isMultiCurrencyEnabled() && data != null && !TextUtils.isEmpty(data.getStringExtra("shopneyMCSelectedCurrencyCode"))) {
                    // The other path, for the multi-currency setting with a
                    // shopneyMCSelectedCurrencyCode extra, fetches the currency rate instead of
                    // product prices.
                    StartupManager.fetchCurrencyRate(new CurrencyUpdateCallback(this, progressDialog));
                }
            } else {
                // The app flow restarts through ScanActivity, and this activity is finished so it
                // does not stay on the back stack.
                Intent scanAct =
                        new Intent(this, ScanActivity.class);
                startActivity(scanAct);
                finish();
            }
        }
    }

    /**
     * Method EventBus called upon selected menu's and title's update event
     *
     * @param event : menu item
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MenuItemSelectedEvent event) {
        // Same handling as a tap on that entry in the drawer.
        handleMenuItem(event.menuItem);
    }

    /**
     * Method EventBus called upon selected menu's and title's update event
     *
     * @param event : menu item
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MenuItemIdEvent event) {
        // A null id or an id with no menu item in Realm is ignored. The lookup is run twice, once
        // to test and once to pass the result on.
        if (event.menuItemId != null &&
                AccountManager.findMenuItem(Realm.getDefaultInstance(), event.menuItemId) != null) {
            handleMenuItem(AccountManager.findMenuItem(Realm.getDefaultInstance(), event.menuItemId));
        }
    }

    /**
     * Does nothing when drawerLayout has not been assigned or the drawer is not visible.
     */
    public void hideMenuDrawer(){
        if (drawerLayout != null && drawerLayout.isDrawerVisible(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * A MenuEntity goes through handleMenuItem. A MenuCommand of type LOGOUT_MENU opens directly,
     * and any other command is only scrolled to. The position must be within menuItems or get
     * throws.
     */
    public void selectMenuItem(int position) {
        if (menuItems.get(position) instanceof MenuEntity) {
            handleMenuItem(((MenuEntity) menuItems.get(position)));
            menuList.smoothScrollToPosition(position);
        } else if (menuItems.get(position) instanceof MenuCommand &&
            ((MenuCommand) menuItems.get(position)).type.equals("LOGOUT_MENU")) {
            openMenuEntry(menuItems.get(position), null);
        }
        menuList.smoothScrollToPosition(position);
    }

    /**
     * Sends an analytics event when the item has a title, then opens every type except GROUP and
     * updates the drawer highlight and the top bar by type. BASKET and SHOPNEY_MESSAGE, and
     * MY_ACCOUNT or MY_ORDER while logged out, open the entry but leave the highlight and title
     * unchanged.
     */
    public final void handleMenuItem(MenuEntity menuItem) {
        if (!TextUtils.isEmpty(menuItem.getTitle())) {
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            String title = menuItem.getTitle();
            // The tracker's single event object is changed in place. detail is set to null so a
            // value from an earlier event is not sent again.
            AnalyticsEvent analyticsEvent = tracker.event;
            analyticsEvent.action = AnalyticsEvent.ActionType.MENU_ITEM_VIEW.toString();
            analyticsEvent.source = AnalyticsEvent.SourceType.MENU.toString();
            analyticsEvent.target = title;
            analyticsEvent.detail = null;
            tracker.trackEvent(analyticsEvent);
        }

        String menuType = menuItem.getType();
        // A GROUP neither closes the drawer nor opens a screen; further down it only toggles its
        // expansion.
        if (!menuType.equals("GROUP")) {
            hideMenuDrawer();
            openMenuEntry(menuItem, null);
        }

        if (menuType.equals("SHOWCASE")) {
            // A top-level item sets selectedId and clears selectedSubId. A child sets
            // selectedSubId to parentId plus menuId, for example "p1" and "m2" give "p1m2", and
            // clears selectedId. The adapter is redrawn after each assignment.
            if (TextUtils.isEmpty(menuItem.getParentId())) {
                menuAdapter.selectedId = menuItem.getMenuId();
                menuAdapter.notifyDataSetChanged();
                menuAdapter.selectedSubId = "";
                menuAdapter.notifyDataSetChanged();
            } else {
                menuAdapter.selectedId = "";
                menuAdapter.notifyDataSetChanged();
                menuAdapter.selectedSubId = menuItem.getParentId() + menuItem.getMenuId();
                menuAdapter.notifyDataSetChanged();
            }

            titleView.setVisibility(View.GONE);
            // A SHOWCASE entry shows the logo in place of the title.
            compImage.setVisibility(View.VISIBLE);
        } else if (menuType.equals("BASKET") || menuType.equals("MY_ORDER") ||
                menuType.equals("MY_ACCOUNT") || menuType.equals("GROUP") || menuType.equals("SHOPNEY_MESSAGE")) {
            // MY_ACCOUNT gets a highlight and a title only while the user is logged in. The early
            // return skips the general branch.
            if (menuType.equals("MY_ACCOUNT") && BelritoApplication.instance.userLoggedIn) {
                if (TextUtils.isEmpty(menuItem.getParentId())) {
                    menuAdapter.selectedId = menuItem.getMenuId();
                    menuAdapter.notifyDataSetChanged();
                    menuAdapter.selectedSubId = "";
                    menuAdapter.notifyDataSetChanged();
                } else {
                    menuAdapter.selectedId = "";
                    menuAdapter.notifyDataSetChanged();
                    menuAdapter.selectedSubId = menuItem.getParentId() + menuItem.getMenuId();
                    menuAdapter.notifyDataSetChanged();
                }

                titleView.setVisibility(View.VISIBLE);
                compImage.setVisibility(View.GONE);
                titleView.setText(menuItem.getTitle());
                return;
            } else if (menuType.equals("MY_ORDER") && BelritoApplication.instance.userLoggedIn) {
                if (TextUtils.isEmpty(menuItem.getParentId())) {
                    menuAdapter.selectedId = menuItem.getMenuId();
                    menuAdapter.notifyDataSetChanged();
                    menuAdapter.selectedSubId = "";
                    menuAdapter.notifyDataSetChanged();
                } else {
                    menuAdapter.selectedId = "";
                    menuAdapter.notifyDataSetChanged();
                    menuAdapter.selectedSubId = menuItem.getParentId() + menuItem.getMenuId();
                    menuAdapter.notifyDataSetChanged();
                }

                titleView.setVisibility(View.VISIBLE);
                compImage.setVisibility(View.GONE);
                titleView.setText(menuItem.getTitle());
                return;
            } else if (menuType.equals("GROUP")) {
                // Toggles the group's id in expandedGroups, so the same tap collapses an expanded
                // group.
                if (!menuAdapter.expandedGroups.contains(menuItem.getMenuId())) {
                    menuAdapter.expandedGroups.add(menuItem.getMenuId());
                } else {
                    menuAdapter.expandedGroups.remove(menuItem.getMenuId());
                }

                menuAdapter.notifyDataSetChanged();
                return;
            }
        } else {
            // Every other type is highlighted the same way and shows its title in the top bar.
            if (TextUtils.isEmpty(menuItem.getParentId())) {
                menuAdapter.selectedId = menuItem.getMenuId();
                menuAdapter.notifyDataSetChanged();
                menuAdapter.selectedSubId = "";
                menuAdapter.notifyDataSetChanged();
            } else {
                menuAdapter.selectedId = "";
                menuAdapter.notifyDataSetChanged();
                menuAdapter.selectedSubId = menuItem.getParentId() + menuItem.getMenuId();
                menuAdapter.notifyDataSetChanged();
            }

            titleView.setVisibility(View.VISIBLE);
            compImage.setVisibility(View.GONE);
            titleView.setText(menuItem.getTitle());
        }
    }

    @Override
    public void onBackPressed() {
        // The drawer is looked up again by id instead of using the drawerLayout field.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // More than one fragment: pop and keep the back arrow. Exactly one: pop and restore
            // the menu button. None: ask for exit confirmation. Each fragment pop also restores
            // the most recent title from titleHistory.
            int fragmentCount = getSupportFragmentManager().getBackStackEntryCount();
            if (fragmentCount > 1) {
                super.onBackPressed();
                menuButton.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
                if (titleHistory.size() > 0) {
                    // The restored title is removed from the stack so the next back step finds the
                    // one before it. An empty stack leaves the text unchanged.
                    titleView.setText(titleHistory.get(titleHistory.size() - 1));
                    titleHistory.remove(titleHistory.size() - 1);
                }
            } else if (fragmentCount == 1) {
                super.onBackPressed();
                menuButton.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.GONE);
                // hasCustomTitle is not reset here, so its value lasts until the next
                // BackTitleEvent.
                if (!hasCustomTitle) {
                    titleView.setVisibility(View.GONE);
                    compImage.setVisibility(View.VISIBLE);
                }
                if (titleHistory.size() > 0) {
                    titleView.setText(titleHistory.get(titleHistory.size() - 1));
                    titleHistory.remove(titleHistory.size() - 1);
                }
            } else {
                DialogHelper helper = new DialogHelper(this);
                // Builds a warning dialog with an uppercased title, the exit message and the
                // warning icon.
                helper.dialogBuilder = new BelritoAlertDialogBuilder(this,
                        BelritoApplication.instance.getResources().getString(app.R.string.alert_title_warning).toUpperCase(),
                        BelritoApplication.instance.getResources().getString(app.R.string.application_alert_title_exit), null, null,
                        app.R.drawable.warning_icon, -1);
                // The buttons are styled, labelled and given listeners after show().
                helper.dialogBuilder.show();
                helper.applyButtonFonts();
                BelritoButton yesButton = helper.dialogBuilder.getOkButton();
                yesButton.setText(BelritoApplication.instance.getResources().getString(app.R.string.exit_button_title_yes));
                DialogHelper.styleSuccessButton(helper.context, helper.dialogBuilder.getOkButton());
                // Yes runs ExitAppClickListener. No runs DismissClickListener, which closes only
                // the dialog.
                helper.dialogBuilder.getOkButton().setOnClickListener(new ExitAppClickListener(helper));
                helper.dialogBuilder.getOkButton().setVisibility(View.VISIBLE);
                DialogHelper.styleDangerButton(helper.context, helper.dialogBuilder.getCancelButton());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The button row spans the full width, with 4 dp side and bottom margins converted
                // by dpToPx.
                params.setMargins(AppHelper.dpToPx(helper.context, 4), 0, AppHelper.dpToPx(helper.context, 4), AppHelper.dpToPx(helper.context, 4));
                helper.dialogBuilder.buttonLayout.setLayoutParams(params);
                BelritoButton noButton = helper.dialogBuilder.getCancelButton();
                noButton.setText(BelritoApplication.instance.getResources().getString(app.R.string.exit_button_title_no));
                helper.dialogBuilder.getCancelButton().setOnClickListener(new DismissClickListener(helper));
                helper.dialogBuilder.getCancelButton().setVisibility(View.VISIBLE);
            }
        }
    }
}
