/*
 * Fetches a ranking list from CommunityRankService on the IO scheduler and reports LOADING, DONE
 * or ERROR states, plus results and error messages, to caller-supplied callbacks on the Android
 * main thread. Both public loaders choose an endpoint by whether userId is non-empty. Each
 * subscription goes into one shared CompositeDisposable, so a single dispose() call cancels every
 * pending request. The private handlers come in four identical sets of loading, result and error.
 * Each set applies the same rule: status 200 reports DONE and then calls onResult, and anything
 * else reports ERROR and then calls onError when a message exists.
 */
package app.repository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.network.CommunityRankService;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.community.listperingkat.ListPeringkatModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RankingRepository {

    /**
     * Built once per repository instance and shared by every request this instance makes.
     */
    private final CommunityRankService repository = CommunityRankService.Companion.createService();
    /**
     * Collects the subscriptions from both loaders so that dispose() can cancel all of them
     * together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Loads the hall-of-fame list for a user, or the general rank list when no user is given.
     * Results arrive only through the three callbacks, and nothing is returned.
     */
    public final void loadRanking(

        Function1<? super ListPeringkatModel, Unit> onResult,
        Function1<? super String, Unit> onError,
        Function1<? super State, Unit> onState,
        int type,
        String userId
    ) {
        // A null userId throws here, so callers must pass "" for no user. For example, "" selects
        // getRank(type), while "42" selects getHallOfFame(type, "42").
        boolean hasUserId = userId.length() > 0;

        if (hasUserId) {
            // subscribeOn moves the request off the caller's thread, and observeOn delivers the
            // results on the main thread. doOnSubscribe reports LOADING when the subscription
            // starts, before any result or error arrives.
            disposables.add(
                repository.getHallOfFame(type, userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable ->
                        onLoadingRanking(onState, disposable)
                    )
                    .subscribe(result ->
                            onRankingResult(onState, onResult, onError, result),
                        error ->
                            onRankingError(onState, onError, error)
                    )
            );
        } else {
            disposables.add(
                repository.getRank(type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable ->
                        onLoadingDefault(onState, disposable)
                    )
                    .subscribe(result ->
                            onDefaultResult(onState, onResult, onError, result),
                        error ->
                            onDefaultError(onState, onError, error)
                    )
            );
        }
    }

    /**
     * Follows the same pattern as loadRanking, except that the non-empty-userId path calls
     * getRankForUser instead of getHallOfFame.
     */
    public final void loadRankingPage(

        Function1<? super ListPeringkatModel, Unit> onResult,
        Function1<? super String, Unit> onError,
        Function1<? super State, Unit> onState,
        int type,
        String userId
    ) {
        boolean hasUserId = userId.length() > 0;

        if (hasUserId) {
            disposables.add(
                repository.getRankForUser(type, userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable ->
                        onLoadingByUser(onState, disposable)
                    )
                    .subscribe(result ->
                            onUserResult(onState, onResult, onError, result),
                        error ->
                            onUserError(onState, onError, error)
                    )
            );
        } else {
            disposables.add(
                repository.getRank(type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable ->
                        onLoadingAll(onState, disposable)
                    )
                    .subscribe(result ->
                            onAllResult(onState, onResult, onError, result),
                        error ->
                            onAllError(onState, onError, error)
                    )
            );
        }
    }

    /**
     * After this call the callbacks of pending requests no longer fire. A disposed
     * CompositeDisposable also disposes anything added later, so later loads on this instance
     * never deliver results.
     */
    public final void dispose() {
        disposables.dispose();
    }

    /**
     * The Disposable argument is not used. The method only signals LOADING.
     */
    private static final void onLoadingRanking(

        Function1<? super State, Unit> onState,
        Disposable disposable
    ) {
        onState.invoke(State.LOADING);
    }

    private static final void onRankingResult(

        Function1<? super State, Unit> onState,
        Function1<? super ListPeringkatModel, Unit> onResult,
        Function1<? super String, Unit> onError,
        ListPeringkatModel result
    ) {
        // status is a boxed Integer, so the null check must run before the comparison unboxes it.
        // A null status, or a value such as 500, goes to the error branch.
        Integer status = result.getStatus();

        // Only a status of 200 counts as success; anything else is reported as an error
        if (status != null && status == 200) {
            onState.invoke(State.DONE);
            onResult.invoke(result);
        } else {
            // ERROR is always sent before the message. When the body has no message, onError is
            // never called, so the state callback is the only failure signal.
            onState.invoke(State.ERROR);

            String message = result.getMessage();
            if (message != null) {
                onError.invoke(message);
            }
        }
    }

    /**
     * Handles transport or parsing failures rather than non-200 responses. Throwable.getMessage()
     * can be null, and in that case only ERROR is reported.
     */
    private static final void onRankingError(

        Function1<? super State, Unit> onState,
        Function1<? super String, Unit> onError,
        Throwable error
    ) {
        onState.invoke(State.ERROR);

        String message = error.getMessage();
        if (message != null) {
            onError.invoke(message);
        }
    }

    private static final void onLoadingDefault(

        Function1<? super State, Unit> onState,
        Disposable disposable
    ) {
        onState.invoke(State.LOADING);
    }

    /**
     * Applies the same 200-only success rule as onRankingResult, for the getRank path of
     * loadRanking.
     */
    private static final void onDefaultResult(

        Function1<? super State, Unit> onState,
        Function1<? super ListPeringkatModel, Unit> onResult,
        Function1<? super String, Unit> onError,
        ListPeringkatModel result
    ) {
        Integer status = result.getStatus();

        if (status != null && status == 200) {
            onState.invoke(State.DONE);
            onResult.invoke(result);
        } else {
            onState.invoke(State.ERROR);

            String message = result.getMessage();
            if (message != null) {
                onError.invoke(message);
            }
        }
    }

    /**
     * Handles failures on the getRank path of loadRanking. A Throwable without a message results
     * in ERROR alone.
     */
    private static final void onDefaultError(

        Function1<? super State, Unit> onState,
        Function1<? super String, Unit> onError,
        Throwable error
    ) {
        onState.invoke(State.ERROR);

        String message = error.getMessage();
        if (message != null) {
            onError.invoke(message);
        }
    }

    private static final void onLoadingByUser(

        Function1<? super State, Unit> onState,
        Disposable disposable
    ) {
        onState.invoke(State.LOADING);
    }

    /**
     * Applies the same 200-only success rule as onRankingResult, for getRankForUser responses.
     */
    private static final void onUserResult(

        Function1<? super State, Unit> onState,
        Function1<? super ListPeringkatModel, Unit> onResult,
        Function1<? super String, Unit> onError,
        ListPeringkatModel result
    ) {
        Integer status = result.getStatus();

        if (status != null && status == 200) {
            onState.invoke(State.DONE);
            onResult.invoke(result);
        } else {
            onState.invoke(State.ERROR);

            String message = result.getMessage();
            if (message != null) {
                onError.invoke(message);
            }
        }
    }

    /**
     * Handles failures on the getRankForUser path. A Throwable without a message results in ERROR
     * alone.
     */
    private static final void onUserError(

        Function1<? super State, Unit> onState,
        Function1<? super String, Unit> onError,
        Throwable error
    ) {
        onState.invoke(State.ERROR);

        String message = error.getMessage();
        if (message != null) {
            onError.invoke(message);
        }
    }

    private static final void onLoadingAll(

        Function1<? super State, Unit> onState,
        Disposable disposable
    ) {
        onState.invoke(State.LOADING);
    }

    /**
     * Applies the same 200-only success rule as onRankingResult, for the getRank path of
     * loadRankingPage.
     */
    private static final void onAllResult(

        Function1<? super State, Unit> onState,
        Function1<? super ListPeringkatModel, Unit> onResult,
        Function1<? super String, Unit> onError,
        ListPeringkatModel result
    ) {
        Integer status = result.getStatus();

        if (status != null && status == 200) {
            onState.invoke(State.DONE);
            onResult.invoke(result);
        } else {
            onState.invoke(State.ERROR);

            String message = result.getMessage();
            if (message != null) {
                onError.invoke(message);
            }
        }
    }

    /**
     * Handles failures on the getRank path of loadRankingPage. ERROR is sent first, and onError
     * follows only when the Throwable has a message.
     */
    private static final void onAllError(

        Function1<? super State, Unit> onState,
        Function1<? super String, Unit> onError,
        Throwable error
    ) {
        onState.invoke(State.ERROR);

        String message = error.getMessage();
        if (message != null) {
            onError.invoke(message);
        }
    }
}
