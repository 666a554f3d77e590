/*
 * Supplies the activity's ViewModelStore when invoked, so the lazily created ViewModel is kept in
 * this activity's store; the store is read on every call and checked for null before it is
 * returned.
 */
package com.welnovel.drtania.mvvm.feature.taniastore;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaniaStoreProductListActivity$ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final ComponentActivity activity;

    public TaniaStoreProductListActivity$ViewModelStoreProvider(ComponentActivity $receiver) {
        super(0);
        this.activity = $receiver;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
