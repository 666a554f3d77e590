package app.repository;

import ah.a_2;
import ah.b_2;

import com.google.gson.reflect.TypeToken;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.home.HomeHighlightModel;

import fb.e_2;
import fb.g_2;
import fb.j_2;

import java.util.List;
import java.util.Map;

import jk.t_2;

import ki.z_2;

import li.i_2;

import app.network.NetworkServiceCmsBeritani;

import ui.l_2;

import xg.o_2;

/**
 * Each load reports LOADING on onState, then DONE or ERROR. A non-successful response always sends
 * a fixed text to onError, never a server message. Every request's handle goes into disposables,
 * so dispose() reaches all of them.
 */
public final class NewsRepository {
    private final a_2 disposables;
    private final NetworkServiceCmsBeritani api;

    public NewsRepository() {
        this.disposables = new a_2();
        this.api = NetworkServiceCmsBeritani.INSTANCE.create();
    }

    public final void loadNews(l_2<? super g_2, z_2> onResult, l_2<? super String, z_2> onError,
            l_2<? super State, z_2> onState, Map<String, String> param, List<String> filterIn) {
        vi.l_2.e(onResult, "onResult");
        vi.l_2.e(onError, "onError");
        vi.l_2.e(onState, "onState");
        vi.l_2.e(param, "param");
        vi.l_2.e(filterIn, "filterIn");
        disposables.b(this.api.getArticles(param, filterIn)
                .J(gi.a_2.b())
                .B(zg.a_2.a())
                .p(d -> showNewsLoading(onState, d))
                .G(
                        resp -> handleNewsResponse(onState, onError, onResult, resp),
                        e -> handleNewsError(onState, onError, e)
                ));
    }

    public final void searchNews(l_2<? super g_2, z_2> onResult, l_2<? super String, z_2> onError,
            l_2<? super State, z_2> onState, Map<String, String> param, List<String> filterIn) {
        vi.l_2.e(onResult, "onResult");
        vi.l_2.e(onError, "onError");
        vi.l_2.e(onState, "onState");
        vi.l_2.e(param, "param");
        vi.l_2.e(filterIn, "filterIn");
        disposables.b(this.api.getArticlesByIds(param, filterIn)
                .J(gi.a_2.b())
                .B(zg.a_2.a())
                .p(d -> showSearchLoading(onState, d))
                .G(
                        resp -> handleSearchResponse(onState, onError, onResult, resp),
                        e -> handleSearchError(onState, onError, e)
                ));
    }

    public final void loadEventAndPromo(l_2<? super g_2, z_2> onResult, l_2<? super String, z_2> onError,
            l_2<? super State, z_2> onState, Map<String, String> param) {
        vi.l_2.e(onResult, "onResult");
        vi.l_2.e(onError, "onError");
        vi.l_2.e(onState, "onState");
        vi.l_2.e(param, "param");
        // Both requests use the same param map. Only the one-element filter list differs, "Event"
        // for the first and "Promo" for the second.
        b_2 disposable = o_2.g(
                this.api.getArticlesByIds(param, i_2.b("Event")),
                this.api.getArticlesByIds(param, i_2.b("Promo")))
                .J(gi.a_2.b())
                .B(zg.a_2.a())
                .p(d -> showEventLoading(onState, d))
                .G(
                        resp -> handleEventResponse(onState, onError, onResult, resp),
                        e -> handleEventError(onState, onError, e)
                );
        // This handle is stored like the others, so dispose() also reaches the combined request.
        disposables.b(disposable);
    }

    public final void loadLatestNews(l_2<? super g_2, z_2> onResult, l_2<? super String, z_2> onError,
            l_2<? super State, z_2> onState) {
        vi.l_2.e(onResult, "onResult");
        vi.l_2.e(onError, "onError");
        vi.l_2.e(onState, "onState");
        disposables.b(this.api.getBanners()
                .J(gi.a_2.b())
                .B(zg.a_2.a())
                .p(d -> showLatestLoading(onState, d))
                .G(
                        resp -> handleLatestResponse(onState, onError, onResult, resp),
                        e -> handleLatestError(onState, onError, e)
                ));
    }

