/*
 * Supplies the activity's default ViewModelProvider.Factory when invoked, so the activity's lazily
 * created ViewModel is built with the standard factory; it keeps the activity and reads the
 * factory on each call.
 */
package com.welnovel.drtania.mvvm.feature.taniastore;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaniaStoreProductListActivity$DefaultViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity activity;

    public TaniaStoreProductListActivity$DefaultViewModelFactoryProvider(ComponentActivity $receiver) {
        super(0);
        this.activity = $receiver;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
