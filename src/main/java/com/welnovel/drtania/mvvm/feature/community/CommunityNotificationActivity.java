package com.welnovel.drtania.mvvm.feature.community;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.community.listnotification.ListCommunityNotificationModel;
import com.welnovel.drtania.mvvm.data.models.community.listnotification.PayloadListCommunityNotification;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.data.models.user.v5.UserInfo;
import com.welnovel.drtania.mvvm.feature.login.LoginActivity;
import com.welnovel.drtania.mvvm.feature.register.RegisterActivity;

import base.BaseActivity;

import community.NotificationViewModel;

import app.binding.NotificationCommunityBinding;

import app.photo.ToastHelper;

import kotlin.Lazy;

import network.ConnectivityObserver;

import app.adapters.CommunityNotificationAdapter;

import session.UserSessionStore;

import util.MessageHistoryStore;
import app.camera.viewfinder.SharedPrefManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Lists community notifications for the signed-in user. Connectivity changes decide whether to
 * refetch or to show the no-internet view.
 */
public final class CommunityNotificationActivity extends BaseActivity {
    private CommunityNotificationAdapter historyAdapter;
    /**
     * Once set to true, hasPayload is never cleared, and hasEmptyPayload is cleared only when a
     * non-empty list arrives. After that, refreshData reuses the cached result instead of fetching again.
     */
    private boolean hasEmptyPayload;
    private boolean hasPayload;
    private boolean isConnected;
    private NotificationCommunityBinding binding;
    private CommunityNotificationAdapter.OnNotificationClickListener onArticleClickListener;
    /**
     * Mirrors the LOADING and DONE states, so a swipe during an ongoing load does not start a
     * second fetch.
     */
    private boolean refreshing;
    private SharedPrefManager sharedPrefManager;
    private UserSessionStore userDataManager;
    private UserJsonModel userModel;
    private final Lazy viewModel;
    private final String tag = "HistoryMessageFragment";

    public CommunityNotificationActivity() {
        // The view model is built with the activity's default factory and stored in the activity's
        // own ViewModelStore.
        DefaultViewModelFactory factory = new DefaultViewModelFactory(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(NotificationViewModel.class), new CommunityViewModelStoreProvider(this), factory);
    }

    public static final String getTag(CommunityNotificationActivity activity) {
        return activity.tag;
    }

    private final NotificationViewModel getViewModel() {
        return (NotificationViewModel) viewModel.getValue();
    }

