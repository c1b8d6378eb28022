/*
 * Shows a collection's products in a vertical list and pages through them with
 * StartupManager.fetchCollectionProducts, passing itself as the RequestError whose onPageLoaded
 * receives each page. load starts from the beginning with a null cursor. loadNextPage continues
 * from lastCursor, but only when no request is running and the last page reported more. The
 * loading flag and the cursor are shared by these three methods. The EventBus subscription lasts
 * only from onStart to onStop.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.R;
import com.belrito.base.adapter.ProductListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.dialog.AppHelper;
import app.dialog.RequestError;
import app.model.ChatProduct;
import app.model.events.CategorySelectEvent;
import app.shopify.api.StartupManager;
import io.realm.RealmList;

/**
 * The products of a collection ("categoryId"), a page at a time in the collection's own order: the
 * next page is loaded when the list is scrolled to its end. The sort and filter button opens the
 * search screen on the collection; a CategorySelectEvent switches to another collection.
 */
public class CommonCategoryFragment extends BaseFragment implements RequestError {

    public String categoryId;
    public final List<ChatProduct> products = new ArrayList<>();
    public ProductListAdapter adapter;
    /** The cursor of the last product loaded, and whether the collection has more after it. */
    public String lastCursor;
    public boolean hasNextPage;
    public boolean loading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // requireArguments throws if the fragment was created without arguments.
        categoryId = requireArguments().getString("categoryId");
        RecyclerView list = view.findViewById(R.id.productsRv);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new ProductListAdapter(requireActivity(), products);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) turns false at the bottom, and this fires on every scroll
                // event there; loadNextPage's guard keeps repeats from starting extra requests.
                if (!recyclerView.canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });
        view.findViewById(R.id.sortFilterBtn).setOnClickListener(v ->
                AppHelper.openSearch(requireContext(), "category", categoryId, null, null));
        load();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so a CategorySelectEvent posted while the fragment is
        // stopped is not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CategorySelectEvent event) {
        // A null id or the current id is ignored, so selecting the same collection again does not
        // reload it.
        if (event.categoryId != null && !event.categoryId.equals(categoryId)) {
            categoryId = event.categoryId;
            // lastCursor and hasNextPage are not reset here. load sets loading, which blocks
            // loadNextPage until the first page of the new collection overwrites both values.
            products.clear();
            adapter.notifyDataSetChanged();
            load();
        }
    }

    private void load() {
        loading = true;
        // A null cursor asks for the first page.
        StartupManager.fetchCollectionProducts(requireActivity(), null, categoryId, this, null);
    }

    public void loadNextPage() {
        if (!loading && hasNextPage) {
            loading = true;
            StartupManager.fetchCollectionProducts(requireActivity(), lastCursor, categoryId, this, null);
        }
    }

    @Override
    public void onPageLoaded(RealmList items, String cursor, Integer count, Boolean hasPreviousPage, Boolean hasNextPage) {
        // Cleared even when no items arrive, so paging can resume on the next scroll.
        loading = false;
        if (items != null) {
            products.addAll(items);
        }
        lastCursor = cursor;
        // A missing hasNextPage counts as no more pages.
        this.hasNextPage = Boolean.TRUE.equals(hasNextPage);
        adapter.notifyDataSetChanged();
    }
}
