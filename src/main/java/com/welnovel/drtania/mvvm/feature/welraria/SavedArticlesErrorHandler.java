/*
 * Logs failures from the saved-articles lookup. The activity passes this single shared instance to
 * WelraRiaRepository.fetchSavedArticles, and each message it receives is written to Logger with
 * the prefix "ErrorGetSaved: ".
 */
package com.welnovel.drtania.mvvm.feature.welraria;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logging.Logger;

final class SavedArticlesErrorHandler extends Lambda implements Function1 {
    public static final SavedArticlesErrorHandler INSTANCE = new SavedArticlesErrorHandler();

    SavedArticlesErrorHandler() {
        super(1);
    }

    public final void logError(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Logger.log(Intrinsics.stringPlus("ErrorGetSaved: ", it));
    }

    @Override
    public Object invoke(Object o) {
        // The cast assumes the caller passes a String; the result is always Unit.
        logError((String) o);
        return Unit.INSTANCE;
    }
}
