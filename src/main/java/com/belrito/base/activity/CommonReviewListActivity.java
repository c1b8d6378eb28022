/*
 * Inflates the review list layout and loads two things for the decoded product id: the summary,
 * which fills the rating bar and text, and pages of ten reviews into the adapter. Paging state
 * lives in page, offset and totalCount. reload resets all three and empties the adapter before
 * asking for page zero, and the scroll listener asks for another page when the last row shows. A
 * visible progress layout stops a second page request. Choosing a sort and an OK answer from the
 * write screen both go through reload.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.adapter.ReviewListAdapter;
import com.belrito.base.adapter.ReviewSortListAdapter;

import java.util.List;

import app.dialog.AppHelper;
import app.model.ReviewSummary;
import app.model.SortOption;
import app.shopify.api.ProductReviewPageCallback;
import app.shopify.api.ProductReviewSummaryCallback;
import app.shopify.api.StartupManager;
import app.ui.handlers.ReviewBackClickListener;
import app.ui.handlers.ReviewLoadCallback;
import app.ui.handlers.WriteReviewClickListener;
import app.ui.handlers.ReviewShowClickListener;
import app.ui.handlers.ReviewSortListenerBinder;
import io.swagger.client.api.IntegrationEndpointsApi;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * A product's reviews (extra "productId", the encoded Shopify id): the summary (stars, average,
 * count), the reviews ten a page in the sort chosen from the options the backend offers (the sort
 * panel slides up over the list), more pages as the list is scrolled, and the button to write one.
 */
public class CommonReviewListActivity extends BelritoBaseActivity {
    /**
     * Request code for the write-review screen; only an OK answer to it triggers a reload.
     */
    public static final int CREATE_REVIEW_REQUEST = 1;
    public static final int PAGE_SIZE = 10;

