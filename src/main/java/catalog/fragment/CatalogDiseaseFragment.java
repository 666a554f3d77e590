/*
 * Shows the catalog as a vertical list of plants with their diseases, and opens a disease's detail
 * screen when the user is logged in, or a login prompt otherwise. The overridden hooks split the
 * setup: readArguments builds the preference manager, createContentView inflates the binding,
 * initViews builds the list, adapter, click listeners and sheet buttons, and observeViewModel
 * chains the plant stream to the disease stream. The view model is resolved lazily from the
 * hosting activity's store, so other fragments of that activity that ask for DiseaseViewModel get
 * the same instance. The binding exists only between createContentView and onDestroyView.
 */
package catalog.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnovel.drtania.mvvm.data.models.catalog.room.DiseaseRoomModel;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantWithDiseases;
import com.welnovel.drtania.mvvm.feature.catalog.CatalogDiseaseDetailActivity;
import com.welnovel.drtania.mvvm.feature.old.NotLoginActivity;

import adapters.PlantDiseaseAdapter;

import app.binding.FragmentDiseaseCatalogBinding;

import app.camera.viewfinder.SharedPrefManager;
import util.ViewfinderTouchListener;

import app.catalog.CropFilterDialog;
import app.catalog.OptionDialog;

import base.BaseFragment;

import factory.CropViewModelFactory;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;

public final class CatalogDiseaseFragment extends BaseFragment {
    /**
     * Companion holder: Companion.create() returns a new fragment with no arguments Bundle.
     */
    public static final Factory Companion = new Factory(null);

    /**
     * Resolved on the first getValue(), not in the constructor, so requireContext and
     * requireActivity in the producers run only after the fragment is attached.
     */
    private final kotlin.Lazy viewModel;
    private final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Non-null only from createContentView until onDestroyView; getBinding throws outside that
     * window.
     */
    private FragmentDiseaseCatalogBinding binding;
    /**
     * Set in readArguments; the disease click handler reads it through getSharedPrefManager.
     */
    private SharedPrefManager sharedPrefManager;
    /**
     * Created in initViews; updateAdapter throws if a disease list arrives before that.
     */
    private PlantDiseaseAdapter diseaseAdapter;

