/*
 * Supplies an activity's ViewModelStore as a Kotlin Function0, so ViewModelLazy can fetch the
 * store only when the view model is first needed.
 */
package com.welnovel.drtania.mvvm.feature.identification.success;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final ComponentActivity activity;

   public ViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final ViewModelStore invoke() {
      // Reads the store from the activity on each call instead of caching it.
      ViewModelStore store = this.activity.getViewModelStore();
      return store;
   }
}
