/*
 * Supplies the store for FarmerTypeFragment's lazy view model by returning the host activity's
 * ViewModelStore. This scopes the view model to the activity rather than the fragment.
 */
package app.onboarding2;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FarmerTypeViewModelStoreProducer extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {
    final Fragment fragment;
    public FarmerTypeViewModelStoreProducer(Fragment fragment) {
        // The 0 passed to the Kotlin Lambda base is its arity, since invoke takes no parameters.
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final ViewModelStore invoke() {
        ComponentActivity activity = fragment.requireActivity();
        ViewModelStore store = activity.getViewModelStore();
        return store;
    }
}
