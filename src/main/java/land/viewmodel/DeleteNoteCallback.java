package land.viewmodel;

import com.welnovel.drtania.mvvm.data.models.torviria.response.RenviVioResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared result callback for note deletions. It accepts the RenviVioResponse and publishes
 * nothing, so the response is discarded.
 */
final class DeleteNoteCallback extends Lambda implements Function1 {
    public static final DeleteNoteCallback INSTANCE = new DeleteNoteCallback();
    DeleteNoteCallback() {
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
