/*
 * Supplies the ViewModelStore for CatalogDiseaseFragment's lazy view model, taken from the hosting
 * activity instead of the fragment, so the view model lives as long as the activity does. It runs
 * only when the lazy is first read, and requireActivity throws IllegalStateException if the
 * fragment is not attached then.
 */
package catalog.fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CatalogDiseaseStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    final Fragment fragment;

    public CatalogDiseaseStoreSupplier(Fragment fragment) {
        // Arity zero matches Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        ComponentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

}
