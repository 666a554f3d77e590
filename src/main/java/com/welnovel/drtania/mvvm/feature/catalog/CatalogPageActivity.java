/*
 * Shows the plant and disease catalogs in two tabs and checks whether the local catalog or its
 * database schema is behind the versions published in Firebase Remote Config. initViews reads
 * those versions and starts the load sequence on a DiseaseViewModel, whose status stream drives a
 * loading dialog and, on timeout, a retry-or-leave dialog. loadInitialData turns the view model's
 * step and error LiveData into further steps or reloads. observeViewModel wires the tabs and the
 * download icon, which offers either a catalog download or a schema dialog depending on two
 * outdated flags. A finished download stores the new catalog version and restarts the screen.
 */
package com.welnovel.drtania.mvvm.feature.catalog;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.binding.CatalogPageBinding;
import app.camera.viewfinder.SharedPrefManager;
import app.catalog.CatalogDownloadDialog;
import app.dialog3.LoadingDialog;
import app.photo.ToastHelper;

import factory.CropViewModelFactory;

import base.BaseActivity;
import base.BaseFragment;

import catalog.fragment.CatalogDiseaseFragment;
import catalog.fragment.CatalogPlantFragment;
import catalog.fragment.DiseaseViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.database.PlantCatalogDatabase;
import com.welnovel.drtania.mvvm.data.models.State;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

public final class CatalogPageActivity extends BaseActivity {
    private CatalogPageBinding binding;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LoadingDialog loadingDialog;

    private FirebaseRemoteConfig firebaseRemoteConfig;
    private int latestRoomSchemaVersion;
    private int latestCatalogVersion;
    /**
     * True when the catalog version saved in preferences is below the remote one; together with
     * databaseOutdated it decides the download icon's visibility and what a tap on it opens.
     */
    private boolean catalogOutdated;
    private boolean databaseOutdated;
    /**
     * Either "plant" or "disease"; observeViewModel uses it to pick the tab shown first.
     */
    private String currentCatalog = "plant";
    private SharedPrefManager sharedPrefManager;
    /**
     * Set after the first timeout dialog and never reset, so a later timeout, even after a retry,
     * goes straight to the error screen.
     */
    private boolean errorDialogShown;
    /**
     * Set by the refresh action and never cleared, so every later status update with nothing
     * outdated repeats the up-to-date snackbar.
     */
    private boolean refreshRequested;

