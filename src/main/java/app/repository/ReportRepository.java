/*
 * Sends user reports about community posts and comments to a report service. The two public
 * methods fix the report type and fill in the comment id. Both then share one private pipeline
 * that runs the request on the io scheduler and calls back on the Android main thread.
 * Subscriptions are held in a CompositeDisposable that clear() disposes, after which new reports
 * on this instance are disposed as soon as they are added.
 */
package app.repository;

import io.reactivex.disposables.CompositeDisposable;
import app.network.ReportService;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.State;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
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
            Function1<? super Response<String>, Unit> onResult,
            Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState,
            String userId, String communityId, String reportContent) {
        report(onResult, onError, onState, userId, "post", communityId, "", reportContent);
    }

    /**
     * A comment is reported under its post, with the type "comment" and the comment's id.
     */
    public final void reportComment(
            Function1<? super Response<String>, Unit> onResult,
            Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState,
            String userId, String communityId, String commentId, String reportContent) {
        // Arguments are reordered here: the type goes second to match the private method, while
        // this method's own signature keeps communityId before commentId.
        report(onResult, onError, onState, userId, "comment", communityId, commentId, reportContent);
    }

    private void report(
            Function1<? super Response<String>, Unit> onResult,
            Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState,
            String userId, String type, String communityId, String commentId, String reportContent) {
        disposables.add(
                reportService.postReport(userId, type, communityId, commentId, reportContent)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            onState.invoke(State.LOADING);
                        })
                        .subscribe(response -> {
                            // Either a true success flag or a status of 200 counts as success, so
                            // a response with success false but status 200 still reaches onResult;
                            // the full response is passed, not just its payload.
                            if (response.getSuccess() || response.getStatus() == 200) {
                                onState.invoke(State.DONE);
                                onResult.invoke(response);
                            } else {
                                onState.invoke(State.ERROR);
                                // The message goes to onError unchecked, so it may be null here.
                                onError.invoke(response.getMessage());
                            }
                        }, throwable -> {
                            onState.invoke(State.ERROR);
                            String message = throwable.getMessage();
                            // A transport error with no message yields ERROR without an onError
                            // call.
                            if (message != null) {
                                onError.invoke(message);
                            }
                        }));
    }
}
