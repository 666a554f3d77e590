/*
 * Returns the activity's ViewModelStore to ViewModelLazy, so the UserViewModel is kept in that
 * store and survives configuration changes. The not-null check throws when the view model is first
 * created if no store comes back.
 */
package com.welnovel.drtania.mvvm.feature.taniapoint;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaniaPointViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final ComponentActivity $activity;

    public TaniaPointViewModelStoreProvider(ComponentActivity $activity) {
        super(0);
        this.$activity = $activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.$activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
