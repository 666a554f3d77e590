/*
 * Sends create, edit and delete requests for community comments through one network service, and
 * reports each outcome through three callbacks: state, a PayloadFeed result, and an error message.
 * Each public call builds an RxJava chain that runs the request on the io scheduler and hands the
 * outcome to the Android main thread. Each chain's subscription goes into the shared
 * CompositeDisposable, which dispose cancels. The state callback gets LOADING when the chain is
 * subscribed, then DONE or ERROR from that request's private handlers.
 */
package app.repository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.community.PayloadFeed;
import com.welnovel.drtania.mvvm.data.models.community.deletecomment.SendDeleteCommentModel;
import com.welnovel.drtania.mvvm.data.models.community.editComment.SendEditCommentModel;
import com.welnovel.drtania.mvvm.data.models.community.request.CommunitySendCommentModel;

import kotlin.Unit;

import app.network.NetworkServiceCommunityComment;

import kotlin.jvm.functions.Function1;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

public final class CommentRepository {
    /**
     * Created once per repository from the service factory and shared by all three requests.
     */
    private final NetworkServiceCommunityComment api = NetworkServiceCommunityComment.FACTORY.create();
    /**
     * Holds every request subscription so that dispose can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final void sendComment(Function1<? super PayloadFeed, Unit> onResult, Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState, CommunitySendCommentModel request) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onState, "onState");
        Intrinsics.checkNotNullParameter(request, "request");
        // subscribeOn puts the request on the io scheduler, and observeOn sends the response or
        // error handler to the main thread. doOnSubscribe fires inside subscribe on the calling
        // thread, so LOADING arrives before the request starts.
        this.disposables.add(this.api
                .sendComment(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> showSendLoading(onState, d))
                .subscribe(
                        response -> handleSendResponse(onState, onError, onResult, response),
                        e -> handleSendError(onState, onError, e)
                ));
    }

    /**
     * Same chain as sendComment, using the edit request and the edit handlers, which follow the
     * same rules as the send handlers.
     */
    public final void editComment(Function1<? super PayloadFeed, Unit> onResult, Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState, SendEditCommentModel request) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onState, "onState");
        Intrinsics.checkNotNullParameter(request, "request");
        this.disposables.add(this.api
                .editComment(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> showEditLoading(onState, d))
                .subscribe(
                        resp -> handleEditResponse(onState, onError, onResult, resp),
                        t -> handleEditError(onState, onError, t)
                ));
    }

    /**
     * Same chain as sendComment, using the delete request and the delete handlers.
     */
    public final void deleteComment(Function1<? super PayloadFeed, Unit> onResult, Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState, SendDeleteCommentModel request) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onState, "onState");
        Intrinsics.checkNotNullParameter(request, "request");
        this.disposables.add(this.api
                .deleteComment(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> showDeleteLoading(onState, d))
                .subscribe(
                        resp -> handleDeleteResponse(onState, onError, onResult, resp),
                        t -> handleDeleteError(onState, onError, t)
                ));
    }

    /**
     * Cancels every request still in flight, so none of their handlers run afterwards. A disposed
     * CompositeDisposable disposes anything added later at once, so a later call sends LOADING and
     * then nothing more.
     */
    public final void dispose() {
        disposables.dispose();
    }

    private static final void showSendLoading(Function1 onState, Disposable d) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        onState.invoke(State.LOADING);
    }

    /**
     * A response succeeds when getSuccess is true or getStatus is exactly 200. So success false
     * with status 200 gives DONE, and so does success true with status 500. DONE comes before the
     * payload, so a null payload leaves the caller with DONE and no result. On failure, getMessage
     * goes to onError without a null check.
     */
    private static final void handleSendResponse(Function1 onState, Function1 onError, Function1 onResult, Response response) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        Intrinsics.checkNotNullParameter(onResult, "$onResult");
        if (response.getSuccess() || response.getStatus() == 200) {
            onState.invoke(State.DONE);
            PayloadFeed payloadFeed = (PayloadFeed) response.getPayload();
            if (payloadFeed != null) {
                onResult.invoke(payloadFeed);
            }
        } else {
            onState.invoke(State.ERROR);
            onError.invoke(response.getMessage());
        }
    }

    /**
     * ERROR is always sent. onError runs only when the throwable's message is non-null, so a
     * throwable without a message leaves ERROR with no text.
     */
    private static final void handleSendError(Function1 onState, Function1 onError, Throwable e) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        onState.invoke(State.ERROR);
        String localizedMessage = e.getMessage();
        if (localizedMessage != null) {
            onError.invoke(localizedMessage);
        }
    }

    private static final void showEditLoading(Function1 onState, Disposable d) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        onState.invoke(State.LOADING);
    }

    /**
     * Same rule as handleSendResponse: getSuccess or status 200 counts as success, and DONE comes
     * before the optional payload.
     */
    private static final void handleEditResponse(Function1 onState, Function1 onError, Function1 onResult, Response resp) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        Intrinsics.checkNotNullParameter(onResult, "$onResult");
        if (resp.getSuccess() || resp.getStatus() == 200) {
            onState.invoke(State.DONE);
            PayloadFeed payloadFeed = (PayloadFeed) resp.getPayload();
            if (payloadFeed != null) {
                onResult.invoke(payloadFeed);
            }
        } else {
            onState.invoke(State.ERROR);
            onError.invoke(resp.getMessage());
        }
    }

    /**
     * Same as handleSendError; a null message yields ERROR alone.
     */
    private static final void handleEditError(Function1 onState, Function1 onError, Throwable t) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        onState.invoke(State.ERROR);
        String localizedMessage = t.getMessage();
        if (localizedMessage != null) {
            onError.invoke(localizedMessage);
        }
    }

    private static final void showDeleteLoading(Function1 onState, Disposable d) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        onState.invoke(State.LOADING);
    }

    /**
     * Same success rule as handleSendResponse, applied to delete responses.
     */
    private static final void handleDeleteResponse(Function1 onState, Function1 onError, Function1 onResult, Response resp) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        Intrinsics.checkNotNullParameter(onResult, "$onResult");
        if (resp.getSuccess() || resp.getStatus() == 200) {
            onState.invoke(State.DONE);
            PayloadFeed payloadFeed = (PayloadFeed) resp.getPayload();
            if (payloadFeed != null) {
                onResult.invoke(payloadFeed);
            }
        } else {
            onState.invoke(State.ERROR);
            onError.invoke(resp.getMessage());
        }
    }

    /**
     * Same as handleSendError for the delete chain.
     */
    private static final void handleDeleteError(Function1 onState, Function1 onError, Throwable t) {
        Intrinsics.checkNotNullParameter(onState, "$onState");
        Intrinsics.checkNotNullParameter(onError, "$onError");
        onState.invoke(State.ERROR);
        String localizedMessage = t.getMessage();
        if (localizedMessage != null) {
            onError.invoke(localizedMessage);
        }
    }
}
