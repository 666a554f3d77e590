/*
 * Shows the community ranking with a monthly tab and an all-time tab, plus an expandable
 * super-farmer info panel that can replace the ranking view. Tab clicks, swipe-to-refresh and a
 * restored connection all ask RankingViewModel for data, and the LiveData observers registered in
 * loadInitialData feed the results into showRanking, which splits them for RankingAdapter. The
 * code needs initBinding and initViews to have run before observeViewModel, since that method
 * reads binding and openedFromSuperFarmer. A connectivity observer swaps the ranking scroll for a
 * no-internet view, and the hasRankData and hasNoData flags decide whether reconnecting triggers a
 * reload.
 */
package com.welnovel.drtania.mvvm.feature.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.community.ItemRank;
import com.welnovel.drtania.mvvm.data.models.community.SelfRankResponse;
import com.welnovel.drtania.mvvm.data.models.community.listperingkat.ListPeringkatModel;
import com.welnovel.drtania.mvvm.data.models.community.listperingkat.PayloadListPeringkat;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.data.models.user.v5.UserInfo;

import java.util.ArrayList;

import app.adapters.RankingAdapter;
import app.binding.CommunityRankBinding;
import app.binding.LayoutPetaniSuperBinding;
import app.camera.viewfinder.SharedPrefManager;
import network.ConnectivityObserver;
import app.photo.ToastHelper;
import base.BaseActivity;
import community.RankingViewModel;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import session.UserSessionStore;

