/*
 * Shared no-op callback for State values: handle only checks that its argument is non-null and
 * then discards it. invoke casts to State, so any other type throws. AccountViewModel uses it for
 * email verification state.
 */
package viewmodel2;

import com.welnovel.drtania.mvvm.data.models.State;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConsumeStateHandler extends Lambda implements Function1 {
    public static final ConsumeStateHandler INSTANCE = new ConsumeStateHandler();

    ConsumeStateHandler() {
        super(1);
    }

    public final void handle(State it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object p1) {
        handle((State) p1);
        return Unit.INSTANCE;
    }
}
