/*
 * Supplies the ViewModelStore of the activity hosting the given fragment as a zero-argument
 * function, so any view model built from it lives in that activity's scope rather than the
 * fragment's.
 */
package app.catalog;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Fragment fragment ;
    // constructor
    public ActivityStoreProvider(Fragment fragment){
        super(0);
        this.fragment = fragment ;
    }

    @Override
    public final ViewModelStore invoke()

    {
        // requireActivity throws if the fragment is not attached, so this may only run after
        // attachment.
        ComponentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ViewModelStore storeOwner = requireActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(storeOwner, "requireActivity().viewModelStore");
        return storeOwner;
    }
}
