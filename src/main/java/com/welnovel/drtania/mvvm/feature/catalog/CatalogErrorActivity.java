/*
 * Offers a download button that restarts the plant catalog load through a DiseaseViewModel and
 * closes the screen once the load reports DONE. The view model is created lazily by ViewModelLazy
 * from the activity's ViewModelStore and a CropViewModelFactory built on the application context.
 * Pressing the button calls loadSuccess. Any success-flag emission then clears the downloaded flag
 * in SharedPrefManager and calls loadSymptoms. Symptom state and progress drive the progress bar
 * until DONE sets the flag back to true, shows a message and finishes after 1.5 seconds. Terms and
 * messages from the view model are only logged.
 */
package com.welnovel.drtania.mvvm.feature.catalog;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import app.common.ProgressInfo;

import factory.CropViewModelFactory;

import com.google.android.material.appbar.MaterialToolbar;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.database.PlantCatalogDatabase;
import com.welnovel.drtania.mvvm.data.models.State;

import app.camera.viewfinder.SharedPrefManager;

import kotlin.Lazy;
import kotlin.Unit;

import app.binding.CatalogErrorBinding;

import logging.Logger;

import catalog.fragment.DiseaseViewModel;

import base.BaseActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.photo.ToastHelper;

public final class CatalogErrorActivity extends BaseActivity {
    private CatalogErrorBinding binding;

    /**
     * Resolved on the first getViewModel() call rather than in the constructor, so the application
     * context the factory needs is available by then.
     */
    private final Lazy viewModel;


    private SharedPrefManager sharedPrefManager;



    public CatalogErrorActivity() {
        // Factory producer for ViewModelLazy; it is invoked when the view model is first created
        // in the activity's store.
        final class ViewModelFactoryInitializer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            ViewModelFactoryInitializer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                Context applicationContext = CatalogErrorActivity.this.getApplicationContext();
                return new CropViewModelFactory(applicationContext);
            }
        }

        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(DiseaseViewModel.class),

                new ViewModelStoreProvider(this),
                new ViewModelFactoryInitializer());
    }

    private final DiseaseViewModel getViewModel() {
        return (DiseaseViewModel) this.viewModel.getValue();
    }




    private static final void logError(String str) {
        Logger.log(str);
    }

    /**
     * Swaps in the second title and subtitle and shows the progress bar before starting the load,
     * so feedback appears before any state arrives.
     */
    private static final void onRetryClicked(CatalogErrorBinding binding, CatalogErrorActivity activity, View view) {

        binding.tvTitle.setText(activity.getString(R.string.catalog_error_title_2));

        binding.tvSubtitle.setText(activity.getString(R.string.catalog_error_subtitle_2));

        binding.progressBar.setVisibility(View.VISIBLE);

        DiseaseViewModel diseaseViewModel = activity.getViewModel();

        diseaseViewModel.loadSuccess();

    }

    @Override
    public void initViews() {
        PlantCatalogDatabase.Companion companion = PlantCatalogDatabase.Companion;
        Context applicationContext = this.getApplicationContext();
        companion.getDatabase(applicationContext);

        // onStateChanged and onSyncResult both dereference this field, so it must be set before
        // their observers fire.
        this.sharedPrefManager = new SharedPrefManager(this);
    }

    @Override
    public void initBinding() {
        CatalogErrorBinding catalogErrorBinding= CatalogErrorBinding.inflate(getLayoutInflater());
        this.binding=catalogErrorBinding;
        setContentView(catalogErrorBinding.getRoot());
    }

    @Override
    public void loadInitialData() {
        final CatalogErrorActivity ctx = this;

        // State
        getViewModel().getSymptomsState().observe(this, state -> onStateChanged(ctx, state));

        getViewModel().getSymptomsTerm().observe(this, term -> logStatus(term));

        // Progress info
        getViewModel().getSymptomsQuery().observe(this, progressInfo -> updateProgress(ctx, progressInfo));

        // Every emission, true or false, restarts the symptom load, because onSyncResult ignores
        // the value.
        getViewModel().getSuccessFlag().observe(this, success -> onSyncResult(ctx, success));

        // Pesan dari ViewModel untuk logging
        getViewModel().getSuccessMessage().observe(this, msg -> logError(msg));


    }

    /**
     * Only LOADING and DONE change the screen; any other state, or null, leaves it unchanged.
     */
    private static final void onStateChanged(CatalogErrorActivity activity, State state) {
        if (state == null) return;

        switch (state) {
            case LOADING:

                CatalogErrorBinding binding = activity.binding;

                binding.progressBar.setVisibility(View.VISIBLE);
                break;

            case DONE:



                SharedPrefManager spm = activity.sharedPrefManager;
                // The catalog is marked downloaded only here, after the full load; onSyncResult
                // clears the flag when the load starts.
                spm.setCatalogDownloaded(true);

                CatalogErrorBinding catalogErrorBinding = activity.binding;
                catalogErrorBinding.progressBar.setVisibility(View.GONE);

                ToastHelper.INSTANCE.showMessage(catalogErrorBinding.getRoot(), "Mengunduh katalog selesai.");

                // Waits 1500 ms so the completion message can be seen before the activity closes.
                ToastHelper.INSTANCE.runDelayed(1500, () -> {

                    activity.finish();

                    return Unit.INSTANCE;
                });
                break;

            default:
                break;
        }
    }

    private static final void logStatus(String term) {
        Logger.log(term);
    }

    private static final void updateProgress(CatalogErrorActivity activity, ProgressInfo progressInfo) {

        CatalogErrorBinding catalogErrorBinding = activity.binding;
        // The bar takes ProgressInfo.getProgress() directly, with no scaling.
        catalogErrorBinding.progressBar.setProgress(progressInfo.getProgress());

    }

    private static final void onSyncResult(CatalogErrorActivity activity, Boolean success) {



        SharedPrefManager sharedPrefManagerRecreate = activity.sharedPrefManager;

        // Clearing the flag first means it stays false unless this load reaches DONE.
        sharedPrefManagerRecreate.setCatalogDownloaded(false);

        activity.getViewModel().loadSymptoms();


    }

    @Override
    public void observeViewModel() {
        final CatalogErrorBinding catalogErrorBinding = this.binding;

        // --- Toolbar setup
        ToastHelper toastHelper = ToastHelper.INSTANCE;
        toastHelper.setupWindow(this);

        MaterialToolbar toolbar = catalogErrorBinding.toolbar;

        String string = getString(R.string.plant_catalog_title);

        toastHelper.setupToolbar(toolbar, string, this);

        // --- Tombol download
        catalogErrorBinding.btnDownload.setOnClickListener(v -> onRetryClicked(catalogErrorBinding, this, v));

    }
}