public final class CommunityRankActivity extends BaseActivity {
    /**
     * Resolved on the first getViewModel call from this activity's ViewModelStore with the default
     * factory, so every call returns the same RankingViewModel instance.
     */
    private final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RankingViewModel.class), new Function0<ViewModelStore>() {
        @Override
        public ViewModelStore invoke() {
            ViewModelStore store = getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
            return store;
        }
    }, new Function0<ViewModelProvider.Factory>() {
        @Override
        public ViewModelProvider.Factory invoke() {
            return getDefaultViewModelProviderFactory();
        }
    });

    private CommunityRankBinding binding;
    /**
     * Last value reported by ConnectivityObserver; it starts false, so hideList does nothing until
     * the first connected report arrives.
     */
    private boolean isConnected;
    /**
     * Only showRanking sets and clears these two flags, keeping them in line with the latest
     * result; onConnectionRestored reads them to decide whether to reload.
     */
    private boolean hasRankData;
    private boolean hasNoData;
    /**
     * Set while the super-farmer panel replaces the ranking scroll; onBackPressed reads it to
     * choose between closing the panel and finishing.
     */
    private boolean isSuperFarmerBannerShown;

    private SharedPrefManager sharedPrefManager;
    /**
     * Stays empty when the user is not logged in or has no stored id, and is passed to the loads
     * unchanged in that case.
     */
    private String userId = "";
    private UserJsonModel userModel;
    private UserSessionStore userDataManager;
    /**
     * Mirrors the ranking state observer, so a swipe that arrives while a load is running is
     * ignored.
     */
    private boolean isLoading;
    /**
     * Sent as the page size with every monthly and all-time load.
     */
    private final int pageSize = 10;

    private RankingAdapter rankAdapter;
    /**
     * Read from the "open_petani_super" extra; when true the list, adapter and tabs are never set
     * up and the screen shows only the panel.
     */
    private boolean openedFromSuperFarmer;

    private void showRanking(ListPeringkatModel model) {
        // Clears the adapter first, so an empty result never leaves the previous ranking on
        // screen.
        rankAdapter.updateList(new ItemRank());
        if (model.getPayload() != null && !model.getPayload().isEmpty()) {
            showList();

            ArrayList<PayloadListPeringkat> itemList = new ArrayList<>();
            ArrayList<PayloadListPeringkat> itemList2 = new ArrayList<>();

            // The top three entries go to the second list, the rest to the first
            int index = 0;
            for (PayloadListPeringkat item : model.getPayload()) {
                // For a payload of 12 entries, indices 0 to 2 form the three-item list and indices
                // 3 to 11 the nine-item list; with only two entries the first list stays empty.
                if (index > 2) {
                    itemList.add(item);
                } else {
                    itemList2.add(item);
                }
                index++;
            }

            // The user's own rank is only passed on when it is outside the top ten
            SelfRankResponse selfItem = null;
            // A self rank of 11 is passed on, while a rank of exactly 10 or lower leaves selfItem
            // null.
            if (model.getSelf() != null && model.getSelf().getRank() > 10) {
                selfItem = model.getSelf();
            }

            ItemRank item = new ItemRank(itemList, itemList2, selfItem);
            rankAdapter.updateList(item);
            hasRankData = true;
            hasNoData = false;
        } else {
            // Reached for both a null and an empty payload, which onConnectionRestored later
            // treats as a result that needs no reload.
            hideList();
            hasNoData = true;
            hasRankData = false;
        }
    }

    /**
     * Wires four identical title and content pairs; each click reads the content's current
     * visibility rather than a stored flag, so the arrow and the section cannot drift apart.
     */
    private void setupDropdowns() {
        LayoutPetaniSuperBinding superFarmerBinding = binding.petaniSuperLayout;

        superFarmerBinding.llSuperFarmerWhatTitle.setOnClickListener(view -> {
            if (superFarmerBinding.llSuperFarmerWhatContent.getVisibility() == View.VISIBLE) {
                ToastHelper.helper.rotateArrow(superFarmerBinding.ivDropdownWhat, false);
                ToastHelper.helper.collapse(superFarmerBinding.llSuperFarmerWhatContent);
            } else {
                ToastHelper.helper.rotateArrow(superFarmerBinding.ivDropdownWhat, true);
                ToastHelper.helper.expand(superFarmerBinding.llSuperFarmerWhatContent);
            }
        });

        superFarmerBinding.llSuperFarmerHowTitle.setOnClickListener(view -> {
            if (superFarmerBinding.llSuperFarmerHowContent.getVisibility() == View.VISIBLE) {
                ToastHelper.helper.rotateArrow(superFarmerBinding.ivDropdownHow, false);
                ToastHelper.helper.collapse(superFarmerBinding.llSuperFarmerHowContent);
            } else {
                ToastHelper.helper.rotateArrow(superFarmerBinding.ivDropdownHow, true);
                ToastHelper.helper.expand(superFarmerBinding.llSuperFarmerHowContent);
            }
        });

        superFarmerBinding.llSuperFarmerBenefitTitle.setOnClickListener(view -> {
            if (superFarmerBinding.llSuperFarmerBenefitContent.getVisibility() == View.VISIBLE) {
                ToastHelper.helper.rotateArrow(superFarmerBinding.ivDropdownBenefit, false);
                ToastHelper.helper.collapse(superFarmerBinding.llSuperFarmerBenefitContent);
            } else {
                ToastHelper.helper.rotateArrow(superFarmerBinding.ivDropdownBenefit, true);
                ToastHelper.helper.expand(superFarmerBinding.llSuperFarmerBenefitContent);
            }
        });

        superFarmerBinding.llSuperFarmerCollectTitle.setOnClickListener(view -> {
            if (superFarmerBinding.llSuperFarmerCollectContent.getVisibility() == View.VISIBLE) {
                ToastHelper.helper.rotateArrow(superFarmerBinding.ivDropdownCollect, false);
                ToastHelper.helper.collapse(superFarmerBinding.llSuperFarmerCollectContent);
            } else {
                ToastHelper.helper.rotateArrow(superFarmerBinding.ivDropdownCollect, true);
                ToastHelper.helper.expand(superFarmerBinding.llSuperFarmerCollectContent);
            }
        });
    }

    /**
     * Reloads whichever tab is selected, the monthly button going to loadRankingForUser and the
     * all-time button to loadRanking. Calling this again on each tab click replaces the listener
     * with one of the same behaviour.
     */
    private void setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener(() -> {
            if (!isLoading) {
                if (binding.rankMonthlyButton.isSelected()) {
                    getViewModel().loadRankingForUser(pageSize, userId);
                }
                if (binding.rankAllTimeButton.isSelected()) {
                    getViewModel().loadRanking(pageSize, userId);
                }
            }
        });
    }

    private void onSuperFarmerClick(View view) {
        showSuperFarmerBanner();
    }

    /**
     * Selects the monthly tab and fetches its ranking right away; the view argument is not used.
     */
    private void selectRankingTab(CommunityRankBinding $this$apply, View view) {
        $this$apply.rankMonthlyButton.setSelected(true);
        $this$apply.rankAllTimeButton.setSelected(false);

        setupRefresh();
        getViewModel().loadRankingForUser(pageSize, userId);
    }

    /**
     * Selects the all-time tab and fetches its ranking right away; the view argument is not used.
     */
    private void selectOtherTab(CommunityRankBinding $this$apply, View view) {
        $this$apply.rankMonthlyButton.setSelected(false);
        $this$apply.rankAllTimeButton.setSelected(true);

        setupRefresh();
        getViewModel().loadRanking(pageSize, userId);
    }

    private void showList() {
        binding.rankList.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the whole ranking scroll, not only the list, so the tabs disappear too while offline.
     */
    private void showNoConnection() {
        binding.noInternet.getRoot().setVisibility(View.VISIBLE);
        binding.rankScroll.setVisibility(View.GONE);
    }

    private void showSuperFarmerBanner() {
        isSuperFarmerBannerShown = true;
        binding.rankScroll.setVisibility(View.GONE);
        binding.petaniSuperLayout.getRoot().setVisibility(View.VISIBLE);
    }

    private RankingViewModel getViewModel() {
        return (RankingViewModel) viewModel$delegate.getValue();
    }

    /**
     * The flags are checked in order: an empty last result keeps the list hidden, a filled one
     * shows it again, and only when no result has arrived yet does the selected tab reload. The
     * final branch condition always holds once the first two have failed.
     */
    private void onConnectionRestored() {
        binding.noInternet.getRoot().setVisibility(View.GONE);
        binding.rankScroll.setVisibility(View.VISIBLE);

        if (hasNoData) {
            hideList();
        } else if (hasRankData) {
            showList();
        } else if (!hasRankData) {
            if (binding.rankMonthlyButton.isSelected()) {
                getViewModel().loadRankingForUser(pageSize, userId);
            }
            if (binding.rankAllTimeButton.isSelected()) {
                getViewModel().loadRanking(pageSize, userId);
            }
        }
    }

    private void hideSuperFarmerBanner() {
        isSuperFarmerBannerShown = false;
        binding.rankScroll.setVisibility(View.VISIBLE);
        binding.petaniSuperLayout.getRoot().setVisibility(View.GONE);
    }

    /**
     * Acts only while connected; offline, the whole scroll is already hidden by showNoConnection.
     */
    private void hideList() {
        if (isConnected) {
            binding.rankList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The panel closes back to the ranking only when it was opened from the card; a screen
        // started straight into the panel has no ranking behind it, so it finishes.
        if (isSuperFarmerBannerShown && !openedFromSuperFarmer) {
            hideSuperFarmerBanner();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow follows the same rules as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initViews() {
        sharedPrefManager = new SharedPrefManager(this);
        userDataManager = UserSessionStore.Companion.getInstance();

        // Walks the stored user down to its id, stopping at the first null so userId keeps its
        // empty default.
        if (sharedPrefManager.isLoggedIn()) {
            userModel = userDataManager.loadUser(this).getFirst();
            if (userModel != null) {
                UserInfo userInfo = userModel.getUserInfo();
                if (userInfo != null) {
                    String id = userInfo.getId();
                    if (id != null) {
                        userId = id;
                    }
                }
            }
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            openedFromSuperFarmer = extras.getBoolean("open_petani_super", false);
        }
    }

    @Override
    public void initBinding() {
        binding = CommunityRankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
    }

    @Override
    public void loadInitialData() {
        // Drives the refresh spinner and isLoading; any state other than LOADING, DONE or ERROR
        // leaves both unchanged.
        getViewModel().getRankingState().observe(this, state -> {
            if (state == State.LOADING) {
                binding.swipeRefresh.setRefreshing(true);
                isLoading = true;
            } else if (state == State.DONE || state == State.ERROR) {
                binding.swipeRefresh.setRefreshing(false);
                isLoading = false;
            }
        });

        getViewModel().getRankingData().observe(this, model -> showRanking(model));

        // Logs the error and hides the list but leaves hasRankData and hasNoData as they were, so
        // a later reconnect can still trigger a reload.
        getViewModel().getRankingError().observe(this, error -> {
            Log.e("PeringkatCommunity", "rankError: " + error);
            hideList();
        });
    }

    @Override
    public void observeViewModel() {
        ToastHelper.helper.setupEdgeToEdge(this);
        ToastHelper.helper.setupToolbar(binding.toolbar, getString(R.string.tanya_komunitas_peringkat_title), this);

        CommunityRankBinding binding = this.binding;
        binding.petaniSuperCard.setOnClickListener(this::onSuperFarmerClick);

        // In panel mode no adapter is created and no load starts, and the swipe gesture is
        // disabled so setupRefresh below can never fire.
        if (openedFromSuperFarmer) {
            showSuperFarmerBanner();
            binding.swipeRefresh.setEnabled(false);
        } else {
            binding.rankList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            rankAdapter = new RankingAdapter(this, new ItemRank());
            binding.rankList.setAdapter(rankAdapter);

            // Because the monthly button is selected just before the check, the first load is
            // always the monthly one.
            binding.rankMonthlyButton.setSelected(true);
            binding.rankMonthlyButton.setOnClickListener(view -> selectRankingTab(binding, view));
            binding.rankAllTimeButton.setOnClickListener(view -> selectOtherTab(binding, view));

            if (binding.rankMonthlyButton.isSelected()) {
                getViewModel().loadRankingForUser(pageSize, userId);
            } else {
                getViewModel().loadRanking(pageSize, userId);
            }
        }

        setupRefresh();
        observeConnectivity();
        setupDropdowns();
    }

    private void observeConnectivity() {
        // Null values are ignored, and in panel mode connectivity changes only update isConnected.
        // Going offline shows the no-internet view unless the last result was empty.
        new ConnectivityObserver(this).observe(this, isConnected -> {
            if (isConnected != null) {
                Log.d("PeringkatCommunity", "jaringan isConnected : " + isConnected);
                this.isConnected = isConnected;

                if (!openedFromSuperFarmer) {
                    if (this.isConnected) {
                        onConnectionRestored();
                    } else if (!hasNoData) {
                        showNoConnection();
                    }
                }
            }
        });
    }

    public static final class Companion {
        /**
         * The intent carries no "open_petani_super" extra, so a screen started this way opens on
         * the ranking.
         */
        public Intent createIntent(Context ctx) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            return new Intent(ctx, CommunityRankActivity.class);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
