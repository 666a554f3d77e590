/*
 * Runs a multi-step registration flow in a single fragment container. The AuthViewModel's
 * page-state LiveData picks the step: each new state builds a fresh step fragment and replaces the
 * one on screen. A from_onboarding intent extra is passed to the view model in onCreate and saved
 * to SharedPrefManager in onDestroy. The view model is created lazily from this activity's own
 * ViewModelStore and default factory.
 */
package com.welnovel.drtania.mvvm.feature.register;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import base.AppActivity;

import app.binding.RegisterBinding;
import app.camera.viewfinder.SharedPrefManager;
import app.onboarding2.AddPlantFragment;
import app.onboarding2.FarmerTypeFragment;
import app.onboarding2.LandOnboardingFragment;
import app.onboarding2.OtpVerificationFragment;
import app.onboarding2.ProfessionFragment;
import app.onboarding2.PurposeFragment;
import app.onboarding2.RegisterFragment;
import app.onboarding2.RegisterFragment2;

import app.viewmodel.AuthViewModel;

import com.welnovel.drtania.mvvm.data.models.RegisterPageState;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

public final class RegisterActivity extends AppActivity {
    private RegisterBinding binding;
    /**
     * Resolved on the first getViewModel call, with the store from RegisterViewModelStoreProvider
     * and the factory from RegisterFactoryProvider. The AuthViewModel is therefore held in this
     * activity's ViewModelStore and survives configuration changes instead of being rebuilt.
     */
    private final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AuthViewModel.class), new RegisterViewModelStoreProvider(this), new RegisterFactoryProvider(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RegisterBinding inflate = RegisterBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        // The binding has to be stored before observeViewModelState runs, because the page-state
        // observer reads this.binding to find the fragment container.
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        // With no extras the flag is never read. Bundle.getBoolean returns false when the key is
        // absent, so only an explicit true reaches the view model.
        Bundle args = getIntent().getExtras();
        if (args != null) {
            boolean fromOnboarding = args.getBoolean("from_onboarding");
            if (fromOnboarding) {
                Logger.debug(Intrinsics.stringPlus("from_onboarding: ", Boolean.valueOf(fromOnboarding)));
                getViewModel().setFromOnboarding(true);
            }
        }
        // Observing starts last, so the onboarding flag is already on the view model when the
        // first page state arrives.
        observeViewModelState();
    }

    private final void observeViewModelState() {
        getViewModel().getPageState().observe(this, pageState -> showStepFragment$lambda$3(this, pageState));
    }

    /**
     * Builds the fragment for a page state and swaps it into the container. For example,
     * PERSONAL_INFO maps to 3 and shows RegisterFragment2. A null state gives -1 and an unmapped
     * state gives 0, and both fall through to LandOnboardingFragment.
     */
    private static final void showStepFragment$lambda$3(RegisterActivity this$0, RegisterPageState pageState) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Fragment fragment;
        switch (pageState == null ? -1 : WhenMappings.$SwitchMap$com$welnovel$drtania$mvvm$data$models$RegisterPageState[pageState.ordinal()]) {
            case 1:
                fragment = RegisterFragment.Companion.newInstance();
                break;
            case 2:
                fragment = OtpVerificationFragment.Companion.newInstance();
                break;
            case 3:
                fragment = RegisterFragment2.Companion.newInstance();
                break;
            case 4:
                fragment = ProfessionFragment.Companion.newInstance();
                break;
            case 5:
                fragment = FarmerTypeFragment.Companion.newInstance();
                break;
            case 6:
                fragment = PurposeFragment.Companion.newInstance();
                break;
            case 7:
                fragment = AddPlantFragment.Companion.newInstance();
                break;
            default:
                fragment = LandOnboardingFragment.Companion.newInstance();
                break;
        }
        FragmentTransaction transaction = this$0.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        RegisterBinding registerBinding2 = this$0.binding;
        if (registerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            registerBinding2 = null;
        }
        // replace removes whatever step fragment is in the container. The transaction is not added
        // to the back stack, so Back does not restore earlier steps through the fragment manager.
        transaction.replace(registerBinding2.fragmentContainer.getId(), fragment);
        transaction.commit();
    }

    /**
     * After the first call, every call returns the same AuthViewModel instance held by the lazy
     * delegate.
     */
    public final AuthViewModel getViewModel() {
        return (AuthViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    protected void onDestroy() {
        // Saves the same from_onboarding flag to shared preferences, so it is still known after
        // this activity and its view model are gone.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            Intrinsics.checkNotNull(bundle);
            if (bundle.getBoolean("from_onboarding")) {
                new SharedPrefManager(this).setFromOnboarding(true);
            }
        }
        super.onDestroy();
    }

    // Maps page state ordinals to the switch cases above; unmapped states yield 0.
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$welnovel$drtania$mvvm$data$models$RegisterPageState;

        static {
            int[] mapping = new int[RegisterPageState.values().length];
            mapping[RegisterPageState.START.ordinal()] = 1;
            mapping[RegisterPageState.OTP.ordinal()] = 2;
            mapping[RegisterPageState.PERSONAL_INFO.ordinal()] = 3;
            mapping[RegisterPageState.ROLE.ordinal()] = 4;
            mapping[RegisterPageState.FARMER_TYPE.ordinal()] = 5;
            mapping[RegisterPageState.PRODUCTION_TYPE.ordinal()] = 6;
            mapping[RegisterPageState.CROP_PICKER.ordinal()] = 7;
            $SwitchMap$com$welnovel$drtania$mvvm$data$models$RegisterPageState = mapping;
        }
    }
}
