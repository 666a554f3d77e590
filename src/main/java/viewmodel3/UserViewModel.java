/*
 * Gives the UI a user's activity tracker and point history as LiveData, fetched through a
 * repository. Each load call passes the repository three callbacks, for the data, a State and a
 * message, and each callback writes to its own MutableLiveData. The activity and points feeds use
 * separate sets of fields, so one request never overwrites the other's state or message. onCleared
 * calls the repository's dispose once the ViewModel is cleared.
 */
package viewmodel3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.user.PointHistoryResponse;

import app.repository.UserAccountRepository;

import kotlin.Unit;

import unnamed.ActivityTrackerResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class UserViewModel extends ViewModel {
    /**
     * One repository per ViewModel, released in onCleared.
     */
    private final UserAccountRepository repository = new UserAccountRepository();
    /**
     * Outputs from loadActivityTracker: the data, its state and its message.
     */
    private final MutableLiveData<ActivityTrackerResponse.ActivityTracker> activityTracker = new MutableLiveData<>();
    private final MutableLiveData<State> activityState = new MutableLiveData<>();
    private final MutableLiveData<String> activityMessage = new MutableLiveData<>();
    /**
     * Outputs from loadPointHistory, kept apart from the activity fields.
     */
    private final MutableLiveData<PointHistoryResponse> pointHistory = new MutableLiveData<>();
    private final MutableLiveData<State> pointsState = new MutableLiveData<>();
    private final MutableLiveData<String> pointsMessage = new MutableLiveData<>();

    @Override
    protected void onCleared() {
        this.repository.dispose();
        super.onCleared();
    }

    public final void loadActivityTracker(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Arguments go in the order data callback, state callback, message callback, then the user
        // id.
        this.repository.fetchActivityTracker(new ActivityTrackerCallback(),
                new ActivityStateCallback(),
                new ActivityMessageCallback(), userId);
    }

    /**
     * super(1) gives this Kotlin lambda an arity of one.
     */
    private final class ActivityTrackerCallback extends Lambda<Unit> implements Function1<ActivityTrackerResponse.ActivityTracker, Unit> {
        ActivityTrackerCallback() {
            super(1);
        }

        public final void onActivityTracker(ActivityTrackerResponse.ActivityTracker activityTracker) {
            Intrinsics.checkNotNullParameter(activityTracker, "it");
            // setValue throws when called off the main thread, so the repository has to run this
            // callback there.
            UserViewModel.this.getActivityTracker().setValue(activityTracker);
        }

        @Override
        public Unit invoke(ActivityTrackerResponse.ActivityTracker activityTracker) {
            onActivityTracker(activityTracker);
            return Unit.INSTANCE;
        }
    }

    private final class ActivityStateCallback extends Lambda<Unit> implements Function1<State, Unit> {
        ActivityStateCallback() {
            super(1);
        }

        public final void onActivityState(State state) {
            // A null state fails this check and throws before any value is set.
            Intrinsics.checkNotNullParameter(state, "it");
            UserViewModel.this.getActivityState().setValue(state);
        }

        @Override
        public Unit invoke(State state) {
            onActivityState(state);
            return Unit.INSTANCE;
        }
    }

    private final class ActivityMessageCallback extends Lambda<Unit> implements Function1<String, Unit> {
        ActivityMessageCallback() {
            super(1);
        }

        public final void onActivityMessage(String message) {
            Intrinsics.checkNotNullParameter(message, "it");
            UserViewModel.this.getActivityMessage().setValue(message);
        }

        @Override
        public Unit invoke(String str) {
            onActivityMessage(str);
            return Unit.INSTANCE;
        }
    }

    /**
     * Returns the mutable object itself, so observers can also write values into it.
     */
    public final MutableLiveData<String> getActivityMessage() {
        return this.activityMessage;
    }

    public final MutableLiveData<ActivityTrackerResponse.ActivityTracker> getActivityTracker() {
        return this.activityTracker;
    }

    public final MutableLiveData<State> getActivityState() {
        return this.activityState;
    }

    /**
     * Works like loadActivityTracker but sends its results to the points fields.
     */
    public final void loadPointHistory(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");

        this.repository.fetchPointHistory(new PointHistoryCallback(),
                new PointsStateCallback(),
                new PointsMessageCallback(), userId);
    }

    private final class PointHistoryCallback extends Lambda<Unit> implements Function1<PointHistoryResponse, Unit> {
        PointHistoryCallback() {
            super(1);
        }

        public final void onPointHistory(PointHistoryResponse pointHistoryResponse) {
            Intrinsics.checkNotNullParameter(pointHistoryResponse, "it");
            // Replaces the previous history; LiveData keeps only the latest value.
            UserViewModel.this.getPointHistory().setValue(pointHistoryResponse);
        }

        @Override
        public Unit invoke(PointHistoryResponse pointHistoryResponse) {
            onPointHistory(pointHistoryResponse);
            return Unit.INSTANCE;
        }
    }

    private final class PointsStateCallback extends Lambda<Unit> implements Function1<State, Unit> {
        PointsStateCallback() {
            super(1);
        }

        public final void onPointsState(State state) {
            Intrinsics.checkNotNullParameter(state, "it");
            // Shares the State type with the activity feed but writes to its own field.
            UserViewModel.this.getPointsState().setValue(state);
        }

        @Override
        public Unit invoke(State state) {
            onPointsState(state);
            return Unit.INSTANCE;
        }
    }

    private final class PointsMessageCallback extends Lambda<Unit> implements Function1<String, Unit> {
        PointsMessageCallback() {
            super(1);
        }

        public final void onPointsMessage(String message) {
            Intrinsics.checkNotNullParameter(message, "it");
            // A null message fails the check and throws, so the last message stays unchanged.
            UserViewModel.this.getPointsMessage().setValue(message);
        }

        @Override
        public Unit invoke(String str) {
            onPointsMessage(str);
            return Unit.INSTANCE;
        }
    }

    public final MutableLiveData<String> getPointsMessage() {
        return this.pointsMessage;
    }

    public final MutableLiveData<PointHistoryResponse> getPointHistory() {
        return this.pointHistory;
    }

    /**
     * Reports progress only for point history requests.
     */
    public final MutableLiveData<State> getPointsState() {
        return this.pointsState;
    }
}
