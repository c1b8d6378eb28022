/*
 * Builds the showcase once, in onCreateView. It reads every SyncItemRecord from the default Realm,
 * keeps the active ones, sorts them by numeric sortIndex and appends views for each to showcaseLy.
 * addRow picks the layout by row type: product and collection rows become vertical product lists,
 * and other rows become a horizontal strip of banners. A countdown row adds a ticking timer above
 * its strip. Every tap goes through openLink, which dispatches on the link type. Timers repost
 * themselves on one main-thread Handler, whose callbacks are all removed in onDestroyView.
 */
package com.belrito.base.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.R;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.adapter.ProductListAdapter;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.dialog.AccountManager;
import app.dialog.AppConstants;
import app.dialog.AppHelper;
import app.model.ChatProduct;
import app.model.events.BackTitleEvent;
import app.shopify.model.ShowcaseDetail;
import app.shopify.model.SyncItemRecord;
import io.realm.Realm;

/**
 * The home showcase (SHOWCASE menu entries): the active showcase rows that startup stored, in
 * their order. Banner and slider rows show their items' pictures, product rows the stored products
 * of their PRODUCT items, collection rows the products startup loaded for them (at most the row's
 * productCount; a TITLE row only its title), the countdown row the time left and its items. A tap
 * opens what the item links to: a category, a product, a page or a web address.
 */
public class CommonShowcaseFragment extends BaseFragment {

    public LinearLayout showcaseLy;
    /**
     * One shared handler lets onDestroyView cancel every countdown at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_showcase, container, false);
        showcaseLy = view.findViewById(R.id.showcaseLy);
        List<SyncItemRecord> rows = new ArrayList<>();
        // Rows are read only when the view is created; later changes to the stored showcase appear
        // only after the view is rebuilt.
        for (SyncItemRecord row : Realm.getDefaultInstance().where(SyncItemRecord.class).findAll()) {
            // A missing active flag counts as inactive.
            if (Boolean.TRUE.equals(row.active)) {
                rows.add(row);
            }
        }
        // ArrayList sorting is stable, so rows with equal indexes keep the order Realm returned
        // them in.
        rows.sort((a, b) -> Integer.compare(sequence(a), sequence(b)));
        for (SyncItemRecord row : rows) {
            addRow(row);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private static int sequence(SyncItemRecord row) {
        try {
            // Example: "3" gives 3; null or "abc" throws NumberFormatException and gives
            // Integer.MAX_VALUE, which sorts the row last.
            return Integer.parseInt(row.sortIndex);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    private void addRow(SyncItemRecord row) {
        // The title is shown only when showTitle is true and the title is non-empty; it is
        // tappable only when the row has a collection id.
        if (Boolean.TRUE.equals(row.showTitle) && !TextUtils.isEmpty(row.title)) {
            TextView title = text(row.title, 17, row.titleColor);
            if (row.getCollectionId() != null) {
                title.setOnClickListener(v -> openLink("CATEGORY", row.getCollectionId(), row.title));
            }
            showcaseLy.addView(title);
        }
        if ("SHOWCASE_PRODUCTS".equals(row.type) || "SHOWCASE_COLLECTION".equals(row.type)) {
            // A TITLE display stops after the title, so no list is added.
            if ("TITLE".equals(row.getDisplayType())) {
                return;
            }
            List<ChatProduct> products = new ArrayList<>();
            if (row.items != null) {
                // Example: productCount 4 with 10 items takes the first 4; productCount 6 with 3
                // items takes all 3; productCount 0 or less takes every item.
                products.addAll(row.items.subList(0, row.getProductCount() > 0 ? Math.min(row.getProductCount(), row.items.size()) : row.items.size()));
            }
            // PRODUCT details are looked up by id in Realm and appended after the collection
            // items; ids not found are skipped.
            for (ShowcaseDetail detail : row.getDetails()) {
                ChatProduct product = "PRODUCT".equals(detail.getType())
                        ? AccountManager.findProductById(Realm.getDefaultInstance(), detail.getTargetId()) : null;
                if (product != null) {
                    products.add(product);
                }
            }
            RecyclerView list = new RecyclerView(requireContext());
            list.setLayoutManager(new LinearLayoutManager(requireContext()));
            // Nested scrolling is turned off so the list moves with the outer screen instead of
            // scrolling on its own.
            list.setNestedScrollingEnabled(false);
            list.setAdapter(new ProductListAdapter(requireActivity(), products));
            showcaseLy.addView(list);
            // Product and collection rows return here, so they never get a banner strip.
            return;
        }
        // The end date is parsed by Joda DateTime.parse; after the timer is added, the row falls
        // through to its banner strip.
        if ("SHOWCASE_COUNTDOWNTIMER".equals(row.type) && row.countdownEndDate != null) {
            TextView timer = text("", 22, row.countdownColor);
            showcaseLy.addView(timer);
            long end = DateTime.parse(row.countdownEndDate).getMillis();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Days are shown unless showDays is explicitly false.
                    timer.setText(timeLeft(end - System.currentTimeMillis(), !Boolean.FALSE.equals(row.showDays)));
                    // Reposts every second until onDestroyView; once the end has passed, the timer
                    // shows zeros.
                    handler.postDelayed(this, 1000);
                }
            });
        }
        // Nothing more is added when the row has neither an image nor details.
        if (TextUtils.isEmpty(row.imageUrl) && row.getDetails().isEmpty()) {
            return;
        }
        LinearLayout items = new LinearLayout(requireContext());
        if (!TextUtils.isEmpty(row.imageUrl)) {
            // The row image links to the row's collection; openLink ignores it when the id is
            // empty.
            items.addView(banner(row.imageUrl, row.title, v -> openLink("CATEGORY", row.getCollectionId(), row.title)));
        }
        for (ShowcaseDetail detail : row.getDetails()) {
            // DISCOUNT items show their code after the title.
            String title = "DISCOUNT".equals(detail.getType()) ? detail.title + " · " + detail.discountCode : detail.title;
            items.addView(banner(detail.imageUrl, title, v -> openLink(detail.getType(), detail.getTargetId(), detail.title)));
        }
        HorizontalScrollView scroll = new HorizontalScrollView(requireContext());
        scroll.addView(items);
        showcaseLy.addView(scroll);
    }

    /** "2d 04:05:06" (or "52:05:06" without days); a time that has run out shows zeros. */
    static String timeLeft(long millis, boolean showDays) {
        // Example: 187,506,000 ms is 187506 s, which is 52 hours, 5 minutes and 6 seconds, giving
        // "2d 04:05:06", or "52:05:06" without days. A negative time is clamped to 0.
        long seconds = Math.max(0, millis / 1000);
        long hours = seconds / 3600;
        String clock = String.format(Locale.US, "%02d:%02d", seconds / 60 % 60, seconds % 60);
        return showDays ? String.format(Locale.US, "%dd %02d:%s", hours / 24, hours % 24, clock)
                : String.format(Locale.US, "%02d:%s", hours, clock);
    }

