/*
 * Wraps the expert question service to load one question or a user's list of questions, post
 * answers, send feedback, ask a question and upload a photo. Every method subscribes on the RxJava
 * io scheduler, delivers its callbacks on the Android main thread, reports LOADING when subscribed
 * and adds its subscription to the disposables container. Most outcomes depend on status code 200
 * together with a non-null payload, and on success the result callback runs before DONE is
 * reported. dispose() cancels every pending call, and since a disposed container disposes anything
 * added later, the repository cannot be reused afterwards.
 */
package app.repository;

import app.network.NetworkServiceAskExpert;
import app.network.NetworkServiceChat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.message.MessagesResponse;
import com.welnovel.drtania.mvvm.feature.askexpert.AskExpertRequestModel;
import com.welnovel.drtania.mvvm.feature.message.RequestFeedbackModel;
import com.welnovel.drtania.mvvm.feature.message.RequestPostCommentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class MessageRepository {

    private final NetworkServiceAskExpert messageApi = NetworkServiceAskExpert.FACTORY.create();
    private final NetworkServiceChat userApi = NetworkServiceChat.FACTORY.create();
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Loads one question by messageId through getQuestion and passes the typed item to onResult.
     */
    public final void loadMessage(final Function1<? super MessagesResponse.MessagesResponseItem, Unit> onResult,
                                  final Function1<? super State, Unit> onState,
                                  final Function1<? super String, Unit> onError,
                                  final String messageId) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Intrinsics.checkNotNullParameter(onState, "onState");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Disposable disposable = this.messageApi.getQuestion(messageId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
            // The raw Consumer receives an Object; this method casts it and forwards it to the
            // typed overload, the pattern used by every Consumer in this class.
            public void accept(Object value) {
                this.accept((Disposable) value);
            }

            public final void accept(Disposable d) {
                onState.invoke(State.LOADING);
            }
        }).subscribe(new Consumer() {
            public void accept(Object value) {
                this.accept((Response) value);
            }

            public final void accept(Response it) {
                // Success needs both status 200 and a non-null payload. A 200 reply with a null
                // payload falls through to ERROR, as does any other status, and neither case calls
                // onError.
                if (it.getStatus() == 200) {
                    MessagesResponse.MessagesResponseItem payload = (MessagesResponse.MessagesResponseItem) it.getPayload();
                    if (payload != null) {
                        onResult.invoke(payload);
                        onState.invoke(State.DONE);
                        // The return stops the trailing ERROR from firing after DONE.
                        return;
                    }
                }
                onState.invoke(State.ERROR);

            }
        }, new Consumer() {
            public void accept(Object value) {
                this.accept((Throwable) value);
            }

            public final void accept(Throwable e) {
                // A failure passes any non-null message to onError and then reports ERROR.
                String message = e.getMessage();
                if (message != null) {
                    onError.invoke(message);
                }

                onState.invoke(State.ERROR);
            }
        });
        this.disposables.add(disposable);
    }

    /**
     * Cancels every pending call started by any method of this repository at once.
     */
    public final void dispose() {
        this.disposables.dispose();
    }

    /**
     * Posts an answer through answerQuestion and reads the reply the same way as loadMessage.
     * Status 200 with a payload gives onResult and then DONE; anything else gives ERROR without a
     * message.
     */
    public final void postComment(final Function1<? super MessagesResponse.MessagesResponseItem, Unit> onResult,
                                  final Function1<? super State, Unit> onState,
                                  final Function1<? super String, Unit> onError,
                                  final RequestPostCommentModel request) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Intrinsics.checkNotNullParameter(onState, "onState");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(request, "request");
        Disposable disposable = this.messageApi.answerQuestion(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
            public void accept(Object value) {
                this.accept((Disposable) value);
            }

            public final void accept(Disposable d) {
                onState.invoke(State.LOADING);
            }
        }).subscribe(new Consumer() {
            public void accept(Object value) {
                this.accept((Response) value);
            }

            public final void accept(Response it) {
                // The same status-and-payload test as loadMessage; the payload is cast to a single
                // question item.
                if (it.getStatus() == 200) {
                    MessagesResponse.MessagesResponseItem payload = (MessagesResponse.MessagesResponseItem) it.getPayload();
                    if (payload != null) {
                        onResult.invoke(payload);
                        onState.invoke(State.DONE);
                        return;
                    }
                }
                onState.invoke(State.ERROR);

            }
        }, new Consumer() {
            public void accept(Object value) {
                this.accept((Throwable) value);
            }

            public final void accept(Throwable e) {
                String message = e.getMessage();
                if (message != null) {
                    onError.invoke(message);
                }

                onState.invoke(State.ERROR);
            }
        });
        this.disposables.add(disposable);
    }


    /**
     * Sends feedback. The caller gets state changes and error messages but no result callback,
     * because the payload is only checked for presence.
     */
    public final void sendFeedback(final Function1<? super State, Unit> onState,
                                   final Function1<? super String, Unit> onError,
                                   final RequestFeedbackModel request) {
        Intrinsics.checkNotNullParameter(onState, "onState");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(request, "request");
        Disposable disposable = this.messageApi.addFeedback(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
            public void accept(Object value) {
                this.accept((Disposable) value);
            }

            public final void accept(Disposable d) {
                onState.invoke(State.LOADING);
            }
        }).subscribe(new Consumer() {
            public void accept(Object value) {
                this.accept((Response) value);
            }

            public final void accept(Response it) {
                // DONE is reported only for status 200 with a non-null payload, and the payload
                // itself is not passed anywhere.
                if (it.getStatus() == 200) {
                    MessagesResponse.MessagesResponseItem payload = (MessagesResponse.MessagesResponseItem) it.getPayload();
                    if (payload != null) {
                        onState.invoke(State.DONE);
                    }
                }

            }
        }, new Consumer() {
            public void accept(Object value) {
                this.accept((Throwable) value);
            }

            public final void accept(Throwable e) {
                String message = e.getMessage();
                if (message != null) {
                    onError.invoke(message);
                }

                onState.invoke(State.ERROR);
            }
        });
        this.disposables.add(disposable);
    }

    /**
     * Submits a question through askQuestion. Only the status code decides the state: 200 reports
     * DONE and any other value reports ERROR. The payload is ignored.
     */
    public final void askExpert(final Function1<? super State, Unit> onState,
                                final Function1<? super String, Unit> onError,
                                final AskExpertRequestModel request) {
        Intrinsics.checkNotNullParameter(onState, "onState");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(request, "request");
        Disposable disposable = this.messageApi.askQuestion(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
            public void accept(Object value) {
                this.accept((Disposable) value);
            }

            public final void accept(Disposable d) {
                onState.invoke(State.LOADING);
            }
        }).subscribe(new Consumer() {
            public void accept(Object value) {
                this.accept((Response) value);
            }

            public final void accept(Response it) {
                if (it.getStatus() == 200) {
                    onState.invoke(State.DONE);
                } else {
                    onState.invoke(State.ERROR);
                }

            }
        }, new Consumer() {
            public void accept(Object value) {
                this.accept((Throwable) value);
            }

            public final void accept(Throwable e) {
                String message = e.getMessage();
                if (message != null) {
                    onError.invoke(message);
                }

                onState.invoke(State.ERROR);
            }
        });
        this.disposables.add(disposable);
    }

    /**
     * Uploads the photo at photoPath for userId and passes the returned picture value, as a
     * string, to onResult.
     */
    public final void uploadPhoto(final Function1<? super String, Unit> onResult,
                                  final Function1<? super State, Unit> onState,
                                  final Function1<? super String, Unit> onError,
                                  final String userId,
                                  final String photoPath) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Intrinsics.checkNotNullParameter(onState, "onState");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(photoPath, "photoPath");
        RequestBody.Companion requestBodies = RequestBody.Companion;
        MediaType.Companion mediaTypes = MediaType.Companion;
        // The user id is sent as its own text part, typed multipart/form-data, alongside the file
        // part.
        RequestBody userIdCPart = requestBodies.create(userId, mediaTypes.parse("multipart/form-data"));
        File file = new File(photoPath);
        // The File is only wrapped here; OkHttp reads its bytes when the request body is written.
        RequestBody requestBody = requestBodies.create(mediaTypes.parse("multipart/form-data"), file);
        // The file is sent under the form field name plant, using its own file name; for example,
        // a path /x/leaf.jpg gives the file name leaf.jpg.
        MultipartBody.Part img = MultipartBody.Part.Companion.createFormData("plant", file.getName(), requestBody);
        Disposable disposable = this.messageApi.uploadImage(img, userIdCPart).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
            public void accept(Object value) {
                this.accept((Disposable) value);
            }

            public final void accept(Disposable d) {
                onState.invoke(State.LOADING);
            }
        }).subscribe(new Consumer() {
            public void accept(Object value) {
                this.accept((Response) value);
            }

            // DONE is reported with onResult only when the status is 200 and the payload has a
            // non-null "picture" value; any other reply reports ERROR.
            public final void accept(Response it) {
                JsonObject payload = (JsonObject) it.getPayload();
                if (it.getStatus() == 200 && payload != null) {
                    JsonElement picture;
                    if ((picture = payload.get("picture")) != null) {
                        String str = picture.getAsString();
                        if (str != null) {
                            onResult.invoke(str);
                            onState.invoke(State.DONE);
                            return;
                        }
                    }
                }
                onState.invoke(State.ERROR);
            }
        }, new Consumer() {
            public void accept(Object value) {
                this.accept((Throwable) value);
            }

            public final void accept(Throwable e) {
                String message = e.getMessage();
                if (message != null) {
                    onError.invoke(message);
                }

                onState.invoke(State.ERROR);
            }
        });
        this.disposables.add(disposable);
    }


    /**
     * Calls closeQuestion with messageId and passes the returned single item to onResult.
     */
    public final void loadReplies(final Function1<? super MessagesResponse.MessagesResponseItem, Unit> onResult,
                                  final Function1<? super State, Unit> onState,
                                  final Function1<? super String, Unit> onError,
                                  final String messageId) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Intrinsics.checkNotNullParameter(onState, "onState");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Disposable disposable = this.messageApi.closeQuestion(messageId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
            public void accept(Object value) {
                this.accept((Disposable) value);
            }

            public final void accept(Disposable d) {
                onState.invoke(State.LOADING);
            }
        }).subscribe(new Consumer() {
            public void accept(Object value) {
                this.accept((Response) value);
            }

            public final void accept(Response it) {
                // Only status 200 with a non-null payload calls onResult and then reports DONE.
                if (it.getStatus() == 200) {
                    MessagesResponse.MessagesResponseItem payload = (MessagesResponse.MessagesResponseItem) it.getPayload();
                    if (payload != null) {
                        onResult.invoke(payload);
                        onState.invoke(State.DONE);
                    }
                }

            }
        }, new Consumer() {
            public void accept(Object value) {
                this.accept((Throwable) value);
            }

            public final void accept(Throwable e) {
                String message = e.getMessage();
                if (message != null) {
                    onError.invoke(message);
                }

                onState.invoke(State.ERROR);
            }
        });
        this.disposables.add(disposable);
    }


    /**
     * Loads the question list for userId through openQuestion and distinguishes an empty list from
     * a failure.
     */
    public final void loadMessages(final Function1<? super MessagesResponse, Unit> onResult,
                                   final Function1<? super State, Unit> onState,
                                   final Function1<? super String, Unit> onError,
                                   final String userId) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Intrinsics.checkNotNullParameter(onState, "onState");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Disposable disposable = this.messageApi.openQuestion(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
            public void accept(Object value) {
                this.accept((Disposable) value);
            }

            public final void accept(Disposable d) {
                onState.invoke(State.LOADING);
            }
        }).subscribe(new Consumer() {
            public void accept(Object value) {
                this.accept((Response) value);
            }

            public final void accept(Response it) {
                if (it.getStatus() == 200) {
                    MessagesResponse payload = (MessagesResponse) it.getPayload();
                    if (payload != null) {
                        // An empty list reports EMPTY without calling onResult. For example, a 200
                        // reply with an empty list gives EMPTY, a non-empty one gives onResult and
                        // then DONE, and a 200 reply with a null payload gives ERROR.
                        if (payload.isEmpty()) {
                            onState.invoke(State.EMPTY);
                        } else {
                            onResult.invoke(payload);
                            onState.invoke(State.DONE);
                        }
                        // This return covers both the EMPTY and the DONE branch, so the ERROR
                        // below runs only for a non-200 status or a null payload.
                        return;
                    }
                }
                onState.invoke(State.ERROR);

            }
        }, new Consumer() {
            public void accept(Object value) {
                this.accept((Throwable) value);
            }

            public final void accept(Throwable e) {
                // Prints the stack trace, then reports the failure as the other methods do: any
                // message to onError, then ERROR.
                e.printStackTrace();
                String message = e.getMessage();
                if (message != null) {
                    onError.invoke(message);
                }

                onState.invoke(State.ERROR);
            }
        });
        this.disposables.add(disposable);
    }

}
