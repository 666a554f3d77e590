/*
 * Parses the land from its arguments and wires three adapters in initViews. It then asks
 * TorviRiaViewModel to load activities, notes, and one recommendation set per plant that has an
 * hst value. Results return through the LiveData observers registered in observeViewModel, which
 * fill the adapters and toggle each list against its empty view by State. These observers use the
 * adapters created in initViews. The two "all" buttons open TorviRiaAllChildActivity for a result,
 * and onActivityResult parses the returned note or activity JSON and forwards it to the callback
 * given to setCallback.
 */
package dalnora;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.torviria.adapter.ActivityAdapter;
import app.torviria.adapter.NoteAdapter;
import app.torviria.adapter.PlantRecommendation;
import app.torviria.adapter.PlantRecommendationAdapter;

import base.BaseFragment;

import app.binding.TorviRiaActivitiesBinding;

import com.google.gson.Gson;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon;
import com.welnovel.drtania.mvvm.data.models.torviria.response.LandActivityResponse;
import com.welnovel.drtania.mvvm.data.models.torviria.response.RenviVioResponse;
import com.welnovel.drtania.mvvm.data.models.torviria.response.LandRecommendationResponse;
import com.welnovel.drtania.mvvm.feature.torviria.view.TorviRiaAllChildActivity;

import app.dialog.RecommendationDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.bravelix.ActivityItem;
import app.bravelix.ActivityTypeMapper;
import app.bravelix.LastActivityModel;

import logging.Logger;

import app.photo.ToastHelper;

import land.viewmodel.TorviRiaViewModel;

/**
 * Land detail screen for one land passed as JSON arguments. It shows the newest three activities,
 * the first three notes and the plant recommendations, and reports taps through
 * DalnoRaCallback.
 */
public final class DalnoRaFragment extends BaseFragment {
    /**
     * Static factory holder; its marker-taking constructor exists so this field can reach the
     * private one.
     */
    public static final Factory Companion = new Factory(null);

    private TorviRiaActivitiesBinding binding;
    /**
     * Resolved on first getValue. It is scoped to this fragment's own ViewModelStore through
     * FragmentProvider and ViewModelStoreProvider.
     */
    private final Lazy viewModel;

    private PlantRecommendationAdapter recommendationAdapter;
    private ActivityAdapter activityAdapter;
    private NoteAdapter noteAdapter;

    /**
     * Null when the arguments or their LAND_MODEL entry are missing; then initViews loads nothing
     * and loadActivities and loadNotes return early.
     */
    private LandCommon.Land land;
    /**
     * Stays null until setCallback; note and activity picks made before that are dropped.
     */
    private DalnoRaCallback callback;

