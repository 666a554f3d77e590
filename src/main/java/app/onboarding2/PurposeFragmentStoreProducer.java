/*
 * Gives PurposeFragment's lazy AuthViewModel the host activity's ViewModelStore, so it gets the
 * same instance ProfessionFragment used and the request filled there.
 */
package app.onboarding2;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurposeFragmentStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    final Fragment fragment;

    public PurposeFragmentStoreProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        ComponentActivity owner = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(owner, "requireActivity()");
        // The store is the activity's, so the view model survives this fragment being replaced.
        ViewModelStore viewModelStore = owner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
