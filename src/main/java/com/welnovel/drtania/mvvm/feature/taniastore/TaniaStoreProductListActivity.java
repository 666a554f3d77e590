/*
 * Shows store products in a two-column grid, loaded page by page through a lazily created
 * ChoosePlantViewModel. The overridden hooks set up the binding, read intent extras and register
 * observers, and observeViewModel builds the toolbar and adapter before it starts watching
 * connectivity. A connected signal that arrives before initialization wires pagination, attaches
 * the adapter and requests the first page. The initialized flag is shared by the product, state
 * and connectivity callbacks. Until the first DONE or EMPTY state, products replace the list and
 * loading shows the shimmer; after that, products are appended and loading shows the progress bar.
 */
package com.welnovel.drtania.mvvm.feature.taniastore;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.taniastore.ProductRequest;
import com.welnovel.drtania.mvvm.data.models.taniastore.TaniaStoreProductsResponse;

import app.widget.ProductListAdapter;
import base.BaseActivity;
import app.binding.ActivityTaniaStoreProductListBinding;
import logging.Logger;
import network.ConnectivityObserver;
import util.PaginationHelper;
import app.photo.ToastHelper;
import app.viewmodel.ChoosePlantViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TaniaStoreProductListActivity extends BaseActivity {

    private String toolbarTitle = "Daftar Produk";
    private ProductListAdapter adapter;
    // Page 1 (the default), limit 8, no filter
    private ProductRequest productRequest = new ProductRequest(1, 8, null, null, null, null, null, null, null, null);
    private PaginationHelper paginationHelper = new PaginationHelper();
    /**
     * Becomes true once the first load ends in DONE or EMPTY. It changes how products and loading
     * states are shown, and it stops connectivity changes from setting up pagination again.
     */
    private boolean initialized;
    private ActivityTaniaStoreProductListBinding binding;

    /**
     * Created on the first call to getViewModel, kept in this activity's ViewModelStore and built
     * with the default factory.
     */
    private final Lazy viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(ChoosePlantViewModel.class),
            new TaniaStoreProductListActivity$ViewModelStoreProvider(this),
            new TaniaStoreProductListActivity$DefaultViewModelFactoryProvider(this)
    );

    private ChoosePlantViewModel getViewModel() {
        return (ChoosePlantViewModel) viewModel.getValue();
    }

    /**
     * Before the first load finishes, the received list replaces the adapter content. After that,
     * each non-empty list is appended as the next page and empty lists are ignored. Nothing
     * happens if the adapter has not been created yet.
     */
    private static void onProductsChanged(TaniaStoreProductListActivity activity, List<TaniaStoreProductsResponse.Product> list) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (!activity.initialized) {
            ProductListAdapter adapter = activity.adapter;
            if (adapter != null) {
                Intrinsics.checkNotNullExpressionValue(list, "it");
                adapter.setProducts(list);
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            if (list.isEmpty() ^ true) {
                ProductListAdapter adapter2 = activity.adapter;
                if (adapter2 != null) {
                    adapter2.addProducts(list);
                }
            }
        }
    }

    private static void logError(String str) {
        Logger.error(str);
    }

    /**
     * Maps load states onto the shimmer, progress bar, list and empty view; null states are
     * ignored.
     */
    private static void onStateChanged(TaniaStoreProductListActivity activity, State state) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (state == null) {
            return;
        }
        // Reaching here before initBinding has run throws instead of going on with a null binding.
        ActivityTaniaStoreProductListBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        switch (state) {
            case LOADING: {
                // On the first load the shimmer placeholder stands in for the list; later pages
                // keep the list visible and show the progress bar.
                if (!activity.initialized) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.rvProducts.setVisibility(View.GONE);
                    break;
                }
                binding.shimmerLayout.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);
                break;
            }
            // A DONE state marks the screen initialized, so later product lists are appended
            // rather than replacing the content.
            case DONE: {
                if (!activity.initialized) {
                    Logger.log("InitialDataLoaded");
                    activity.initialized = true;
                }
                binding.shimmerLayout.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                binding.rvProducts.setVisibility(View.VISIBLE);
                binding.llEmpty.setVisibility(View.GONE);
                break;
            }
            // An empty first result shows the empty view and ends initialization without touching
            // the progress bar. An empty later page only stops the progress bar and leaves the
            // loaded items on screen.
            case EMPTY: {
                if (!activity.initialized) {
                    binding.shimmerLayout.setVisibility(View.GONE);
                    binding.rvProducts.setVisibility(View.GONE);
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    activity.initialized = true;
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);

                break;
            }
            // Errors only hide the progress bar, and the other views, including a first-load
            // shimmer, stay as they were. The error text reaches the log through the status
            // message observer.
            case ERROR:
                binding.progressBar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Passes connectivity changes to onConnectivityChanged, tied to this activity's lifecycle.
     */
    private void observeConnectivity() {
        TaniaStoreProductListActivity activity = this;
        new ConnectivityObserver(activity)
                .observe(activity, isConnected -> onConnectivityChanged(activity, isConnected));
    }

    /**
     * Null values are ignored. While connected, the list and pull-to-refresh are enabled; while
     * offline, the no-internet view replaces the list and refresh only shows a message.
     */
    private static void onConnectivityChanged(TaniaStoreProductListActivity activity, Boolean isConnected) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (isConnected != null) {
            isConnected.booleanValue();
            Intrinsics.checkNotNullExpressionValue(isConnected, "isConnected");
            boolean connected = isConnected;

            ActivityTaniaStoreProductListBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            if (connected) {
                // This setup depends only on initialized, so each connected signal before the
                // first load finishes runs it again.
                if (!activity.initialized) {
                    // The threshold 8 matches the page size set in productRequest.
                    activity.paginationHelper.setup(binding.rvProducts, 8);
                    activity.paginationHelper.setOnLoadMoreListener(new PaginationHelper.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore(int page) {
                            // The helper's page value becomes the next request page, so a reported
                            // 1 asks for page 2. The same request object is reused, so any
                            // category filter carries over.
                            activity.productRequest.setPage(page + 1);
                            Logger.log(Intrinsics.stringPlus("LoadProducts ", activity.productRequest.getPage()));
                            activity.getViewModel().loadProducts(activity.productRequest);
                        }
                    });
                    binding.rvProducts.setAdapter(activity.adapter);
                    activity.getViewModel().loadProducts(activity.productRequest);
                    Logger.log("LoadProducts init");
                }
                // Replaces any offline refresh listener set earlier.
                binding.swipeRefresh.setOnRefreshListener(() -> refreshProducts(activity));
                binding.llNoInternet.setVisibility(View.GONE);
                binding.rvProducts.setVisibility(View.VISIBLE);
            } else {
                // An offline refresh cannot load anything, so the spinner is stopped at once after
                // the message.
                binding.swipeRefresh.setOnRefreshListener(() -> {
                    ToastHelper.INSTANCE.showToast(activity, "Membutuhkan koneksi internet untuk memuat ulang");

                    ActivityTaniaStoreProductListBinding currentBinding = activity.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        currentBinding = null;
                    }
                    currentBinding.swipeRefresh.setRefreshing(false);
                });
                binding.llNoInternet.setVisibility(View.VISIBLE);
                binding.rvProducts.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the list and restarts from page 1. Because initialized stays true, the results come
     * back through addProducts into the emptied adapter. The spinner is hidden after a fixed 1500
     * ms, whether or not the load has finished.
     */
    private static void refreshProducts(TaniaStoreProductListActivity activity) {
        ProductListAdapter productListAdapter = activity.adapter;
        // The adapter is created in observeViewModel, so this throws if a refresh fires before
        // that.
        Intrinsics.checkNotNull(productListAdapter);

        productListAdapter.clearProducts();
        activity.productRequest.setPage(1);
        activity.getViewModel().loadProducts(activity.productRequest);
        final class RefreshCompletion extends Lambda implements Function0 {
            RefreshCompletion() {
                super(0);
            }

            @Override
            public final Object invoke() {
                hideRefreshing();
                return Unit.INSTANCE;
            }

            public final void hideRefreshing() {
                ActivityTaniaStoreProductListBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                binding.swipeRefresh.setRefreshing(false);
            }
        }
        ToastHelper.INSTANCE.runDelayed(1500L, new RefreshCompletion());
    }

    @Override
    public void initViews() {
        // Both extras are optional; without them the default title and an unfiltered request are
        // kept.
        String extra = getIntent().getStringExtra("TOOLBAR_TITLE");
        if (extra != null) {
            this.toolbarTitle = extra;
        }

        String extraCategory = getIntent().getStringExtra("CATEGORY");
        if (extraCategory != null) {
            this.productRequest.setCategories(extraCategory);
            Logger.log(Intrinsics.stringPlus("Category: ", this.productRequest));
        }
    }

    @Override
    public void initBinding() {
        // Must run before any method that reads binding, since those throw while it is unset.
        ActivityTaniaStoreProductListBinding inflate = ActivityTaniaStoreProductListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
    }

    @Override
    public void loadInitialData() {
        TaniaStoreProductListActivity activity = this;

        // All three observers use this activity as lifecycle owner, so LiveData stops delivering
        // to them once it is destroyed. Status messages are only logged, not shown to the user.
        getViewModel().getProducts().observe(activity, list -> onProductsChanged(activity, list));
        getViewModel().getStatusMessage().observe(activity, str -> logError(str));
        getViewModel().getState().observe(activity, state -> onStateChanged(activity, state));
    }

    @Override
    public void observeViewModel() {
        ToastHelper.INSTANCE.init(this);
        ActivityTaniaStoreProductListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        MaterialToolbar materialToolbar = binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(materialToolbar, "toolbar");
        ToastHelper.INSTANCE.setupToolbar(materialToolbar, this.toolbarTitle, this);
        // The adapter starts empty and has to exist before observeConnectivity attaches it to the
        // list.
        this.adapter = new ProductListAdapter(this, new ArrayList(), true);
        ProductListAdapter productListAdapter = this.adapter;
        Intrinsics.checkNotNull(productListAdapter);
        productListAdapter.setOnProductClickListener(new ProductListAdapter.OnProductClickListener() {
            @Override
            public void onProductClick(int index, TaniaStoreProductsResponse.Product product) {
                Intent intent = new Intent(TaniaStoreProductListActivity.this, TaniaStoreDetailProductActivity.class);
                // The product reaches the detail screen as JSON under the "product" extra, so its
                // fields must be serializable by Gson.
                intent.putExtra("product", new Gson().toJson(product));
                TaniaStoreProductListActivity.this.startActivity(intent);
            }
        });
        // Two columns, vertical orientation, not reversed.
        binding.rvProducts.setLayoutManager(new GridLayoutManager(this, 2, 1, false));
        // Called last, so the adapter and layout manager are ready when a connected signal
        // attaches the adapter and loads the first page.
        observeConnectivity();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar's up button closes this screen; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
