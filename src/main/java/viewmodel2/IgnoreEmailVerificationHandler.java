/*
 * Discards the EmailVerificationModel from email verification after checking that it is non-null.
 * The single INSTANCE is shared because the handler holds no state, and an argument of another
 * type fails the cast in invoke.
 */
package viewmodel2;

import com.welnovel.drtania.mvvm.data.models.user.EmailVerificationModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IgnoreEmailVerificationHandler extends Lambda implements Function1 {
    public static final IgnoreEmailVerificationHandler INSTANCE = new IgnoreEmailVerificationHandler();

    IgnoreEmailVerificationHandler() {
        super(1);
    }

    public final void handle(EmailVerificationModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object p1) {
        handle((EmailVerificationModel) p1);
        return Unit.INSTANCE;
    }
}
