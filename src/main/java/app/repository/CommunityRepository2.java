/*
 * Calls the community post service for three operations: loading a feed, uploading a photo as
 * multipart parts and posting a question. Every operation has the same shape. The work runs on the
 * RxJava io scheduler, the callbacks run on the Android main thread, and LOADING is reported when
 * the subscription starts. The reply then decides between DONE and ERROR, and the subscription is
 * added to one shared CompositeDisposable. dispose() cancels every call still running, and because
 * the container stays disposed, any call made afterwards is cancelled as soon as it is added.
 */
package app.repository;

import app.network.CommunityPostService;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.community.PayloadFeed;
import com.welnovel.drtania.mvvm.data.models.community.sendquestion.ImageResponseModel;
import com.welnovel.drtania.mvvm.data.models.community.sendquestion.SendQuestionRequestModel;
import com.welnovel.drtania.mvvm.data.models.community.sendquestion.SendQuestionResponseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class CommunityRepository2 {

    /**
     * One service instance is created per repository and shared by all three operations.
     */
    private final CommunityPostService communityApi = CommunityPostService.Companion.createService();

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Loads the feed for communityId and hands the PayloadFeed to onResult. A reply that is not a
     * success reports ERROR and then passes the server's message to onError.
     */
    public final void loadCommunityFeed(final Function1<? super PayloadFeed, Unit> onResult,
                                   final Function1<? super String, Unit> onError,
                                   final Function1<? super State, Unit> onState,
                                   final String communityId) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onState, "onState");
        Intrinsics.checkNotNullParameter(communityId, "communityId");
        CompositeDisposable container = this.disposables;
        Disposable disposable = this.communityApi.getCommunityFeed(communityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
            // The raw Consumer receives an Object; this method casts it and forwards it to the
            // typed overload, the same bridge used by every Consumer in this class.
            public void accept(Object value) {
                this.accept((Disposable) value);
            }

            public final void accept(Disposable it) {
                onState.invoke(State.LOADING);
            }
        }).subscribe(new Consumer() {
            public void accept(Object value) {
                this.accept((Response) value);
            }

            public final void accept(Response response) {
                // Either flag counts as success. A reply with success false but status 200 still
                // reports DONE, and so does success true with any status.
                if (response.getSuccess() || response.getStatus() == 200) {
                    onState.invoke(State.DONE);
                    PayloadFeed it = (PayloadFeed) response.getPayload();
                    // With a null payload, DONE is still reported but onResult is never called, so
                    // a caller cannot rely on a result following DONE.
                    if (it != null) {
                        onResult.invoke(it);
                    }
                } else {
                    onState.invoke(State.ERROR);
                    onError.invoke(response.getMessage());
                }
            }
        }, new Consumer() {
            public void accept(Object value) {
                this.accept((Throwable) value);
            }

            // A failure such as a network error reports ERROR; onError is skipped when the
            // exception has no message.
            public final void accept(Throwable it) {
                onState.invoke(State.ERROR);
                String message = it.getMessage();
                if (message != null) {
                    onError.invoke(message);
                }

            }
        });
        container.add(disposable);
    }

    /**
     * Cancels the pending calls of all three operations at once; any call started after this is
     * disposed as soon as it is added.
     */
    public final void dispose() {
        disposables.dispose();
    }

    /**
     * Uploads an image with the user id passed both as a plain argument and as a form body part,
     * together with a type part; the caller builds all the parts. The reply is the typed model
     * itself, and no success flag is checked here.
     */
    public final void uploadImage(final Function1<? super ImageResponseModel, Unit> onResult,
                                   final Function1<? super String, Unit> onError,
                                   final Function1<? super State, Unit> onState,
                                   final String userId,
                                   final MultipartBody.Part image,
                                   final RequestBody userIdBody,
                                   final RequestBody type) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onState, "onState");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(userIdBody, "userIdBody");
        Intrinsics.checkNotNullParameter(type, "type");
        CompositeDisposable container = this.disposables;
        Disposable disposable = this.communityApi.uploadPhoto(userId, image, userIdBody, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
            public void accept(Object value) {
                this.accept((Disposable) value);
            }

            public final void accept(Disposable it) {
                onState.invoke(State.LOADING);
            }
        }).subscribe(new Consumer() {
            public void accept(Object value) {
                this.accept((ImageResponseModel) value);
            }

            // Any reply the service delivers counts as success: DONE is reported first, then the
            // model is passed on unchanged.
            public final void accept(ImageResponseModel result) {
                onState.invoke(State.DONE);
                Intrinsics.checkNotNullExpressionValue(result, "result");
                onResult.invoke(result);
            }
        }, new Consumer() {
            public void accept(Object value) {
                this.accept((Throwable) value);
            }

            public final void accept(Throwable it) {
                onState.invoke(State.ERROR);
                String message = it.getMessage();
                if (message != null) {
                    onError.invoke(message);
                }

            }
        });
        container.add(disposable);
    }

    /**
     * Posts the question and returns the typed payload. The success rules match loadCommunityFeed,
     * including DONE with no onResult when the payload is null.
     */
    public final void sendQuestion(final Function1<? super SendQuestionResponseModel, Unit> onResult,
                                 final Function1<? super String, Unit> onError,
                                 final Function1<? super State, Unit> onState,
                                 final SendQuestionRequestModel request) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onState, "onState");
        Intrinsics.checkNotNullParameter(request, "request");
        CompositeDisposable container = this.disposables;
        Disposable disposable = this.communityApi.sendQuestion(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
            public void accept(Object value) {
                this.accept((Disposable) value);
            }

            public final void accept(Disposable it) {
                onState.invoke(State.LOADING);
            }
        }).subscribe(new Consumer() {
            public void accept(Object value) {
                this.accept((Response) value);
            }

            public final void accept(Response response) {
                // The rule is the same as for the feed: success or status 200. For example,
                // success false with status 200 still reports DONE.
                if (response.getSuccess() || response.getStatus() == 200) {
                    onState.invoke(State.DONE);
                    SendQuestionResponseModel it = (SendQuestionResponseModel) response.getPayload();
                    if (it != null) {
                        onResult.invoke(it);
                    }
                } else {
                    // ERROR is reported before onError, so a state observer updates before the
                    // message arrives.
                    onState.invoke(State.ERROR);
                    onError.invoke(response.getMessage());
                }
            }
        }, new Consumer() {
            public void accept(Object value) {
                this.accept((Throwable) value);
            }

            public final void accept(Throwable it) {
                onState.invoke(State.ERROR);
                String message = it.getMessage();
                if (message != null) {
                    onError.invoke(message);
                }

            }
        });
        container.add(disposable);
    }
}
