/*
 * Wraps an activity as a no-argument Kotlin function that returns the activity's ViewModelStore.
 * It serves as the store producer of a ViewModelLazy, so the ViewModel it creates is kept in that
 * activity's store.
 */
package com.welnovel.drtania.mvvm.feature.welraria;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        // This asserts that the activity supplied a non-null store before the ViewModelLazy uses
        // it, and fails with the given name otherwise.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
