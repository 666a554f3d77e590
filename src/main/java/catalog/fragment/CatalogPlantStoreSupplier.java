/*
 * Gives CatalogPlantFragment's lazy view model the hosting activity's ViewModelStore, so the view
 * model is kept for as long as the activity lives, beyond the fragment's own view. It is read only
 * on the first getViewModel() call, which needs the fragment to be attached.
 */
package catalog.fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CatalogPlantStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    final Fragment fragment;

    public CatalogPlantStoreSupplier(Fragment fragment) {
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
