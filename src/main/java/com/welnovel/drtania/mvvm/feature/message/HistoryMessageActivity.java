/*
 * Shows the signed-in user's closed message history, choosing between fresh server data from
 * MessageViewModel and a SharedPreferences copy kept by MessageCache depending on connectivity.
 * initViews loads the session and cache, initBinding inflates the layout, loadInitialData attaches
 * the LiveData observers, and observeViewModel sets up the toolbar, the login prompt, swipe
 * refresh and the connectivity listener. Server responses are sorted newest-asked first, refresh
 * the cached history when the newest entries' update times differ, and then go to displayMessages,
 * which keeps only closed items. The flags loading, dataLoaded and historyEmpty are shared between
 * the state callbacks, the connectivity listener and the refresh listener to pick which view is
 * visible.
 */
package com.welnovel.drtania.mvvm.feature.message;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.MessageHistoryAdapter;
import base.BaseActivity;
import com.google.gson.Gson;
import app.binding.HistoryMessageBinding;
import app.photo.ToastHelper;
import inbox.MessageViewModel;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import logging.Logger;
import network.ConnectivityObserver;
import app.camera.viewfinder.SharedPrefManager;
import session.UserSessionStore;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.message.MessagesResponse;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.feature.login.LoginActivity;
import com.welnovel.drtania.mvvm.feature.register.RegisterActivity;

import java.util.Comparator;
import java.util.List;

public final class HistoryMessageActivity extends BaseActivity {

    /**
     * Set in initBinding; every view helper dereferences it, so they can only run after the layout
     * is inflated.
     */
    private HistoryMessageBinding binding;

    /**
     * Only assigned when the user is logged in; while it is null, the refresh and connectivity
     * listeners skip every load request.
     */
    private UserJsonModel userModel;
    private UserSessionStore userDataManager;
    private SharedPrefManager sharedPrefManager;

