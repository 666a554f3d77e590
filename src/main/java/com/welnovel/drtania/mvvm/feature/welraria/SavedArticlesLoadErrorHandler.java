/*
 * Logs failures from the second request, which fetches the saved article details. The activity
 * passes this shared instance to NewsRepository.searchNews, and each message it receives is logged
 * with the prefix "ErrorGetSavedArticles: ".
 */
package com.welnovel.drtania.mvvm.feature.welraria;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logging.Logger;

final class SavedArticlesLoadErrorHandler extends Lambda implements Function1 {
    public static final SavedArticlesLoadErrorHandler INSTANCE = new SavedArticlesLoadErrorHandler();

    SavedArticlesLoadErrorHandler() {
        super(1);
    }

    public final void logLoadError(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Logger.log(Intrinsics.stringPlus("ErrorGetSavedArticles: ", it));
    }

    @Override
    public Object invoke(Object o) {
        logLoadError((String) o);
        return Unit.INSTANCE;
    }
}
