/*
 * Runs three independent land requests (activities, notes and recommendations), each exposed as a
 * data, a state and an error LiveData. Each load method hands LandRepository three fresh callback
 * objects plus its arguments; when the repository invokes one, it writes its value into the
 * matching LiveData with setValue. Because setValue has to run on the main thread, the callbacks
 * must be invoked there. onCleared asks the repository to clear its disposables when the view
 * model is released.
 */
package land.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.torviria.response.LandActivityResponse;
import com.welnovel.drtania.mvvm.data.models.torviria.response.RenviVioResponse;
import com.welnovel.drtania.mvvm.data.models.torviria.response.LandRecommendationResponse;

import app.repository.LandRepository;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class TorviRiaViewModel extends ViewModel {
    /**
     * One repository per view model instance; its disposables are cleared only in onCleared.
     */
    private final LandRepository repository = new LandRepository();

    /**
     * The three triples stay separate per request, so an error from one load never lands in
     * another request's streams.
     */
    private final MutableLiveData<LandActivityResponse> activityData = new MutableLiveData<>();
    private final MutableLiveData<String> activityError = new MutableLiveData<>();
    private final MutableLiveData<State> activityState = new MutableLiveData<>();
    private final MutableLiveData<RenviVioResponse> noteData = new MutableLiveData<>();
    private final MutableLiveData<State> noteState = new MutableLiveData<>();
    private final MutableLiveData<String> noteError = new MutableLiveData<>();
    private final MutableLiveData<LandRecommendationResponse> recommendationData = new MutableLiveData<>();
    private final MutableLiveData<State> recommendationState = new MutableLiveData<>();
    private final MutableLiveData<String> recommendationError = new MutableLiveData<>();


    @Override
    protected void onCleared() {
        // Called once, when the owning ViewModelStore clears this view model.
        repository.clearDisposables();
        super.onCleared();
    }

    /**
     * Each call creates new callbacks, but they write to the same three LiveData objects, so
     * observers see only the most recent value delivered.
     */
    public final void loadActivities(String landId) {
        Intrinsics.checkNotNullParameter(landId, "landId");
        repository.getLandActivities(
                new ActivityDataCallback(),
                new ActivityStateCallback(),
                new ActivityErrorCallback(),
                landId
        );
    }
    /**
     * These getters return the MutableLiveData itself, not a read-only LiveData view.
     */
    public final MutableLiveData<String> getActivityError() {
        return activityError;
    }
    public final MutableLiveData<LandActivityResponse> getActivityData() {
        return activityData;
    }
    public final MutableLiveData<State> getActivityState() {
        return activityState;
    }
    public final MutableLiveData<String> getNoteError() {
        return noteError;
    }
    public final MutableLiveData<RenviVioResponse> getNoteData() {
        return noteData;
    }
    public final MutableLiveData<State> getNoteState() {
        return noteState;
    }

    public final void loadNotes(String landId) {
        Intrinsics.checkNotNullParameter(landId, "landId");
        repository.getLandNotes(
                new NoteDataCallback(),
                new NoteStateCallback(),
                new NoteErrorCallback(),
                landId
        );
    }

    /**
     * percentage is forwarded unchanged; no range check happens here.
     */
    public final void loadRecommendations(String plantId, int percentage) {
        Intrinsics.checkNotNullParameter(plantId, "plantId");
        repository.fetchRecommendations(
                new RecommendationDataCallback(),
                new RecommendationStateCallback(),
                new RecommendationErrorCallback(),
                plantId,
                percentage
        );
    }
    public final MutableLiveData<String> getRecommendationError() {
        return recommendationError;
    }

    public final MutableLiveData<LandRecommendationResponse> getRecommendationData() {
        return recommendationData;
    }

    public final MutableLiveData<State> getRecommendationState() {
        return recommendationState;
    }
    /**
     * Function1 adapter: invoke casts the raw argument, forwards it to onResult and returns Unit;
     * a value of another type fails with ClassCastException at the cast.
     */
    private final class ActivityDataCallback extends Lambda implements Function1 {
        ActivityDataCallback() {
            super(1);
        }

        public final void onResult(LandActivityResponse response) {
            // Throws NullPointerException if the repository delivers null.
            Intrinsics.checkNotNullParameter(response, "it");
            TorviRiaViewModel.this.getActivityData().setValue(response);
        }

        @Override
        public Object invoke(Object o) {
            onResult((LandActivityResponse) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same adapter shape, carrying the activity request's error message into activityError.
     */
    private final class ActivityErrorCallback extends Lambda implements Function1 {
        ActivityErrorCallback() {
            super(1);
        }

        public final void onResult(String error) {
            Intrinsics.checkNotNullParameter(error, "it");
            TorviRiaViewModel.this.getActivityError().setValue(error);
        }

        @Override
        public Object invoke(Object o) {
            onResult((String) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Forwards each State reported for the activity request, so observers can follow its progress.
     */
    private final class ActivityStateCallback extends Lambda implements Function1 {
        ActivityStateCallback() {
            super(1);
        }

        public final void onResult(State state) {
            Intrinsics.checkNotNullParameter(state, "it");
            TorviRiaViewModel.this.getActivityState().setValue(state);
        }

        @Override
        public Object invoke(Object o) {
            onResult((State) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Adapter for the note request's result; a null response throws in onResult.
     */
    private final class NoteDataCallback extends Lambda implements Function1 {
        NoteDataCallback() {
            super(1);
        }

        public final void onResult(RenviVioResponse response) {
            Intrinsics.checkNotNullParameter(response, "it");
            TorviRiaViewModel.this.getNoteData().setValue(response);
        }

        @Override
        public Object invoke(Object o) {
            onResult((RenviVioResponse) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Writes the note request's error message to noteError; a null message throws.
     */
    private final class NoteErrorCallback extends Lambda implements Function1 {
        NoteErrorCallback() {
            super(1);
        }

        public final void onResult(String error) {
            Intrinsics.checkNotNullParameter(error, "it");
            TorviRiaViewModel.this.getNoteError().setValue(error);
        }

        @Override
        public Object invoke(Object o) {
            onResult((String) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Forwards note request State values to noteState.
     */
    private final class NoteStateCallback extends Lambda implements Function1 {
        NoteStateCallback() {
            super(1);
        }

        public final void onResult(State state) {
            Intrinsics.checkNotNullParameter(state, "it");
            TorviRiaViewModel.this.getNoteState().setValue(state);
        }

        @Override
        public Object invoke(Object o) {
            onResult((State) o);
            return Unit.INSTANCE;
        }
    }


    /**
     * Adapter for the recommendation result; invoke casts to LandRecommendationResponse before
     * onResult stores it.
     */
    private final class RecommendationDataCallback extends Lambda implements Function1 {
        RecommendationDataCallback() {
            super(1);
        }

        public final void onResult(LandRecommendationResponse response) {
            Intrinsics.checkNotNullParameter(response, "it");
            TorviRiaViewModel.this.getRecommendationData().setValue(response);
        }

        @Override
        public Object invoke(Object o) {
            onResult((LandRecommendationResponse) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Writes the recommendation error message to recommendationError; a null message throws.
     */
    private final class RecommendationErrorCallback extends Lambda implements Function1 {
        RecommendationErrorCallback() {
            super(1);
        }

        public final void onResult(String error) {
            Intrinsics.checkNotNullParameter(error, "it");
            TorviRiaViewModel.this.getRecommendationError().setValue(error);
        }

        @Override
        public Object invoke(Object o) {
            onResult((String) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Forwards recommendation request State values to recommendationState, in the order the
     * repository reports them.
     */
    private final class RecommendationStateCallback extends Lambda implements Function1 {
        RecommendationStateCallback() {
            super(1);
        }

        public final void onResult(State state) {
            Intrinsics.checkNotNullParameter(state, "it");
            TorviRiaViewModel.this.getRecommendationState().setValue(state);
        }

        @Override
        public Object invoke(Object o) {
            onResult((State) o);
            return Unit.INSTANCE;
        }
    }



}
