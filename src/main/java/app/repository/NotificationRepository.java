/*
 * Loads the community notification list for one user id and reports it through state, result and
 * error callbacks. The request runs on the io scheduler, the outcome is handled on the Android
 * main thread, and the subscription joins the CompositeDisposable that dispose cancels. The body's
 * own status field, not a success flag or the HTTP status, decides between DONE and ERROR.
 */
package app.repository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.community.listnotification.ListCommunityNotificationModel;

import kotlin.Unit;

import app.network.NetworkServiceNotification;

import kotlin.jvm.functions.Function1;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationRepository {
    private final NetworkServiceNotification api = NetworkServiceNotification.FACTORY.create();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final void getNotifications(Function1<? super ListCommunityNotificationModel, Unit> onResult, Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState, String userId) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onState, "onState");
        Intrinsics.checkNotNullParameter(userId, "userId");
        // LOADING is sent inside subscribe on the calling thread, before the request starts.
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

    private static final void showNotificationLoading(Function1 onState, Disposable d) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        onState.invoke(State.LOADING);
    }

    /**
     * Only a status of exactly 200 is success. A null status, or any other value such as 201,
     * sends ERROR, and onError runs only if the message is non-null. On success the whole model,
     * not a payload inside it, goes to onResult.
     */
    private static final void handleNotificationResponse(Function1 onState, Function1 onResult, Function1 onError, ListCommunityNotificationModel result) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onResult, "$onResult");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        Integer status = result.getStatus();
        if (status == null || status.intValue() != 200) {
            onState.invoke(State.ERROR);
            String message = result.getMessage();
            if (message != null) {
                onError.invoke(message);
            }
        } else {
            onState.invoke(State.DONE);
            Intrinsics.checkNotNullExpressionValue(result, "result");
            onResult.invoke(result);
        }
    }

    /**
     * Sends ERROR, then the throwable's message only if it has one.
     */
    private static final void handleNotificationError(Function1 onState, Function1 onError, Throwable e) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        onState.invoke(State.ERROR);
        String localizedMessage = e.getMessage();
        if (localizedMessage != null) {
            onError.invoke(localizedMessage);
        }
    }
}
