/*
 * A registration step where the user picks one of three farmer types. Each choice writes a type
 * string into the registration request held by AuthViewModel, saves the session and sets the page
 * state to production type. The fragment does not navigate itself; it only sets the view model's
 * page state. The view model comes from the host activity's store and default factory through the
 * two producer classes, so every fragment of the same activity that uses them shares one instance
 * and one request. The toolbar's skip item moves forward without setting a type, and home moves
 * back to the role step.
 */
package app.onboarding2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.RegisterPageState;
import com.welnovel.drtania.mvvm.data.models.user.UserRequest;

import base.AppActivity;

import app.binding.RegisterFarmerTypeBinding;

import app.photo.AuthSessionHelper;
import app.photo.ToastHelper;

import kotlin.Lazy;

import kotlin.jvm.internal.Reflection;

import app.viewmodel.AuthViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FarmerTypeFragment extends Fragment {

    public static final Companion Companion = new Companion();

    private RegisterFarmerTypeBinding binding;

    /**
     * Lazy, so the view model is resolved on first getValue; the producers call requireActivity,
     * which throws if this runs before the fragment is attached.
     */
    private final Lazy<AuthViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(AuthViewModel.class),
            new FarmerTypeViewModelStoreProducer(this),
            new FarmerTypeViewModelFactoryProducer(this)
    );

    public FarmerTypeFragment() {
        // Required empty public constructor
    }

    private AuthViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is non-null only between here and onDestroyView, and onViewCreated and the
        // click handlers rely on that.
        binding = RegisterFarmerTypeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cleared because the fragment can outlive its view, for example on the back stack, and
        // should not keep the old view tree.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu,
                                    @NotNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_register_onboarding, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_skip) {
            // Skip advances without touching typeOfFarmer, so it keeps whatever value it already
            // had.
            getViewModel().getPageState().setValue(RegisterPageState.PRODUCTION_TYPE);
        } else if (id == android.R.id.home) {
            getViewModel().getPageState().setValue(RegisterPageState.ROLE);
        }
        // Fragment's default returns false, so the item is reported as not consumed even when it
        // was handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ToastHelper.INSTANCE.setupWindowInsets(requireActivity());
        MaterialToolbar toolbar = binding.toolbar;
        ToastHelper.INSTANCE.setupToolbar(toolbar, "", (AppActivity) requireActivity());
        // Without this call, onCreateOptionsMenu is not called for this fragment and the skip item
        // never appears.
        setHasOptionsMenu(true);
        setupClickListeners();

        FirebaseAnalytics.getInstance(requireContext());
    }

    private void setupClickListeners() {
        binding.btnOpsi1.setOnClickListener(v -> {
            onFieldsClicked();
        });
        binding.btnOpsi2.setOnClickListener(v -> {
            onHydroponicClicked();
        });
        binding.btnOpsi3.setOnClickListener(v -> {
            onHomeGardenClicked();
        });
    }

    private void onFieldsClicked() {
        // If the LiveData holds null, no type is recorded, but the session is still saved and the
        // page still advances.
        UserRequest user = getViewModel().getUserRequest().getValue();
        if(user != null) {
            user.setTypeOfFarmer("fields");
        }
        // The field was set on the held object, which does not notify LiveData observers; the
        // LiveData holder itself is what is passed here.
        AuthSessionHelper.INSTANCE.saveSession(getViewModel().getUserRequest());
        getViewModel().getPageState().setValue(RegisterPageState.PRODUCTION_TYPE);
    }

    private void onHydroponicClicked() {
        UserRequest user = getViewModel().getUserRequest().getValue();
        if(user != null) {
            user.setTypeOfFarmer("hydroponic");
        }
        AuthSessionHelper.INSTANCE.saveSession(getViewModel().getUserRequest());
        getViewModel().getPageState().setValue(RegisterPageState.PRODUCTION_TYPE);
    }

    private void onHomeGardenClicked() {
        UserRequest user = getViewModel().getUserRequest().getValue();
        if(user != null) {
            user.setTypeOfFarmer("home_garden");
        }
        AuthSessionHelper.INSTANCE.saveSession(getViewModel().getUserRequest());
        getViewModel().getPageState().setValue(RegisterPageState.PRODUCTION_TYPE);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * The bundle is empty, and this fragment reads no arguments.
         */
        public Fragment newInstance() {
            Bundle args = new Bundle();
            Fragment fragment = new FarmerTypeFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

}
