/*
 * Wraps an activity as a no-argument Kotlin function that returns the activity's default
 * ViewModelProvider.Factory. It serves as the factory producer of a ViewModelLazy, and the factory
 * is fetched only when invoke runs.
 */
package com.welnovel.drtania.mvvm.feature.welraria;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity activity;

    public DialogFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
