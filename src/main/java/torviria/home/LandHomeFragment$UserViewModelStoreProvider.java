/*
 * Supplies a ViewModelStore on demand: it invokes the stored owner producer, casts the result to
 * ViewModelStoreOwner and returns that owner's store. LandHomeFragment feeds it the
 * ParentFragmentProvider result, which is the fragment itself, so LandViewModel is kept in that
 * fragment's store.
 */
package torviria.home;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class LandHomeFragment$UserViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Function0 ownerProducer;

   public LandHomeFragment$UserViewModelStoreProvider(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @NotNull
   @Override
   public final ViewModelStore invoke() {
      ViewModelStore store = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
      return store;
   }
}
