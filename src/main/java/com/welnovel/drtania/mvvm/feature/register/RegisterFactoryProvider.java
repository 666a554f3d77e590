/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function.
 * RegisterActivity passes it to ViewModelLazy, which calls invoke when the AuthViewModel is first
 * created.
 */
package com.welnovel.drtania.mvvm.feature.register;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RegisterFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity $activity;

    public RegisterFactoryProvider(ComponentActivity $activity) {
        super(0);
        this.$activity = $activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.$activity.getDefaultViewModelProviderFactory();
    }
}
