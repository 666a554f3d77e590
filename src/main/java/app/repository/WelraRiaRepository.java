/*
 * Wraps four article actions of a WelraRia service, each a single request whose outcome is sent to
 * result, error and state callbacks on the Android main thread. All four share one pattern:
 * LOADING when subscribed, then DONE when the response status is 200 or ERROR otherwise, with the
 * payload going to onResult only when it is non-null. A non-200 status produces ERROR alone, with
 * no onError call; onError is used only for thrown errors that carry a message. Every subscription
 * goes into one CompositeDisposable that clear() disposes.
 */
package app.repository;

import io.reactivex.disposables.CompositeDisposable;
import app.network.WelraRiaService;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.welraria.WelraRiaLike;
import com.welnovel.drtania.mvvm.data.models.welraria.WelraRiaSavedArticles;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Repository untuk WelraRia
 */
public final class WelraRiaRepository {
    private final WelraRiaService welraRiaService = WelraRiaService.Companion.createService();
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Issues the service's saveArticle request for the given article and user, and delivers the
     * returned saved-articles payload.
     */
    public final void fetchArticleList(Function1<? super WelraRiaSavedArticles, Unit> onResult, Function1<? super String, Unit> onError, Function1<? super State, Unit> onState, String articleId, String userId) {
        // The subscription is added to the shared composite so clear() can cancel it; the returned
        // Disposable is not kept anywhere else.
        disposables.add(
                welraRiaService.saveArticle(articleId, userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> onState.invoke(State.LOADING))
                        .subscribe(response -> {
                            // Only the status field decides success here; unlike the other
                            // repositories, no success flag is consulted.
                            if (response.getStatus() == 200) {
                                onState.invoke(State.DONE);
                                WelraRiaSavedArticles article = response.getPayload();
                                if (article != null) {
                                    onResult.invoke(article);
                                }
                            } else {
                                // No message is forwarded for a non-200 status, so a caller
                                // listening only to onError will not hear about this failure.
                                onState.invoke(State.ERROR);
                            }
                        }, err -> {
                            onState.invoke(State.ERROR);
                            String message = err.getMessage();
                            if (message != null) {
                                onError.invoke(message);
                            }
                        })
        );
    }

    /**
     * Sends the service's getLikes request for the article and user, and delivers a WelraRiaLike
     * payload on status 200.
     */
    public final void likeArticle(Function1<? super WelraRiaLike, Unit> onResult, Function1<? super String, Unit> onError, Function1<? super State, Unit> onState, String articleId, String userId) {
        disposables.add(
                welraRiaService.getLikes(articleId, userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> onState.invoke(State.LOADING))
                        .subscribe(response -> {
                            if (response.getStatus() == 200) {
                                onState.invoke(State.DONE);
                                WelraRiaLike like = response.getPayload();
                                if (like != null) {
                                    onResult.invoke(like);
                                }
                            } else {
                                onState.invoke(State.ERROR);
                            }
                        }, err -> {
                            onState.invoke(State.ERROR);
                            String message = err.getMessage();
                            if (message != null) {
                                onError.invoke(message);
                            }
                        })
        );
    }

    /**
     * Same status and null rules as likeArticle. Both deliver an WelraRiaLike payload.
     */
    public final void unlikeArticle(Function1<? super WelraRiaLike, Unit> onResult, Function1<? super String, Unit> onError, Function1<? super State, Unit> onState, String articleId, String userId) {
        // Issues the service's likeArticle request, not getLikes, for the article and user pair.
        disposables.add(
                welraRiaService.likeArticle(articleId, userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> onState.invoke(State.LOADING))
                        .subscribe(response -> {
                            if (response.getStatus() == 200) {
                                onState.invoke(State.DONE);
                                WelraRiaLike like = response.getPayload();
                                if (like != null) {
                                    onResult.invoke(like);
                                }
                            } else {
                                onState.invoke(State.ERROR);
                            }
                        }, err -> {
                            onState.invoke(State.ERROR);
                            String message = err.getMessage();
                            if (message != null) {
                                onError.invoke(message);
                            }
                        })
        );
    }

    /**
     * Queries getSavedArticles with both an article id and a user id, and shares the payload type
     * of the saveArticle path, so onResult receives the same WelraRiaSavedArticles model.
     */
    public final void fetchSavedArticles(Function1<? super WelraRiaSavedArticles, Unit> onResult, Function1<? super String, Unit> onError, Function1<? super State, Unit> onState, String articleId, String userId) {
        disposables.add(
                welraRiaService.getSavedArticles(articleId, userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> onState.invoke(State.LOADING))
                        .subscribe(response -> {
                            if (response.getStatus() == 200) {
                                onState.invoke(State.DONE);
                                WelraRiaSavedArticles saved = response.getPayload();
                                if (saved != null) {
                                    onResult.invoke(saved);
                                }
                            } else {
                                onState.invoke(State.ERROR);
                            }
                        }, err -> {
                            onState.invoke(State.ERROR);
                            // A thrown error with a null message ends at ERROR only.
                            String message = err.getMessage();
                            if (message != null) {
                                onError.invoke(message);
                            }
                        })
        );
    }

    public final void clear() {
        // After this the composite stays disposed, so any of the four actions called later is
        // cancelled as soon as it is added.
        disposables.dispose();
    }
}
