package com.welnovel.drtania.mvvm.feature.catalog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.catalog.ItemStoreModel;
import com.welnovel.drtania.mvvm.feature.webview.WebViewActivity;

import adapters.ProductAdapter;
import adapters.StoreAdapter;

import base.BaseActivity;

import catalog.fragment.DiseaseViewModel;

import app.binding.CatalogProductDetailBinding;

import factory.CropViewModelFactory;

import app.photo.ToastHelper;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import logging.Logger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.camera.viewfinder.ViewClickBinder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;

/**
 * Shows products for one disease and active ingredient, plus a fixed list of sample partner
 * stores. loadProducts in observeViewModel reads the fields that initViews fills from the intent
 * extras, so initViews has to run first.
 */
public final class CatalogProductDetailActivity extends BaseActivity {
    /**
     * Created on the first getViewModel call and kept in this activity's ViewModelStore, so the
     * same instance survives configuration changes.
     */
    private final Lazy viewModel;
    private CatalogProductDetailBinding binding;
    /**
     * These default to empty strings, so a missing extra leaves "" rather than null.
     */
    private String activeIngredient = "";
    private String diseaseId = "";
    private String diseaseName = "";
    private FirebaseRemoteConfig remoteConfig;

    public CatalogProductDetailActivity() {
        // Builds the view model factory from the application context
        final class FactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                Context applicationContext = CatalogProductDetailActivity.this.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
                // The factory gets the application context rather than the activity.
                return new CropViewModelFactory(applicationContext);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DiseaseViewModel.class), new CatalogViewModelStoreProvider(this), factoryProducer);
    }

    private final DiseaseViewModel getViewModel() {
        return (DiseaseViewModel) this.viewModel.getValue();
    }

    /**
     * Every emitted list gets a new adapter; the existing adapter is not updated.
     */
    private static final void showProducts(CatalogProductDetailActivity this$0, List list) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CatalogProductDetailBinding catalogProductDetailBinding = this$0.binding;
        if (catalogProductDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            catalogProductDetailBinding = null;
        }
        RecyclerView productList = catalogProductDetailBinding.productList;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        productList.setAdapter(new ProductAdapter(this$0, list));
    }

    /**
     * EMPTY shows the empty layout and hides the list, and DONE does the reverse. Visibility 0 is
     * VISIBLE and 8 is GONE. Null and any other state leave the views as they are.
     */
    private static final void updateProductsState(CatalogProductDetailActivity this$0, State state) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (state == null) {
            return;
        }
        switch (state) {
            case EMPTY: {
                CatalogProductDetailBinding catalogProductDetailBinding = this$0.binding;
                if (catalogProductDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    catalogProductDetailBinding = null;
                }
                catalogProductDetailBinding.emptyProductLayout.setVisibility(View.VISIBLE);
                catalogProductDetailBinding.productList.setVisibility(View.GONE);
                break;
            }
            case DONE: {
                CatalogProductDetailBinding catalogProductDetailBinding = this$0.binding;
                if (catalogProductDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    catalogProductDetailBinding = null;
                }
                catalogProductDetailBinding.emptyProductLayout.setVisibility(View.GONE);
                catalogProductDetailBinding.productList.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }

    private static final void logMessage(String str) {
        Logger.log(str);
    }

    @Override // base.BaseActivity
    public void initViews() {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(this)");
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        this.remoteConfig = instance;
        FirebaseRemoteConfig config = null;
        // activeIngredient and diseaseId replace their defaults only when the extra is present.
        // diseaseName falls back to "".
        String activeIngredientExtra = getIntent().getStringExtra("activeIngredient");
        if (activeIngredientExtra != null) {
            this.activeIngredient = activeIngredientExtra;
        }
        String diseaseIdExtra = getIntent().getStringExtra("diseaseId");
        if (diseaseIdExtra != null) {
            this.diseaseId = diseaseIdExtra;
        }
        String diseaseNameExtra = getIntent().getStringExtra("diseaseName");
        this.diseaseName = diseaseNameExtra != null ? diseaseNameExtra : "";
        FirebaseRemoteConfig currentConfig = this.remoteConfig;
        if (currentConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            currentConfig = null;
        }
        currentConfig.fetchAndActivate();
        FirebaseRemoteConfig latestConfig = this.remoteConfig;
        if (latestConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
        } else {
            config = latestConfig;
        }
        Intrinsics.checkNotNullExpressionValue(config.getString("register_tania_store_link"), "remoteConfig.getString(\"\u2026gister_tania_store_link\")");
    }

    @Override // base.BaseActivity
    public void initBinding() {
        CatalogProductDetailBinding inflate = CatalogProductDetailBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
    }

    @Override // base.BaseActivity
    public void loadInitialData() {
        CatalogProductDetailActivity activity = this;
        // Product errors only go to the log. The screen keeps whatever state it last showed.
        getViewModel().getProducts().observe(this, list -> showProducts(activity, list));
        getViewModel().getProductsState().observe(this, state -> updateProductsState(activity, state));
        getViewModel().getProductsError().observe(this, s -> logMessage(s));
    }

    @Override // base.BaseActivity
    public void observeViewModel() {
        ToastHelper toastHelper = ToastHelper.INSTANCE;
        toastHelper.prepareActivity(this);
        CatalogProductDetailBinding catalogProductDetailBinding = this.binding;
        if (catalogProductDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            catalogProductDetailBinding = null;
        }
        MaterialToolbar materialToolbar = catalogProductDetailBinding.toolbar;
        Intrinsics.checkNotNullExpressionValue(materialToolbar, "toolbar");
        // The title is the fixed prefix followed by diseaseName, so a missing extra leaves only
        // the prefix.
        toastHelper.setupToolbar(materialToolbar, "Produk untuk " + this.diseaseName, this);
        // Products scroll horizontally (orientation 0); stores below scroll vertically
        // (orientation 1).
        catalogProductDetailBinding.productList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        // Fixed sample partner stores
        StoreAdapter storeAdapter = new StoreAdapter(this, CollectionsKt.mutableListOf(new ItemStoreModel[]{new ItemStoreModel(500.0d, "m", "Toko Mitra Contoh 1"), new ItemStoreModel(2.0d, "km", "Toko Mitra Contoh 2"), new ItemStoreModel(4.5d, "km", "Toko Mitra Contoh 3")}));
        // Each store's distance has its own unit: 500.0 with "m", and 2.0 and 4.5 with "km". Read
        // the value and unit together.
        RecyclerView recyclerView = catalogProductDetailBinding.storeList;
        recyclerView.setAdapter(storeAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        MaterialButton registerButton = catalogProductDetailBinding.btnRegisterYourShop;
        Intrinsics.checkNotNullExpressionValue(registerButton, "btnRegisterYourShop");
        final class RegisterShopClickListener extends Lambda implements Function1 {
            RegisterShopClickListener() {
                super(1);
            }

            /**
             * webview_feature 104 is read by WebViewActivity to decide what page it shows.
             */
            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Activity activity = CatalogProductDetailActivity.this;
                Intent intent = new Intent(CatalogProductDetailActivity.this, WebViewActivity.class);
                intent.putExtra("webview_feature", 104);
                Unit unit = Unit.INSTANCE;
                activity.startActivity(intent);
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }
        }
        ViewClickBinder.bind(registerButton, new RegisterShopClickListener());
        // If either extra was missing, the query is sent with an empty string for it.
        getViewModel().loadProducts(this.activeIngredient, this.diseaseId);
    }

    @Override // base.BaseActivity, android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The toolbar up arrow finishes this activity instead of navigating to a parent screen.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
