/*
 * Shows the signed-in user's loyalty points: a formatted point total, a contributions list fed by
 * an activity tracker, and a recent point-history list, each list with a shimmer while loading.
 * initViews loads the stored user and creates empty adapters, initBinding inflates the layout,
 * observeViewModel connects six UserViewModel LiveData streams, and loadInitialData wires the
 * views and calls refreshUserData. That call asks the view model for the tracker and the point
 * history by user id. Results come back through the observers, which fill the adapters and switch
 * visibility. Swipe-to-refresh repeats the same request.
 */
package com.welnovel.drtania.mvvm.feature.taniapoint;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TaniaPointBinding;
import app.camera.viewfinder.SharedPrefManager;
import app.photo.ToastHelper;

import base.BaseActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.user.PointHistoryResponse;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.feature.community.CommunityRankActivity;

import history.ActivityTrackerAdapter;
import history.PointHistoryAdapter;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

import session.UserSessionStore;

import unnamed.ActivityTrackerResponse;

import viewmodel3.UserViewModel;

public final class TaniaPointActivity extends BaseActivity {
    /**
     * Static entry point that other screens use to build an explicit intent for this activity.
     */
    public static final IntentHelper Companion = new IntentHelper((DefaultConstructorMarker) null);
    /**
     * Created empty in initViews, so the contributions list has an adapter before any tracker
     * arrives. onTrackerChanged$lambda$11 pushes each new tracker into it.
     */
    private ActivityTrackerAdapter adapterContribution;
    /**
     * Starts with an empty list. onRecentActivitiesLoaded$lambda$2 replaces its rows with each
     * point-history response.
     */
    private PointHistoryAdapter adapterRecentActivity;
    private TaniaPointBinding binding;
    private UserSessionStore userDataManager;
    /**
     * User read from the session store in initViews. When it is null, loadInitialData skips all
     * list and listener setup, and refreshUserData requests nothing.
     */
    private UserJsonModel user;
    /**
     * Resolved lazily from this activity's ViewModelStore and default factory through the two
     * provider classes. The first getViewModel call, in observeViewModel, creates it.
     */
    private final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class), new TaniaPointViewModelStoreProvider(this), new TaniaPointFactoryProvider(this));

    /**
     * Drives the contributions section from the activity state. DONE, EMPTY and ERROR end the
     * shimmer and show the list; null leaves the views as they were. LOADING also hides
     * llActivityHistoryEmpty, which the recent-activities section uses too.
     */
    private static final void onStateChanged$lambda$0(TaniaPointActivity this$0, State state) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TaniaPointBinding taniaPointBinding = this$0.binding;
        if (taniaPointBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            taniaPointBinding = null;
        }
        // A state missing from WhenMappings gives 0, which matches neither branch, so it also
        // leaves the views unchanged.
        int index = state == null ? -1 : WhenMappings.$SwitchMap$com$welnovel$drtania$mvvm$data$models$State[state.ordinal()];
        if (index == 1) {
            taniaPointBinding.shimmerContributions.setVisibility(View.VISIBLE);
            taniaPointBinding.rvContributions.setVisibility(View.GONE);
            taniaPointBinding.llActivityHistoryEmpty.setVisibility(View.GONE);
        } else if (index >= 2) {
            // This observer never touches the swipe-refresh spinner; only the points-state
            // observer stops it.
            taniaPointBinding.shimmerContributions.setVisibility(View.GONE);
            taniaPointBinding.rvContributions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Logs the raw message but shows the user only a fixed toast. Points messages are handled the
     * same way below.
     */
    private static final void onErrorMessage$lambda$1(TaniaPointActivity this$0, String message) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Logger.error(message);
        ToastHelper toastHelper = ToastHelper.INSTANCE;
        TaniaPointActivity taniaPointActivity = this$0;
        toastHelper.showToast(taniaPointActivity, "Terjadi Kesalahan!");
    }

    private static final void onRecentActivitiesLoaded$lambda$2(TaniaPointActivity this$0, PointHistoryResponse pointHistoryResponse) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PointHistoryAdapter pointHistoryAdapter = this$0.adapterRecentActivity;
        if (pointHistoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterRecentActivity");
            pointHistoryAdapter = null;
        }
        // Only swaps the adapter's data. Which views are visible is decided separately by the
        // points-state observer.
        pointHistoryAdapter.updateActivities(pointHistoryResponse.getActivities());
    }

    /**
     * Drives the recent-activities section from the points state. LOADING shows its shimmer; DONE
     * shows the list; EMPTY shows the empty-history view; ERROR only stops the spinner and keeps
     * the current views. Null, or any state not in WhenMappings, changes nothing.
     */
    private static final void onContributionStateChanged$lambda$4(TaniaPointActivity this$0, State state) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TaniaPointBinding taniaPointBinding = this$0.binding;
        if (taniaPointBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            taniaPointBinding = null;
        }
        switch (state == null ? -1 : WhenMappings.$SwitchMap$com$welnovel$drtania$mvvm$data$models$State[state.ordinal()]) {
            case 1:
                taniaPointBinding.shimmerRecentActivities.setVisibility(View.VISIBLE);
                taniaPointBinding.rvRecentActivities.setVisibility(View.GONE);
                taniaPointBinding.llActivityHistoryEmpty.setVisibility(View.GONE);
                return;
            case 2:
                taniaPointBinding.shimmerRecentActivities.setVisibility(View.GONE);
                taniaPointBinding.rvRecentActivities.setVisibility(View.VISIBLE);
                taniaPointBinding.llActivityHistoryEmpty.setVisibility(View.GONE);
                // DONE, EMPTY and ERROR all end the pull-to-refresh spinner, while LOADING leaves
                // it as it is.
                taniaPointBinding.swipeRefresh.setRefreshing(false);
                return;
            case 3:
                taniaPointBinding.shimmerRecentActivities.setVisibility(View.GONE);
                taniaPointBinding.rvRecentActivities.setVisibility(View.GONE);
                taniaPointBinding.llActivityHistoryEmpty.setVisibility(View.VISIBLE);
                taniaPointBinding.swipeRefresh.setRefreshing(false);
                return;
            case 4:
                taniaPointBinding.swipeRefresh.setRefreshing(false);
                return;
            default:
                return;
        }
    }

    private static final void onContributionError$lambda$5(TaniaPointActivity this$0, String message) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Logger.error(message);
        ToastHelper toastHelper = ToastHelper.INSTANCE;
        TaniaPointActivity taniaPointActivity = this$0;
        toastHelper.showToast(taniaPointActivity, "Terjadi Kesalahan!");
    }

    /**
     * Opens the community ranking screen from the tvPetaniSuper label, with open_petani_super set
     * to true on the intent.
     */
    private static final void openCommunityRank$lambda$6(TaniaPointActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent createIntent = CommunityRankActivity.Companion.createIntent(this$0);
        createIntent.putExtra("open_petani_super", true);
        Unit unit = Unit.INSTANCE;
        this$0.startActivity(createIntent);
    }

    /**
     * Also used by swipe-to-refresh, which passes a null view; the view is ignored.
     */
    private static final void onRefreshRequested$lambda$7(TaniaPointActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.refreshUserData();
    }

    /**
     * Both reward tiles only show the same fixed toast and start no navigation.
     */
    private static final void onFirstRewardClick$lambda$9(TaniaPointActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ToastHelper.INSTANCE.showToast(this$0, "Fitur dalam pengembangan!");
    }

    private static final void onSecondRewardClick$lambda$10(TaniaPointActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ToastHelper.INSTANCE.showToast(this$0, "Fitur dalam pengembangan!");
    }

    private final UserViewModel getViewModel() {
        return (UserViewModel) this.viewModel$delegate.getValue();
    }

    @Override // base.BaseActivity
    public void initViews() {
        new SharedPrefManager(this);
        // Shared session store instance. Its loadUser result supplies the user for the whole
        // screen.
        this.userDataManager = UserSessionStore.Companion.getInstance();
        UserSessionStore userSessionStore = this.userDataManager;
        if (userSessionStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDataManager");
            userSessionStore = null;
        }
        // Takes the first component of loadUser's result as the user. The cast expects that
        // component to be a UserJsonModel or null.
        this.user = (UserJsonModel) userSessionStore.loadUser(this).getFirst();
        // A fresh, empty tracker gives the adapter something to render until the first real
        // tracker is observed.
        this.adapterContribution = new ActivityTrackerAdapter(this, new ActivityTrackerResponse.ActivityTracker());
        this.adapterRecentActivity = new PointHistoryAdapter(this, CollectionsKt.emptyList());
    }

    @Override // base.BaseActivity
    public void initBinding() {
        TaniaPointBinding inflate = TaniaPointBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
    }

    @Override // base.BaseActivity
    public void observeViewModel() {
        // Each observer uses this activity as lifecycle owner, so updates arrive only while it is
        // started. Tracker, activity state and activity message feed the contributions section;
        // point history, points state and points message feed the recent-activities section.
        getViewModel().getActivityTracker().observe(this, tracker -> onTrackerChanged$lambda$11(this, tracker));
        getViewModel().getActivityState().observe(this, state -> onStateChanged$lambda$0(this, state));
        getViewModel().getActivityMessage().observe(this, message -> onErrorMessage$lambda$1(this, message));
        getViewModel().getPointHistory().observe(this, response -> onRecentActivitiesLoaded$lambda$2(this, response));
        getViewModel().getPointsState().observe(this, state -> onContributionStateChanged$lambda$4(this, state));
        getViewModel().getPointsMessage().observe(this, message -> onContributionError$lambda$5(this, message));
    }

    @Override // base.BaseActivity
    public void loadInitialData() {
        // Window and toolbar setup run even without a stored user, so the screen still gets its
        // toolbar titled Loyalitas.
        ToastHelper toastHelper = ToastHelper.INSTANCE;
        TaniaPointActivity taniaPointActivity = this;
        toastHelper.setupWindow(taniaPointActivity);
        TaniaPointBinding taniaPointBinding = this.binding;
        if (taniaPointBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            taniaPointBinding = null;
        }
        MaterialToolbar toolbar = taniaPointBinding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        toastHelper.setupToolbar(toolbar, "Loyalitas", taniaPointActivity);
        // Everything in this block needs a stored user. Without one, the lists get no layout
        // manager or adapter and the refresh listener is never set.
        UserJsonModel userJsonModel = this.user;
        if (userJsonModel != null) {
            // Formats the point total with Indonesian grouping, so 12500 is shown as 12.500.
            taniaPointBinding.layoutTaniaPointTopCard.tvPointValue.setText(NumberFormat.getInstance(new Locale("id", "ID")).format(Integer.valueOf(userJsonModel.getUserInfo().getPoint())));
            taniaPointBinding.layoutTaniaPointTopCardSub.llGift.setOnClickListener(view -> onFirstRewardClick$lambda$9(taniaPointActivity, view));
            taniaPointBinding.layoutTaniaPointTopCardSub.llReward.setOnClickListener(view -> onSecondRewardClick$lambda$10(taniaPointActivity, view));
            taniaPointBinding.tvPetaniSuper.setOnClickListener(view -> openCommunityRank$lambda$6(taniaPointActivity, view));
            // Each list starts hidden behind its shimmer, and the state observers reveal it once
            // loading settles.
            taniaPointBinding.shimmerContributions.setVisibility(View.VISIBLE);
            // Orientation 1 is vertical, and the list is not reversed.
            taniaPointBinding.rvContributions.setLayoutManager(new LinearLayoutManager(this, 1, false));
            RecyclerView recyclerView = taniaPointBinding.rvContributions;
            ActivityTrackerAdapter activityTrackerAdapter = this.adapterContribution;
            if (activityTrackerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterContribution");
                activityTrackerAdapter = null;
            }
            recyclerView.setAdapter(activityTrackerAdapter);
            taniaPointBinding.rvContributions.setVisibility(View.GONE);
            taniaPointBinding.shimmerRecentActivities.setVisibility(View.VISIBLE);
            taniaPointBinding.rvRecentActivities.setLayoutManager(new LinearLayoutManager(this, 1, false));
            RecyclerView recyclerView2 = taniaPointBinding.rvRecentActivities;
            PointHistoryAdapter pointHistoryAdapter = this.adapterRecentActivity;
            if (pointHistoryAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterRecentActivity");
                pointHistoryAdapter = null;
            }
            recyclerView2.setAdapter(pointHistoryAdapter);
            taniaPointBinding.rvRecentActivities.setVisibility(View.GONE);
            // Passes a null view because the refresh callback has none. The spinner this starts is
            // stopped only by the points-state observer.
            taniaPointBinding.swipeRefresh.setOnRefreshListener(() -> onRefreshRequested$lambda$7(taniaPointActivity, null));
        }
        // Runs after the adapters and observers are in place, so returning results have somewhere
        // to go. It does nothing when the user is null.
        refreshUserData();
    }

    private static final void onTrackerChanged$lambda$11(TaniaPointActivity this$0, ActivityTrackerResponse.ActivityTracker tracker) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ActivityTrackerAdapter activityTrackerAdapter = this$0.adapterContribution;
        if (activityTrackerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterContribution");
            activityTrackerAdapter = null;
        }
        // A null tracker fails this check with an exception instead of reaching the adapter.
        Intrinsics.checkNotNullExpressionValue(tracker, "it");
        activityTrackerAdapter.updateActivityTracker(tracker);
    }

    /**
     * Starts both loads for the same user id. Each reports back through its own LiveData streams
     * observed in observeViewModel.
     */
    private final void refreshUserData() {
        UserJsonModel userJsonModel = this.user;
        if (userJsonModel != null) {
            getViewModel().loadActivityTracker(userJsonModel.getUserInfo().getId());
            getViewModel().loadPointHistory(userJsonModel.getUserInfo().getId());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar's up arrow closes the screen. Every item, including that one, is still
        // passed to super, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public static final class IntentHelper {
        private IntentHelper() {
        }

        public IntentHelper(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Builds an explicit intent with no extras; the caller is responsible for starting it.
         */
        public final Intent createIntent(Context ctx) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            return new Intent(ctx, TaniaPointActivity.class);
        }
    }

    // Maps load state ordinals to the switch cases above; unmapped states yield 0.
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$welnovel$drtania$mvvm$data$models$State;

        static {
            int[] mapping = new int[State.values().length];
            mapping[State.LOADING.ordinal()] = 1;
            mapping[State.DONE.ordinal()] = 2;
            mapping[State.EMPTY.ordinal()] = 3;
            mapping[State.ERROR.ordinal()] = 4;
            $SwitchMap$com$welnovel$drtania$mvvm$data$models$State = mapping;
        }
    }
}