    /**
     * The swipe is ignored while a load is running or when no user id is known. The listener is
     * only attached for logged-in users.
     */
    private static final void refreshFromSwipe(CommunityNotificationActivity this$0) {
        UserInfo userInfo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.refreshing)
            return;
        UserJsonModel userJsonModel = this$0.userModel;
        if (userJsonModel == null || (userInfo = userJsonModel.getUserInfo()) == null)
            return;
        String id = userInfo.getId();
        if (id != null)
            this$0.getViewModel().fetchNotifications(id);
    }

    /**
     * Null emissions are ignored. When connected, the data is refreshed. When disconnected, the
     * no-internet view is shown unless an empty result has already arrived.
     */
    private static final void handleConnectivity(CommunityNotificationActivity this$0, Boolean isConnected) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (isConnected != null) {
            boolean connected = isConnected.booleanValue();
            Log.d(this$0.tag, Intrinsics.stringPlus("jaringan isConnected : ", isConnected));
            Intrinsics.checkNotNullExpressionValue(isConnected, "isConnected");
            this$0.isConnected = connected;
            if (connected)
                this$0.refreshData();
            else if (!this$0.hasEmptyPayload)
                this$0.showError();
        }
    }

    /**
     * Checks run in this order: hide no-internet, show the login prompt if logged out, show a
     * cached empty result, show a cached list, and otherwise fetch.
     */
    private final void refreshData() {
        UserInfo userInfo;
        NotificationCommunityBinding binding = this.binding;
        if (binding == null)
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding.noInternet.container.setVisibility(View.GONE);
        SharedPrefManager sharedPrefManager2 = sharedPrefManager;
        if (sharedPrefManager2 == null)
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
        if (!sharedPrefManager2.isLoggedIn()) {
            if (binding == null)
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding.contentNotLogin.container.setVisibility(View.VISIBLE);
            if (binding == null)
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding.rvHistoryMessage.setVisibility(View.GONE);
        } else if (hasEmptyPayload) {
            showEmptyState();
        } else {
            if (hasPayload) {
                showList();
                return;
            }
            if (!hasPayload) {
                UserJsonModel userJsonModel = userModel;
                if (userJsonModel == null || (userInfo = userJsonModel.getUserInfo()) == null)
                    return;
                String id = userInfo.getId();
                if (id != null)
                    getViewModel().fetchNotifications(id);
            }
        }
    }

    /**
     * Every error from the view model ends in the empty state, and that state only appears while
     * connected.
     */
    private static final void handleError(CommunityNotificationActivity this$0, String str) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Log.e(this$0.tag, Intrinsics.stringPlus("notificationError : ", str));
        this$0.showEmptyState();
    }

    /**
     * Does nothing while offline, so the no-internet view from showError is not replaced.
     */
    private final void showEmptyState() {
        if (isConnected) {
            if (binding == null)
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding.rvHistoryMessage.setVisibility(View.GONE);
            if (binding == null)
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding.historyNoMessage.root.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides every other container so that no-internet is the only content visible.
     */
    private final void showError() {
        NotificationCommunityBinding binding = this.binding;
        if (binding == null)
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding.noInternet.container.setVisibility(View.VISIBLE);
        binding.rvHistoryMessage.setVisibility(View.GONE);
        binding.historyNoMessage.root.setVisibility(View.GONE);
        binding.contentNotLogin.container.setVisibility(View.GONE);
    }

    private final void setupRefresh() {
        NotificationCommunityBinding binding = this.binding;
        if (binding == null)
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        CommunityNotificationActivity activity = this;
        binding.swipeRefresh.setOnRefreshListener(() -> refreshFromSwipe(activity));
    }

    /**
     * Only LOADING, DONE and ERROR change the spinner and the refreshing flag. EMPTY leaves both
     * unchanged.
     */
    private static final void handleLoadingState(CommunityNotificationActivity this$0, State state) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (state == null)
            return;
        switch (state) {
            case LOADING: {
                NotificationCommunityBinding binding = this$0.binding;
                if (binding == null)
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding.swipeRefresh.setRefreshing(true);
                this$0.refreshing = true;
                break;
            }
            case DONE:
            case ERROR: {
                NotificationCommunityBinding binding = this$0.binding;
                if (binding == null)
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding.swipeRefresh.setRefreshing(false);
                this$0.refreshing = false;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Any exception while binding the result falls back to the empty state instead of propagating.
     */
    private static final void handleNotifications(CommunityNotificationActivity this$0, ListCommunityNotificationModel it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            this$0.showNotifications(it);
        } catch (Exception e) {
            e.printStackTrace();
            this$0.showEmptyState();
        }
    }

    private static final void openLogin(CommunityNotificationActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0, LoginActivity.class));
    }

    private static final void openRegister(CommunityNotificationActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0, RegisterActivity.class));
    }

    /**
     * A null payload shows the empty state without setting either flag, so a later reconnect
     * fetches again. A non-empty list sets hasPayload, and an empty list sets hasEmptyPayload.
     * This needs onArticleClickListener, which is set only for logged-in users.
     */
    private final void showNotifications(ListCommunityNotificationModel it) {
        if (it.getPayload() != null) {
            showList();
            if (it.getPayload().size() > 0) {
                NotificationCommunityBinding binding = this.binding;
                if (binding == null)
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding.rvHistoryMessage.setLayoutManager(new LinearLayoutManager(this, 1, false));
                CommunityNotificationAdapter adapter = new CommunityNotificationAdapter(it.getPayload(), this);
                historyAdapter = adapter;
                CommunityNotificationAdapter.OnNotificationClickListener listener = onArticleClickListener;
                if (listener == null)
                    Intrinsics.throwUninitializedPropertyAccessException("onArticleClickListener");
                adapter.setClickListener(listener);
                if (binding == null)
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                RecyclerView recyclerView = binding.rvHistoryMessage;
                CommunityNotificationAdapter currentAdapter = historyAdapter;
                if (currentAdapter == null)
                    Intrinsics.throwUninitializedPropertyAccessException("historyMessageRecyclerAdapter");
                recyclerView.setAdapter(currentAdapter);
                hasPayload = true;
                hasEmptyPayload = false;
                return;
            }
            showEmptyState();
            hasEmptyPayload = true;
            return;
        }
        showEmptyState();
    }

    private final void showList() {
        NotificationCommunityBinding binding = this.binding;
        if (binding == null)
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding.rvHistoryMessage.setVisibility(View.VISIBLE);
        if (binding == null)
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding.historyNoMessage.root.setVisibility(View.GONE);
    }

    private final void initArticleClickListener() {
        // A tap opens the post detail, passing the item's community_id as post_id.
        onArticleClickListener = new CommunityNotificationAdapter.OnNotificationClickListener() {
            @Override
            public void onItemClick(int position, PayloadListCommunityNotification model) {
                Intrinsics.checkNotNullParameter(model, "model");
                Log.d(CommunityNotificationActivity.getTag(CommunityNotificationActivity.this), Intrinsics.stringPlus("position : ", Integer.valueOf(position)));
                Intent intent = new Intent(CommunityNotificationActivity.this, CommunityDetailPostActivity.class);
                intent.putExtra("post_id", model.getCommunity_id());
                CommunityNotificationActivity.this.startActivity(intent);
            }
        };
    }

    private final void observeConnectivity() {
        CommunityNotificationActivity activity = this;
        new ConnectivityObserver(this).observe(this, connected -> handleConnectivity(activity, connected));
    }

    @Override
    public void initViews() {
        sharedPrefManager = new SharedPrefManager(this);
        new MessageHistoryStore("msgHistoryCht75");
        userDataManager = UserSessionStore.Companion.getInstance();
        SharedPrefManager sharedPrefManager2 = sharedPrefManager;
        if (sharedPrefManager2 == null)
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
        // Logged-in users get swipe refresh; the first connectivity report fetches. Connectivity is
        // observed in both the logged-in and logged-out cases.
        if (sharedPrefManager2.isLoggedIn()) {
            UserSessionStore userSessionStore = userDataManager;
            if (userSessionStore == null)
                Intrinsics.throwUninitializedPropertyAccessException("userDataManager");
            UserJsonModel userJsonModel = (UserJsonModel) userSessionStore.loadUser(this).getFirst();
            userModel = userJsonModel;
            setupRefresh();
        }
        observeConnectivity();
    }

    @Override
    public void initBinding() {
        NotificationCommunityBinding inflate = NotificationCommunityBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        binding = inflate;
        if (inflate == null)
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        setContentView(inflate.getRoot());
    }

    @Override
    public void loadInitialData() {
        CommunityNotificationActivity activity = this;
        getViewModel().getNotificationsState().observe(this, state -> handleLoadingState(activity, state));
        getViewModel().getNotifications().observe(this, model -> handleNotifications(activity, model));
        getViewModel().getNotificationsError().observe(this, s -> handleError(activity, s));
    }

    @Override
    public void observeViewModel() {
        ToastHelper toastHelper = ToastHelper.INSTANCE;
        toastHelper.prepareActivity(this);
        NotificationCommunityBinding binding = this.binding;
        if (binding == null)
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        Toolbar toolbar = binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        String title = getString(R.string.tanya_komunitas_notification_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.tanya\u2026nitas_notification_title)");
        toastHelper.setupToolbar(toolbar, title, this);
        SharedPrefManager sharedPrefManager2 = sharedPrefManager;
        if (sharedPrefManager2 == null)
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
        // Logged-out users see the login and register prompt, and the method returns before
        // initArticleClickListener runs.
        if (!sharedPrefManager2.isLoggedIn()) {
            binding.contentNotLogin.container.setVisibility(View.VISIBLE);
            binding.rvHistoryMessage.setVisibility(View.GONE);
            CommunityNotificationActivity activity = this;
            binding.contentNotLogin.tvRegister.setOnClickListener(view -> openRegister(activity, view));
            binding.contentNotLogin.tvLogin.setOnClickListener(view -> openLogin(activity, view));
            return;
        }
        initArticleClickListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
