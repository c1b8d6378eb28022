/*
 * Keeps one growing product list bound to ProductListAdapter and drives it from two entry points:
 * a text change, which calls search, and scrolling to the end, which calls loadPage. search resets
 * the cursor, the next-page flag and the list, then raises searchCount; loadPage asks
 * AccountManager.searchProducts for the page after the cursor with the filters and sort from the
 * intent. The page comes back through onPageLoaded, which appends it and stores the new cursor and
 * flag. The loading flag keeps at most one request in flight, and a page answering an older search
 * is thrown away.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.adapter.ProductListAdapter;
import com.belrito.base.view.BelritoEditText;

import java.util.ArrayList;

import app.dialog.AccountManager;
import app.dialog.RequestError;
import app.model.ChatProduct;
import app.model.ProductData;
import app.model.filter.FilterItem;
import app.ui.handlers.SearchFocusRunnable;
import app.ui.handlers.SearchResultCallback;
import io.realm.RealmList;

/**
 * Search and filter screen (AppHelper.openSearch; extras selectedFilterList, selectedSortKey): the
 * shop's products matching the typed text, the filters and the sort, a page more each time the
 * list is scrolled to its end.
 */
public class IntegrationSearchFilterActivity extends BelritoBaseActivity implements RequestError {

    public BelritoEditText searchField;
    public RecyclerView resultList;
    public final ArrayList<ChatProduct> products = new ArrayList<>();
    /**
     * Taken from the intent as they are, and null when the extra is absent.
     */
    private ArrayList<FilterItem> filters;
    private ProductData sort;
    private String query = "";
    /**
     * Null asks for the first page; each loaded page replaces it with the cursor for the next.
     */
    private String cursor;
    private boolean hasNextPage;
    /**
     * True from loadPage until onPageLoaded runs; while it is set, neither scrolling nor search
     * sends another request.
     */
    private boolean loading;
    /** Counts the searches, so that a page of an earlier one is dropped. */
    private int searchCount;
    /**
     * The searchCount at the moment the in-flight request was sent, compared in onPageLoaded to
     * tell whether the text has changed since.
     */
    private int loadingSearch;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_filter);
        filters = (ArrayList<FilterItem>) getIntent().getSerializableExtra("selectedFilterList");
        sort = (ProductData) getIntent().getSerializableExtra("selectedSortKey");
        findViewById(R.id.searchBackButton).setOnClickListener(v -> finish());
        resultList = findViewById(R.id.searchResultList);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(new ProductListAdapter(this, products));
        resultList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot scroll further down,
                // meaning its last row is showing.
                if (hasNextPage && !loading && !recyclerView.canScrollVertically(1)) {
                    loadPage();
                }
            }
        });
        searchField = findViewById(R.id.searchField);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts the search from its first page.
                search(s.toString());
            }
        });
        searchField.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString());
            // Returning true consumes the editor action, so the keyboard's default handling does
            // not also run.
            return true;
        });
        if (BelritoApplication.instance.searchQuery != null) {
            // The query typed in the basket's search bar.
            searchField.setText(BelritoApplication.instance.searchQuery);
        }
        getUiHandler().post(new SearchFocusRunnable(this));
    }

    /** Starts a new search from its first page; an empty text only clears the list. */
    public void search(String text) {
        // Surrounding spaces are trimmed away, so a text of only spaces counts as empty and sends
        // no request.
        query = text.trim();
        searchCount++;
        cursor = null;
        hasNextPage = false;
        products.clear();
        resultList.getAdapter().notifyDataSetChanged();
        // When a request is already in flight, none is sent here; onPageLoaded sees the changed
        // count and sends the new one. For example, typing "a" sends a request with count 1, and
        // typing "ab" before it answers raises the count to 2 without a request; the answer for
        // "a" is then dropped and a request for "ab" goes out.
        if (!query.isEmpty() && !loading) {
            loadPage();
        }
    }

    private void loadPage() {
        loading = true;
        loadingSearch = searchCount;
        AccountManager.searchProducts(query, filters, sort, cursor, new SearchResultCallback(this, this));
    }

    @Override
    public void onPageLoaded(RealmList items, String cursor, Integer count, Boolean hasPreviousPage, Boolean hasNextPage) {
        loading = false;
        // The page answers an older search, so it is discarded, and the current query, if not
        // empty, gets its first page now.
        if (loadingSearch != searchCount) {
            if (!query.isEmpty()) {
                loadPage();
            }
            return;
        }
        products.addAll(items);
        this.cursor = cursor;
        // A null flag counts as no further page.
        this.hasNextPage = Boolean.TRUE.equals(hasNextPage);
        resultList.getAdapter().notifyDataSetChanged();
    }
}