    public CatalogDiseaseFragment() {
        // The factory gets the application context, which outlives this fragment, because the view
        // model it builds lives in the activity's store.
        Function0<ViewModelProvider.Factory> factoryProducer =
                new Function0<ViewModelProvider.Factory>() {
                    @Override
                    public ViewModelProvider.Factory invoke() {
                        Context ctx = requireContext().getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(ctx, "this.requireContext().applicationContext");
                        return new CropViewModelFactory(ctx);
                    }
                };
        // The store comes from CatalogDiseaseStoreSupplier and the factory from factoryProducer;
        // neither is called until getViewModel() first reads the lazy.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DiseaseViewModel.class), new CatalogDiseaseStoreSupplier(this), factoryProducer);
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    // Lets the adapter listener read the preferences of this fragment.
    public static final SharedPrefManager getSharedPrefManager(CatalogDiseaseFragment fragment) {
        return fragment.sharedPrefManager;
    }

    /**
     * checkNotNull throws when this is called before createContentView or after onDestroyView.
     */
    private final FragmentDiseaseCatalogBinding getBinding() {
        FragmentDiseaseCatalogBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    private final DiseaseViewModel getViewModel() {
        return (DiseaseViewModel) viewModel.getValue();
    }

    // Each new plant list starts observing the diseases to fill the adapter with both.
    private static final void observePlants(CatalogDiseaseFragment this$0, List list) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Each plant emission replaces the disease observer with one that captures that plant list.
        // The adapter is therefore always updated with a plant list and a disease list together.
        this$0.getViewModel().getDiseases().removeObservers(this$0.getViewLifecycleOwner());
        // LiveData hands a new active observer the latest value it holds, so a plant change
        // redraws the adapter at once if a disease list is already set.
        this$0.getViewModel().getDiseases().observe(
                this$0.getViewLifecycleOwner(),
                disease -> updateAdapter(this$0, list, disease)
        );
    }

    /**
     * Pushes one matched pair of lists into the adapter; the two expression checks throw if either
     * list is null.
     */
    private static final void updateAdapter(CatalogDiseaseFragment this$0, List plant, List disease) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PlantDiseaseAdapter adapter = this$0.diseaseAdapter;
        // A null adapter means initViews has not run; the helper throws
        // UninitializedPropertyAccessException naming diseaseAdapter.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diseaseAdapter");
            adapter = null;
        }
        Intrinsics.checkNotNullExpressionValue(plant, "plant");
        Intrinsics.checkNotNullExpressionValue(disease, "disease");
        adapter.updateData(plant, disease);
    }

    /**
     * The dialog is shown on the parent fragment manager, so it belongs to the host rather than to
     * this fragment's child manager; the clicked View is not used.
     */
    private static final void showFilterSheet(CatalogDiseaseFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CropFilterDialog.Companion.newInstance().show(
                this$0.getParentFragmentManager(),
                "CatalogDiseaseFragmentFilter"
        );
    }

    /**
     * Same pattern as showFilterSheet, but for the sort options dialog under its own tag.
     */
    private static final void showSortSheet(CatalogDiseaseFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OptionDialog.Companion.newInstance().show(
                this$0.getParentFragmentManager(),
                "CatalogDiseaseFragmentSort"
        );
    }

    @Override
    public void onDestroyView() {
        // Subscriptions and the binding are released before the superclass tears the view down, so
        // later getBinding calls fail fast instead of reaching a destroyed view.
        disposables.dispose();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void readArguments(Bundle bundle) {
        // The bundle is not read; this hook only creates the preference manager, which needs an
        // attached context.
        sharedPrefManager = new SharedPrefManager(requireContext());
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the returned root is added to the container by the
        // fragment machinery.
        binding = FragmentDiseaseCatalogBinding.inflate(inflater, group, false);
        FragmentDiseaseCatalogBinding inflated = getBinding();
        RelativeLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void observeViewModel() {
        CatalogDiseaseFragment thiz = this;
        getViewModel().getPlantsWithDiseases().observe(
                getViewLifecycleOwner(),
                list -> observePlants(thiz, list)
        );
    }

    @Override
    public void initViews() {
        FragmentDiseaseCatalogBinding binding = getBinding();
        binding.rvDisease.setLayoutManager(
                new LinearLayoutManager(
                        requireContext(),
                        LinearLayoutManager.VERTICAL,
                        false
                )
        );
        // Passes false as the third argument where CatalogPlantFragment passes true; both screens
        // use this adapter class.
        PlantDiseaseAdapter diseaseAdapter = new PlantDiseaseAdapter(null, null, false, 3, null);
        this.diseaseAdapter = diseaseAdapter;
        binding.rvDisease.setAdapter(diseaseAdapter);
        PlantDiseaseAdapter.PlantDiseaseListener listener =
                new PlantDiseaseAdapter.PlantDiseaseListener() {
                    @Override
                    public void onPlantClick(PlantWithDiseases data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                    }

                    @Override
                    public void onDiseaseClick(PlantWithDiseases plant, DiseaseRoomModel disease) {
                        Intrinsics.checkNotNullParameter(plant, "plant");
                        Intrinsics.checkNotNullParameter(disease, "disease");
                        // Read through the static accessor; null means readArguments has not run,
                        // and the helper then throws.
                        SharedPrefManager auth = getSharedPrefManager(CatalogDiseaseFragment.this);
                        if (auth == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
                            auth = null;
                        }
                        // Logged-out users get NotLoginActivity with no extras, so the chosen
                        // plant and disease are not carried over.
                        if (auth.isLoggedIn()) {
                            Intent detailIntent = new Intent(
                                    requireContext(),
                                    CatalogDiseaseDetailActivity.class
                            );
                            // Both models pass through Gson before going under TAG_DISEASE and
                            // TAG_PLANT_WITH_DISEASE. The detail activity must read these exact
                            // keys.
                            detailIntent.putExtra("TAG_DISEASE", new com.google.gson.Gson().toJson(disease));
                            detailIntent.putExtra("TAG_PLANT_WITH_DISEASE", new com.google.gson.Gson().toJson(plant));
                            Intent data = detailIntent;
                            startActivity(data);
                        } else {
                            Intent intent = new Intent(
                                    requireContext(),
                                    NotLoginActivity.class
                            );
                            startActivity(intent);
                        }
                    }
                };
        // Both click paths of this listener depend on sharedPrefManager, so readArguments must
        // have run before the first tap.
        diseaseAdapter.setListener(listener);
        CatalogDiseaseFragment thiz = this;
        // thiz hands the fragment to the static helpers, which take it as an explicit parameter.
        getBinding().linlayFilter.setOnClickListener(it -> showFilterSheet(thiz, it));
        getBinding().linlaySort.setOnClickListener(it -> showSortSheet(thiz, it));
        // Touches on the list go to ViewfinderTouchListener, which is given the floating button
        // frame and the sort bar parent layout.
        binding.rvDisease.setOnTouchListener(
                new ViewfinderTouchListener(
                        binding.flFloatingFab,
                        binding.rellaySortParent
                )
        );
    }

    /**
     * The marker constructor lets the static Companion field build this holder while the
     * no-argument one stays private.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final CatalogDiseaseFragment create() {
            return new CatalogDiseaseFragment();
        }
    }
}
