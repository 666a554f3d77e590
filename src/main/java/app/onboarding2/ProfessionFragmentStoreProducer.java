/*
 * Gives ProfessionFragment's lazy AuthViewModel the host activity's ViewModelStore, so the model
 * is kept as long as the activity and shared with other fragments that use the same store.
 */
package app.onboarding2;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfessionFragmentStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    final Fragment fragment;

    public ProfessionFragmentStoreProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        ComponentActivity owner = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(owner, "requireActivity()");
        // The store belongs to the activity, so the view model outlives this fragment being
        // removed or replaced.
        ViewModelStore viewModelStore = owner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
