/*
 * Shows the signed-in user's lands, with separate views for loading, empty, error, no connection
 * and signed out, and routes taps to the land screen, login, registration, premium and web pages.
 * readArguments prepares the preferences, the user session and the remote-config free quota.
 * createContentView inflates the binding, and initViews wires the listeners, starts watching
 * connectivity and attaches the adapter. observeViewModel feeds collection results, states and
 * errors from LandCollectionViewModel back into the views. Loads start when the connection is
 * regained, on swipe-to-refresh, and after an opened land screen returns RESULT_OK. landCount and
 * freeQuota together decide whether adding a land opens the editor or the premium dialog.
 */
package torviria.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemArrowListBinding;
import app.binding.LandHomeBinding;
import app.camera.viewfinder.SharedPrefManager;
import app.torviria.adapter.LandCollectionAdapter;
import logging.Logger;
import app.photo.PhotoUtils;
import app.photo.ResourceUtils;
import app.photo.ToastHelper;
import io.noties.markwon.Markwon;
import base.BaseFragment;
import network.ConnectivityObserver;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon;
import com.welnovel.drtania.mvvm.data.models.torviria.response.LandCollectionResponse;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.data.models.user.v5.UserInfo;
import com.welnovel.drtania.mvvm.feature.torviria.view.TorviRiaCoreActivity;
import com.welnovel.drtania.mvvm.feature.torviria.view.LandViewMode;
import com.welnovel.drtania.mvvm.feature.login.LoginActivity;
import com.welnovel.drtania.mvvm.feature.premium.TaniaPremiumActivity;
import com.welnovel.drtania.mvvm.feature.register.RegisterActivity;
import com.welnovel.drtania.mvvm.feature.webview.WebViewActivity;
import land.viewmodel.LandCollectionViewModel;
import land.viewmodel.LandViewModel;
import app.dialog.PremiumDialog;

import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import session.UserSessionStore;

public final class LandHomeFragment extends BaseFragment {
   /**
    * Non-null only between createContentView and onDestroyView; outside that window getBinding
    * throws.
    */
   @Nullable
   private LandHomeBinding binding;
   /**
    * Created on the first getValue, in the ViewModelStore returned by the provider chain built in
    * the constructor, that is, this fragment's own store.
    */
   @NotNull
   private final Lazy landViewModel;
   /**
    * Resolved through the same kind of provider chain as landViewModel, against this fragment's
    * own ViewModelStore.
    */
   @NotNull
   private final Lazy userViewModel;
   /**
    * Set in initLandList; reading it before then throws UninitializedPropertyAccessException.
    */
   private LandCollectionAdapter adapter;
   /**
    * Set in readArguments; every reader throws UninitializedPropertyAccessException if
    * readArguments has not run yet.
    */
   private SharedPrefManager sharedPrefManager;
   private UserSessionStore userDataManager;
   private FirebaseRemoteConfig remoteConfig;
   /**
    * Null until a logged-in load succeeds; it supplies the user id for every loadCollection call.
    */
   @Nullable
   private UserJsonModel userModel;
   /**
    * Starts at -1, and landCount is never negative, so landCount < freeQuota stays false until
    * readArguments reads the remote quota for a logged-in user. Until then only premium users can
    * add a land.
    */
   private int freeQuota;
   /**
    * Size of the last loaded collection; 0 until onCollectionLoaded runs.
    */
   private int landCount;

   static {
      new LandHomeFragment.Companion((DefaultConstructorMarker)null);
   }

