/*
 * Drops the LandActivityResponse of an activity deletion after a null check; the generic invoke
 * casts the Object, so any other type fails with ClassCastException, calls the typed invoke and
 * returns Unit.INSTANCE.
 */
package land.viewmodel;

import com.welnovel.drtania.mvvm.data.models.torviria.response.LandActivityResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DeleteActivityCallback extends Lambda implements Function1 {
    public static final DeleteActivityCallback INSTANCE = new DeleteActivityCallback();
    DeleteActivityCallback() {
        super(1);
    }

    public final void invoke(LandActivityResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object o) {
        invoke((LandActivityResponse) o);
        return Unit.INSTANCE;
    }
}
