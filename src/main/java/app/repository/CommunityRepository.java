package app.repository;

import ah.a_2;

import app.network.CommunityRankService;
import app.network.NetworkServiceCommunityFeed;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.community.PayloadFeed;
import com.welnovel.drtania.mvvm.data.models.community.RequestFeed;
import com.welnovel.drtania.mvvm.data.models.community.listperingkat.ListPeringkatModel;
import com.welnovel.drtania.mvvm.data.paging.FeedDataSource;

import g1.x_2;
import g1.y_2;
import g1.z_2;

import ui.l_2;

import xg.f_2;

/**
 * Repository untuk Community Ranking & Feed
 */
public final class CommunityRepository {
    private final CommunityRankService communityService = CommunityRankService.INSTANCE.getService();
    private final NetworkServiceCommunityFeed feedService = NetworkServiceCommunityFeed.INSTANCE.getService();
    private final a_2 disposables = new a_2();

    /**
     * Success here depends on the status field, not a success flag. The whole model, rather than a
     * payload, goes to onResult.
     */
    public final void fetchRankingList(l_2<? super ListPeringkatModel, ki.z_2> onResult,
            l_2<? super String, ki.z_2> onError,
            l_2<? super State, ki.z_2> onState,
            int amount) {
        disposables.b(communityService
                .getRank(amount)
                .J(gi.a_2.b())
                .B(zg.a_2.a())
                .p(disposable -> onState.l(State.LOADING))
                .G(result -> {
                    Integer status = result.getStatus();
                    // A missing status counts as failure, so a body without one reports ERROR.
                    if (status != null && status == 200) {
                        onState.l(State.DONE);
                        onResult.l(result);
                    } else {
                        onState.l(State.ERROR);
                        // A failed status with no message reports ERROR without calling onError.
                        String message = result.getMessage();
                        if (message != null) {
                            onError.l(message);
                        }
                    }
                }, throwable -> {
                    onState.l(State.ERROR);
                    String message = throwable.getMessage();
                    if (message != null) {
                        onError.l(message);
                    }
                }));
    }

    /**
     * The factory builds a new FeedDataSource each time it is called. Every instance shares the
     * same requestFeed.
     */
    public final f_2<z_2<PayloadFeed>> createFeedPager(RequestFeed requestFeed) {
        // Page size and prefetch distance 5 with placeholders; the trailing
        // masks leave the remaining Kotlin parameters at their defaults
        return h1.a_2.a(
                new x_2<>(
                        new y_2(5, 5, true, 0, 0, 0, 56, null),
                        null,
                        null,
                        () -> new FeedDataSource(feedService, requestFeed),
                        6, null));
    }

    /**
     * Only the ranking call is added to disposables. The pager returned by createFeedPager is not
     * affected here.
     */
    public final void clear() {
        disposables.d();
    }
}
