/*
 * Feeds a home screen with four kinds of content from NewsRepository, each kept in its own result,
 * state and error LiveData triplet. Tags go to the detail holders, event and promo items or topic
 * news go to the topic holders, and highlights go to their own holders. Each load method builds
 * three single-argument handlers that only store their argument in one holder, then starts the
 * repository call, and the results arrive later through those handlers. loadDefaultTopic and
 * loadTopic share both the topic holders and the fixed query map, so whichever request answers
 * last sets what observers see.
 */
package app.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.NewsRepository;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.home.HomeHighlightModel;

import com.google.gson.JsonArray;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeViewModel extends ViewModel {

    /**
     * Shared by all four load methods.
     */
    private final NewsRepository repository = new NewsRepository();

    /**
     * Written by both loadDefaultTopic and loadTopic, so observers cannot tell from the value
     * alone which request produced it.
     */
    private final MutableLiveData<JsonArray> topicResult = new MutableLiveData<>();
    private final MutableLiveData<State> topicState = new MutableLiveData<>();
    private final MutableLiveData<String> topicError = new MutableLiveData<>();

    private final MutableLiveData<JsonArray> detailResult = new MutableLiveData<>();
    private final MutableLiveData<State> detailState = new MutableLiveData<>();
    private final MutableLiveData<String> detailError = new MutableLiveData<>();

    /**
     * Holds a typed list of models rather than the raw JsonArray used by the topic and detail
     * holders.
     */
    private final MutableLiveData<List<HomeHighlightModel>> highlights = new MutableLiveData<>();
    private final MutableLiveData<State> highlightsState = new MutableLiveData<>();
    private final MutableLiveData<String> highlightsError = new MutableLiveData<>();

    /**
     * Filled once in the constructor and only read afterwards in this class. The same instance,
     * not a copy, goes to every repository call that takes it, so any change made to it carries
     * into later loads.
     */
    private final HashMap<String, String> queryParams = new HashMap<>();

    public HomeViewModel() {
        // Four fixed string entries. Nothing in this class changes them after construction, so
        // every topic request sends the same sort, draft, limit and start values.
        queryParams.put("_sort", "published_date:desc");
        queryParams.put("draft", "false");
        queryParams.put("_limit", "20");
        queryParams.put("_start", "0");
    }

    /**
     * Each getter returns the mutable holder itself, so a caller can observe it or set it
     * directly.
     */
    public final MutableLiveData<String> getHighlightsError() {
        return highlightsError;
    }

    public final MutableLiveData<List<HomeHighlightModel>> getHighlights() {
        return highlights;
    }

    public final MutableLiveData<State> getHighlightsState() {
        return highlightsState;
    }

    public final MutableLiveData<String> getTopicError() {
        return topicError;
    }

    public final MutableLiveData<JsonArray> getTopicResult() {
        return topicResult;
    }

    public final MutableLiveData<State> getTopicState() {
        return topicState;
    }

    public final MutableLiveData<String> getDetailError() {
        return detailError;
    }

    public final MutableLiveData<JsonArray> getDetailResult() {
        return detailResult;
    }

    public final MutableLiveData<State> getDetailState() {
        return detailState;
    }

    /**
     * Fills the detail holders from repository.loadTags. No query map or topic is sent.
     */
    public final void loadDetail() {
        class DetailSuccess extends Lambda implements Function1 {
            DetailSuccess() { super(1); }
            public final void invoke(JsonArray it) {
                // Each wrapper below is built with arity 1. invoke(Object) casts its argument, so a handler
                // passed in the wrong slot still compiles and only fails when it is invoked.
                Intrinsics.checkNotNullParameter(it, "it");
                getDetailResult().setValue(it);
            }
            @Override public Object invoke(Object p) { invoke((JsonArray) p); return Unit.INSTANCE; }
        }
        class DetailFailure extends Lambda implements Function1 {
            DetailFailure() { super(1); }
            public final void invoke(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getDetailError().setValue(it);
            }
            @Override public Object invoke(Object p) { invoke((String) p); return Unit.INSTANCE; }
        }
        class DetailStateChange extends Lambda implements Function1 {
            DetailStateChange() { super(1); }
            public final void invoke(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getDetailState().setValue(it);
            }
            @Override public Object invoke(Object p) { invoke((State) p); return Unit.INSTANCE; }
        }
        // The handlers are new on every call. Calling loadDetail twice starts two requests whose
        // results both land in the same detail holders, and the later answer wins.
        repository.loadTags(new DetailSuccess(), new DetailFailure(), new DetailStateChange());
    }

    /**
     * Uses loadEventAndPromo with the shared query map and reports through the topic holders, the
     * same ones loadTopic uses.
     */
    public final void loadDefaultTopic() {
        class DefaultTopicSuccess extends Lambda implements Function1 {
            DefaultTopicSuccess() { super(1); }
            public final void invoke(JsonArray it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // LiveData allows setValue only on the main thread, so these handlers depend on
                // the repository calling back there.
                getTopicResult().setValue(it);
            }
            @Override public Object invoke(Object p) { invoke((JsonArray) p); return Unit.INSTANCE; }
        }
        class DefaultTopicFailure extends Lambda implements Function1 {
            DefaultTopicFailure() { super(1); }
            public final void invoke(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getTopicError().setValue(it);
            }
            @Override public Object invoke(Object p) { invoke((String) p); return Unit.INSTANCE; }
        }
        class DefaultTopicStateChange extends Lambda implements Function1 {
            DefaultTopicStateChange() { super(1); }
            public final void invoke(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getTopicState().setValue(it);
            }
            @Override public Object invoke(Object p) { invoke((State) p); return Unit.INSTANCE; }
        }
        // Handlers go in success, failure, state order, the same order loadDetail, loadTopic and
        // loadHighlights use.
        repository.loadEventAndPromo(
                new DefaultTopicSuccess(),
                new DefaultTopicFailure(),
                new DefaultTopicStateChange(),
                queryParams
        );
    }

    public final void loadTopic(List<String> topic) {
        // A null topic list throws here. An empty list passes this check and goes to loadNews
        // unchanged.
        Intrinsics.checkNotNullParameter(topic, "topic");
        class TopicSuccess extends Lambda implements Function1 {
            TopicSuccess() { super(1); }
            public final void invoke(JsonArray it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getTopicResult().setValue(it);
            }
            @Override public Object invoke(Object p) { invoke((JsonArray) p); return Unit.INSTANCE; }
        }
        class TopicFailure extends Lambda implements Function1 {
            TopicFailure() { super(1); }
            public final void invoke(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getTopicError().setValue(it);
            }
            @Override public Object invoke(Object p) { invoke((String) p); return Unit.INSTANCE; }
        }
        class TopicStateChange extends Lambda implements Function1 {
            TopicStateChange() { super(1); }
            public final void invoke(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getTopicState().setValue(it);
            }
            @Override public Object invoke(Object p) { invoke((State) p); return Unit.INSTANCE; }
        }
        // Sends the same query map as loadDefaultTopic, plus the topic list.
        repository.loadNews(
                new TopicSuccess(),
                new TopicFailure(),
                new TopicStateChange(),
                queryParams,
                topic
        );
    }

    public final void loadHighlights() {
        class HighlightsSuccess extends Lambda implements Function1 {
            HighlightsSuccess() { super(1); }
            public final void invoke(List<HomeHighlightModel> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getHighlights().setValue(it);
            }
            /**
             * The cast to List<HomeHighlightModel> is unchecked, so only the list itself is
             * checked here. A list holding other element types fails later, where an element is
             * read as a HomeHighlightModel.
             */
            @Override public Object invoke(Object p) { invoke((List<HomeHighlightModel>) p); return Unit.INSTANCE; }
        }
        class HighlightsFailure extends Lambda implements Function1 {
            HighlightsFailure() { super(1); }
            public final void invoke(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getHighlightsError().setValue(it);
            }
            @Override public Object invoke(Object p) { invoke((String) p); return Unit.INSTANCE; }
        }
        class HighlightsStateChange extends Lambda implements Function1 {
            HighlightsStateChange() { super(1); }
            public final void invoke(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getHighlightsState().setValue(it);
            }
            @Override public Object invoke(Object p) { invoke((State) p); return Unit.INSTANCE; }
        }
        repository.loadHighlights(new HighlightsSuccess(), new HighlightsFailure(), new HighlightsStateChange());
    }
}
