/*
 * Fetches article lists, tags and highlight entries from a content service. It hands them to the
 * caller as Gson JsonArray values, except highlights, which arrive as a HomeHighlightModel list.
 * Each public load method subscribes one RxJava chain that runs the request on the io scheduler,
 * returns to the Android main thread, and adds the subscription to the shared CompositeDisposable
 * that dispose cancels. Every chain reports LOADING on subscribe, then DONE or ERROR through its
 * own pair of private handlers. Success comes from the HTTP status of the retrofit2 Response, not
 * from any field in the body.
 */
package app.repository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.google.gson.reflect.TypeToken;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.home.HomeHighlightModel;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.network.NetworkServiceCmsBeritani;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
public final class NewsRepository {
    /**
     * Shared by every load call. After dispose, a subscription added here is disposed immediately,
     * so this instance cannot run new requests.
     */
    private final CompositeDisposable disposables;
    private final NetworkServiceCmsBeritani api;

    public NewsRepository() {
        this.disposables = new CompositeDisposable();
        // The service is created once in the constructor and reused for every request.
        this.api = NetworkServiceCmsBeritani.FACTORY.create();
    }

    /**
     * param and filterIn go unchanged to getArticles. A null argument throws at these checks,
     * before anything is subscribed or any state is sent.
     */
    public final void loadNews(Function1<? super JsonArray, Unit> onResult, Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState, Map<String, String> param, List<String> filterIn) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onState, "onState");
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(filterIn, "filterIn");
        disposables.add(this.api.getArticles(param, filterIn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> showNewsLoading(onState, d))
                .subscribe(
                        resp -> handleNewsResponse(onState, onError, onResult, resp),
                        e -> handleNewsError(onState, onError, e)
                ));
    }

    /**
     * Same flow as loadNews, but the same param and filterIn go to getArticlesByIds, and the
     * search handlers deliver the result.
     */
    public final void searchNews(Function1<? super JsonArray, Unit> onResult, Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState, Map<String, String> param, List<String> filterIn) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onState, "onState");
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(filterIn, "filterIn");
        disposables.add(this.api.getArticlesByIds(param, filterIn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> showSearchLoading(onState, d))
                .subscribe(
                        resp -> handleSearchResponse(onState, onError, onResult, resp),
                        e -> handleSearchError(onState, onError, e)
                ));
    }

    /**
     * Requests two article lists with the same param, one filtered to Event and one to Promo, and
     * merges them into one stream. Each list reaches handleEventResponse as its own emission, so
     * onState can get DONE twice and onResult can run once per list. A non-2xx response for one
     * list sends ERROR only for that emission while the other may still send DONE. An error from
     * either request ends the merged stream and cancels the other.
     */
    public final void loadEventAndPromo(Function1<? super JsonArray, Unit> onResult, Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState, Map<String, String> param) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onState, "onState");
        Intrinsics.checkNotNullParameter(param, "param");
        Disposable disposable = Observable.merge(
                this.api.getArticles(param, CollectionsKt.listOf("Event")),
                this.api.getArticles(param, CollectionsKt.listOf("Promo")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> showEventLoading(onState, d))
                .subscribe(
                        resp -> handleEventResponse(onState, onError, onResult, resp),
                        e -> handleEventError(onState, onError, e)
                );
        disposables.add(disposable);
    }

    /**
     * getBanners takes no parameters. Its body goes to onResult as a JsonArray under the same 2xx
     * rule as loadNews.
     */
    public final void loadLatestNews(Function1<? super JsonArray, Unit> onResult, Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onState, "onState");
        disposables.add(this.api.getBanners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> showLatestLoading(onState, d))
                .subscribe(
                        resp -> handleLatestResponse(onState, onError, onResult, resp),
                        e -> handleLatestError(onState, onError, e)
                ));
    }

    /**
     * getHighlights takes no parameters. Its body is converted to a HomeHighlightModel list before
     * onResult sees it, and failures report highlight-specific fixed messages.
     */
    public final void loadHighlights(Function1<? super List<HomeHighlightModel>, Unit> onResult, Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onState, "onState");
        disposables.add(this.api.getHighlights()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> showHighlightLoading(onState, d))
                .subscribe(
                        resp -> handleHighlightResponse(onState, onError, onResult, resp),
                        e -> handleHighlightError(onState, onError, e)
                ));
    }

    /**
     * getTags takes no parameters. Its throwable handler reports a fixed message rather than the
     * throwable's text.
     */
    public final void loadTags(Function1<? super JsonArray, Unit> onResult, Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onState, "onState");
        disposables.add(this.api.getTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> showTagLoading(onState, d))
                .subscribe(
                        resp -> handleTagResponse(onState, onError, onResult, resp),
                        e -> handleTagError(onState, onError, e)
                ));
    }

    /**
     * Cancels all in-flight requests, so their pending handlers never run.
     */
    public final void dispose() {
        disposables.dispose();
    }

    /**
     * Runs inside subscribe on the calling thread, so LOADING arrives before the request starts on
     * the io scheduler. The other loading helpers behave the same.
     */
    private static final void showNewsLoading(Function1 onState, Disposable d) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        onState.invoke(State.LOADING);
    }

    /**
     * isSuccessful means a status from 200 to 299. A 404 therefore sends ERROR and the fixed
     * message, while a 204 with no body sends DONE and never calls onResult.
     */
    private static final void handleNewsResponse(Function1 onState, Function1 onError, Function1 onResult, Response resp) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        Intrinsics.checkNotNullParameter(onResult, "$onResult");
        // Only resp.isSuccessful() decides success. On failure the body is not read, and onError
        // gets a fixed message.
        if (resp.isSuccessful()) {
            onState.invoke(State.DONE);
            // The body goes through Gson to Timber.d on every success before onResult runs, even
            // when the body is null.
            Timber.d(new Gson().toJson((JsonElement) resp.body()));
            JsonArray article = (JsonArray) resp.body();
            if (article != null) {
                onResult.invoke(article);
            }
        } else {
            onState.invoke(State.ERROR);
            onError.invoke("Failed to get beritani data");
        }
    }

    /**
     * Receives network failures and also any exception thrown inside handleNewsResponse, because
     * RxJava routes a throwing onNext consumer to the error consumer. onError runs only for a
     * non-null message.
     */
    private static final void handleNewsError(Function1 onState, Function1 onError, Throwable e1) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        onState.invoke(State.ERROR);
        String localizedMessage = e1.getMessage();
        if (localizedMessage != null) {
            onError.invoke(localizedMessage);
        }
    }

    private static final void showSearchLoading(Function1 onState, Disposable d) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        onState.invoke(State.LOADING);
    }

    /**
     * Same as handleNewsResponse, including the debug log of the body before onResult.
     */
    private static final void handleSearchResponse(Function1 onState, Function1 onError, Function1 onResult, Response resp) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        Intrinsics.checkNotNullParameter(onResult, "$onResult");
        if (resp.isSuccessful()) {
            onState.invoke(State.DONE);
            Timber.d(new Gson().toJson((JsonElement) resp.body()));
            JsonArray article = (JsonArray) resp.body();
            if (article != null) {
                onResult.invoke(article);
            }
        } else {
            onState.invoke(State.ERROR);
            onError.invoke("Failed to get beritani data");
        }
    }

    /**
     * Same as handleNewsError for the search chain.
     */
    private static final void handleSearchError(Function1 onState, Function1 onError, Throwable e1) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        onState.invoke(State.ERROR);
        String localizedMessage = e1.getMessage();
        if (localizedMessage != null) {
            onError.invoke(localizedMessage);
        }
    }

    private static final void showEventLoading(Function1 onState, Disposable d) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        onState.invoke(State.LOADING);
    }

    /**
     * Runs once per merged emission from loadEventAndPromo. Unlike the news and search handlers,
     * it logs nothing on success.
     */
    private static final void handleEventResponse(Function1 onState, Function1 onError, Function1 onResult, Response resp) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        Intrinsics.checkNotNullParameter(onResult, "$onResult");
        if (resp.isSuccessful()) {
            onState.invoke(State.DONE);
            JsonArray article = (JsonArray) resp.body();
            if (article != null) {
                onResult.invoke(article);
            }
        } else {
            onState.invoke(State.ERROR);
            onError.invoke("Failed to get beritani data");
        }
    }

    /**
     * Runs at most once per loadEventAndPromo call, because the merged stream stops at its first
     * error.
     */
    private static final void handleEventError(Function1 onState, Function1 onError, Throwable e1) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        // This is the only error handler in this class that hands the throwable to Timber.e before
        // changing the state.
        Timber.e(e1);
        onState.invoke(State.ERROR);
        String localizedMessage = e1.getMessage();
        if (localizedMessage != null) {
            onError.invoke(localizedMessage);
        }
    }

    private static final void showLatestLoading(Function1 onState, Disposable d) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        onState.invoke(State.LOADING);
    }

    /**
     * Same 2xx rule and null-body behaviour as handleEventResponse, applied to the getBanners
     * result.
     */
    private static final void handleLatestResponse(Function1 onState, Function1 onError, Function1 onResult, Response resp) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        Intrinsics.checkNotNullParameter(onResult, "$onResult");
        if (resp.isSuccessful()) {
            onState.invoke(State.DONE);
            JsonArray article = (JsonArray) resp.body();
            if (article != null) {
                onResult.invoke(article);
            }
        } else {
            onState.invoke(State.ERROR);
            onError.invoke("Failed to get beritani data");
        }
    }

    /**
     * Same as handleNewsError for the getBanners chain.
     */
    private static final void handleLatestError(Function1 onState, Function1 onError, Throwable e1) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        onState.invoke(State.ERROR);
        String localizedMessage = e1.getMessage();
        if (localizedMessage != null) {
            onError.invoke(localizedMessage);
        }
    }

    private static final void showHighlightLoading(Function1 onState, Disposable d) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        onState.invoke(State.LOADING);
    }

    /**
     * DONE is sent before the conversion below. If the conversion throws, the caller sees DONE
     * followed by ERROR from handleHighlightError.
     */
    private static final void handleHighlightResponse(Function1 onState, Function1 onError, Function1 onResult, Response resp) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        Intrinsics.checkNotNullParameter(onResult, "$onResult");
        if (resp.isSuccessful()) {
            onState.invoke(State.DONE);
            JsonArray article = (JsonArray) resp.body();
            if (article != null) {
                // The body is written out by Gson and read back as a list. The TypeToken subclass
                // keeps the element type HomeHighlightModel, which List.class alone would lose to
                // erasure. onResult therefore receives a List, not the JsonArray body.
                String json1 = new Gson().toJson(article);
                // If an array element does not fit HomeHighlightModel, Gson throws here, and the
                // chain passes that to handleHighlightError. An empty array becomes an empty list
                // and still reaches onResult.
                List array = (List) new Gson().fromJson(json1, new TypeToken<List<? extends HomeHighlightModel>>() {}.getType());
                Intrinsics.checkNotNullExpressionValue(array, "array");
                onResult.invoke(array);
            }
        } else {
            onState.invoke(State.ERROR);
            onError.invoke("Failed to get highlight data");
        }
    }

    /**
     * Ignores the throwable and always sends a fixed message, so transport failures and conversion
     * failures look the same to the caller.
     */
    private static final void handleHighlightError(Function1 onState, Function1 onError, Throwable e1) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        onState.invoke(State.ERROR);
        onError.invoke("Highlight data corrupts");
    }

    private static final void showTagLoading(Function1 onState, Disposable d) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        onState.invoke(State.LOADING);
    }

    /**
     * Same 2xx rule and null-body behaviour as handleLatestResponse, applied to tag lists.
     */
    private static final void handleTagResponse(Function1 onState, Function1 onError, Function1 onResult, Response resp) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        Intrinsics.checkNotNullParameter(onResult, "$onResult");
        if (resp.isSuccessful()) {
            onState.invoke(State.DONE);
            JsonArray article = (JsonArray) resp.body();
            if (article != null) {
                onResult.invoke(article);
            }
        } else {
            onState.invoke(State.ERROR);
            onError.invoke("Failed to get beritani data");
        }
    }

    /**
     * Like handleHighlightError, sends a fixed message whatever the throwable was.
     */
    private static final void handleTagError(Function1 onState, Function1 onError, Throwable e1) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        onState.invoke(State.ERROR);
        onError.invoke("Beritani data corrupts");
    }
}