   /**
    * Both view models are set up lazily. The null factory producer leaves creation to the default
    * factory, and each store provider asks its owner producer, which returns this fragment, for
    * the ViewModelStore.
    */
   public LandHomeFragment() {
      LandHomeFragment$FragmentOwnerProvider ownerProvider = new LandHomeFragment$FragmentOwnerProvider(this);
      this.landViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LandCollectionViewModel.class), new LandHomeFragment$LandViewModelStoreProvider(ownerProvider), (Function0)null);
      LandHomeFragment$ParentFragmentProvider parentProvider = new LandHomeFragment$ParentFragmentProvider(this);
      this.userViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LandViewModel.class), new LandHomeFragment$UserViewModelStoreProvider(parentProvider), (Function0)null);
      this.freeQuota = -1;
   }

   /**
    * Opens the new-land editor when the premium flag under premiumKey is set or the user is below
    * quota. For example, freeQuota 3 with landCount 2 opens the editor, while landCount 3 shows
    * PremiumDialog instead.
    */
   private static final void onAddLandClicked(LandHomeFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Logger.debug("numberOfLand " + this$0.landCount + " | freeQuota = " + this$0.freeQuota);
      SharedPrefManager prefManager = this$0.sharedPrefManager;
      if (prefManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
         prefManager = null;
      }

      SharedPrefManager keyPrefManager = this$0.sharedPrefManager;
      if (keyPrefManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
         keyPrefManager = null;
      }

      if (prefManager.getBoolean(keyPrefManager.premiumKey) || this$0.landCount < this$0.freeQuota) {
         this$0.openNewLand();
      } else {
         PremiumDialog.Companion.newInstance().show(this$0.getParentFragmentManager(), "TorviRiaQuotaRunOutDialog");
      }

   }

   /**
    * Action of the retry button, which is shown in the EMPTY state; it opens the editor directly,
    * with no premium or quota test.
    */
   private static final void onRetryClicked(LandHomeFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.openNewLand();
   }

   private static final void onLoginClicked(LandHomeFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Context context = this$0.requireContext();
      this$0.startActivity(new Intent(context, LoginActivity.class));
   }

   private static final void onRegisterClicked(LandHomeFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Context context = this$0.requireContext();
      this$0.startActivity(new Intent(context, RegisterActivity.class));
   }

   /**
    * Static accessor that RefreshTask in onActivityResult uses to read userModel.
    */
   @Nullable
   public static final UserJsonModel getUserModel(LandHomeFragment fragment) {
      return fragment.userModel;
   }

   /**
    * Throws through checkNotNull when no view exists, so callers must run only while the view is
    * alive.
    */
   private final LandHomeBinding getBinding() {
      LandHomeBinding binding = this.binding;
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   private final LandCollectionViewModel getLandViewModel() {
      return (LandCollectionViewModel)this.landViewModel.getValue();
   }

   /**
    * Starts the adapter with an empty LandCollectionResponse so the list is attached before data
    * arrives; onCollectionLoaded later replaces it with real collections.
    */
   private final void initLandList() {
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      LandCollectionAdapter newAdapter = new LandCollectionAdapter(context, new LandCollectionResponse());
      this.adapter = newAdapter;
      newAdapter.setListener(new LandCollectionAdapter.OnLandClickListener() {
         @Override
         public void onLandClick(@NotNull LandCommon.Land item) {
            Intrinsics.checkNotNullParameter(item, "item");
            LandHomeFragment fragment = LandHomeFragment.this;
            Intent intent = new Intent(LandHomeFragment.this.requireContext(), TorviRiaCoreActivity.class);
            LandViewMode mode = LandViewMode.DETAILS;
            intent.putExtra("BOTTOM_SHEET_STATE", mode.getValue());
            intent.putExtra("LAND_MODEL", (new Gson()).toJson(item));
            Unit unit = Unit.INSTANCE;
            fragment.startActivityForResult(intent, 102);
         }
      });
      RecyclerView landList = this.getBinding().landList;
      LandCollectionAdapter currentAdapter = this.adapter;
      if (currentAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         currentAdapter = null;
      }

      landList.setAdapter(currentAdapter);
   }

   /**
    * Static accessor that RefreshTask uses to reach the lazily created LandCollectionViewModel.
    */
   public static final LandCollectionViewModel landViewModelOf(LandHomeFragment fragment) {
      return fragment.getLandViewModel();
   }

   /**
    * Records the list size for the quota test in onAddLandClicked, then hands the whole response
    * to the adapter; this needs initLandList to have run first.
    */
   private static final void onCollectionLoaded(LandHomeFragment this$0, LandCollectionResponse it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      List lands = it.getLands();
      this$0.landCount = lands.size();
      LandCollectionAdapter adapter = this$0.adapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         adapter = null;
      }

      Intrinsics.checkNotNullExpressionValue(it, "it");
      adapter.setCollection(it);
   }

   private static final void onCollectionStateChanged(LandHomeFragment this$0, State it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Null states are dropped here because switching on a null enum would throw
      // NullPointerException.
      if (it == null) {
         return;
      }

      switch (it) {
         // While loading, the spinner is on and both the land layout and the retry button are
         // hidden.
         case LOADING:
            this$0.getBinding().swipeRefresh.setRefreshing(true);
            this$0.getBinding().retryButton.getRoot().setVisibility(View.GONE);
            this$0.getBinding().landHomeLayout.setVisibility(View.GONE);
            break;
         // Marking the view model loaded stops onConnectionChanged from requesting the collection
         // again on later reconnects.
         case DONE:
            this$0.getBinding().swipeRefresh.setRefreshing(false);
            this$0.getBinding().retryButton.getRoot().setVisibility(View.GONE);
            this$0.getBinding().landHomeLayout.setVisibility(View.VISIBLE);
            this$0.getLandViewModel().setLandLoaded(true);
            break;
         // An empty result also counts as loaded; it shows the retry button, whose action opens
         // the new-land editor.
         case EMPTY:
            this$0.getBinding().swipeRefresh.setRefreshing(false);
            this$0.getBinding().retryButton.getRoot().setVisibility(View.VISIBLE);
            this$0.getBinding().landHomeLayout.setVisibility(View.GONE);
            this$0.getLandViewModel().setLandLoaded(true);
            break;
         // Clearing the loaded flag lets the next connected event request the collection again.
         // Layout visibility stays as the previous state left it.
         case ERROR:
            this$0.getBinding().swipeRefresh.setRefreshing(false);
            this$0.getLandViewModel().setLandLoaded(false);
            break;
         default:
            break;
      }

   }

   /**
    * Logs the error text and shows a fixed error toast.
    */
   private static final void onCollectionError(LandHomeFragment this$0, String it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Logger.error(it);
      ToastHelper.INSTANCE.showToast(this$0, "Terjadi kesalahan! Silakan muat ulang Lahanku.");
   }

   /**
    * Ties the observer to the view lifecycle owner, so this must run while a view exists.
    */
   private final void checkConnection() {
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      ConnectivityObserver connectivityObserver = new ConnectivityObserver(context);
      connectivityObserver.observe(this.getViewLifecycleOwner(), isConnected -> onConnectionChanged(this, isConnected));
   }

   /**
    * Null values are ignored. When connected and logged in, it requests the collection only if the
    * last attempt did not end as DONE or EMPTY, then shows the land layout. When connected but
    * signed out, it shows the sign-in prompt. When disconnected, it hides the list and shows the
    * no-internet view, leaving the sign-in prompt as it was.
    */
   private static final void onConnectionChanged(LandHomeFragment this$0, Boolean isConnected) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      if (isConnected != null) {
         isConnected.booleanValue();
         Intrinsics.checkNotNullExpressionValue(isConnected, "isConnected");
         if (isConnected.booleanValue()) {
            LandHomeBinding binding = this$0.getBinding();
            SharedPrefManager prefManager = this$0.sharedPrefManager;
            if (prefManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
               prefManager = null;
            }

            if (prefManager.isLoggedIn()) {
               if (!this$0.getLandViewModel().isLandLoaded()) {
                  LandCollectionViewModel viewModel = this$0.getLandViewModel();
                  UserJsonModel model = this$0.userModel;
                  // Uses an empty string when the model, its user info or the id is null;
                  // onSwipeRefresh and RefreshTask repeat this lookup.
                  String userId = "";
                  if (model != null) {
                     UserInfo userInfo = model.getUserInfo();
                     if (userInfo != null) {
                        String id = userInfo.getId();
                        if (id != null) {
                           userId = id;
                        }
                     }
                  }

                  viewModel.loadCollection(userId);
               }

               binding.landHomeLayout.setVisibility(View.VISIBLE);
               binding.notLoginBinding.getRoot().setVisibility(View.GONE);
            } else {
               binding.landHomeLayout.setVisibility(View.GONE);
               binding.notLoginBinding.getRoot().setVisibility(View.VISIBLE);
            }

            binding.noInternetBinding.getRoot().setVisibility(View.GONE);
         } else {
            LandHomeBinding binding = this$0.getBinding();
            binding.landHomeLayout.setVisibility(View.GONE);
            binding.noInternetBinding.getRoot().setVisibility(View.VISIBLE);
         }
      }

   }

   /**
    * Opens WebViewActivity with webview_feature set to 105.
    */
   private static final void onDashboardSuggestionClicked(LandHomeFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Context context = this$0.requireContext();
      Intent intent = new Intent(context, WebViewActivity.class);
      intent.putExtra("webview_feature", 105);
      Unit unit = Unit.INSTANCE;
      this$0.startActivity(intent);
   }

   /**
    * Reloads every time, unlike onConnectionChanged, which checks isLandLoaded first.
    */
   private static final void onSwipeRefresh(LandHomeFragment this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      LandCollectionViewModel viewModel = this$0.getLandViewModel();
      UserJsonModel model = this$0.userModel;
      String userId = "";
      if (model != null) {
         UserInfo userInfo = model.getUserInfo();
         if (userInfo != null) {
            String id = userInfo.getId();
            if (id != null) {
               userId = id;
            }
         }
      }

      viewModel.loadCollection(userId);
   }

   /**
    * Starts TaniaPremiumActivity through the intent built by its companion's createIntent.
    */
   private static final void onWarningCtaClicked(LandHomeFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      TaniaPremiumActivity.Companion companion = TaniaPremiumActivity.Companion;
      Context context = this$0.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      this$0.startActivity(companion.createIntent(context));
   }

   @Override
   public void onDestroyView() {
      // Dropping the binding before super stops the fragment from holding views after they are
      // destroyed; from here on getBinding throws.
      this.binding = null;
      super.onDestroyView();
   }

   @Override
   public void onStart() {
      super.onStart();
      SharedPrefManager prefManager = this.sharedPrefManager;
      if (prefManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
         prefManager = null;
      }

      if (prefManager.isLoggedIn()) {
         UserSessionStore sessionStore = this.userDataManager;
         if (sessionStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDataManager");
            sessionStore = null;
         }

         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         Pair<UserJsonModel, Exception> result = sessionStore.loadUser(context);
         // userModel is overwritten even with null, so a failed load clears the previous model.
         if ((this.userModel = result.getFirst()) == null && result.getSecond() != null) {
            PhotoUtils photoUtils = PhotoUtils.INSTANCE;
            FragmentActivity activity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            photoUtils.handleUserDataError(activity, result);
         }
      }

   }

   @Override
   public void readArguments(@Nullable Bundle bundle) {
      FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
      Intrinsics.checkNotNullExpressionValue(config, "getInstance()");
      this.remoteConfig = config;
      this.sharedPrefManager = new SharedPrefManager(this.requireContext());
      this.userDataManager = UserSessionStore.Companion.getInstance();
      SharedPrefManager prefManager = this.sharedPrefManager;
      if (prefManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
         prefManager = null;
      }

      if (prefManager.isLoggedIn()) {
         UserSessionStore sessionStore = this.userDataManager;
         if (sessionStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDataManager");
            sessionStore = null;
         }

         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         Pair<UserJsonModel, Exception> result = sessionStore.loadUser(context);
         if ((this.userModel = result.getFirst()) == null && result.getSecond() != null) {
            PhotoUtils photoUtils = PhotoUtils.INSTANCE;
            FragmentActivity activity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            photoUtils.handleUserDataError(activity, result);
         }

         FirebaseRemoteConfig fetchConfig = this.remoteConfig;
         if (fetchConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            fetchConfig = null;
         }

         // fetchAndActivate returns a Task that is not awaited here, so the getLong below reads
         // whichever values are active at this moment.
         fetchConfig.fetchAndActivate();
         FirebaseRemoteConfig quotaConfig = this.remoteConfig;
         if (quotaConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            quotaConfig = null;
         }

         // The long is narrowed to int. The quota is read only for logged-in users; otherwise
         // freeQuota keeps -1.
         this.freeQuota = (int)quotaConfig.getLong("land_management_free_quota");
      }

   }

   @NotNull
   @Override
   public View createContentView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.binding = LandHomeBinding.inflate(inflater, container, false);
      CoordinatorLayout root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   @Override
   public void observeViewModel() {
      this.getLandViewModel().getCollectionResult().observe(this, it -> onCollectionLoaded(this, it));
      this.getLandViewModel().getCollectionState().observe(this, it -> onCollectionStateChanged(this, it));
      this.getLandViewModel().getCollectionError().observe(this, it -> onCollectionError(this, it));
   }

   @Override
   public void initViews() {
      LandHomeBinding binding = this.getBinding();
      ToastHelper uiHelper = ToastHelper.INSTANCE;
      MaterialToolbar toolbar = binding.toolbar;
      Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
      uiHelper.setupToolbar(this, toolbar, "Lahanku");
      SharedPrefManager prefManager = this.sharedPrefManager;
      if (prefManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
         prefManager = null;
      }

      if (prefManager.isLoggedIn()) {
         binding.notLoginBinding.getRoot().setVisibility(View.GONE);
         binding.swipeRefresh.setVisibility(View.VISIBLE);
         binding.landHomeLayout.setVisibility(View.GONE);
         binding.swipeRefresh.setOnRefreshListener(() -> onSwipeRefresh(this));
         TextView ctaText = binding.warningCtaText;
         // ORs bit 8 into the existing paint flags so the earlier flags are kept.
         ctaText.setPaintFlags(ctaText.getPaintFlags() | 8);
         binding.warningCtaLayout.setOnClickListener(it -> onWarningCtaClicked(this, it));
      } else {
         binding.notLoginBinding.getRoot().setVisibility(View.VISIBLE);
         binding.swipeRefresh.setVisibility(View.GONE);
         binding.landHomeLayout.setVisibility(View.GONE);
      }

      binding.addLandButton2.setOnClickListener(it -> onAddLandClicked(this, it));
      binding.retryButton.btnAddLand.setOnClickListener(it -> onRetryClicked(this, it));
      binding.notLoginBinding.tvLogin.setOnClickListener(it -> onLoginClicked(this, it));
      binding.notLoginBinding.tvRegister.setOnClickListener(it -> onRegisterClicked(this, it));
      ItemArrowListBinding suggestion = this.getBinding().decorativeSuggestionBinding;
      ImageView image = suggestion.ivImage;
      ResourceUtils resourceUtils = ResourceUtils.INSTANCE;
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      image.setImageDrawable(resourceUtils.getDrawable(activity, R.drawable.ic_decor_farming, (Resources.Theme)null));
      suggestion.tvTitle.setText("Ingin Akses Dashboard?");
      // Markwon renders the subtitle as markdown, so the text wrapped in double asterisks appears
      // bold.
      Markwon formatter = Markwon.create(this.requireContext());
      Intrinsics.checkNotNullExpressionValue(formatter, "create(requireContext())");
      formatter.setMarkdown(suggestion.tvSubtitle, "Kamu punya perusahaan pertanian dan butuh fitur lebih lengkap seperti dashboard dan kuota lebih banyak? **Hubungi kami**");
      suggestion.getRoot().setOnClickListener(it -> onDashboardSuggestionClicked(this, it));
      this.checkConnection();
      this.initLandList();
   }

   /**
    * Starts TorviRiaCoreActivity in NEW_LAND mode with request code 101; a RESULT_OK return
    * reloads the list.
    */
   public final void openNewLand() {
      Context context = this.requireContext();
      Intent intent = new Intent(context, TorviRiaCoreActivity.class);
      LandViewMode mode = LandViewMode.NEW_LAND;
      intent.putExtra("BOTTOM_SHEET_STATE", mode.getValue());
      Unit unit = Unit.INSTANCE;
      this.startActivityForResult(intent, 101);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // -1 is Activity.RESULT_OK. requestCode is not checked, so results for both 101 and 102
      // trigger the reload.
      if (resultCode == -1) {
         // Reloads the land list for the current user.
         final class RefreshTask extends Lambda implements Function0 {
            RefreshTask() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.refreshLands();
               return Unit.INSTANCE;
            }

            /**
             * Reaches the fragment's view model and user model through the static accessors, then
             * builds the user id with the same empty-string fallback as onSwipeRefresh.
             */
            public final void refreshLands() {
               LandCollectionViewModel viewModel = LandHomeFragment.landViewModelOf(LandHomeFragment.this);
               UserJsonModel model = LandHomeFragment.getUserModel(LandHomeFragment.this);
               String userId = "";
               if (model != null) {
                  UserInfo userInfo = model.getUserInfo();
                  if (userInfo != null) {
                     String id = userInfo.getId();
                     if (id != null) {
                        userId = id;
                     }
                  }
               }

               viewModel.loadCollection(userId);
            }
         }

         // The task is passed to ToastHelper.runDelayed with 500L as its delay argument instead of
         // running at once.
         ToastHelper.INSTANCE.runDelayed(500L, new RefreshTask());
      }

   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
