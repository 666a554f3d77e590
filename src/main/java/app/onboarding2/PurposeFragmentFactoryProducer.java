/*
 * Gives PurposeFragment's lazy AuthViewModel the host activity's default
 * ViewModelProvider.Factory, so the model is built the same way as the activity's own.
 */
package app.onboarding2;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurposeFragmentFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    final Fragment fragment;

    public PurposeFragmentFactoryProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Runs only on the first view-model request; requireActivity throws IllegalStateException
        // if the fragment is detached then.
        ComponentActivity owner = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(owner, "requireActivity()");
        return owner.getDefaultViewModelProviderFactory();
    }
}
