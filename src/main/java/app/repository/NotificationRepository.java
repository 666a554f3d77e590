package app.repository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.community.listnotification.ListCommunityNotificationModel;

import kotlin.Unit;

import app.network.NetworkServiceNotification;

import ui.l_2;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * The call reports LOADING on onState, then DONE or ERROR. Its handle goes into disposables, so
 * dispose() reaches it.
 */
public final class NotificationRepository {
    private final NetworkServiceNotification api = NetworkServiceNotification.FACTORY.create();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final void getNotifications(l_2<? super ListCommunityNotificationModel, Unit> onResult, l_2<? super String, Unit> onError,
            l_2<? super State, Unit> onState, String userId) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onState, "onState");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.disposables.add(api.getNotifications(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> showNotificationLoading(onState, d))
                .subscribe(
                        result -> handleNotificationResponse(onState, onResult, onError, result),
                        e -> handleNotificationError(onState, onError, e)
                ));
    }

    public final void dispose() {
        disposables.dispose();
    }

    private static final void showNotificationLoading(l_2 onState, Disposable d) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        onState.l(State.LOADING);
    }

    private static final void handleNotificationResponse(l_2 onState, l_2 onResult, l_2 onError, ListCommunityNotificationModel result) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onResult, "$onResult");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        Integer status = result.getStatus();
        // A missing status counts as failure. Only a status of exactly 200 leads to DONE.
        if (status == null || status.intValue() != 200) {
            onState.l(State.ERROR);
            String message = result.getMessage();
            // A failure without a message ends in ERROR without calling onError.
            if (message != null) {
                onError.l(message);
            }
        } else {
            onState.l(State.DONE);
            Intrinsics.checkNotNullExpressionValue(result, "result");
            // The whole model goes to onResult, including its status and message fields.
            onResult.l(result);
        }
    }

    private static final void handleNotificationError(l_2 onState, l_2 onError, Throwable e) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        onState.l(State.ERROR);
        String localizedMessage = e.getMessage();
        if (localizedMessage != null) {
            onError.l(localizedMessage);
        }
    }
}