    public DalnoRaFragment() {
        final Fragment fragment = this;
        // FragmentProvider returns this fragment and ViewModelStoreProvider reads its store, so
        // the view model belongs to this fragment, not to the hosting activity.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            fragment,
            Reflection.getOrCreateKotlinClass(TorviRiaViewModel.class),
            new ViewModelStoreProvider(new FragmentProvider(fragment)),
            null
        );
    }

    public static final class Factory {
        private Factory() {}

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final DalnoRaFragment newInstance(LandCommon.Land braveLix) {
            Intrinsics.checkNotNullParameter(braveLix, "braveLix");

            Bundle args = new Bundle();
            // The land travels as Gson JSON under "LAND_MODEL"; readArguments parses it back with
            // LandTypeToken.
            args.putString("LAND_MODEL", new Gson().toJson(braveLix));

            DalnoRaFragment fragment = new DalnoRaFragment();
            fragment.setArguments(args);

            return fragment;
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding releases the destroyed views; any getBinding call throws until
        // createContentView runs again.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void readArguments(Bundle arguments) {
        // The parameter is overwritten with getArguments(), so only the fragment's own arguments
        // are read.
        arguments = getArguments();
        if (arguments != null) {
            String landJson = arguments.getString("LAND_MODEL");
            if (landJson != null) {
                 land = new Gson().fromJson(landJson, new LandTypeToken().getType());
            }
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        binding = TorviRiaActivitiesBinding.inflate(inflater, container, false);

        return getBinding().getRoot();

    }

    @Override
    public void observeViewModel() {
        final DalnoRaFragment fragment = this;

        // Every observer is tied to the view lifecycle owner, so updates stop once the view is
        // destroyed and getBinding is not reached without a view.
        getViewModel().getActivityData().observe(
                getViewLifecycleOwner(), responseObj -> {
                    showActivities(fragment, responseObj);
                });

        getViewModel().getActivityState().observe(
                getViewLifecycleOwner(), state -> {
                    updateActivityState(fragment, state);
                }
        );

        getViewModel().getActivityError().observe(
                getViewLifecycleOwner(), message -> {
                    showActivityError(fragment, message);
                }
        );

        getViewModel().getNoteData().observe(
                getViewLifecycleOwner(), responseObj -> {
                    showNotes(fragment, responseObj);
                }
        );

        getViewModel().getNoteState().observe(
                getViewLifecycleOwner(), state -> {
                    updateNoteState(fragment, state);
                }
        );

        getViewModel().getNoteError().observe(
                getViewLifecycleOwner(), message -> {
                    showErrorMessage(fragment, message);
                }
        );

        // One response arrives per loadRecommendations call; showRecommendations resets this
        // LiveData to null after applying each.
        getViewModel().getRecommendationData().observe(
                getViewLifecycleOwner(), responseObj -> {
                    showRecommendations(fragment, responseObj);
                }
        );

    }

    @Override
    public void initViews() {

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

        // Adapters start empty; the observers replace their contents when results arrive.
        List<RenviVioResponse.Record> noteList = CollectionsKt.emptyList();
        noteAdapter = new NoteAdapter(context, noteList);
        noteAdapter.setListener(new NoteAdapter.OnNoteClickListener() {
            @Override
            public void onNoteClick(RenviVioResponse.Record item) {
                Intrinsics.checkNotNullParameter(item, "item");

                // The callback is read at click time, so one set after initViews still receives
                // taps.
                DalnoRaCallback liveData = callback;
                if (liveData != null) liveData.onNoteSelected(item);
            }
        });

        context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

        List<LastActivityModel> activityList = CollectionsKt.emptyList();
        activityAdapter = new ActivityAdapter(context, activityList);
        activityAdapter.setListener(new ActivityAdapter.OnActivityClickListener() {
            @Override
            public void onActivityClick(LastActivityModel item) {
                Intrinsics.checkNotNullParameter(item, "item");
                DalnoRaCallback liveData = callback;
                if (liveData != null) liveData.onActivitySelected(item);
            }
        });

        final TorviRiaActivitiesBinding binding = getBinding();

        binding.rvNotes.setAdapter(noteAdapter);
        binding.rvLastActivities.setAdapter(activityAdapter);

        // Expand or collapse the recommendation list
        binding.ivExpandCollapse.setOnClickListener(v -> {
            // The list's visibility is the toggle state, and the icon rotation is set to match it.
            if (binding.rvRecommendation.getVisibility() == View.VISIBLE) {
                ToastHelper.INSTANCE.hide(binding.rvRecommendation);
                ToastHelper.INSTANCE.rotateIcon(binding.ivExpandCollapse, false);
            } else {
                ToastHelper.INSTANCE.show(binding.rvRecommendation);
                ToastHelper.INSTANCE.rotateIcon(binding.ivExpandCollapse, true);
            }
        });

        final DalnoRaFragment fragment = this;

        // The activities button uses request code 12 and the notes button code 11;
        // onActivityResult switches on those codes.
        binding.btnLastActivitiesAll.setOnClickListener(v -> openChildActivities(fragment, v));
        binding.btnNotesAll.setOnClickListener(v -> openLandActivities(fragment, v));

        // Without a parsed land nothing loads and recommendationAdapter is never created, so
        // rvRecommendation gets no adapter.
        if (land != null) {

            getViewModel().loadActivities(land.getId());
            getViewModel().loadNotes(land.getId());

            context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

            ArrayList<PlantRecommendation> items = new ArrayList<>();
            recommendationAdapter = new PlantRecommendationAdapter(context, items);
            recommendationAdapter.setListener(new PlantRecommendationAdapter.OnPlantClickListener() {

                @Override
                public void onPlantClick(PlantRecommendation item) {
                    Intrinsics.checkNotNullParameter(item, "item");

                    RecommendationDialog dialog = RecommendationDialog.Companion.newInstance(item);
                    dialog.show(requireActivity().getSupportFragmentManager(), "LandRecommendationDialog");
                }
            });

            // Each plant with a non-null hst gets an empty adapter row plus its own request;
            // plants whose hst is null get neither. Example: hst values 30, null and 45 give two
            // rows and two loadRecommendations calls.
            for (LandCommon.Plant plant : land.getPlants()) {
                Number hst = plant.getHst();
                if (hst == null) continue;
                // intValue truncates a fractional hst, so 30.7 becomes 30 in both the row and the
                // request.
                int hstInt = hst.intValue();
                recommendationAdapter.addPlant(new PlantRecommendation(
                    plant.getPlantId(),
                    hstInt,
                    CollectionsKt.emptyList()
                ));

                getViewModel().loadRecommendations(plant.getPlantId(), hstInt);
            }

            // Set after the loop, so the adapter already holds one row per qualifying plant.
            binding.rvRecommendation.setAdapter(recommendationAdapter);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug(
            "RequestResult: " + requestCode + ", "
            + resultCode + ", " + data
        );

        // Cancelled results and unknown request codes forward nothing.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 11: /* Notes */
                if (data != null) {
                    // TorviRiaAllChildActivity returns the picked note as JSON under "json_note",
                    // parsed here with NoteTypeToken.
                    String json = data.getStringExtra("json_note");
                    final RenviVioResponse.Record dataObject = new Gson().fromJson(
                            json, new NoteTypeToken().getType()
                    );

                    DalnoRaCallback liveData = this.callback;
                    if (liveData != null) liveData.onNoteSelected(dataObject);
                }
                break;
            case 12: /* Activities */
                if (data != null) {
                    String json = data.getStringExtra("json_activity");
                    final LandActivityResponse.Activity record = new Gson().fromJson(
                            json, new ActivityTypeToken().getType()
                    );
                    ActivityTypeMapper mapper = ActivityTypeMapper.INSTANCE;
                    // As in showActivities, an activity whose type the mapper returns null for is
                    // dropped and never reaches the callback.
                    ActivityItem type = mapper.map(record.getType());
                    if (type == null) break;
                    final LastActivityModel dataObject = new LastActivityModel(record, type);

                    DalnoRaCallback liveData = this.callback;
                    if (liveData != null) liveData.onActivitySelected(dataObject);
                }
                break;
        }
    }


    // === PRIVATE FUNCTION ===
    private TorviRiaActivitiesBinding getBinding() {
        // Throws NullPointerException unless called between createContentView and onDestroyView.
        Intrinsics.checkNotNull(binding);
        return binding;
    }
    private TorviRiaViewModel getViewModel() {
        return (TorviRiaViewModel) viewModel.getValue();
    }

    private static void showActivities(DalnoRaFragment fragment, LandActivityResponse responseObj) {
        if (responseObj != null) {
            Logger.debug("getActivities");
            final List<LastActivityModel> mappedData = new ArrayList<>();
            // Activities are mapped first; entries with an unmappable type are skipped before
            // sorting.
            for (LandActivityResponse.Activity activity : responseObj.getActivities()) {
                ActivityTypeMapper mapper = ActivityTypeMapper.INSTANCE;
                ActivityItem type = mapper.map(activity.getType());
                if (type == null) continue;
                mappedData.add(new LastActivityModel(activity, type));
            }

            // The comparator puts o2 first, so order is by timestamp descending: 5, 9, 7 becomes
            // 9, 7, 5. compareValues ranks null below any value, so activities without a timestamp
            // end up last.
            List<LastActivityModel> sortedList = CollectionsKt.sortedWith(
                    mappedData, (o1, o2) -> {
                return ComparisonsKt.compareValues(
                        o2.getActivity().getTimestamp(),
                        o1.getActivity().getTimestamp()
                );
            });

            // Shows at most three: with five sorted items only indices 0 to 2 go to the adapter,
            // and with two both go.
            fragment.activityAdapter.setItems(sortedList.size() > 3 ? sortedList.subList(0, 3) : sortedList);
        }
    }

    private static void updateActivityState(
            DalnoRaFragment fragment,
            State state
    ) {
        if (state != null) {
            TorviRiaActivitiesBinding binding = fragment.getBinding();
            // placeholder chooses which of the activity list and its empty view is visible.
            placeholder(state, binding.rvLastActivities, binding.llActivitiesEmpty);
        }
    }

    private static void showActivityError(
            DalnoRaFragment fragment,
            String responseObj
    ) {
        if (responseObj != null) {
            Logger.error(responseObj);
            ToastHelper.INSTANCE.showToast(fragment, "Terjadi kesalahan!");
        }
    }

    private static void showNotes(DalnoRaFragment fragment, RenviVioResponse responseObj) {
        if (responseObj != null) {
            Logger.debug("getNotes");
            // Same cap of three as activities, but notes keep the order the response gives.
            fragment.noteAdapter.setNotes(
                responseObj.getRecords().size() > 3 ? responseObj.getRecords().subList(
                    0, 3
                ) : responseObj.getRecords());
        }
    }

    private static void updateNoteState(
            DalnoRaFragment fragment,
            State state
    ) {
        if (state != null) {
            TorviRiaActivitiesBinding binding = fragment.getBinding();
            DalnoRaFragment.placeholder(state, binding.rvNotes, binding.llNotesEmpty);
        }
    }

    private static void showErrorMessage(DalnoRaFragment fragment, String message) {
        if (message != null) {
            Logger.error(message);
            ToastHelper.INSTANCE.showToast(fragment, "Terjadi kesalahan!");
        }
    }

    private static void showRecommendations(
            DalnoRaFragment fragment,
            LandRecommendationResponse responseObj
    ) {
        if (responseObj != null) {
            fragment.recommendationAdapter.updateRecommendations(responseObj);

            // Without this reset, LiveData would hand the retained response to a new observer when
            // the view is recreated, and it would be applied again. The null it sets is ignored by
            // the check above.
            fragment.getViewModel().getRecommendationData().setValue(null);
        }
    }

    /**
     * ERROR and EMPTY both show the empty view and DONE shows the list; any other State leaves
     * both visibilities as they are. Callers pass only non-null states, since a switch on a null
     * enum throws.
     */
    private static void placeholder(State state, View list, View emptyView) {
        switch (state) {
            case ERROR:
            case EMPTY:
                list.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                break;
            case DONE:
                list.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                break;
        }
    }

    private static void openChildActivities(
            DalnoRaFragment fragment,
            View view
    ) {
        Context contextChild = fragment.requireContext();
        Intent intentChild = new Intent(
            contextChild,
            TorviRiaAllChildActivity.class
        );
        LandCommon.Land land = fragment.land;
        // With no land, the land_id extra is put as null.
        intentChild.putExtra("land_id", land == null ? null : land.getId());
        // Only this flag and the request code differ from openLandActivities: true with 12 here,
        // false with 11 there.
        intentChild.putExtra("is_children_activity",true);
        fragment.startActivityForResult(intentChild, 12);
    }

    private static void openLandActivities(
            DalnoRaFragment fragment,
            View view
    ) {
        Context contextChild = fragment.requireContext();
        Intent intentChild = new Intent(
            contextChild,
            TorviRiaAllChildActivity.class
        );
        LandCommon.Land land = fragment.land;
        intentChild.putExtra("land_id", land == null ? null : land.getId());
        intentChild.putExtra("is_children_activity",false);
        fragment.startActivityForResult(intentChild, 11);
    }

    // PUBLIC FUNCTION
    public void loadActivities()
    {
        // Public reload hook; does nothing until readArguments has parsed a land.
        if (this.land == null) return;
        this.getViewModel().loadActivities(this.land.getId());
    }

    public void loadNotes()
    {
        if (this.land == null) return;
        this.getViewModel().loadNotes(this.land.getId());
    }

    public final void setCallback(DalnoRaCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Only one callback is held, and a later call replaces the earlier one.
        this.callback = callback;
    }

    // Interface for callback
    public interface DalnoRaCallback {

        void onNoteSelected(RenviVioResponse.Record note);

        void onActivitySelected(LastActivityModel callback);
    }
}