    /**
     * Created on first getValue and kept in this activity's ViewModelStore, so the same instance
     * survives configuration changes; the factory gets the application context rather than the
     * activity.
     */
    private final Lazy<DiseaseViewModel> viewModel$delegate = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(DiseaseViewModel.class),
            new Function0<ViewModelStore>() {
                @Override
                public ViewModelStore invoke() {
                    return CatalogPageActivity.this.getViewModelStore();
                }
            },
            new Function0<ViewModelProvider.Factory>() {
                @Override
                public ViewModelProvider.Factory invoke() {
                    Context context = CatalogPageActivity.this.getApplicationContext();
                    return new CropViewModelFactory(context);
                }
            }
    );

    private DiseaseViewModel getViewModel() {
        return viewModel$delegate.getValue();
    }

    /**
     * Needs loadingDialog from initViews, because the subscriber below uses it as soon as a status
     * arrives. Status 0 shows the dialog, 2 dismisses it, -1 means timeout, and any other value is
     * ignored.
     */
    private void observeLoading() {
        getViewModel().getLoadStatus().onNext(0);
        getViewModel().observeSteps();
        getViewModel().loadPlantsWithDiseases();
        getViewModel().loadAllDiseases();

        disposables.add(getViewModel().getLoadStatus().subscribe(status -> {
            if (status != null && status == 0) {
                loadingDialog.show();
            } else if (status != null && status == 2) {
                loadingDialog.dismiss();
            } else if (status != null && status == -1) {
                // The first timeout lets the user retry or leave; any later -1 opens
                // CatalogErrorActivity instead.
                if (!errorDialogShown) {
                    loadingDialog.dismiss();
                    ToastHelper.INSTANCE.showConfirmDialog(this, "Terjadi Kesalahan",
                            "Waktu proses memuat data katalog melebihi batas. \nTekan \"Ya\" untuk memuat ulang. \nTekan \"Tidak\" untuk kembali ke halaman utama.",
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    // Retrying drops the current status subscription, clears the
                                    // view model state and runs the whole load sequence again.
                                    disposables.clear();
                                    getViewModel().clearState();
                                    observeLoading();
                                    return Unit.INSTANCE;
                                }
                            },
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    finish();
                                    return Unit.INSTANCE;
                                }
                            });
                    errorDialogShown = true;
                } else {
                    startActivity(new Intent(this, CatalogErrorActivity.class));
                }
            }
        }));
    }

    @Override
    public void initBinding() {
        binding = CatalogPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        FirebaseAnalytics.getInstance(this);
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        sharedPrefManager = new SharedPrefManager(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnCancelListener(dialogInterface -> finish());

        // The returned task is not awaited, so readCatalogVersions reads whatever values are
        // active at this moment, possibly from an earlier fetch or the defaults.
        firebaseRemoteConfig.fetchAndActivate();
        readCatalogVersions();

        observeLoading();
    }

    /**
     * Reads the latest versions from remote config and compares them with the installed ones.
     */
    private void readCatalogVersions() {
        // Remote longs are narrowed to int before comparison.
        latestRoomSchemaVersion = (int) firebaseRemoteConfig.getLong("latest_room_schema_version");
        latestCatalogVersion = (int) firebaseRemoteConfig.getLong("LATEST_CATALOG_VERSION");

        Context applicationContext = getApplicationContext();
        // The installed version comes back as a string and is parsed, so a non-numeric value
        // throws here. Example: installed "3" and remote 4 give 3 < 4, so the database is
        // outdated.
        databaseOutdated = Integer.parseInt(PlantCatalogDatabase.Companion.getVersion(applicationContext)) < latestRoomSchemaVersion;

        Integer storedCatalogVersion = null;
        if (sharedPrefManager != null) {
            storedCatalogVersion = sharedPrefManager.getLatestCatalogVersion();
        }
        catalogOutdated = storedCatalogVersion < latestCatalogVersion;
    }

    @Override
    public void loadInitialData() {
        // Each of the two load states reaching DONE advances the view model one step, so the
        // sequence moves on only as each load finishes.
        getViewModel().getDiseaseState().observe(this, state -> {
            if (state == State.DONE) {
                getViewModel().advanceStep();
            }
        });
        getViewModel().getPlantDetailState().observe(this, state -> {
            if (state == State.DONE) {
                getViewModel().advanceStep();
            }
        });
        // Any value on this stream is logged as a version error and shown as a generic error
        // snackbar.
        getViewModel().getKeyword().observe(this, error -> {
            Logger.log("catalogVersionError: " + error);
            ToastHelper.INSTANCE.showSnackbar(binding.getRoot(), "Terjadi Error");
        });
        getViewModel().getDiseaseTerm().observe(this, error -> {
            Logger.log("catalogPlantLocalError: " + error);
            // Only errors whose text contains "terminated" trigger a reload; other errors are just
            // logged.
            if (error.contains("terminated")) {
                getViewModel().reloadData();
            }
        });
        getViewModel().getDiseaseSearch().observe(this, error -> {
            Logger.log("catalogDiseaseLocalError: " + error);
            if (error.contains("terminated")) {
                getViewModel().reloadData();
            }
        });
    }

    @Override
    public void observeViewModel() {
        ToastHelper toastHelper = ToastHelper.INSTANCE;
        toastHelper.setup(this);
        toastHelper.setupToolbar(binding.toolbar, getString(R.string.plant_catalog_title), this);
        setupTabClicks();
        showTabFragment(currentCatalog);
        binding.diseaseTabIcon.setVisibility(View.GONE);
        // A stale catalog takes priority and opens the download dialog with a completion callback.
        // Otherwise an outdated schema opens the same dialog with no callback, the installed and
        // latest schema versions and false. When neither flag is set, a tap does nothing.
        binding.catalogDownloadIcon.setOnClickListener(view -> {
            if (catalogOutdated) {
                startCatalogDownload();
            } else if (databaseOutdated || databaseOutdated && catalogOutdated) {
                CatalogDownloadDialog.Companion companion = CatalogDownloadDialog.Companion;
                Context applicationContext = getApplicationContext();
                DialogFragment dialog = companion.newInstance(null,
                        Integer.parseInt(PlantCatalogDatabase.Companion.getVersion(applicationContext)),
                        latestRoomSchemaVersion, false);
                dialog.setCancelable(false);
                dialog.show(getSupportFragmentManager(), companion.getClass().getName());
            }
        });
        // Both outdated flags are computed in initViews and recomputed after a manual refresh
        // fetches remote config again.
        updateCatalogStatus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_catalog, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Dropping the status subscription stops a late status from touching the dialog after the
        // activity is gone.
        disposables.clear();
        loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_refresh:
                refreshRequested = true;
                // Passing the activity scopes the listener to it. The listener runs on completion
                // whether or not the fetch succeeded, so a failed fetch rereads the previously
                // active values.
                firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, task -> {
                    readCatalogVersions();
                    updateCatalogStatus();
                });
                break;
            case R.id.action_search:
                startActivity(new Intent(this, CatalogSearchActivity.class));
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    private void setupTabClicks() {
        CatalogPageBinding tabs = binding;
        // The two listeners mirror each other: highlight the chosen tab, show only its icon, swap
        // the text colors, record the tab and replace the fragment.
        tabs.plantTab.setOnClickListener(view -> {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(getString(R.string.plant_catalog_title));
            }
            tabs.plantTab.setBackgroundResource(R.drawable.round_green_3);
            tabs.plantTabIcon.setVisibility(View.VISIBLE);
            tabs.diseaseTab.setBackground(null);
            tabs.diseaseTabIcon.setVisibility(View.GONE);
            tabs.plantTabText.setTextColor(ContextCompat.getColor(this, R.color.green_text_2));
            tabs.diseaseTabText.setTextColor(ContextCompat.getColor(this, R.color.black));
            currentCatalog = "plant";
            showTabFragment("plant");
        });
        tabs.diseaseTab.setOnClickListener(view -> {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(getString(R.string.disease_catalog_title));
            }
            tabs.plantTab.setBackground(null);
            tabs.plantTabIcon.setVisibility(View.GONE);
            tabs.diseaseTab.setBackgroundResource(R.drawable.round_green_3);
            tabs.diseaseTabIcon.setVisibility(View.VISIBLE);
            tabs.plantTabText.setTextColor(ContextCompat.getColor(this, R.color.black));
            tabs.diseaseTabText.setTextColor(ContextCompat.getColor(this, R.color.green_text_2));
            currentCatalog = "disease";
            showTabFragment("disease");
        });
    }

    /**
     * Any value other than "plant" shows the disease catalog. Each call creates a new fragment and
     * replaces whatever is in rv_container.
     */
    private void showTabFragment(String tab) {
        FragmentTransaction transaction;
        BaseFragment fragment;
        if ("plant".equals(tab)) {
            transaction = getSupportFragmentManager().beginTransaction();
            fragment = CatalogPlantFragment.Companion.create();
        } else {
            transaction = getSupportFragmentManager().beginTransaction();
            fragment = CatalogDiseaseFragment.Companion.create();
        }

        transaction.replace(R.id.rv_container, fragment);
        transaction.commit();
    }

    private void updateCatalogStatus() {
        // The icon stays visible while either flag is set. With both clear, the snackbar appears
        // only after a refresh has been requested.
        if (catalogOutdated || databaseOutdated) {
            binding.catalogDownloadIcon.setVisibility(View.VISIBLE);
        } else {
            binding.catalogDownloadIcon.setVisibility(View.GONE);
            if (refreshRequested) {
                ToastHelper.INSTANCE.showSnackbar(binding.getRoot(), "Versi catalog sudah terbaru.");
            }
        }
    }

    private void startCatalogDownload() {
        CatalogDownloadDialog.Companion companion = CatalogDownloadDialog.Companion;
        DialogFragment dialog = companion.newInstance(new CatalogDownloadDialog.DownloadCallback() {
            @Override
            public void onDownloadComplete() {
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                toastHelper.showSnackbar(binding.getRoot(), "Unduh Katalog selesai");
                if (sharedPrefManager != null) {
                    // The saved version is reread from remote config at completion time, so it
                    // matches the currently active value rather than the one read in
                    // readCatalogVersions.
                    sharedPrefManager.setLatestCatalogVersion((int) firebaseRemoteConfig.getLong("LATEST_CATALOG_VERSION"));
                    sharedPrefManager.setCatalogDownloaded(true);
                }

                // Restart this screen so the freshly downloaded catalog is loaded
                toastHelper.runDelayed(1500L, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Runs after a 1500 ms delay so the completion snackbar can be seen before
                        // this screen is replaced by a fresh instance and finished.
                        Intent intent = new Intent(CatalogPageActivity.this, CatalogPageActivity.class);
                        intent.setFlags(268435456);
                        CatalogPageActivity.this.startActivity(intent);
                        CatalogPageActivity.this.finish();
                        return Unit.INSTANCE;
                    }
                });
            }

            @Override
            public void onDownloadError(String error) {
                // A failed download changes no stored version, so both flags and the download icon
                // stay as they were.
                ToastHelper.INSTANCE.showSnackbar(binding.getRoot(), "Unduh Katalog gagal");
            }
        }, 0, 0, false);
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), companion.getClass().getName());
    }
}
