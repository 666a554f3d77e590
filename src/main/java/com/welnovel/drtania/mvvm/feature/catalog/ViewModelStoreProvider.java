/*
 * Supplies the given activity's ViewModelStore when invoked. It serves as the store producer of a
 * ViewModelLazy, so the lazily created view model lives in that activity's store and follows its
 * lifetime.
 */
package com.welnovel.drtania.mvvm.feature.catalog;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    /**
     * The store is looked up on each call rather than cached, so it is whatever the activity holds
     * when the lazy view model is resolved.
     */
    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
