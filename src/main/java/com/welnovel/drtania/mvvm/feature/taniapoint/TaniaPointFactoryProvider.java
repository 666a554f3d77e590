/*
 * Supplies TaniaPointActivity's default ViewModelProvider.Factory as a no-argument function.
 * ViewModelLazy calls invoke when the UserViewModel is first requested, and that factory builds
 * it.
 */
package com.welnovel.drtania.mvvm.feature.taniapoint;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaniaPointFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity $activity;

    public TaniaPointFactoryProvider(ComponentActivity $activity) {
        super(0);
        this.$activity = $activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.$activity.getDefaultViewModelProviderFactory();
    }
}
