package inbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.MessagePageBinding;
import app.camera.viewfinder.SharedPrefManager;
import network.ConnectivityObserver;
import logging.Logger;
import app.photo.PhotoUtils;
import app.photo.ToastHelper;
import base.BaseFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.analytics.AnalyticsKt;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.firebase.ktx.Firebase;
import com.google.gson.Gson;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.message.MessagesResponse;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.data.models.user.v5.UserInfo;
import com.welnovel.drtania.mvvm.feature.askexpert.AskExpertActivity;
import com.welnovel.drtania.mvvm.feature.login.LoginActivity;
import com.welnovel.drtania.mvvm.feature.message.DetailMessageActivity;
import com.welnovel.drtania.mvvm.feature.message.HistoryMessageActivity;
import com.welnovel.drtania.mvvm.feature.message.MessageCache;
import adapters.MessageHistoryAdapter;
import com.welnovel.drtania.mvvm.feature.register.RegisterActivity;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import session.UserSessionStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public final class InboxFragment extends BaseFragment {

    @Nullable
    private final Lazy viewModel$delegate;
    private MessagePageBinding binding;
    private boolean isActive;
    private boolean isEmptyState;
    private boolean isRefreshing;
    @Nullable
    private MessageCache messageManager;
    @Nullable
    private FirebaseAnalytics firebaseAnalytics;
    @Nullable
    private SharedPrefManager sharedPrefManager;
    @Nullable
    private UserSessionStore userDataManager;
    @Nullable
    private UserJsonModel user;
    @Nullable
    private OnUnreadCountListener unreadListener;
    private MessageHistoryAdapter adapter;

    /**
     * Callback interface for unread message count updates
     */
    public interface OnUnreadCountListener {
        void onUnreadCountChanged(int count);
    }

    public InboxFragment() {
        FragmentProducer fragmentProducer = new FragmentProducer(this);
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(MessageViewModel.class),
                new ViewModelStoreProducer(fragmentProducer),
                null
        );
    }

    /**
     * Initialize dependencies and load the stored user
     */

    @Override
    public void readArguments(Bundle arguments) {
        firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);

        // Initialize managers
        sharedPrefManager = new SharedPrefManager(requireContext());
        MessageCache.Companion companion = MessageCache.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        messageManager = companion.getInstance(requireActivity);
        userDataManager = UserSessionStore.Companion.getInstance();

        SharedPrefManager sharedPrefManager2 = sharedPrefManager;
        if (sharedPrefManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
            sharedPrefManager2 = null;
        }
        if (sharedPrefManager2.isLoggedIn()) {
            UserSessionStore userSessionStore = userDataManager;
            if (userSessionStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userDataManager");
                userSessionStore = null;
            }
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            Pair<UserJsonModel, Exception> userResult = userSessionStore.loadUser(requireContext);
            UserJsonModel value = userResult.getFirst();
            user = value;
            if (value == null) {
                if (userResult.getSecond() != null) {
                    PhotoUtils photoUtils = PhotoUtils.INSTANCE;
                    FragmentActivity requireActivity2 = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    photoUtils.handleUserDataError(requireActivity2, userResult);
                }
            }
        }

    }

    /**
     * Create content view with data binding
     *
     * @param inflater  LayoutInflater to use
     * @param container Container ViewGroup
     * @param bundle    Saved instance state
     * @return View to display
     */

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle bundle) {

        binding = MessagePageBinding.inflate(inflater, container, false);
        LinearLayout layout = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
        return layout;
    }

    /**
     * Observe ViewModel
     */

    @Override
    public void observeViewModel() {
        getViewModel().getMessagesResponse().observe(getViewLifecycleOwner(), (messagesResponse)
                -> InboxFragment.onMessagesLoaded(InboxFragment.this, messagesResponse));

        getViewModel().getMessagesState().observe(getViewLifecycleOwner(), (state) ->
                InboxFragment.onStateChanged(InboxFragment.this, state));

        getViewModel().getMessagesError().observe(getViewLifecycleOwner(), (message) ->
                InboxFragment.onErrorMessage(InboxFragment.this, message));
    }

    /**
     * Setup view
     */

    @Override
    public void initViews() {

        Logger.log("Fragment Setup View");
        ToastHelper toastHelper = ToastHelper.INSTANCE;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        toastHelper.applyWindowStyle(requireActivity);

        final MessagePageBinding binding = getBinding();
        Toolbar toolbar = binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");

        String string = getResources().getString(R.string.nav_title_message);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.nav_title_message)");
        toastHelper.setupToolbar(this, toolbar, string);
        binding.btnHistory.setOnClickListener((view) ->
                InboxFragment.onHistoryClicked(InboxFragment.this, view));

        SharedPrefManager sharedPrefManager2 = sharedPrefManager;
        if (sharedPrefManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
            sharedPrefManager2 = null;
        }

        if (!sharedPrefManager2.isLoggedIn()) {
            binding.toolbar.setVisibility(View.GONE);
            binding.contentNotLogin.getRoot().setVisibility(View.VISIBLE);
            binding.contentMessageMainLayout.rootView.setVisibility(View.GONE);
            binding.contentNotLogin.tvRegister.setOnClickListener((view) ->
                    InboxFragment.onRegisterClicked(InboxFragment.this, view));

            binding.contentNotLogin.tvLogin.setOnClickListener((view) ->
                    InboxFragment.onLoginClicked(InboxFragment.this, view));
        } else {
            setupAskExpertClick();
        }

        // Register connectivity observer and handle changes
        observeNetwork();
    }

    private static final void onAskExpertClicked(
            InboxFragment inboxFragment,
            View view
    ) {
        Intrinsics.checkNotNullParameter(inboxFragment, "this$0");
        inboxFragment.startActivity(
                new Intent(inboxFragment.requireContext(), AskExpertActivity.class)
        );
    }

    private static final void onHistoryClicked(
            InboxFragment inboxFragment,
            View view
    ) {
        Intrinsics.checkNotNullParameter(inboxFragment, "this$0");
        inboxFragment.startActivity(
                new Intent(
                        inboxFragment.requireContext(), HistoryMessageActivity.class
                )
        );
    }

    private static final void onRegisterClicked(
            InboxFragment inboxFragment,
            View view
    ) {
        Intrinsics.checkNotNullParameter(inboxFragment, "this$0");
        inboxFragment.startActivity(
                new Intent(inboxFragment.requireContext(), RegisterActivity.class)
        );
    }

    private static final void onLoginClicked(
            InboxFragment inboxFragment,
            View view
    ) {
        Intrinsics.checkNotNullParameter(inboxFragment, "this$0");
        inboxFragment.startActivity(
                new Intent(inboxFragment.requireContext(), LoginActivity.class)
        );
    }

    private final void showList() {
        if (isActive) {
            MessagePageBinding binding = getBinding();
            binding.contentMessageMainLayout.rootView.setVisibility(View.VISIBLE);
            binding.conlayMessageNoMessage.getRoot().setVisibility(View.GONE);
        }
    }

    private final void showOffline() {
        if (isActive) {
            MessagePageBinding binding = getBinding();
            binding.conlayNoInternet.getRoot().setVisibility(View.VISIBLE);
            binding.contentMessageMainLayout.rootView.setVisibility(View.GONE);
            binding.conlayMessageNoMessage.getRoot().setVisibility(View.GONE);
            binding.contentNotLogin.getRoot().setVisibility(View.GONE);
        }
    }

    private final void showEmpty() {
        if (isActive) {
            MessagePageBinding binding = getBinding();
            binding.contentMessageMainLayout.rootView.setVisibility(View.GONE);
            binding.conlayMessageNoMessage.getRoot().setVisibility(View.VISIBLE);
        }
    }

    private final MessagePageBinding getBinding() {
        MessagePageBinding messagePageBinding = binding;
        Intrinsics.checkNotNull(messagePageBinding);
        return messagePageBinding;
    }

    private MessageViewModel getViewModel() {

        return (MessageViewModel) viewModel$delegate.getValue();
    }

    private final void updateLoginState() {
        if (isActive) {
            MessagePageBinding binding = getBinding();
            binding.conlayNoInternet.getRoot().setVisibility(View.GONE);

            // Handle user-specific UI
            SharedPrefManager sharedPrefManager2 = sharedPrefManager;
            if (sharedPrefManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
                sharedPrefManager2 = null;
            }
            if (!sharedPrefManager2.isLoggedIn()) {

                binding.contentMessageMainLayout.rootView.setVisibility(View.GONE);
                binding.conlayMessageNoMessage.getRoot().setVisibility(View.GONE);
                binding.contentNotLogin.getRoot().setVisibility(View.VISIBLE);

            } else {

                binding.contentNotLogin.getRoot().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("Fragment Resume");
        isActive = true;
        SharedPrefManager sharedPrefManager2 = sharedPrefManager;
        if (sharedPrefManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
            sharedPrefManager2 = null;
        }
        String id;
        if (sharedPrefManager2.isLoggedIn()) {
            UserSessionStore userSessionStore = userDataManager;
            if (userSessionStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userDataManager");
                userSessionStore = null;
            }
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            Pair<UserJsonModel, Exception> userResult = userSessionStore.loadUser(requireContext);
            UserJsonModel value = userResult.getFirst();
            this.user = value;
            if (value == null) {
                if (userResult.getSecond() != null) {
                    PhotoUtils photoUtils = PhotoUtils.INSTANCE;
                    FragmentActivity requireActivity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    photoUtils.handleUserDataError(requireActivity, userResult);
                    id = "GUEST";
                } else {
                    id = "GUEST";
                }
            } else {
                UserJsonModel userJsonModel = this.user;
                UserInfo userInfo = (userJsonModel == null || (userJsonModel == null) || (userJsonModel == null)) ? null : userJsonModel.getUserInfo();
                id = (userInfo != null) ? userInfo.getId() : null;
                if (id == null) {
                    id = "GUEST";
                }
            }
        } else {
            id = "GUEST";
        }
        if (this.firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        }
        ParametersBuilder eventParams = new ParametersBuilder();
        eventParams.param("user", id);
        eventParams.param("screen_name", "Inbox Page");
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        }
        firebaseAnalytics.logEvent("screen_opened", eventParams.getBundle());
    }

    private static final void onMessagesLoaded(
            InboxFragment inboxFragment,
            MessagesResponse messagesResponse
    ) {
        Intrinsics.checkNotNullParameter(inboxFragment, "this$0");
        MessageCache messageCache = inboxFragment.messageManager;
        if (messageCache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageManager");
            messageCache = null;
        }
        MessagesResponse offLine = messageCache.getMessages(MessageCache.MessageType.MESSAGES);
        Intrinsics.checkNotNullExpressionValue(messagesResponse, "messagesResponse");
        // Newest questions first
        List<MessagesResponse.MessagesResponseItem> sortedMessages = CollectionsKt.sortedWith(
                messagesResponse, new Comparator<MessagesResponse.MessagesResponseItem>() {
                    @Override
                    public final int compare(MessagesResponse.MessagesResponseItem first,
                                             MessagesResponse.MessagesResponseItem second) {
                        return ComparisonsKt.compareValues(
                                second.getAskedAt(),
                                first.getAskedAt()
                        );
                    }
                }
        );
        if (!offLine.isEmpty()) {
            Logger.log("OverwriteMessageLocalCache false offLine.isNotEmpty");
            if (CollectionsKt.first(sortedMessages).getUpdatedAt()
                    != CollectionsKt.first(offLine).getUpdatedAt()) {
                Logger.log("OverwriteMessageLocalCache true");
                inboxFragment.saveMessagesToCache(sortedMessages);
            }
        } else {
            Logger.log("OverwriteMessageLocalCache true offLine.isEmpty");
            inboxFragment.saveMessagesToCache(sortedMessages);
        }
        MessagesResponse sortedResponse = new MessagesResponse();
        sortedResponse.addAll(sortedMessages);
        inboxFragment.displayMessages(sortedResponse);
    }

    private static final void onStateChanged(
            InboxFragment inboxFragment,
            State state
    ) {
        Intrinsics.checkNotNullParameter(inboxFragment, "this$0");
        if (inboxFragment.isActive) {
            if (state != null) {
                switch (state) {
                    case LOADING:
                        inboxFragment.isRefreshing = true;
                        inboxFragment.getBinding().swipeRefresh.setRefreshing(true);
                        break;
                    case DONE:
                        inboxFragment.isRefreshing = false;
                        inboxFragment.getViewModel().setMessageLoaded(true);
                        inboxFragment.getBinding().swipeRefresh.setRefreshing(false);
                        break;
                    case EMPTY:
                        inboxFragment.isRefreshing = false;
                        inboxFragment.getBinding().swipeRefresh.setRefreshing(false);
                        inboxFragment.showEmpty();
                        inboxFragment.getViewModel().setMessageLoaded(true);
                        inboxFragment.isEmptyState = true;
                        break;
                    case ERROR:
                        inboxFragment.isRefreshing = false;
                        inboxFragment.getBinding().swipeRefresh.setRefreshing(false);
                        inboxFragment.getViewModel().setMessageLoaded(true);
                        inboxFragment.isEmptyState = false;
                        break;
                    default:
                        break;
                }
            }

        }
    }

    private static final void onErrorMessage(InboxFragment inboxFragment, String it) {
        Intrinsics.checkNotNullParameter(inboxFragment, "this$0");
        ToastHelper.INSTANCE.showToast(inboxFragment, "Tejadi kesalahan!");
        Logger.logError(it);
    }

    private final void saveMessagesToCache(List<MessagesResponse.MessagesResponseItem> allMessages) {

        MessagesResponse openMessages = new MessagesResponse();
        MessagesResponse closedMessages = new MessagesResponse();
        Collection messagesCollection = new ArrayList();

        for (Object message : allMessages) {
            if (!((MessagesResponse.MessagesResponseItem) message).getClosed()) {
                messagesCollection.add(message);
            }
        }
        openMessages.addAll((List) messagesCollection);

        messagesCollection = new ArrayList();
        for (Object message : allMessages) {
            if (((MessagesResponse.MessagesResponseItem) message).getClosed()) {
                messagesCollection.add(message);
            }
        }
        closedMessages.addAll((List) messagesCollection);

        MessageCache messageCache = messageManager;
        if (messageCache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageManager");
            messageCache = null;
        }
        messageCache.saveMessages(MessageCache.MessageType.MESSAGES, openMessages, "");

        messageCache = messageManager;
        if (messageCache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageManager");
            messageCache = null;
        }
        messageCache.saveMessages(MessageCache.MessageType.HISTORY_MESSAGES, closedMessages, "");

    }

    private void observeNetwork() {

        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

        new ConnectivityObserver(requireContext)
                .observe(
                        getViewLifecycleOwner(),
                        (isConnected) -> onConnectivityChanged(InboxFragment.this, isConnected));
    }

    private static final void onConnectivityChanged(
            InboxFragment inboxFragment, Boolean isConnected) {
        Intrinsics.checkNotNullParameter(inboxFragment, "this$0");
        if (isConnected != null) {
            isConnected.booleanValue();
            Intrinsics.checkNotNullExpressionValue(isConnected, "isConnected");
            if (isConnected) {
                inboxFragment.setupRefreshListener();
                inboxFragment.updateLoginState();

                if (inboxFragment.getViewModel().isMessageLoaded()) {
                    if (inboxFragment.isEmptyState) {
                        inboxFragment.showEmpty();
                        return;
                    } else {
                        inboxFragment.showList();
                        return;
                    }
                }
                UserJsonModel userJsonModel = inboxFragment.user;
                if (userJsonModel != null) {
                    UserJsonModel userJsonModel2 = userJsonModel;
                    inboxFragment.getViewModel().loadUserMessages(userJsonModel2.getUserInfo().getId());
                }
            } else {
                inboxFragment.getBinding().swipeRefresh.setOnRefreshListener(
                        (SwipeRefreshLayout.OnRefreshListener) null
                );

                if (inboxFragment.getViewModel().isMessageLoaded()) {
                    if (inboxFragment.isEmptyState) {
                        inboxFragment.showOffline();
                        return;
                    } else {
                        inboxFragment.updateLoginState();
                        return;
                    }
                }
                // Offline: show the cached messages if there are any
                MessageCache messageCache = inboxFragment.messageManager;
                if (messageCache == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("messageManager");
                    messageCache = null;
                }
                MessagesResponse offLine = messageCache.getMessages(MessageCache.MessageType.MESSAGES);
                if (offLine.isEmpty()) {
                    inboxFragment.isEmptyState = true;
                } else {
                    inboxFragment.displayMessages(offLine);
                    inboxFragment.isEmptyState = false;
                }

                inboxFragment.getViewModel().setMessageLoaded(true);
                if (inboxFragment.isEmptyState) {
                    UserJsonModel userJsonModel3 = inboxFragment.user;
                    if (userJsonModel3 != null) {
                        UserJsonModel userJsonModel4 = userJsonModel3;
                        inboxFragment.getViewModel().loadUserMessages(userJsonModel4.getUserInfo().getId());
                    }
                }
            }
        }
    }

    private void displayMessages(MessagesResponse messages) {

        if (!messages.isEmpty()) {
            showList();
            MessagesResponse unreadMessages = new MessagesResponse();
            Ref.IntRef totalUnreadMessage = new Ref.IntRef();

            for (final MessagesResponse.MessagesResponseItem message : messages) {
                if (!message.getClosed()) {
                    if (!message.getOpenByUser()) {
                        ++totalUnreadMessage.element;
                        Logger.log(Intrinsics.stringPlus("totalUnreadMessage: ", totalUnreadMessage.element));
                    }
                    unreadMessages.add(message);
                }
            }
            SharedPrefManager sharedPrefManager2 = sharedPrefManager;
            if (sharedPrefManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
                sharedPrefManager2 = null;
            }
            sharedPrefManager2.putInt(sharedPrefManager2.unreadCountKey, totalUnreadMessage.element);

            new Handler().postDelayed(() ->
                    InboxFragment.notifyUnreadCount(InboxFragment.this, totalUnreadMessage), 250L);
            if (!unreadMessages.isEmpty()) {
                if (isActive) {

                    final MessagePageBinding binding = getBinding();
                    RecyclerView recyclerView = binding.contentMessageMainLayout.messageList;

                    Context requireContext = requireContext();
                    recyclerView.setLayoutManager(
                            new LinearLayoutManager(requireContext, LinearLayoutManager.VERTICAL, false)
                    );

                    FragmentActivity requireActivity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");

                    adapter = new MessageHistoryAdapter(requireActivity, unreadMessages, false);
                    adapter.setOnItemClickListener(new MessageHistoryAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, @NonNull MessagesResponse.MessagesResponseItem item) {
                            Intrinsics.checkNotNullParameter(item, "item");
                            Logger.log(Intrinsics.stringPlus("position : ", position));
                            Intent intent = new Intent(requireContext(), DetailMessageActivity.class);
                            intent.putExtra("model", new Gson().toJson(item));
                            startActivity(intent);
                        }
                    });

                    MessageHistoryAdapter messageHistoryAdapter = adapter;
                    if (messageHistoryAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        messageHistoryAdapter = null;
                    }

                    binding.contentMessageMainLayout.messageList.setAdapter(messageHistoryAdapter);

                    return;
                } else {
                    return;
                }
            }
        }

        isEmptyState = true;
        showEmpty();
    }

    private static final void notifyUnreadCount(InboxFragment inboxFragment, Ref.IntRef totalUnreadMessage) {
        Intrinsics.checkNotNullParameter(inboxFragment, "this$0");
        Intrinsics.checkNotNullParameter(totalUnreadMessage, "$totalUnreadMessage");

        OnUnreadCountListener onUnreadCountListener = inboxFragment.unreadListener;

        if (onUnreadCountListener != null) {
            onUnreadCountListener.onUnreadCountChanged(totalUnreadMessage.element);
        }
    }

    public final void setUnreadListener(OnUnreadCountListener messageUnreadInterface) {
        Intrinsics.checkNotNullParameter(messageUnreadInterface, "messageUnreadInterface");
        unreadListener = messageUnreadInterface;
    }

    private void setupRefreshListener() {
        getBinding().swipeRefresh.setOnRefreshListener(() -> onRefresh(this));
    }

    private static final void onRefresh(@NonNull InboxFragment this$0) {
        if (this$0.isRefreshing || !this$0.isActive) return;

        UserJsonModel userJsonModel = this$0.user;
        if (userJsonModel == null) return;

        this$0.getViewModel().loadUserMessages(userJsonModel.getUserInfo().getId());
    }

    private void setupAskExpertClick() {

        getBinding().conlayMessageNoMessage.askNowButton.setOnClickListener(
                (view) -> onAskExpertClicked(InboxFragment.this, view)
        );
    }
}
