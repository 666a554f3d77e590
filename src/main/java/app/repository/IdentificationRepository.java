/*
 * Sends an identification request for a user and reports the reply through result, state and error
 * callbacks. The call runs on the RxJava io scheduler with callbacks on the Android main thread,
 * and it reports LOADING when subscribed. The subscription is held in a CompositeDisposable, which
 * dispose() cancels permanently, so any later call is disposed as soon as it is added.
 */
package app.repository;

import app.network.NetworkServiceChat;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.identification.IdentificationResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;

public final class IdentificationRepository {

    private final NetworkServiceChat identificationApi = NetworkServiceChat.FACTORY.create();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final void dispose() {
        this.disposables.dispose();
    }

    /**
     * The reply's success flag decides the outcome. True passes the whole response to onResult and
     * then reports DONE; false passes the reply's message to onError and then reports ERROR.
     */
    public final void identify(final Function1<? super IdentificationResponse, Unit> onResult,
                               final Function1<? super State, Unit> onState,
                               final Function1<? super String, Unit> onError,
                               final String userId,
                               final RequestBody request) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Intrinsics.checkNotNullParameter(onState, "onState");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(request, "request");
        this.disposables.add(this.identificationApi.identify(userId, request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
            public void accept(Object value) {
                this.accept((Disposable) value);
            }

            public final void accept(Disposable d) {
                onState.invoke(State.LOADING);
            }
        }).subscribe(new Consumer() {
            public void accept(Object value) {
                this.accept((IdentificationResponse) value);
            }

            public final void accept(IdentificationResponse it) {
                State state;
                if (it.getSuccess()) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    onResult.invoke(it);
                    state = State.DONE;
                } else {
                    onError.invoke(it.getMessage());
                    state = State.ERROR;
                }
                // The state is reported last, after the result or error callback has run, so by
                // the time the state changes the data or message has already been delivered.
                onState.invoke(state);
            }
        }, new Consumer() {
            public void accept(Object value) {
                this.accept((Throwable) value);
            }

            public final void accept(Throwable e) {
                // A failure prints its stack trace, passes any non-null message to onError, and
                // only then reports ERROR.
                e.printStackTrace();
                String message = e.getMessage();
                if (message != null) {
                    onError.invoke(message);
                }

                onState.invoke(State.ERROR);
            }
        }));
    }
}
