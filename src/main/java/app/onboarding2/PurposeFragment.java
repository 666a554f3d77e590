/*
 * Registration step in which three buttons set the request's purpose to "self", "production" or
 * "hobby", and each tap submits registration through the shared AuthViewModel. Skip submits the
 * request with whatever purpose it already has, and Up goes back by setting the page state to
 * FARMER_TYPE. Before submitting, the phone number on the request is regrouped with a space and
 * dashes. View-model observers then drive the result: the loading dialog follows the State value,
 * a returned user replaces the stored session user and sets the page state to SUCCESS, and
 * messages go to the logger.
 */
package app.onboarding2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.RegisterPageState;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.data.models.user.UserRequest;

import app.binding.FragmentRegisterProductionTypeBinding;
import app.dialog3.LoadingDialog;
import logging.Logger;
import app.photo.AuthSessionHelper;
import app.viewmodel.AuthViewModel;
import session.UserSessionStore;

import kotlin.Lazy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PurposeFragment extends Fragment {

    public static final Companion Companion = new Companion(null);

    private FragmentRegisterProductionTypeBinding binding;

    /**
     * Same activity-scoped AuthViewModel as ProfessionFragment, so the request that already
     * carries the chosen profession is the one submitted here.
     */
    private final Lazy viewModel =
            FragmentViewModelLazyKt.createViewModelLazy(
                    this,
                    Reflection.getOrCreateKotlinClass(AuthViewModel.class),
                    new PurposeFragmentStoreProducer(this),
                    new PurposeFragmentFactoryProducer(this)
            );

    /**
     * Set in onViewCreated and read by handleUserModel when a registered user arrives.
     */
    private UserSessionStore userDataManager;
    /**
     * Created in onViewCreated with the host activity; shown and dismissed only from
     * handleLoadingState.
     */
    private LoadingDialog loadingDialog;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Fragment newInstance() {
            Fragment fragment = new PurposeFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }

    private FragmentRegisterProductionTypeBinding getBinding() {
        FragmentRegisterProductionTypeBinding currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        return currentBinding;
    }

    private AuthViewModel getViewModel() {
        return (AuthViewModel) viewModel.getValue();
    }

    private void observeViewModel() {
        // The observers are bound to the view lifecycle, so they stop at onDestroyView and are
        // attached again on each new view.
        getViewModel().getUser().observe(getViewLifecycleOwner(), user -> handleUserModel(this, user));
        getViewModel().getState().observe(getViewLifecycleOwner(), state -> handleLoadingState(this, state));
        getViewModel().getMessage().observe(getViewLifecycleOwner(), PurposeFragment::showToast);
    }

    /**
     * Clears the old stored user before saving the returned model, and only after both steps moves
     * the page state to SUCCESS.
     */
    private static void handleUserModel(PurposeFragment fragment, UserJsonModel user) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        fragment.userDataManager.clearUser(fragment.requireContext());
        fragment.userDataManager.saveUser(fragment.requireContext(), user);
        fragment.getViewModel().getPageState().setValue(RegisterPageState.SUCCESS);
    }

    private static void handleLoadingState(PurposeFragment fragment, State state) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        if (state == null) {
            return;
        }

        // A null state returns above; any value other than LOADING, ERROR and DONE leaves the
        // dialog as it is.
        switch (state) {
            case LOADING:
                fragment.loadingDialog.show();
                break;
            case ERROR:
            case DONE:
                fragment.loadingDialog.dismiss();
                break;
        }
    }

    /**
     * Messages from the view model are only logged; nothing is shown on screen.
     */
    private static void showToast(String message) {
        Logger.log(message);
    }

    private void setupClickListeners() {
        FragmentRegisterProductionTypeBinding currentBinding = getBinding();

        currentBinding.btnOpsi1.setOnClickListener(
                view -> onSelfPurposeClick(this, view)
        );

        currentBinding.btnOpsi2.setOnClickListener(
                view -> onProductionPurposeClick(this, view)
        );

        currentBinding.btnOpsi3.setOnClickListener(
                view -> onHobbyPurposeClick(this, view)
        );

        observeViewModel();
    }

    /**
     * Each of the three purpose handlers writes its own key into the request in place (a null
     * request skips the write), passes the holder to AuthSessionHelper.refresh and then submits;
     * submitRequest calls refresh once more before it reads the request.
     */
    private static void onSelfPurposeClick(PurposeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        UserRequest request = fragment.getViewModel().getUserRequest().getValue();
        if (request != null) {
            request.setPurpose("self");
        }

        AuthSessionHelper.INSTANCE.refresh(fragment.getViewModel().getUserRequest());

        fragment.submitRequest();
    }

    /**
     * Same steps as onSelfPurposeClick, with the key "production".
     */
    private static void onProductionPurposeClick(PurposeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        UserRequest request = fragment.getViewModel().getUserRequest().getValue();
        if (request != null) {
            request.setPurpose("production");
        }

        AuthSessionHelper.INSTANCE.refresh(fragment.getViewModel().getUserRequest());

        fragment.submitRequest();
    }

    /**
     * Same steps as onSelfPurposeClick, with the key "hobby".
     */
    private static void onHobbyPurposeClick(PurposeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        UserRequest request = fragment.getViewModel().getUserRequest().getValue();
        if (request != null) {
            request.setPurpose("hobby");
        }

        AuthSessionHelper.INSTANCE.refresh(fragment.getViewModel().getUserRequest());

        fragment.submitRequest();
    }

    /**
     * Used by the three purpose buttons and by Skip; when the view model holds no request, nothing
     * is sent and no state change follows.
     */
    private void submitRequest() {
        AuthSessionHelper.INSTANCE.refresh(getViewModel().getUserRequest());

        // Each click submits the current request once.
        UserRequest request = getViewModel().getUserRequest().getValue();
        if (request != null) {
            formatPhoneAndSubmit(this, request);
        }
    }

    private static void formatPhoneAndSubmit(PurposeFragment fragment, UserRequest request) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Groups the digits of a number of ten or more digits with a space and two dashes before
        // sending, from the bare digits, so a second submit after a failed one formats the same
        // number again. Shorter numbers are sent as bare digits.
        String bareDigits = request.getPhoneNumber().replaceAll("[ -]", "");
        // Example: the twelve digits 081234567890 become "081 234567890" after the space at 3,
        // "081 234-567890" after the dash at 7, and "081 234-5678-90" after the dash at 12; nine
        // digits such as 081234567 are sent unchanged.
        String formattedPhone = bareDigits.length() < 10 ? bareDigits : new StringBuilder(bareDigits)
                .insert(3, " ")
                .insert(7, "-")
                .insert(12, "-")
                .toString();

        Intrinsics.checkNotNullExpressionValue(
                formattedPhone,
                "stringBuilder.insert(3, \u2026nsert(12, \"-\").toString()"
        );

        // The grouped number is written back onto the shared request before register receives it,
        // so the view model's request keeps the grouped form.
        request.setPhoneNumber(formattedPhone);
        fragment.getViewModel().register(request);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        inflater.inflate(R.menu.menu_register_onboarding, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        binding = FragmentRegisterProductionTypeBinding.inflate(
                inflater,
                container,
                false
        );

        CoordinatorLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up goes back one step by changing the page state, the same value
                // ProfessionFragment sets to move forward to this area of the flow.
                getViewModel().getPageState().setValue(RegisterPageState.FARMER_TYPE);
                break;

            case R.id.action_skip:
                // Skip submits without touching the purpose, so whatever purpose the request
                // already holds is sent.
                submitRequest();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        // Has to be set before setupClickListeners, since the user observer attached there calls
        // into it.
        userDataManager = UserSessionStore.Companion.getInstance();

        FirebaseAnalytics.getInstance(requireContext());

        // Also has to exist before setupClickListeners, because the state observer shows and
        // dismisses it.
        loadingDialog = new LoadingDialog(requireActivity());

        FragmentRegisterProductionTypeBinding currentBinding = getBinding();

        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        // Makes this layout's toolbar the activity's action bar; the lookups below clear its title
        // and show the Up arrow, whose clicks arrive here as android.R.id.home.
        activity.setSupportActionBar(currentBinding.toolbar);

        AppCompatActivity appActivity = (AppCompatActivity) requireActivity();
        ActionBar actionBar = appActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }

        actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Without this call neither the Skip item nor the Up arrow would reach
        // onOptionsItemSelected.
        setHasOptionsMenu(true);

        setupClickListeners();
    }
}
