package app.repository;

import io.reactivex.disposables.CompositeDisposable;
import app.network.ReportService;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.State;

import kotlin.Unit;

import ui.l_2;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Repository untuk Report
 */
public final class ReportRepository {
    private final ReportService reportService = ReportService.Companion.createService();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final void clear() {
        disposables.dispose();
    }

    /**
     * A post report passes the literal "post" as its second argument and no comment. Only the
     * user, community and content vary.
     */
    public final void reportPost(
            l_2<? super Response<String>, Unit> onResult,
            l_2<? super String, Unit> onError,
            l_2<? super State, Unit> onState,
            String userId, String communityId, String reportContent) {
        report(onResult, onError, onState, userId, "post", communityId, "", reportContent);
    }

    /**
     * A comment is reported under its post, with the type "comment" and the comment's id.
     */
    public final void reportComment(
            l_2<? super Response<String>, Unit> onResult,
            l_2<? super String, Unit> onError,
            l_2<? super State, Unit> onState,
            String userId, String communityId, String commentId, String reportContent) {
        report(onResult, onError, onState, userId, "comment", communityId, commentId, reportContent);
    }

    private void report(
            l_2<? super Response<String>, Unit> onResult,
            l_2<? super String, Unit> onError,
            l_2<? super State, Unit> onState,
            String userId, String type, String communityId, String commentId, String reportContent) {
        disposables.add(
                reportService.postReport(userId, type, communityId, commentId, reportContent)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            onState.l(State.LOADING);
                        })
                        .subscribe(response -> {
                            // Either the success flag or status 200 is enough. The whole response,
                            // not its payload, goes to onResult.
                            if (response.getSuccess() || response.getStatus() == 200) {
                                onState.l(State.DONE);
                                onResult.l(response);
                            } else {
                                onState.l(State.ERROR);
                                // The server message is forwarded without a null check.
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
}
