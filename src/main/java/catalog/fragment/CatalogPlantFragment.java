/*
 * Shows the catalog as a vertical list of plants and, on a plant tap, opens the plant detail
 * screen for a logged-in user or the login prompt otherwise. It uses DiseaseViewModel, resolved
 * lazily from the activity store, and observes only getPlantsWithDiseases, handing each list
 * straight to the adapter. sharedPrefManager from readArguments and plantAdapter from initViews
 * must both be set before a tap or an emission arrives, and the binding exists only between
 * createContentView and onDestroyView.
 */
package catalog.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnovel.drtania.mvvm.data.models.catalog.room.DiseaseRoomModel;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantWithDiseases;
import com.welnovel.drtania.mvvm.feature.catalog.CatalogPlantDetailActivity;
import com.welnovel.drtania.mvvm.feature.old.NotLoginActivity;

import adapters.PlantDiseaseAdapter;

import app.binding.PlantCatalogBinding;

import app.camera.viewfinder.SharedPrefManager;

import base.BaseFragment;

import factory.CropViewModelFactory;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;

public final class CatalogPlantFragment extends BaseFragment {
    public static final Factory Companion = new Factory(null);

    /**
     * Lazy like the disease screen's: the store and factory producers run on the first getValue().
     */
    private final kotlin.Lazy viewModel;
    /**
     * Cleared in onDestroyView; getBinding throws after that.
     */
    private PlantCatalogBinding binding;
    private SharedPrefManager sharedPrefManager;
    private PlantDiseaseAdapter plantAdapter;

    public CatalogPlantFragment() {
        Function0<ViewModelProvider.Factory> factoryProducer =
                new Function0<ViewModelProvider.Factory>() {
                    @Override
                    public ViewModelProvider.Factory invoke() {
                        Context ctx = requireContext().getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(ctx, "this.requireContext().applicationContext");
                        return new CropViewModelFactory(ctx);
                    }
                };
        // Same class and activity store as CatalogDiseaseFragment, so both fragments in one
        // activity read the same plant list.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DiseaseViewModel.class), new CatalogPlantStoreSupplier(this), factoryProducer);
    }

    // Lets the adapter listener read the preferences of this fragment.
    public static final SharedPrefManager getSharedPrefManager(CatalogPlantFragment fragment) {
        return fragment.sharedPrefManager;
    }

    private final PlantCatalogBinding getBinding() {
        PlantCatalogBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    private final DiseaseViewModel getViewModel() {
        return (DiseaseViewModel) viewModel.getValue();
    }

    /**
     * Replaces the adapter's plants with each emitted list; throws if initViews has not created
     * plantAdapter yet or if the list is null.
     */
    private static final void observePlants(CatalogPlantFragment this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PlantDiseaseAdapter adapter = this$0.plantAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("plantAdapter");
            adapter = null;
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        adapter.updatePlants(it);
    }

    @Override
    public void onDestroyView() {
        // Only the binding is released here; this fragment holds no Rx container.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void readArguments(Bundle bundle) {
        sharedPrefManager = new SharedPrefManager(requireContext());
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false; the container attaches the returned root itself.
        binding = PlantCatalogBinding.inflate(inflater, group, false);
        ConstraintLayout root = getBinding().getRootView();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void observeViewModel() {
        CatalogPlantFragment thiz = this;
        // Bound to the view lifecycle owner, so updates stop when the view is destroyed and a
        // newly created view gets the latest list on its next observe.
        getViewModel().getPlantsWithDiseases().observe(
                getViewLifecycleOwner(),
                list -> observePlants(thiz, list)
        );
    }

    @Override
    public void initViews() {
        PlantCatalogBinding binding = getBinding();
        binding.plantList.setLayoutManager(
                new LinearLayoutManager(
                        requireContext(),
                        LinearLayoutManager.VERTICAL,
                        false
                )
        );
        // Passes true here where the disease screen passes false; one adapter class drives both
        // lists.
        PlantDiseaseAdapter adapter = new PlantDiseaseAdapter(null, null, true, 3, null);
        this.plantAdapter = adapter;
        binding.plantList.setAdapter(adapter);
        PlantDiseaseAdapter.PlantDiseaseListener listener =
                new PlantDiseaseAdapter.PlantDiseaseListener() {
                    @Override
                    public void onPlantClick(PlantWithDiseases data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        // Null means readArguments has not run; the helper throws
                        // UninitializedPropertyAccessException naming sharedPrefManager.
                        SharedPrefManager auth = getSharedPrefManager(CatalogPlantFragment.this);
                        if (auth == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
                            auth = null;
                        }
                        if (auth.isLoggedIn()) {
                            Intent detailIntent = new Intent(
                                    requireContext(),
                                    CatalogPlantDetailActivity.class
                            );
                            // Only the plant, as Gson JSON, goes under TAG_PLANT_WITH_DISEASE;
                            // CatalogPlantDetailActivity has to read that same key.
                            detailIntent.putExtra("TAG_PLANT_WITH_DISEASE", new com.google.gson.Gson().toJson(data));
                            Intent startIntent = detailIntent;
                            startActivity(startIntent);
                        } else {
                            Intent loginIntent = new Intent(
                                    requireContext(),
                                    NotLoginActivity.class
                            );
                            startActivity(loginIntent);
                        }
                    }

                    @Override
                    public void onDiseaseClick(PlantWithDiseases plant, DiseaseRoomModel disease) {
                        Intrinsics.checkNotNullParameter(plant, "plant");
                        Intrinsics.checkNotNullParameter(disease, "disease");
                    }
                };
        adapter.setListener(listener);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the fragment with no arguments Bundle.
         */
        public final CatalogPlantFragment create() {
            return new CatalogPlantFragment();
        }
    }
}
