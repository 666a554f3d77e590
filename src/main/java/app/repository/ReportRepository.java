package app.repository;

import io.reactivex.disposables.CompositeDisposable;
import app.network.ReportService;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.State;

import ki.z_2;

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
     * Every report sent from here passes the literal "post" as its second argument. Only the user,
     * community and content vary.
     */
    public final void reportPost(
            l_2<? super Response<String>, z_2> onResult,
            l_2<? super String, z_2> onError,
            l_2<? super State, z_2> onState,
            String userId, String communityId, String reportContent) {
        disposables.add(
                // mask 8: the fourth argument falls back to its Kotlin default value
                ReportService.DefaultImpls.postReport(reportService, userId, "post", communityId, null, reportContent, 8, null)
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
