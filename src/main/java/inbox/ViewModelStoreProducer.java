/*
 * Adapts a zero-argument producer of a ViewModelStoreOwner into a function returning that owner's
 * ViewModelStore, calling the producer anew on each invoke.
 */
package inbox;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 producer;

    public ViewModelStoreProducer(Function0 producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public final ViewModelStore invoke() {
        // The producer is untyped, so its result is cast, and anything but a ViewModelStoreOwner
        // throws ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.producer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
