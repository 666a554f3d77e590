/*
 * A Kotlin no-argument function that returns the given activity's default ViewModelProvider
 * factory. TorviRiaAllChildActivity passes it to ViewModelLazy as the factory producer.
 */
package com.welnovel.drtania.mvvm.feature.torviria.view;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        // Arity 0 matches Function0, the zero-argument function type.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