    private TextView text(String value, int size, @Nullable String color) {
        TextView view = new TextView(requireContext());
        view.setText(value);
        view.setTextSize(size);
        view.setPadding(24, 16, 24, 8);
        // Color.parseColor takes strings such as "#FF0000" and throws IllegalArgumentException on
        // ones it cannot read; an empty or missing color gives dark grey.
        view.setTextColor(TextUtils.isEmpty(color) ? Color.DKGRAY : Color.parseColor(color));
        return view;
    }

    private View banner(@Nullable String imageUrl, @Nullable String title, View.OnClickListener click) {
        View item = LayoutInflater.from(requireContext()).inflate(R.layout.item_showcase_banner, showcaseLy, false);
        if (!TextUtils.isEmpty(imageUrl)) {
            // Glide ties the load to this fragment's lifecycle; an empty URL leaves the layout's
            // own image.
            Glide.with(this).load(imageUrl).into((ImageView) item.findViewById(R.id.bannerIv));
        }
        ((TextView) item.findViewById(R.id.bannerTitleTv)).setText(title);
        item.setOnClickListener(click);
        return item;
    }

    /**
     * Opens a link of the showcase: a category or page in the content area, below this screen
     * (back returns here) and with its title; a product on its screen; a web address on the
     * showcase URL screen.
     */
    public void openLink(@Nullable String type, @Nullable String targetId, @Nullable String title) {
        // A null or empty target ignores the tap, whatever the type.
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        if ("PRODUCT".equals(type)) {
            // The product id is passed both alone and as a one-element array.
            ProductListAdapter.openProduct(requireActivity(), targetId, new String[]{targetId});
        } else if ("URL".equals(type)) {
            // The activity is looked up by the key "showcaseUrl" and given the address as "url";
            // if no class is found, nothing happens.
            Class<?> screen = AppHelper.getActivityClass("showcaseUrl", true);
            if (screen != null) {
                startActivity(new android.content.Intent(requireContext(), screen).putExtra("url", targetId));
            }
        } else if ("CATEGORY".equals(type) || "PAGE".equals(type)) {
            Bundle arguments = new Bundle();
            // The key matters: CommonCategoryFragment reads "categoryId" and CommonPageFragment
            // reads "targetId".
            arguments.putString("CATEGORY".equals(type) ? "categoryId" : "targetId", targetId);
            arguments.putString("title", title);
            BaseFragment fragment = AppHelper.createFragment("CATEGORY".equals(type)
                    ? AppConstants.FragmentType.CATEGORY.toString() : "page", true, requireContext(), arguments);
            // The back-title event is posted before the fragment is opened; any other link type
            // falls through and does nothing.
            EventBus.getDefault().post(new BackTitleEvent(title, false));
            ((ThemeBaseActivity) requireActivity()).openFragment(app.R.id.container, requireActivity(), fragment,
                    ThemeBaseActivity.animationType, null, false);
        }
    }
}
