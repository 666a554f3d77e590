package land.viewmodel;

import com.welnovel.drtania.mvvm.data.models.torviria.response.RenviVioResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared result callback for note additions. It accepts the RenviVioResponse and publishes
 * nothing, so the response is discarded.
 */
final class AddNoteCallback extends Lambda implements Function1 {
    public static final AddNoteCallback INSTANCE = new AddNoteCallback();
    AddNoteCallback() {
        super(1);
    }

    public final void invoke(RenviVioResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object o) {
        invoke((RenviVioResponse) o);
        return Unit.INSTANCE;
    }
}