    public String productId;
    public String shopifyProductId;
    public View progressLayout, overlay, slideView, emptyView;
    public TextView sortButton, summaryText;
    public MaterialRatingBar summaryRating;
    public ReviewListAdapter adapter;
    public SortOption sortKey;
    /** The next page to ask for; the reviews shown before the batch now loading; the product's review count. */
    public int page, offset;
    public long totalCount;
    public long animDuration = 300;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_list);
        productId = getIntent().getStringExtra("productId");
        shopifyProductId = AppHelper.decodeProductIdString(productId);
        progressLayout = findViewById(R.id.progressLayout);
        overlay = findViewById(R.id.overlayLayout);
        slideView = findViewById(R.id.sortRv);
        emptyView = findViewById(R.id.emptyReviewsTv);
        sortButton = findViewById(R.id.sortButton);
        summaryText = findViewById(R.id.reviewSummaryTv);
        summaryRating = findViewById(R.id.reviewSummaryRating);
        findViewById(R.id.backBtn).setOnClickListener(new ReviewBackClickListener(this));
        findViewById(R.id.writeReviewButton).setOnClickListener(new WriteReviewClickListener(this));
        overlay.setOnClickListener(v -> hideSortPanel());

        List<SortOption> options = StartupManager.reviewSortOptions;
        // With no sort options from startup, the button is hidden and sortKey stays null, so
        // requests go without a sort name.
        if (options == null || options.isEmpty()) {
            sortButton.setVisibility(View.GONE);
        } else {
            // The first offered option is the default sort.
            sortKey = options.get(0);
            sortButton.setOnClickListener(new ReviewShowClickListener(this));
            RecyclerView sorts = findViewById(R.id.sortRv);
            sorts.setLayoutManager(new LinearLayoutManager(this));
            sorts.setAdapter(new ReviewSortListAdapter(this, options, sortKey, new ReviewSortListenerBinder(this)));
        }

        adapter = new ReviewListAdapter(this);
        RecyclerView list = findViewById(R.id.reviewsRv);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        list.setLayoutManager(layout);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Three conditions: the last row is on screen, fewer rows are loaded than the
                // product's count, and no load is showing progress. With 10 rows and a count of
                // 23, reaching row 9 asks for more; with 23 rows nothing is asked. While
                // totalCount is still 0, as right after reload, no further page is asked for.
                if (layout.findLastVisibleItemPosition() == adapter.getItemCount() - 1
                        && adapter.getItemCount() < totalCount && progressLayout.getVisibility() != View.VISIBLE) {
                    // offset records how many rows were shown before this batch. The count passed
                    // is 0 because none of the new batch is shown yet.
                    offset = adapter.getItemCount();
                    loadReviews(page, 0);
                }
            }
        });
        // All first loading, sort label included, goes through reload.
        reload();
    }

    /** The summary and the first page again, in the current sort. */
    public void reload() {
        page = 0;
        offset = 0;
        totalCount = 0;
        // The adapter's list is cleared in place and the adapter is told, so old rows vanish
        // before the new first page arrives.
        adapter.reviews.clear();
        adapter.notifyDataSetChanged();
        if (sortKey != null) {
            // The button shows the current sort's label inside the review_sort_by text.
            sortButton.setText(getString(R.string.review_sort_by, ReviewSortListAdapter.label(sortKey)));
        }
        loadSummary();
        // The summary and the first page go out as two separate requests, and either may answer
        // first.
        loadReviews(0, 0);
    }

    /** Asks for a page; count is how many of the current batch are already shown. Any thread. */
    public void loadReviews(int page, int count) {
        // The progress layout is shown through runOnUiThread, so this can be called from a
        // background thread. While it is visible, the scroll listener asks for no more pages.
        runOnUiThread(() -> progressLayout.setVisibility(View.VISIBLE));
        BelritoApplication application = BelritoApplication.instance;
        // The access token is set on the shared API client before each page request. The summary
        // request below doesn't set it and uses whatever the client already holds.
        application.apiClient.setAccessToken(application.accessToken);
        try {
            // The sort goes by name, or null when there is none; page and PAGE_SIZE are sent as
            // given.
            new IntegrationEndpointsApi(application.apiClient).productReviewPaginatedAsync(shopifyProductId, page, PAGE_SIZE,
                    sortKey != null ? sortKey.getName() : null,
                    new ProductReviewPageCallback(shopifyProductId, page, sortKey, new ReviewLoadCallback(this, count)));
        } catch (Exception e) {
            // If the call cannot be started, the progress layout is hidden again so a later scroll
            // can retry.
            runOnUiThread(() -> progressLayout.setVisibility(View.GONE));
        }
    }

    public void loadSummary() {
        BelritoApplication application = BelritoApplication.instance;
        try {
            new IntegrationEndpointsApi(application.apiClient).productReviewSummaryAsync(shopifyProductId,
                    new ProductReviewSummaryCallback(shopifyProductId, (success, values) -> {
                        if (success) {
                            ReviewSummary summary = (ReviewSummary) values[0];
                            // A missing review count is shown as 0.
                            long count = summary.reviewCount != null ? summary.reviewCount : 0;
                            runOnUiThread(() -> {
                                summaryRating.setRating(summary.averageRating);
                                // review_summary is filled with the average rating first, then the
                                // count.
                                summaryText.setText(getString(R.string.review_summary, summary.averageRating, count));
                            });
                        }
                    }));
        } catch (Exception ignored) {
            // only a missing product id throws here
        }
    }

    public void openCreateReview() {
        // The write screen's class is looked up by the name "createReviewList". It is passed the
        // same encoded productId this screen received, not the decoded one.
        startActivityForResult(new Intent(this, AppHelper.getActivityClass("createReviewList", true))
                .putExtra("productId", productId), CREATE_REVIEW_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CREATE_REVIEW_REQUEST && resultCode == RESULT_OK) {
            reload();
        }
    }

    public void sortBy(SortOption sortOption) {
        // The panel closes first; then the new sort is stored and reload starts over at page zero.
        hideSortPanel();
        sortKey = sortOption;
        reload();
    }

    public void hideSortPanel() {
        overlay.setVisibility(View.GONE);
        slideView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open sort panel; only a second back leaves the screen.
        if (slideView.getVisibility() == View.VISIBLE) {
            hideSortPanel();
        } else {
            super.onBackPressed();
        }
    }
}
