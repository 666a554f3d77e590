/*
 * Loads the community feed one group at a time for the Paging library, through an Rx Single from
 * the feed service, using the filters held in a fixed RequestFeed. Each load posts LOADING and
 * then DONE or ERROR into a LiveData that observers read through getState. setState can swap that
 * LiveData for another one. Page keys are group numbers: each page points one group back and one
 * forward, and a refresh resumes near the viewed position.
 */
package com.welnovel.drtania.mvvm.data.paging;

import androidx.lifecycle.MutableLiveData;

import app.network.NetworkServiceCommunityFeed;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.community.PayloadFeed;
import com.welnovel.drtania.mvvm.data.models.community.RequestFeed;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.paging.rxjava2.RxPagingSource;

import java.io.IOException;
import java.util.List;

import retrofit2.HttpException;

import kotlin.collections.CollectionsKt;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
public final class FeedDataSource extends RxPagingSource<Integer, PayloadFeed> {

    private final NetworkServiceCommunityFeed apiService;
    private final RequestFeed requestFeed;

    /**
     * This can be replaced through setState, and updateState always posts to whichever instance is
     * current at that moment.
     */
    private MutableLiveData<State> state;

    public FeedDataSource(NetworkServiceCommunityFeed apiService, RequestFeed requestFeed) {
        super();
        this.apiService = apiService;
        this.requestFeed = requestFeed;
        this.state = new MutableLiveData<>();
    }

    /**
     * postValue lets this run off the main thread, as it does inside map and onErrorReturn on the
     * io scheduler, and observers receive the latest value on the main thread.
     */
    private void updateState(State state) {
        getState().postValue(state);
    }

    @Override
    public Integer getRefreshKey(PagingState<Integer, PayloadFeed> state) {
        // key of the page next to the anchor: previous key + 1, otherwise next key - 1
        Integer anchorPosition = state.getAnchorPosition();
        Integer key = null;
        if (anchorPosition != null) {
            // Example: an anchor page with prevKey 2 gives 3, and a first page with no prevKey and
            // nextKey 2 gives 1. With no anchor yet the result is null, so the refresh starts from
            // RequestFeed's group.
            PagingSource.LoadResult.Page<Integer, PayloadFeed> anchorPage = state.closestPageToPosition(anchorPosition.intValue());
            key = anchorPage != null ? anchorPage.getPrevKey() : null;
            if (key == null) {
                key = anchorPage != null ? anchorPage.getNextKey() : null;
                key = key != null ? Integer.valueOf(key.intValue() - 1) : null;
            } else {
                key = Integer.valueOf(key.intValue() + 1);
            }
        }
        return key;
    }

    public final MutableLiveData<State> getState() {
        return this.state;
    }

    @Override
    public Single<PagingSource.LoadResult<Integer, PayloadFeed>> loadSingle(PagingSource.LoadParams<Integer> params) {
        Integer key = params.getKey();
        // A null key means the initial load or a refresh with no refresh key, so the starting
        // group comes from the request. Later loads use the key that an earlier page supplied.
        int currentGroup = key == null ? this.requestFeed.getGroup() : key;
        this.updateState(State.LOADING);

        Single<PagingSource.LoadResult<Integer, PayloadFeed>> single = apiService
                .getCommunityFeed(
                        currentGroup,
                        requestFeed.getFilter(),
                        requestFeed.getType(),
                        requestFeed.getSortBy(),
                        requestFeed.getLon(),
                        requestFeed.getLat(),
                        requestFeed.getPersonalization(),
                        requestFeed.getUserId()
                )
                .subscribeOn(Schedulers.io())
                .map(result -> {
                    PagingSource.LoadResult<Integer, PayloadFeed> page;
                    List<PayloadFeed> payload = result.getPayload();
                    // Null entries are dropped. A null payload leaves feeds null, so the load
                    // takes the error path below.
                    List<PayloadFeed> feeds = (payload == null) ? null : CollectionsKt.filterNotNull(payload);

                    if (feeds != null) {
                        updateState(State.DONE);
                        // Group 1 is the first page. Example: group 3 gives prevKey 2 and nextKey
                        // 4, while group 1 gives no prevKey.
                        Integer prevKey = (currentGroup == 1) ? null : (currentGroup - 1);
                        // An empty payload stops forward paging. Emptiness is checked on the
                        // unfiltered list, so a payload that holds only nulls yields an empty page
                        // that still has a next key.
                        Integer nextKey = (result.getPayload().isEmpty()) ? null : (currentGroup + 1);
                        page = new PagingSource.LoadResult.Page<>(feeds, prevKey, nextKey);
                        return page;
                    }
                    // A response without a payload becomes an error page, which can be retried.
                    updateState(State.ERROR);
                    return new PagingSource.LoadResult.Error<Integer, PayloadFeed>(new IOException(result.getMessage()));
                })
                .onErrorReturn(e -> {
                    updateState(State.ERROR);
                    // IOException and HttpException are returned as an error page instead of failing the
                    // stream; any other throwable propagates.
                    if (e instanceof IOException) {
                        return new PagingSource.LoadResult.Error<>(e);
                    } else if (e instanceof HttpException) {
                        return new PagingSource.LoadResult.Error<>(e);
                    } else {
                        // rethrow throws e as it is, so this throw is never reached. Its return
                        // type only lets the lambda compile without a return value.
                        throw rethrow(e);
                    }
                });

        return single;
    }

    public final void setState(MutableLiveData<State> state) {
        this.state = state;
    }

    // throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unwrapped whether
        // it is checked or not.
        throw (T) thrown;
    }
}