    public final void loadHighlights(l_2<? super List<HomeHighlightModel>, z_2> onResult, l_2<? super String, z_2> onError,
            l_2<? super State, z_2> onState) {
        vi.l_2.e(onResult, "onResult");
        vi.l_2.e(onError, "onError");
        vi.l_2.e(onState, "onState");
        disposables.b(this.api.getHighlights()
                .J(gi.a_2.b())
                .B(zg.a_2.a())
                .p(d -> showHighlightLoading(onState, d))
                .G(
                        resp -> handleHighlightResponse(onState, onError, onResult, resp),
                        e -> handleHighlightError(onState, onError, e)
                ));
    }

    public final void loadBanners(l_2<? super g_2, z_2> onResult, l_2<? super String, z_2> onError,
            l_2<? super State, z_2> onState) {
        vi.l_2.e(onResult, "onResult");
        vi.l_2.e(onError, "onError");
        vi.l_2.e(onState, "onState");
        disposables.b(this.api.getTags()
                .J(gi.a_2.b())
                .B(zg.a_2.a())
                .p(d -> showBannerLoading(onState, d))
                .G(
                        resp -> handleBannerResponse(onState, onError, onResult, resp),
                        e -> handleBannerError(onState, onError, e)
                ));
    }

    public final void dispose() {
        disposables.e();
    }

    private static final void showNewsLoading(l_2 onState, b_2 d) {
        vi.l_2.e(onState, "$onState");
        onState.l(State.LOADING);
    }

    private static final void handleNewsResponse(l_2 onState, l_2 onError, l_2 onResult, t_2 resp) {
        vi.l_2.e(onState, "$onState");
        vi.l_2.e(onError, "$onError");
        vi.l_2.e(onResult, "$onResult");
        // Only resp.e() decides success. On failure the body is not read, and onError gets a fixed
        // message.
        if (resp.e()) {
            onState.l(State.DONE);
            // The body goes through e_2 to nk.a_2.a on every success before onResult runs, even
            // when the body is null.
            nk.a_2.a(new e_2().r((j_2) resp.a()));
            g_2 article = (g_2) resp.a();
            // A null body still ends in DONE, but onResult is never called.
            if (article != null) {
                onResult.l(article);
            }
        } else {
            onState.l(State.ERROR);
            onError.l("Failed to get beritani data");
        }
    }

    private static final void handleNewsError(l_2 onState, l_2 onError, Throwable e1) {
        vi.l_2.e(onState, "$onState");
        vi.l_2.e(onError, "$onError");
        onState.l(State.ERROR);
        String localizedMessage = e1.getMessage();
        if (localizedMessage != null) {
            onError.l(localizedMessage);
        }
    }

    private static final void showSearchLoading(l_2 onState, b_2 d) {
        vi.l_2.e(onState, "$onState");
        onState.l(State.LOADING);
    }

    private static final void handleSearchResponse(l_2 onState, l_2 onError, l_2 onResult, t_2 resp) {
        vi.l_2.e(onState, "$onState");
        vi.l_2.e(onError, "$onError");
        vi.l_2.e(onResult, "$onResult");
        // This follows the same success rule and order of steps as handleNewsResponse.
        if (resp.e()) {
            onState.l(State.DONE);
            nk.a_2.a(new e_2().r((j_2) resp.a()));
            g_2 article = (g_2) resp.a();
            if (article != null) {
                onResult.l(article);
            }
        } else {
            onState.l(State.ERROR);
            onError.l("Failed to get beritani data");
        }
    }

    private static final void handleSearchError(l_2 onState, l_2 onError, Throwable e1) {
        vi.l_2.e(onState, "$onState");
        vi.l_2.e(onError, "$onError");
        onState.l(State.ERROR);
        String localizedMessage = e1.getMessage();
        if (localizedMessage != null) {
            onError.l(localizedMessage);
        }
    }

    private static final void showEventLoading(l_2 onState, b_2 d) {
        vi.l_2.e(onState, "$onState");
        onState.l(State.LOADING);
    }

    private static final void handleEventResponse(l_2 onState, l_2 onError, l_2 onResult, t_2 resp) {
        vi.l_2.e(onState, "$onState");
        vi.l_2.e(onError, "$onError");
        vi.l_2.e(onResult, "$onResult");
        if (resp.e()) {
            onState.l(State.DONE);
            g_2 article = (g_2) resp.a();
            if (article != null) {
                onResult.l(article);
            }
        } else {
            onState.l(State.ERROR);
            onError.l("Failed to get beritani data");
        }
    }

