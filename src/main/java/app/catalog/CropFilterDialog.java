/*
 * Shows a fixed-width dialog for filtering the disease catalog by crop and by disease category,
 * backed by a DiseaseViewModel taken from the host activity's store so the selections outlive the
 * dialog. Two LiveData lists in that model drive the view: selected crops fill a two-column grid
 * and the selectedPlants key list, and selected categories tick the checkboxes. Crops are changed
 * through a picker activity whose returned keys are turned back into PlantType values and pushed
 * into the model. Categories are read straight from the checkboxes when Apply is pressed, which
 * restarts the model's step with both lists and closes the dialog.
 */
package app.catalog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.binding.DialogCatalogDiseaseFilterBinding;
import app.photo.ToastHelper;
import adapters.CropFilterAdapter;
import factory.CropViewModelFactory;
import catalog.fragment.DiseaseViewModel;
import com.welnovel.drtania.R;
import com.welnovel.drtania.control.DiseaseType;
import com.welnovel.drtania.control.PlantType;
import com.welnovel.drtania.mvvm.feature.catalog.CatalogCropPickerFilterActivity;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CropFilterDialog extends DialogFragment {
    /**
     * Static holder for the newInstance factory.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding fails if it is read outside
     * that window.
     */
    private DialogCatalogDiseaseFilterBinding binding;
    /**
     * Resolved on first access through createViewModelLazy, using the activity's ViewModelStore
     * and a CropViewModelFactory.
     */
    private final Lazy viewModel;
    /**
     * Local copy of the chosen disease types, refilled from the model's selectedSymptoms and
     * rebuilt from the checkboxes on Apply.
     */
    private final List<DiseaseType> selectedCategories;
    /**
     * Keys of the crops shown in the grid, kept in step with selectedItems and sent to the picker
     * so it can preselect them.
     */
    private final ArrayList<String> selectedPlants;
    /**
     * Replaced with a new adapter every time the crop list changes.
     */
    private CropFilterAdapter selectedCropAdapter;

    public CropFilterDialog() {
        final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            ViewModelFactoryProvider() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                // requireActivity fails before the fragment is attached, so this runs only on the
                // first view model access, not at construction.
                Context context = requireActivity().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "this.requireActivity().applicationContext");
                return new CropViewModelFactory(context);
            }
        }
        final Function0 factoryProducer = new ViewModelFactoryProvider();

        // Scoping to the activity's store means the same DiseaseViewModel instance is returned to
        // every owner using that store, so the dialog's selections survive dismissal and
        // reopening.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(DiseaseViewModel.class),
                new ViewModelStoreSupplier(this),
                factoryProducer
        );
        selectedCategories = new ArrayList<>();
        selectedPlants = new ArrayList<>();
    }

    /**
     * Starts the crop picker with the current keys; its result comes back to onActivityResult
     * under the same request code 111.
     */
    private static final void openCropPicker(CropFilterDialog dialog, View v) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intent intent = new Intent(dialog.requireContext(), CatalogCropPickerFilterActivity.class);
        intent.putStringArrayListExtra("selected_plants", dialog.selectedPlants);
        Unit unit = Unit.INSTANCE;
        dialog.startActivityForResult(intent, 111);
    }

    /**
     * Same launch as openCropPicker, bound to the add-crop text shown when no crop is selected.
     */
    private static final void openCropPickerFromEmpty(CropFilterDialog dialog, View v) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intent intent = new Intent(dialog.requireContext(), CatalogCropPickerFilterActivity.class);
        intent.putStringArrayListExtra("selected_plants", dialog.selectedPlants);
        Unit unit = Unit.INSTANCE;
        dialog.startActivityForResult(intent, 111);
    }

    /**
     * Emptying both lists triggers the observers, which clear selectedPlants, show the empty crop
     * state and untick every category.
     */
    private static final void clearSelections(CropFilterDialog dialog, View v) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        DiseaseViewModel vm = dialog.getViewModel();
        vm.getSelectedItems().setValue(new ArrayList<>());
        vm.getSelectedSymptoms().setValue(new ArrayList<>());
    }

    private static final void applyFilter(CropFilterDialog dialog, View v) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");

        // Categories are taken from the checkboxes rather than from the model, so ticks changed
        // since the last observer update are used.
        dialog.saveCategorySelection();

        DiseaseViewModel vm = dialog.getViewModel();
        // Resets then restarts the model's step before asking it to load diseases for the current
        // crop keys and categories.
        vm.resetStep();
        vm.startStep();
        vm.loadDiseasesFor(dialog.selectedPlants, dialog.selectedCategories);

        dialog.dismiss();
    }

    /**
     * Used when the model reports no categories, so boxes ticked earlier are cleared.
     */
    private final void uncheckAllCategories() {
        getBinding().cbBacteria.setChecked(false);
        getBinding().cbNutrientDeficiency.setChecked(false);
        getBinding().cbFungus.setChecked(false);
        getBinding().cbInsect.setChecked(false);
        getBinding().cbVirus.setChecked(false);
        getBinding().cbOthers.setChecked(false);
    }

    /**
     * Rebuilds the list from scratch in fixed checkbox order; for example, Fungus and Virus ticked
     * give [JAMUR, VIRUS].
     */
    private final void saveCategorySelection() {
        DialogCatalogDiseaseFilterBinding b = getBinding();
        selectedCategories.clear();

        if (b.cbBacteria.isChecked()) {
            selectedCategories.add(DiseaseType.BAKTERI);
        } else {
            selectedCategories.remove(DiseaseType.BAKTERI);
        }

        if (b.cbNutrientDeficiency.isChecked()) {
            selectedCategories.add(DiseaseType.DEFISIENSI_NUTRISI);
        } else {
            selectedCategories.remove(DiseaseType.DEFISIENSI_NUTRISI);
        }

        if (b.cbFungus.isChecked()) {
            selectedCategories.add(DiseaseType.JAMUR);
        } else {
            selectedCategories.remove(DiseaseType.JAMUR);
        }

        if (b.cbInsect.isChecked()) {
            selectedCategories.add(DiseaseType.SERANGGA);
        } else {
            selectedCategories.remove(DiseaseType.SERANGGA);
        }

        if (b.cbVirus.isChecked()) {
            selectedCategories.add(DiseaseType.VIRUS);
        } else {
            selectedCategories.remove(DiseaseType.VIRUS);
        }

        if (b.cbOthers.isChecked()) {
            selectedCategories.add(DiseaseType.LAINNYA);
        } else {
            selectedCategories.remove(DiseaseType.LAINNYA);
        }
    }

    /**
     * An empty list hides the grid and shows the add-crop prompt; otherwise the grid is shown, the
     * prompt hidden and the heading switched to the shown-crops string.
     */
    private final void updateEmptyState(ArrayList<PlantType> plantType) {
        DialogCatalogDiseaseFilterBinding b = getBinding();

        if (plantType.isEmpty()) {
            b.rvFilterPlants.setVisibility(View.GONE);
            b.tvPlantAdd.setVisibility(View.VISIBLE);
        } else {
            b.tvPlantFilterChoice.setText(getString(R.string.catalog_filter_yang_ditampilkan));
            b.rvFilterPlants.setVisibility(View.VISIBLE);
            b.tvPlantAdd.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh two-column vertical staggered grid and adapter for the given crops, then
     * updates the empty-state visibility.
     */
    private final void showSelectedPlants(ArrayList<PlantType> selectedCrops) {
        DialogCatalogDiseaseFilterBinding b = getBinding();

        b.rvFilterPlants.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        selectedCropAdapter = new CropFilterAdapter(context, selectedCrops);

        b.rvFilterPlants.setAdapter(selectedCropAdapter);

        updateEmptyState(selectedCrops);
    }

    /**
     * Fails with a NullPointerException when called before onCreateView or after onDestroyView.
     */
    private final DialogCatalogDiseaseFilterBinding getBinding() {
        DialogCatalogDiseaseFilterBinding b = binding;
        Intrinsics.checkNotNull(b);
        return b;
    }

    /**
     * The first call creates or fetches the model from the activity's store.
     */
    private final DiseaseViewModel getViewModel() {
        return (DiseaseViewModel) viewModel.getValue();
    }

    /**
     * Bound to the view lifecycle so the observers stop when the view is destroyed and never reach
     * a cleared binding; LiveData also delivers the current value once active, which refills the
     * dialog when it reopens.
     */
    private final void observeViewModel() {
        getViewModel().getSelectedItems().observe(getViewLifecycleOwner(), list -> onPlantsLoaded(this, list));
        getViewModel().getSelectedSymptoms().observe(getViewLifecycleOwner(), list -> onCategoriesLoaded(this, list));
    }

    /**
     * Copies the PlantType list for the adapter and rebuilds selectedPlants from each crop's key;
     * a list of two crops gives two keys in the same order.
     */
    private static final void onPlantsLoaded(CropFilterDialog dialog, List list) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");

        dialog.selectedPlants.clear();

        ArrayList<PlantType> selectedCrops = new ArrayList<>();
        // The adapter gets its own list, so later changes to the LiveData list object do not
        // change what it holds.
        selectedCrops.addAll(list);

        for (Object o : list) {
            PlantType p = (PlantType) o;
            dialog.selectedPlants.add(p.getKey());
        }
        dialog.showSelectedPlants(selectedCrops);
    }

    private static final void onCategoriesLoaded(CropFilterDialog dialog, List it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");

        dialog.selectedCategories.clear();

        dialog.selectedCategories.addAll(it);

        if (dialog.selectedCategories.isEmpty()) {
            dialog.uncheckAllCategories();
        } else {
            // check checkbox untuk selection category only

            for (Object o : dialog.selectedCategories) {
                DiseaseType item = (DiseaseType) o;
                // Each of the six DiseaseType values ticks exactly one checkbox; nothing here
                // unticks a box.
                switch (item) {
                    case BAKTERI:
                        dialog.getBinding().cbBacteria.setChecked(true);
                        break;
                    case DEFISIENSI_NUTRISI:
                        dialog.getBinding().cbNutrientDeficiency.setChecked(true);
                        break;
                    case JAMUR:
                        dialog.getBinding().cbFungus.setChecked(true);
                        break;
                    case SERANGGA:
                        dialog.getBinding().cbInsect.setChecked(true);
                        break;
                    case VIRUS:
                        dialog.getBinding().cbVirus.setChecked(true);
                        break;
                    case LAINNYA:
                        dialog.getBinding().cbOthers.setChecked(true);
                        break;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        binding = DialogCatalogDiseaseFilterBinding.inflate(inflater, container, false);
        return getBinding().getRootView();
    }

    @Override
    public void onDestroyView() {
        // Dropped so the inflated views are not held after the view is destroyed; getBinding fails
        // from here on.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        ToastHelper toastHelper = ToastHelper.INSTANCE;

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

        // 300 dp converted to pixels for the dialog width.
        int width = toastHelper.dpToPx(context, 300);

        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content while the
        // width stays fixed; this runs in onStart, once the dialog and its window exist.
        window.setLayout(width, -2);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs the binding, so it must run after onCreateView has inflated it.
        observeViewModel();

        DialogCatalogDiseaseFilterBinding b = getBinding();

        b.tvFilterStatus.setOnClickListener(view -> openCropPicker(this, view));
        b.tvPlantAdd.setOnClickListener(view -> openCropPickerFromEmpty(this, view));
        b.btnResetFilter.setOnClickListener(view -> clearSelections(this, view));
        b.btnApplyFilter.setOnClickListener(view -> applyFilter(this, view));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // -1 is Activity.RESULT_OK; cancelled results and other request codes leave the selection
        // unchanged.
        if (requestCode == 111 && resultCode == -1) {
            ArrayList<String> listExtra = null;
            if (intent != null) {
                listExtra = intent.getStringArrayListExtra("update_selected_crops");
            }

            Log.wtf("DialogFilter", Intrinsics.stringPlus("REQUEST CROP: ", new com.google.gson.Gson().toJson(listExtra)));

            ArrayList<PlantType> plants = new ArrayList<>();

            // A missing extra leaves the list empty, which clears the crop selection below.
            if (listExtra != null) {
                for (Object o : listExtra) {
                    String s = (String) o;
                    PlantType plantType = null;

                    // If lookup throws or returns null (checkNotNull then throws), the key becomes
                    // plant_others, so every returned key adds exactly one crop.
                    try {
                        PlantType.PlantLookup pLookup = PlantType.lookup;
                        Intrinsics.checkNotNullExpressionValue(s, "it");
                        plantType = pLookup.findPlant(s);
                        Intrinsics.checkNotNull(plantType);
                    } catch (Exception e) {
                        e.printStackTrace();
                        plantType = PlantType.plant_others;
                    }

                    if (plantType == null) {
                        continue;
                    } else {
                        plants.add(plantType);
                    }
                }
            }

            // Setting the value triggers onPlantsLoaded, which refreshes selectedPlants and the
            // grid.
            getViewModel().getSelectedItems().setValue(plants);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // No title bar, with the app's dialog theme; set in onCreate so it applies before the
        // dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Constructor taking a Kotlin DefaultConstructorMarker, used with a null marker for the
         * static Companion field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a fresh dialog with empty local selections; the shared view model carries any
         * earlier state.
         */
        public final CropFilterDialog newInstance() {
            return new CropFilterDialog();
        }
    }
}