    /**
     * Created on the first getValue call, scoped to this activity's ViewModelStore and built with
     * the default factory, so the same view model is reused across configuration changes.
     */
    private final Lazy<MessageViewModel> viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MessageViewModel.class), new StoreProvider(this), new FactoryProvider(this));
    private MessageCache messageManager;

    /**
     * True from the LOADING state until DONE, EMPTY or ERROR arrives; the swipe-refresh listener
     * checks it so a second request is not started while one is running.
     */
    private boolean loading = false;

    /**
     * Becomes true once history is shown or known to be empty (server EMPTY state, offline cache
     * read, or a non-empty display); the connectivity listener then restores the view instead of
     * reloading.
     */
    private boolean dataLoaded = false;

    /**
     * Read together with dataLoaded to choose between the empty view and the list when
     * connectivity changes.
     */
    private boolean historyEmpty = false;

    private MessageHistoryAdapter adapter;

    /**
     * Supplies the activity's ViewModelStore to ViewModelLazy when the view model is first
     * requested.
     */
    private static final class StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final ComponentActivity activity;
        public StoreProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStone = activity.getViewModelStore();
            return viewModelStone;
        }
    }

    /**
     * Supplies the activity's default factory that ViewModelLazy uses to construct
     * MessageViewModel.
     */
    private static final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final ComponentActivity activity;
        public FactoryProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
        @Override
        public final ViewModelProvider.Factory invoke() {
            return activity.getDefaultViewModelProviderFactory();
        }
    }

    @Override
    public void initViews() {
        userDataManager = UserSessionStore.Companion.getInstance();
        sharedPrefManager = new SharedPrefManager(this);
        messageManager = new MessageCache(this);
        if (sharedPrefManager.isLoggedIn()) {
            // The first component of what loadUser returns is taken as the current user.
            userModel = (UserJsonModel) userDataManager.loadUser(this).getFirst();
        }
    }

    @Override
    public void initBinding() {
        binding = HistoryMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void loadInitialData() {
        // Each observer forwards to a static handler with this activity, and is tied to its
        // lifecycle, so no callbacks arrive after it is destroyed.
        getViewModel().getMessagesResponse().observe(this, response -> onHistoryMessagesLoaded(this, response));
        getViewModel().getMessagesState().observe(this, state -> onStateChanged(this, state));
        getViewModel().getMessagesError().observe(this, error -> onError(this, error));
    }

    @Override
    public void observeViewModel() {
        ToastHelper.INSTANCE.init(this);
        Toolbar toolbar = binding.toolbar;

        ToastHelper.INSTANCE.setupToolbar(toolbar, getResources().getString(R.string.message_history), this);

        // Logged-out users get the register and login prompt; refresh and connectivity are still
        // wired, but loads stay blocked because userModel is null.
        if (!sharedPrefManager.isLoggedIn()) {
            binding.notLogin.getRoot().setVisibility(View.VISIBLE);
            binding.rvHistoryMessage.setVisibility(View.GONE);

            binding.notLogin.tvRegister.setOnClickListener(view -> openRegister());
            binding.notLogin.tvLogin.setOnClickListener(view -> openLogin());
        }

        setupRefresh();
        checkConnectionAndLoad();
    }

    private static void onHistoryMessagesLoaded(HistoryMessageActivity activity, MessagesResponse it) {
        // The cached copy is read first so its newest entry can be compared with the server's
        // before deciding whether to overwrite it.
        MessagesResponse offLine = activity.messageManager.getMessages(MessageCache.MessageType.HISTORY_MESSAGES);
        MessagesResponse currentDataOnline = new MessagesResponse();

        // newest question first
        List<MessagesResponse.MessagesResponseItem> messagesSorted = CollectionsKt.sortedWith(it, new Comparator() {
            @Override
            public final int compare(Object o1, Object o2) {
                // Arguments are swapped to get descending order: items asked at 200 and 100 come
                // out as 200 then 100.
                return ComparisonsKt.compareValues(((MessagesResponse.MessagesResponseItem) o2).getAskedAt(),
                        ((MessagesResponse.MessagesResponseItem) o1).getAskedAt());
            }
        });

        // With a cache present, only the first items' updatedAt are compared: cached 500 against
        // server 520 rewrites the cache, while equal values keep it as is.
        if (!offLine.isEmpty()) {
            Logger.info("OverwriteHistoryMessageLocalCache false offLine.isNotEmpty");

            MessagesResponse.MessagesResponseItem offLineSortedItem = CollectionsKt.first(offLine);
            MessagesResponse.MessagesResponseItem messageSortedItem = CollectionsKt.first(messagesSorted);

            long offLineSorted = offLineSortedItem.getUpdatedAt();
            long messageSorted = messageSortedItem.getUpdatedAt();

            if (messageSorted != offLineSorted) {
                Logger.info("OverwriteHistoryMessageLocalCache true");
                currentDataOnline = new MessagesResponse();
                // Only closed items are cached; mask 4 makes the json argument an empty string,
                // which is ignored because the list is written instead.
                currentDataOnline.addAll(CollectionsKt.filter(messagesSorted, MessagesResponse.MessagesResponseItem::getClosed));
                MessageCache.saveMessagesWithDefault(activity.messageManager, MessageCache.MessageType.HISTORY_MESSAGES, currentDataOnline, null, 4, null);
            }
        } else {
            Logger.info("OverwriteHistoryMessageLocalCache true offLine.isEmpty");
            currentDataOnline = new MessagesResponse();
            currentDataOnline.addAll(CollectionsKt.filter(messagesSorted, MessagesResponse.MessagesResponseItem::getClosed));
            MessageCache.saveMessagesWithDefault(activity.messageManager, MessageCache.MessageType.HISTORY_MESSAGES, currentDataOnline, null, 4, null);
        }

        // The full sorted list is passed on; displayMessages does its own filtering to closed
        // items.
        MessagesResponse displayData = new MessagesResponse();
        displayData.addAll(messagesSorted);
        activity.displayMessages(displayData);
    }

    private static void onStateChanged(HistoryMessageActivity activity, State state) {
        // A null state is ignored, leaving the refresh indicator and flags untouched.
        if (state == null) return;

        switch (state) {
            case LOADING:
                activity.showRefreshing();
                break;

            case DONE:
                activity.hideRefreshing();
                break;

            // Setting both flags lets a later reconnect show the empty view without fetching
            // again.
            case EMPTY:
                activity.hideRefreshing();
                activity.showEmptyState();
                activity.dataLoaded = true;
                activity.historyEmpty = true;
                break;

            // Clearing both flags makes the next connected event issue a fresh load.
            case ERROR:
                activity.hideRefreshing();
                activity.dataLoaded = false;
                activity.historyEmpty = false;
                break;
        }
    }

    /**
     * The user sees a fixed toast text; the error detail itself is only logged.
     */
    private static void onError(HistoryMessageActivity activity, String error) {
        ToastHelper.INSTANCE.showToast(activity, "Tejadi kesalahan!");
        Logger.error("ErrorList: " + error);
    }

    private void checkConnectionAndLoad() {
        new ConnectivityObserver(this).observe(this, isConnected -> {
            // A null connectivity value is ignored.
            if (isConnected == null) return;

            if (isConnected) {
                // Reinstalls the refresh listener that is removed while offline.
                setupRefresh();
                updateEmptyVisibility();

                // Already loaded: restore the matching view without another request.
                if (dataLoaded) {
                    if (historyEmpty) {
                        showEmptyState();
                    } else {
                        showList();
                    }
                } else {
                    if (userModel == null) return;
                    getViewModel().loadUserMessages((userModel).getUserInfo().getId());
                }

            } else {
                // Pull-to-refresh is disabled while offline.
                binding.swipeRefresh.setOnRefreshListener(null);

                if (dataLoaded) {
                    if (historyEmpty) {
                        // Shows the no-internet panel and hides the list, the empty view and the
                        // login prompt.
                        showLoadingState();
                    } else {
                        updateEmptyVisibility();
                    }
                    return;
                }

                // On the first offline event with nothing loaded, the cached history is used
                // instead.
                MessagesResponse offline = messageManager.getMessages(MessageCache.MessageType.HISTORY_MESSAGES);
                boolean offlineEmpty = offline.isEmpty();

                if (!offlineEmpty) {
                    displayMessages(offline);
                }

                // The flags are set even for an empty cache, so later offline events do not read
                // the cache again.
                historyEmpty = offlineEmpty;
                dataLoaded = true;

                // With nothing cached, a load is still requested; its outcome comes back through
                // the state and response observers.
                if (historyEmpty) {
                    if (userModel == null) return;
                    getViewModel().loadUserMessages((userModel).getUserInfo().getId());
                }
            }
        });
    }

    private void displayMessages(MessagesResponse offLine) {
        // An empty input only shows the empty view and leaves both flags unchanged.
        if (!offLine.isEmpty()) {

            showList();

            MessagesResponse newMessages = new MessagesResponse();

            // Keeps closed items only: of three items where one is closed, the adapter gets a list
            // of one.
            for (MessagesResponse.MessagesResponseItem item : offLine) {
                if (item.getClosed()) {
                    newMessages.add(item);
                }
            }

            if (newMessages.size() > 0) {
                // A new layout manager and adapter are set on every call, replacing whatever the
                // list showed before.
                binding.rvHistoryMessage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                adapter = new MessageHistoryAdapter(this, newMessages, true);
                adapter.setOnItemClickListener(new MessageHistoryAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, MessagesResponse.MessagesResponseItem item) {
                        Logger.info("position : " + position);
                        Intent goToDetailMessage = new Intent(HistoryMessageActivity.this, DetailMessageActivity.class);
                        // The tapped item is serialized with Gson under the "model" extra for the
                        // detail screen.
                        goToDetailMessage.putExtra("model", new Gson().toJson(item));
                        startActivity(goToDetailMessage);
                    }
                });
                binding.rvHistoryMessage.setAdapter(adapter);

                dataLoaded = true;
                historyEmpty = false;

            } else {
                // Items exist but none is closed: the empty view is shown and historyEmpty set,
                // while dataLoaded is left as it was.
                showEmptyState();
                historyEmpty = true;
            }

        } else {
            showEmptyState();
        }
    }

    private void setupRefresh() {
        // Refresh starts a load only when no load is running and a user is known; otherwise the
        // gesture does nothing.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            if (!loading && userModel != null) {
                getViewModel().loadUserMessages((userModel).getUserInfo().getId());
            }
        });
    }

    private MessageViewModel getViewModel() {
        return viewModel.getValue();
    }

    /**
     * Paired with hideRefreshing so the spinner and the loading flag always change together.
     */
    public void showRefreshing() {
        binding.swipeRefresh.setRefreshing(true);
        loading = true;
    }

    public void hideRefreshing() {
        binding.swipeRefresh.setRefreshing(false);
        loading = false;
    }

    /**
     * Hides the no-internet panel; a logged-out prompt takes precedence over the empty view.
     */
    private void updateEmptyVisibility() {
        binding.noInternet.getRoot().setVisibility(View.GONE);

        if (!sharedPrefManager.isLoggedIn()) {
            binding.notLogin.getRoot().setVisibility(View.VISIBLE);
            binding.rvHistoryMessage.setVisibility(View.GONE);
        } else if (historyEmpty) {
            showEmptyState();
        }
    }

    private void openRegister() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    private void openLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    private void showList() {
        binding.rvHistoryMessage.setVisibility(View.VISIBLE);
        binding.historyNoMessage.getRoot().setVisibility(View.GONE);
    }

    private void showEmptyState() {
        binding.rvHistoryMessage.setVisibility(View.GONE);
        binding.historyNoMessage.getRoot().setVisibility(View.VISIBLE);
    }

    private void showLoadingState() {
        binding.noInternet.getRoot().setVisibility(View.VISIBLE);
        binding.rvHistoryMessage.setVisibility(View.GONE);
        binding.historyNoMessage.getRoot().setVisibility(View.GONE);
        binding.notLogin.getRoot().setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's home button closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
