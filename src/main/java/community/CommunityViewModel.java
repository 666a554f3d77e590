/*
 * Backs a community screen with four data sources: a paged feed returned as a Flowable, and three
 * callback-driven loads for a ranking list, a user's sneak peek and a post report. Each load
 * pushes its results into its own set of LiveData holders for the value, an error string and a
 * State. The feed does not use LiveData at all; the caller subscribes to the Flowable that the
 * repository builds. onCleared clears all three repositories.
 */
package community;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.community.PayloadFeed;
import com.welnovel.drtania.mvvm.data.models.community.PayloadSneakPeek;
import com.welnovel.drtania.mvvm.data.models.community.RequestFeed;
import com.welnovel.drtania.mvvm.data.models.community.listperingkat.ListPeringkatModel;

import app.repository.CommunityRepository;
import app.repository.ReportRepository;
import app.repository.SneakPeekRepository;

import androidx.paging.PagingData;

import io.reactivex.Flowable;
import kotlin.Unit;

public final class CommunityViewModel extends ViewModel {

    private final CommunityRepository feedRepository = new CommunityRepository();
    private final SneakPeekRepository sneakPeekRepository = new SneakPeekRepository();
    private final ReportRepository reportRepository  = new ReportRepository();

    /**
     * Report result holders: the Response wrapper with a string body, alongside its error text and
     * State.
     */
    private final MutableLiveData<Response<String>> reportResponse = new MutableLiveData<>();
    private final MutableLiveData<String> reportError = new MutableLiveData<>();
    private final MutableLiveData<State> reportState = new MutableLiveData<>();

    private final MutableLiveData<PayloadSneakPeek> sneakPeek = new MutableLiveData<>();
    private final MutableLiveData<String> sneakPeekError = new MutableLiveData<>();
    private final MutableLiveData<State> sneakPeekState = new MutableLiveData<>();

    private final MutableLiveData<ListPeringkatModel> rankingList = new MutableLiveData<>();
    private final MutableLiveData<String> rankingError = new MutableLiveData<>();
    private final MutableLiveData<State> rankingState = new MutableLiveData<>();

    @Override
    protected void onCleared() {
        // All three repositories are cleared before the superclass cleanup, since each was created
        // by and belongs to this ViewModel.
        feedRepository.clear();
        reportRepository.clear();
        sneakPeekRepository.clear();
        super.onCleared();
    }

    /**
     * Returns the Flowable the repository builds for this request; nothing is stored here, so the
     * caller holds the only reference and must manage its own subscription.
     */
    public Flowable<PagingData<PayloadFeed>> fetchFeed(RequestFeed requestFeed) {
        return feedRepository.createFeedPager(requestFeed);
    }

    public MutableLiveData<Response<String>> getReportResponse() {
        return reportResponse;
    }

    public MutableLiveData<String> getReportError() {
        return reportError;
    }

    public MutableLiveData<State> getReportState() {
        return reportState;
    }

    public MutableLiveData<PayloadSneakPeek> getSneakPeek() {
        return sneakPeek;
    }

    public MutableLiveData<String> getSneakPeekError() {
        return sneakPeekError;
    }

    public MutableLiveData<State> getSneakPeekState() {
        return sneakPeekState;
    }

    public MutableLiveData<ListPeringkatModel> getRankingList() {
        return rankingList;
    }

    public MutableLiveData<String> getRankingError() {
        return rankingError;
    }

    public MutableLiveData<State> getRankingState() {
        return rankingState;
    }

    /**
     * tipe is passed through unchanged as the last argument. The callbacks fill the ranking
     * holders in the same order as the other loads: value, then error, then State.
     */
    public void loadRankingList(int tipe) {
        feedRepository.fetchRankingList(
                it -> {
                    getRankingList().setValue(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    getRankingError().setValue(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    getRankingState().setValue(it);
                    return Unit.INSTANCE;
                }, tipe);
    }

    /**
     * Loads the sneak peek for userId. A later call overwrites the values left by an earlier one,
     * so observers see whichever result was delivered last.
     */
    public void loadSneakPeek(String userId) {
        sneakPeekRepository.fetchSneakPeek(
                it -> {
                    getSneakPeek().setValue(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    getSneakPeekError().setValue(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    getSneakPeekState().setValue(it);
                    return Unit.INSTANCE;
                }, userId
        );
    }

    /**
     * Calls reportPost with the user id, community id and report text in that order; the reply is
     * written to reportResponse.
     */
    public void reportComment(String userId, String communityId, String reportContent) {
        reportRepository.reportPost(
                it -> {
                    getReportResponse().setValue(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    getReportError().setValue(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    getReportState().setValue(it);
                    return Unit.INSTANCE;
                }, userId, communityId, reportContent
        );
    }

}
