/*
 * Hands ViewModelLazy in RegisterActivity the activity's own ViewModelStore, so the AuthViewModel
 * is kept in that store and survives configuration changes. The not-null check throws when the
 * view model is first created if no store comes back.
 */
package com.welnovel.drtania.mvvm.feature.register;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegisterViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final ComponentActivity $activity;

    public RegisterViewModelStoreProvider(ComponentActivity $activity) {
        super(0);
        this.$activity = $activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = $activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
