/*
 * State callback that only null-checks the state it receives. The activity passes it to
 * fetchSavedArticles, so the saved-ID lookup never shows or dismisses the progress dialog.
 */
package com.welnovel.drtania.mvvm.feature.welraria;

import com.welnovel.drtania.mvvm.data.models.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StateIgnoreHandler extends Lambda implements Function1 {
    public static final StateIgnoreHandler INSTANCE = new StateIgnoreHandler();

    StateIgnoreHandler() {
        super(1);
    }

    public final void onStateIgnored(State it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object o) {
        onStateIgnored((State) o);
        return Unit.INSTANCE;
    }
}
