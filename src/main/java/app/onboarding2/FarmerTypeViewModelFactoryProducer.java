/*
 * Supplies the factory for FarmerTypeFragment's lazy view model by returning the host activity's
 * default factory. It must therefore only be invoked while the fragment is attached.
 */
package app.onboarding2;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FarmerTypeViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    public FarmerTypeViewModelFactoryProducer(Fragment fragment) {
        // The 0 passed to the Kotlin Lambda base is its arity, since invoke takes no parameters.
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final ViewModelProvider.Factory invoke() {
        ComponentActivity activity = fragment.requireActivity();
        return activity.getDefaultViewModelProviderFactory();
    }
}
