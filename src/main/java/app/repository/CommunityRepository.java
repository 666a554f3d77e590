/*
 * Combines two community data sources: a one-shot ranking request over a rank service and a paged
 * feed built with the Paging library over a feed service. The ranking fetch uses the callback
 * style, with LOADING on subscribe and DONE or ERROR decided by the model's status field, and
 * delivers results on the Android main thread. The feed pager returns a Flowable that the caller
 * subscribes to itself, so that subscription is not held in this class's disposables.
 */
package app.repository;

import io.reactivex.disposables.CompositeDisposable;
import app.network.CommunityRankService;
import app.network.NetworkServiceCommunityFeed;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.community.PayloadFeed;
import com.welnovel.drtania.mvvm.data.models.community.RequestFeed;
import com.welnovel.drtania.mvvm.data.models.community.listperingkat.ListPeringkatModel;
import com.welnovel.drtania.mvvm.data.paging.FeedDataSource;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.rxjava2.PagingRx;

import kotlin.jvm.functions.Function1;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;

/**
 * Repository untuk Community Ranking & Feed
 */
public final class CommunityRepository {
    private final CommunityRankService communityService = CommunityRankService.Companion.createService();
    private final NetworkServiceCommunityFeed feedService = NetworkServiceCommunityFeed.FACTORY.create();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final void fetchRankingList(Function1<? super ListPeringkatModel, Unit> onResult,
            Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState,
            int amount) {
        disposables.add(communityService
                .getRank(amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onState.invoke(State.LOADING))
                .subscribe(result -> {
                    Integer status = result.getStatus();
                    // A null status counts as failure, as does any value other than 200; the whole
                    // model, not a payload inside it, goes to onResult.
                    if (status != null && status == 200) {
                        onState.invoke(State.DONE);
                        onResult.invoke(result);
                    } else {
                        onState.invoke(State.ERROR);
                        String message = result.getMessage();
                        // On failure the message is forwarded only when it is non-null, so a
                        // failed ranking may produce ERROR alone.
                        if (message != null) {
                            onError.invoke(message);
                        }
                    }
                }, throwable -> {
                    onState.invoke(State.ERROR);
                    String message = throwable.getMessage();
                    if (message != null) {
                        onError.invoke(message);
                    }
                }));
    }

    public final Flowable<PagingData<PayloadFeed>> createFeedPager(RequestFeed requestFeed) {
        // Page size and prefetch distance 5 with placeholders; the other settings keep their
        // defaults
        return PagingRx.getFlowable(
                new Pager<>(
                        new PagingConfig(5, 5, true),
                        () -> new FeedDataSource(feedService, requestFeed)));
    }

    public final void clear() {
        // clear() rather than dispose() keeps the composite usable, so ranking fetches still work
        // after this call.
        disposables.clear();
    }
}