    private static final void handleEventError(l_2 onState, l_2 onError, Throwable e1) {
        vi.l_2.e(onState, "$onState");
        vi.l_2.e(onError, "$onError");
        // This is the only error handler in this class that hands the throwable to nk.a_2.c before
        // changing the state.
        nk.a_2.c(e1);
        onState.l(State.ERROR);
        String localizedMessage = e1.getMessage();
        if (localizedMessage != null) {
            onError.l(localizedMessage);
        }
    }

    private static final void showLatestLoading(l_2 onState, b_2 d) {
        vi.l_2.e(onState, "$onState");
        onState.l(State.LOADING);
    }

    private static final void handleLatestResponse(l_2 onState, l_2 onError, l_2 onResult, t_2 resp) {
        vi.l_2.e(onState, "$onState");
        vi.l_2.e(onError, "$onError");
        vi.l_2.e(onResult, "$onResult");
        if (resp.e()) {
            onState.l(State.DONE);
            g_2 article = (g_2) resp.a();
            if (article != null) {
                onResult.l(article);
            }
        } else {
            onState.l(State.ERROR);
            onError.l("Failed to get beritani data");
        }
    }

    private static final void handleLatestError(l_2 onState, l_2 onError, Throwable e1) {
        vi.l_2.e(onState, "$onState");
        vi.l_2.e(onError, "$onError");
        onState.l(State.ERROR);
        String localizedMessage = e1.getMessage();
        if (localizedMessage != null) {
            onError.l(localizedMessage);
        }
    }

    private static final void showHighlightLoading(l_2 onState, b_2 d) {
        vi.l_2.e(onState, "$onState");
        onState.l(State.LOADING);
    }

    private static final void handleHighlightResponse(l_2 onState, l_2 onError, l_2 onResult, t_2 resp) {
        vi.l_2.e(onState, "$onState");
        vi.l_2.e(onError, "$onError");
        vi.l_2.e(onResult, "$onResult");
        if (resp.e()) {
            onState.l(State.DONE);
            g_2 article = (g_2) resp.a();
            if (article != null) {
                // The body is written out by e_2 and read back as a list. The TypeToken subclass
                // keeps the element type HomeHighlightModel, which List.class alone would lose to
                // erasure. onResult therefore receives a List, not the g_2 body.
                String json1 = new e_2().r(article);
                List array = (List) new e_2().j(json1, new TypeToken<List<? extends HomeHighlightModel>>() {}.getType());
                vi.l_2.d(array, "array");
                onResult.l(array);
            }
        } else {
            onState.l(State.ERROR);
            // This text differs from the other loads, so callers can tell a highlight failure
            // apart.
            onError.l("Failed to get highlight data");
        }
    }

    private static final void handleHighlightError(l_2 onState, l_2 onError, Throwable e1) {
        // Unlike most error handlers here, this one always calls onError. It sends a fixed text
        // and drops the throwable's message.
        vi.l_2.e(onState, "$onState");
        vi.l_2.e(onError, "$onError");
        onState.l(State.ERROR);
        onError.l("Highlight data corrupts");
    }

    private static final void showBannerLoading(l_2 onState, b_2 d) {
        vi.l_2.e(onState, "$onState");
        onState.l(State.LOADING);
    }

    private static final void handleBannerResponse(l_2 onState, l_2 onError, l_2 onResult, t_2 resp) {
        vi.l_2.e(onState, "$onState");
        vi.l_2.e(onError, "$onError");
        vi.l_2.e(onResult, "$onResult");
        if (resp.e()) {
            onState.l(State.DONE);
            g_2 article = (g_2) resp.a();
            if (article != null) {
                onResult.l(article);
            }
        } else {
            onState.l(State.ERROR);
            onError.l("Failed to get beritani data");
        }
    }

    /**
     * This handler always calls onError with a fixed text, whatever the throwable's message is.
     */
    private static final void handleBannerError(l_2 onState, l_2 onError, Throwable e1) {
        vi.l_2.e(onState, "$onState");
        vi.l_2.e(onError, "$onError");
        onState.l(State.ERROR);
        onError.l("Beritani data corrupts");
    }
}
