/*
 * Shows a two-step bottom sheet where the user picks a plant from a grid built from PlantType and
 * then one of its diseases, reporting the choice through DiseaseCallback before dismissing. A
 * plant tap clears the disease list, sends step 2 into stateSubject and asks
 * PlantCatalogRepository for the plant with its diseases. The result flows through diseasesSubject
 * into the disease adapter, while repository states switch between the empty view and the list.
 * stateSubject decides which list and indicator are shown. View-bound state lives from
 * onCreateView to onDestroyView, while the repository and subscriptions are released in onDestroy.
 */
package plant.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.PlantAdapter;
import app.binding.MentionDiseaseBottomSheetBinding;
import app.photo.ResourceUtils;
import app.repository.PlantCatalogRepository;

import adapters.PlantDiseaseAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welnovel.drtania.control.PlantType;
import com.welnovel.drtania.mvvm.data.database.PlantCatalogDatabase;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.catalog.room.DiseaseRoomModel;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantWithDiseases;
import com.welnovel.drtania.mvvm.data.models.chooseplant.ChoosePlantModel;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlantPickerBottomSheet extends BottomSheetDialogFragment {

    /**
     * Shared entry point for building sheets with arguments.
     */
    public static final Factory FACTORY = new Factory(null);

    /**
     * Set in onCreateView and cleared in onDestroyView. requireBinding throws if anything reads it
     * outside that window.
     */
    private MentionDiseaseBottomSheetBinding binding;
    /**
     * Optional. When it is unset, a disease tap still dismisses the sheet but reports nothing.
     */
    private DiseaseCallback callback;

    private PlantAdapter plantAdapter;
    private PlantDiseaseAdapter diseaseAdapter;

    /**
     * Created in onViewCreated and set to null in onDestroy, so a plant tap after destruction
     * skips the fetch.
     */
    private PlantCatalogRepository presenter;

    /**
     * Carries the step number, which onStateChanged maps to a view. A PublishSubject does not
     * replay, so only values sent after subscription reach onStateChanged.
     */
    private PublishSubject<Integer> stateSubject = PublishSubject.create();
    /**
     * Carries each plant-with-diseases result from the repository to bindDiseases.
     */
    private PublishSubject<PlantWithDiseases> diseasesSubject = PublishSubject.create();
    private io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * Backing list for the plant grid, handed to PlantAdapter as it is.
     */
    private final ArrayList<ChoosePlantModel> plants = new ArrayList<>();
    /**
     * Set on each plant tap and read when the grid is built, to mark the tapped plant active.
     */
    private ChoosePlantModel selectedPlant;
    /**
     * Empty means no preselection. It is filled from the SELECTED_PLANT_ID argument when present.
     */
    private String selectedPlantId = "";

    private final MentionDiseaseBottomSheetBinding requireBinding() {
        MentionDiseaseBottomSheetBinding b = binding;
        // Throws when no view is attached, for example on a call between onDestroyView and the
        // next onCreateView.
        Intrinsics.checkNotNull(b);
        return b;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment returns the root view itself from
        // onCreateView.
        binding = MentionDiseaseBottomSheetBinding.inflate(inflater, container, false);
        return requireBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        PlantCatalogRepository r = presenter;
        // The null checks cover a sheet destroyed before onViewCreated ran, when presenter was
        // never created.
        if (r != null) r.disposeAll();
        presenter = null;
        io.reactivex.rxjava3.disposables.CompositeDisposable d = disposables;
        if (d != null) d.dispose();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding releases the old view while the fragment instance may live on.
        binding = null;
        super.onDestroyView();
    }

    public final void setCallback(DiseaseCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments or a missing key leave selectedPlantId empty. newInstance$default
            // gives exactly that case when it supplies an empty Bundle.
            String sp = args.getString("SELECTED_PLANT_ID");
            if (sp != null) {
                selectedPlantId = sp;
            }
        }
        // Built from the application context, then wrapped in a new repository on each view
        // creation.
        PlantCatalogDatabase db = PlantCatalogDatabase.Companion.getDatabase(requireActivity().getApplicationContext());
        presenter = new PlantCatalogRepository(db);

        PlantType[] values = PlantType.values();
        int i = 0;
        int length = values.length;
        while (i < length) {
            PlantType pt = values[i];
            i++;
            // Types with an empty label are left out of the grid. Each kept type becomes one model
            // holding its key, label and icon, plus an active flag that is true when its key
            // equals the tapped plant's id or, failing that, the SELECTED_PLANT_ID argument. For
            // example, with SELECTED_PLANT_ID equal to one type's key and no tap yet, only that
            // type is added as active.
            if (pt.getLabel().length() > 0) {
                boolean active;
                ChoosePlantModel added;
                ChoosePlantModel selected = selectedPlant;
                if (selected != null && Intrinsics.areEqual(selected.getIdPlant(), pt.getKey())) {
                    String imageUrl = pt.getKey();
                    String imageName = pt.getLabel();
                    Integer iconRes = pt.getIconRes();
                    active = true;
                    added = new ChoosePlantModel(imageUrl, imageName, iconRes, active);
                } else {
                    if (selectedPlantId.length() > 0 && Intrinsics.areEqual(selectedPlantId, pt.getKey())) {
                        String imageUrl = pt.getKey();
                        String imageName = pt.getLabel();
                        Integer iconRes = pt.getIconRes();
                        active = true;
                        added = new ChoosePlantModel(imageUrl, imageName, iconRes, active);
                    } else {
                        String imageUrl = pt.getKey();
                        String imageName = pt.getLabel();
                        Integer iconRes1 = pt.getIconRes();
                        active = false;
                        added = new ChoosePlantModel(imageUrl, imageName, iconRes1, active);
                    }
                }
                plants.add(added);
            }
        }

        Context ctx = requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
        ArrayList<ChoosePlantModel> items = plants;
        PlantAdapter pa = new PlantAdapter(ctx, items);
        this.plantAdapter = pa;
        pa.setListener(new PlantAdapter.PlantSelectListener() {
            @Override
            public void onPlantSelected(ChoosePlantModel item) {
                Intrinsics.checkNotNullParameter(item, "item");
                // Stored before the fetch so the id lookup below reads the item just tapped.
                selectedPlant = item;
                PlantDiseaseAdapter current = diseaseAdapter;
                // Clearing with two empty lists first keeps the previous plant's diseases from
                // showing while the new fetch runs.
                if (current != null) current.updateData(new ArrayList<>(), new ArrayList<>());
                // Switches to the disease step at once, before any result arrives.
                stateSubject.onNext(2);
                PlantCatalogRepository r = presenter;
                if (r != null) {
                    ChoosePlantModel model = selectedPlant;
                    String plantId = model == null ? null : model.getIdPlant();
                    // Results reach diseasesSubject, errors are dropped by NoOpStringHandler, and
                    // state changes switch between the empty view and the list. A null plant id
                    // falls back to the plant_others key.
                    r.fetchPlantWithDiseases(new PlantDetailForwarder(PlantPickerBottomSheet.this), NoOpStringHandler.INSTANCE, new StateVisibilityHandler(PlantPickerBottomSheet.this), plantId == null ? PlantType.plant_others.getKey() : plantId);
                }
            }
        });

        PlantDiseaseAdapter da = new PlantDiseaseAdapter(null, null, false, 3, null);
        this.diseaseAdapter = da;
        da.setListener(new PlantDiseaseAdapter.PlantDiseaseListener() {
            @Override
            public void onPlantClick(PlantWithDiseases data) {
                // A tap on the plant row does nothing beyond the null check.
                Intrinsics.checkNotNullParameter(data, "data");
            }

            @Override
            public void onDiseaseClick(PlantWithDiseases plant, DiseaseRoomModel disease) {
                Intrinsics.checkNotNullParameter(plant, "plant");
                Intrinsics.checkNotNullParameter(disease, "disease");
                DiseaseCallback cb = callback;
                if (cb != null) {
                    // The image URL is baseUrl joined with the first entry of getDiseaseImages, so
                    // a disease needs at least one image entry for this call to go through.
                    cb.onDiseaseSelected(
                            plant.getPlant().getPlantId(),
                            disease.getDiseaseId(),
                            disease.getDiseaseGeneralName(),
                            disease.getDiseaseLatinName(),
                            Intrinsics.stringPlus(disease.getBaseUrl(), disease.getDiseaseImages().get(0))
                    );
                }
                // Dismisses even when no callback is set.
                dismiss();
            }
        });

        io.reactivex.rxjava3.disposables.CompositeDisposable d = disposables;
        // Both subscriptions are made before stateSubject.onNext(1). Because a PublishSubject does
        // not replay, sending 1 earlier would mean showPlants never ran for the first step.
        d.add(diseasesSubject.subscribe((PlantWithDiseases p) -> bindDiseases(PlantPickerBottomSheet.this, p)));
        d = disposables;
        d.add(stateSubject.subscribe((Integer s) -> onStateChanged(PlantPickerBottomSheet.this, s)));
        stateSubject.onNext(1);
        MentionDiseaseBottomSheetBinding b = requireBinding();
        // Three columns laid out vertically, not reversed. The disease list below is a plain
        // vertical list.
        b.rvPlants.setLayoutManager(new GridLayoutManager(requireContext(), 3, 1, false));
        b.rvPlants.setAdapter(plantAdapter);
        b.rvDisease.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        RecyclerView diseaseList = b.rvDisease;
        diseaseList.setAdapter(diseaseAdapter);
        b.ivClose.setOnClickListener((v) -> onCloseClicked(PlantPickerBottomSheet.this, v));
        b.ivBack.setOnClickListener((v) -> onBackToPlantsClicked(PlantPickerBottomSheet.this, v));
    }

    @Override
    public int getTheme() {
        return com.welnovel.drtania.R.style.AppTheme_BottomSheetDialogRounded;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the dialog with the same style getTheme returns, so the rounded bottom-sheet
        // theme applies.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    private static final void bindDiseases(
            final PlantPickerBottomSheet sheet,
            PlantWithDiseases p
    ) {
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        PlantDiseaseAdapter adapter = sheet.diseaseAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diseaseAdapter");
            adapter = null;
        }
        java.util.List<DiseaseRoomModel> diseases = p.getDiseases();
        java.util.List list = CollectionsKt.listOf(p);
        // The adapter gets the single plant as a one-item list together with its diseases, so each
        // update replaces the rows with one plant's data.
        adapter.updateData(list, diseases);
    }

    // 1 shows the plant list, 2 shows the diseases of the selected plant
    private static final void onStateChanged(
            final PlantPickerBottomSheet sheet,
            Integer s
    ) {
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        if (s != null) {
            // Any other value leaves the current step shown, and so does null.
            if (s != 1) {
                if (s == 2) {
                    sheet.showDiseases();
                    return;
                }
                return;
            }
            sheet.showPlants();
        }
    }

    private static final void onCloseClicked(final PlantPickerBottomSheet sheet, View v) {
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        sheet.dismiss();
    }

    private static final void onBackToPlantsClicked(final PlantPickerBottomSheet sheet, View v) {
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        // Returns to the grid only. The disease adapter keeps the last plant's data until another
        // plant is selected.
        sheet.stateSubject.onNext(1);
    }

    /**
     * Swaps the lists and indicator tints for step 2 and shows back instead of close. The
     * empty-disease view is left to StateVisibilityHandler, which picks between it and the list
     * once the fetch reports EMPTY or DONE.
     */
    private final void showDiseases() {
        MentionDiseaseBottomSheetBinding b = requireBinding();
        b.rvPlants.setVisibility(View.GONE);
        b.rvDisease.setVisibility(View.VISIBLE);
        TextView plantIndicator = b.tvPlantIndicator;
        ResourceUtils rs = ResourceUtils.INSTANCE;
        plantIndicator.setBackgroundTintList(ColorStateList.valueOf(rs.getColor(this.requireActivity(), com.welnovel.drtania.R.color.silverstrong, null)));
        TextView diseaseIndicator = b.tvDiseaseIndicator;
        diseaseIndicator.setBackgroundTintList(ColorStateList.valueOf(rs.getColor(this.requireActivity(), com.welnovel.drtania.R.color.secondaryColor, null)));
        b.ivBack.setVisibility(View.VISIBLE);
        b.ivClose.setVisibility(View.GONE);
    }

    /**
     * Mirror of showDiseases. It also hides the empty-disease view, which showDiseases never
     * touches.
     */
    private final void showPlants() {
        MentionDiseaseBottomSheetBinding b = requireBinding();
        b.rvPlants.setVisibility(View.VISIBLE);
        b.rvDisease.setVisibility(View.GONE);
        b.llDiseaseEmpty.setVisibility(View.GONE);
        TextView plantIndicator = b.tvPlantIndicator;
        ResourceUtils rs = ResourceUtils.INSTANCE;
        plantIndicator.setBackgroundTintList(ColorStateList.valueOf(rs.getColor(this.requireActivity(), com.welnovel.drtania.R.color.secondaryColor, null)));
        TextView diseaseIndicator = b.tvDiseaseIndicator;
        diseaseIndicator.setBackgroundTintList(ColorStateList.valueOf(rs.getColor(this.requireActivity(), com.welnovel.drtania.R.color.silverstrong, null)));
        b.ivBack.setVisibility(View.GONE);
        b.ivClose.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the plant id, the disease id, both disease names and a full image URL for the
     * picked disease. It is called just before the sheet dismisses.
     */
    public interface DiseaseCallback {
        void onDiseaseSelected(
                String plantId,
                String diseaseId,
                String diseaseGeneralName,
                String diseaseLatinName,
                String baseDiseaseUrl
        );
    }

    /**
     * Forwards the repository's success value into diseasesSubject, holding a reference to the
     * sheet.
     */
    private static final class PlantDetailForwarder extends Lambda implements Function1 {
        private final PlantPickerBottomSheet sheet;

        PlantDetailForwarder(PlantPickerBottomSheet sheet) {
            super(1);
            this.sheet = sheet;
        }

        public final void invoke(PlantWithDiseases plantWithDiseases) {
            Intrinsics.checkNotNullParameter(plantWithDiseases, "plantWithDiseases");
            sheet.diseasesSubject.onNext(plantWithDiseases);
        }

        @Override public Object invoke(Object p) { invoke((PlantWithDiseases) p); return Unit.INSTANCE; }
    }

    /**
     * Single shared instance that accepts an error message and drops it, so fetch errors change
     * nothing on screen.
     */
    private static final class NoOpStringHandler extends Lambda implements Function1 {
        static final NoOpStringHandler INSTANCE = new NoOpStringHandler();

        NoOpStringHandler() { super(1); }

        public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
        }

        @Override public Object invoke(Object p) { invoke((String) p); return Unit.INSTANCE; }
    }

    /**
     * Runs whenever the repository reports a state. Only EMPTY and DONE change views; any other
     * state leaves them as they are.
     */
    private static final class StateVisibilityHandler extends Lambda implements Function1 {
        private final PlantPickerBottomSheet sheet;

        StateVisibilityHandler(PlantPickerBottomSheet sheet) {
            super(1);
            this.sheet = sheet;
        }

        public final void invoke(State it) {
            Intrinsics.checkNotNullParameter(it, "it");
            switch (it) {
                case EMPTY:
                    sheet.requireBinding().llDiseaseEmpty.setVisibility(View.VISIBLE);
                    sheet.requireBinding().rvDisease.setVisibility(View.GONE);
                    break;
                case DONE:
                    sheet.requireBinding().llDiseaseEmpty.setVisibility(View.GONE);
                    sheet.requireBinding().rvDisease.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        @Override public Object invoke(Object p) { invoke((State) p); return Unit.INSTANCE; }
    }

    /**
     * The public constructor taking a marker delegates to the private one. FACTORY is built
     * through it with null.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public static PlantPickerBottomSheet newInstance$default(
                Factory factory,
                Bundle bundle,
                int mask,
                Object marker
        ) {
            // When bit 1 of mask is set, a new empty Bundle replaces the given one. For example,
            // mask 1 yields a sheet with empty arguments, so selectedPlantId stays empty, while
            // mask 0 keeps the caller's bundle.
            if ((mask & 1) != 0) {
                bundle = new Bundle();
            }

            return factory.newInstance(bundle);
        }

        public final PlantPickerBottomSheet newInstance(Bundle bundle) {
            // bundle must be non-null. It becomes the fragment's arguments, which onViewCreated
            // reads back for SELECTED_PLANT_ID.
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            PlantPickerBottomSheet sheet = new PlantPickerBottomSheet();
            sheet.setArguments(bundle);
            return sheet;
        }
    }
}
