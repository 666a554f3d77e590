/*
 * Stateless callback that discards a String after a null check. AccountViewModel passes it to
 * email verification, so the message result is ignored.
 */
package viewmodel2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConsumeStringHandler extends Lambda implements Function1 {
    public static final ConsumeStringHandler INSTANCE = new ConsumeStringHandler();

    ConsumeStringHandler() {
        super(1);
    }

    public final void handle(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object p1) {
        handle((String) p1);
        return Unit.INSTANCE;
    }
}
