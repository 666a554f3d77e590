/*
 * Drops the UserJsonModel that device-token registration returns, after a null check, so
 * AccountViewModel keeps only the token string and the state. One shared INSTANCE serves every
 * call, since it stores nothing.
 */
package viewmodel2;

import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IgnoreUserHandler extends Lambda implements Function1 {
    public static final IgnoreUserHandler INSTANCE = new IgnoreUserHandler();

    IgnoreUserHandler() {
        super(1);
    }

    public final void handle(UserJsonModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object p1) {
        handle((UserJsonModel) p1);
        return Unit.INSTANCE;
    }
}
