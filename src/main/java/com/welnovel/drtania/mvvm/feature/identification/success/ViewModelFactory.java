package com.welnovel.drtania.mvvm.feature.identification.success;

import android.content.Context;

import factory.CropViewModelFactory;

/** The catalog's view model factory under the name this screen gives it. */
public final class ViewModelFactory extends CropViewModelFactory {
    public ViewModelFactory(Context context) {
        super(context);
    }
}
