package app.repository;

import io.reactivex.disposables.CompositeDisposable;
import app.network.SneakPeekService;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.community.PayloadSneakPeek;

import kotlin.Unit;

import ui.l_2;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Repository untuk Sneak Peek
 */
public final class SneakPeekRepository {
    private final SneakPeekService sneakPeekService = SneakPeekService.Companion.createService();
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Loads the sneak peek for one userId. Results come back only through the callbacks.
     */
    public final void fetchSneakPeek(
            l_2<? super PayloadSneakPeek, Unit> onResult,
            l_2<? super String, Unit> onError,
            l_2<? super State, Unit> onState,
            String userId) {

        disposables.add(sneakPeekService
                .getSneakPeek(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    onState.l(State.LOADING);
                })
                .subscribe(response -> {
                    // Either the success flag or status 200 counts as success, as in reportPost.
                    // The commodity repositories check the flag alone.
                    if (response.getSuccess() || response.getStatus() == 200) {
                        onState.l(State.DONE);
                        PayloadSneakPeek result = response.getPayload();
                        // A successful response with a null payload reports DONE without calling
                        // onResult.
                        if (result != null) {
                            onResult.l(result);
                        }
                    } else {
                        onState.l(State.ERROR);
                        onError.l(response.getMessage());
                    }
                }, throwable -> {
                    onState.l(State.ERROR);
                    // A throwable with no message reports ERROR alone.
                    String message = throwable.getMessage();
                    if (message != null) {
                        onError.l(message);
                    }
                }));
    }

    public final void clear() {
        disposables.dispose();
    }
}
