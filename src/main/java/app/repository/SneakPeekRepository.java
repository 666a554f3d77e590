/*
 * Fetches the sneak peek payload for one user and reports it through result, error and state
 * callbacks. The request runs on the io scheduler, callbacks arrive on the Android main thread,
 * and LOADING is sent as the request is subscribed. clear() disposes the shared composite, which
 * cancels a pending request and leaves this instance unable to start new ones.
 */
package app.repository;

import io.reactivex.disposables.CompositeDisposable;
import app.network.SneakPeekService;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.community.PayloadSneakPeek;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Repository untuk Sneak Peek
 */
public final class SneakPeekRepository {
    private final SneakPeekService sneakPeekService = SneakPeekService.Companion.createService();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final void fetchSneakPeek(
            Function1<? super PayloadSneakPeek, Unit> onResult,
            Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState,
            String userId) {

        disposables.add(sneakPeekService
                .getSneakPeek(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    onState.invoke(State.LOADING);
                })
                .subscribe(response -> {
                    // Success is either the success flag or status 200. A null payload still
                    // yields DONE but skips onResult, and a failed response forwards its message
                    // even if it is null.
                    if (response.getSuccess() || response.getStatus() == 200) {
                        onState.invoke(State.DONE);
                        PayloadSneakPeek result = response.getPayload();
                        if (result != null) {
                            onResult.invoke(result);
                        }
                    } else {
                        onState.invoke(State.ERROR);
                        onError.invoke(response.getMessage());
                    }
                }, throwable -> {
                    onState.invoke(State.ERROR);
                    String message = throwable.getMessage();
                    if (message != null) {
                        onError.invoke(message);
                    }
                }));
    }

    public final void clear() {
        disposables.dispose();
    }
}
