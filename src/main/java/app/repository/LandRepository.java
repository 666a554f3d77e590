/*
 * Wraps each TorviRiaService call in an RxJava chain that runs the request on the io scheduler and
 * delivers the outcome on the Android main thread through three caller-supplied callbacks. Every
 * public request method follows one path. It reports State.LOADING when subscribed. On a reply
 * with success true, it passes a non-null payload to onResult and then reports DONE, or reports
 * EMPTY without calling onResult. On success false, it sends a fixed message to onError and
 * reports ERROR, and a thrown error goes to onError only when it carries a message, followed by
 * ERROR. The subscription handles share one CompositeDisposable, which clearDisposables disposes
 * in one step, and uploadLandImage first builds a multipart body from a file path and a
 * LandImageType.
 */
package app.repository;

import app.network.TorviRiaService;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.torviria.request.AddLandActivityRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.request.AddRenviVioRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.request.AddLandRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.request.DeleteLandActivityRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.request.DeleteNoteRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.request.EditLandActivityRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.request.EditRenviVioRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.request.EditLandRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.response.ImageLandResponse;
import com.welnovel.drtania.mvvm.data.models.torviria.response.LandActivityResponse;
import com.welnovel.drtania.mvvm.data.models.torviria.response.LandCollectionResponse;
import com.welnovel.drtania.mvvm.data.models.torviria.response.RenviVioResponse;
import com.welnovel.drtania.mvvm.data.models.torviria.response.LandRecommendationResponse;
import com.welnovel.drtania.mvvm.data.models.torviria.response.LandResponse;

import java.io.File;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public final class LandRepository {
    /**
     * Created once per repository from the service's companion factory, and shared by every
     * request method below, so all calls from one repository go through the same client instance.
     */
    private final TorviRiaService api = TorviRiaService.Companion.createService();
    /**
     * Every request method adds its handle to this one holder. clearDisposables is the only method
     * here that disposes it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Picks the category text that uploadLandImage sends beside the image. Each constant is mapped
     * there by an explicit case to its lowercase name, so Activity sends "activity" and reordering
     * the constants does not change what is sent.
     */
    public enum LandImageType {
        Record,
        Activity,
        Land
    }

    /**
     * Disposes every handle collected so far, which cancels requests still in flight so their
     * callbacks stop firing. A CompositeDisposable stays disposed afterwards, and by RxJava's rule
     * any handle added to it later is disposed at once, so a request started on this repository
     * after this call is cancelled as soon as it is registered.
     */
    public final void clearDisposables() {
        disposables.dispose();
    }

    /**
     * Loads the land collection for userId. onResult receives the payload only when it holds at
     * least one land; a successful reply with a null payload or an empty land list reports EMPTY
     * and never reaches onResult.
     */
    public final void getLandCollection(Function1<? super LandCollectionResponse, Unit> onResult, Function1<? super State, Unit> onState, Function1<? super String, Unit> onError, String userId) {
        Disposable disposable = this.api.getLands(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    // Runs when the subscription is set up, before any reply or error can arrive,
                    // so LOADING is always the first state a caller sees for this request.
                    onState.invoke(State.LOADING);
                })
                .subscribe(result -> {
                            // Assigned on every branch below and reported once after the branch,
                            // so each reply yields exactly one final state after LOADING.
                            State state;

                            if (result.getSuccess()) {
                                // The null check must come first because getLands() is called on
                                // the payload; for example, success true with zero lands gives
                                // EMPTY, while two lands give onResult and then DONE.
                                if (result.getPayload() == null || result.getPayload().getLands().isEmpty()) {
                                    state = State.EMPTY;
                                } else {
                                    // onResult runs before DONE is reported, so by the time a
                                    // state observer sees DONE the data has already been handed
                                    // over.
                                    onResult.invoke(result.getPayload());
                                    state = State.DONE;
                                }
                            } else {
                                // With success false the payload is not looked at, and the caller
                                // gets this fixed text rather than anything from the server;
                                // onError is called before ERROR is reported.
                                onError.invoke("Terjadi Error!");
                                state = State.ERROR;
                            }

                            onState.invoke(state);
                        },
                        error -> {
                            // Errors signalled by the chain arrive here instead of the result
                            // branch; printing the stack trace only writes to standard error, and
                            // the callbacks below still carry the outcome.
                            error.printStackTrace();
                            String e = error.getMessage();
                            // A throwable whose message is null skips onError completely, so a
                            // caller can receive ERROR with no accompanying text and should not
                            // wait for a message.
                            if (e != null) {
                                onError.invoke(e);
                            }
                            // Reported whether or not onError was called, so ERROR is the final
                            // state on every failure path.
                            onState.invoke(State.ERROR);
                        });

        // Registering the handle is what lets clearDisposables cancel this request; without it the
        // chain would keep running and invoke the callbacks even after the holder was disposed.
        disposables.add(disposable);
    }

    /**
     * Sends an AddLandRequest and hands back a LandResponse. Unlike the list loaders, only a null
     * payload counts as EMPTY here, since the payload's contents are never inspected.
     */
    public final void addLand(Function1<? super LandResponse, Unit> onResult, Function1<? super State, Unit> onState, Function1<? super String, Unit> onError, AddLandRequest request) {
        Disposable disposable = this.api.addLand(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    onState.invoke(State.LOADING);
                })
                .subscribe(result -> {
                            State state;

                            if (result.getSuccess()) {
                                if (result.getPayload() == null) {
                                    state = State.EMPTY;
                                } else {
                                    // A non-null payload is passed on as is, with no check of its
                                    // fields, before DONE is reported.
                                    onResult.invoke(result.getPayload());
                                    state = State.DONE;
                                }
                            } else {
                                onError.invoke("Terjadi Error!");
                                state = State.ERROR;
                            }

                            onState.invoke(state);
                        },
                        error -> {
                            error.printStackTrace();
                            String e = error.getMessage();
                            if (e != null) {
                                onError.invoke(e);
                            }
                            onState.invoke(State.ERROR);
                        });

        disposables.add(disposable);
    }

    /**
     * Passes plantId and count straight to the service with no range check here, so any limits on
     * count are left to the service. EMPTY covers both a null payload and an empty recommendations
     * list.
     */
    public final void fetchRecommendations(Function1<? super LandRecommendationResponse, Unit> onResult, Function1<? super State, Unit> onState, Function1<? super String, Unit> onError, String plantId, int count) {
        Disposable disposable = this.api.getLandRecommendations(plantId, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    onState.invoke(State.LOADING);
                })
                .subscribe(result -> {
                    State state;

                    if (result.getSuccess()) {
                        // For example, asking for count 5 when the reply has success true but no
                        // recommendations gives EMPTY, and onResult is not called.
                        if (result.getPayload() == null || result.getPayload().getRecommendations().isEmpty()) {
                            state = State.EMPTY;
                        } else {
                            onResult.invoke(result.getPayload());
                            state = State.DONE;
                        }
                    } else {
                        // Same fixed text as the other methods, so callers cannot tell from the
                        // message which request failed.
                        onError.invoke("Terjadi Error!");
                        state = State.ERROR;
                    }

                    onState.invoke(state);
                },
                error -> {
                    error.printStackTrace();
                    String e = error.getMessage();
                    if (e != null) {
                        onError.invoke(e);
                    }
                    onState.invoke(State.ERROR);
                });

        disposables.add(disposable);
    }

    /**
     * Loads the activities of one landId. A null payload or an empty activity list reports EMPTY;
     * otherwise onResult gets the payload and DONE follows.
     */
    public final void getLandActivities(Function1<? super LandActivityResponse, Unit> onResult, Function1<? super State, Unit> onState, Function1<? super String, Unit> onError, String landId) {
        Disposable disposable = this.api.getLandActivities(landId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    onState.invoke(State.LOADING);
                })
                .subscribe(result -> {
                            State state;

                            if (result.getSuccess()) {
                                // This emptiness check reads getActivities(), whereas
                                // addLandActivity, editLandActivity and deleteLandActivity, which
                                // deliver the same response type, test only for a null payload.
                                if (result.getPayload() == null || result.getPayload().getActivities().isEmpty()) {
                                    state = State.EMPTY;
                                } else {
                                    onResult.invoke(result.getPayload());
                                    state = State.DONE;
                                }
                            } else {
                                onError.invoke("Terjadi Error!");
                                state = State.ERROR;
                            }

                            onState.invoke(state);
                        },
                        error -> {
                            error.printStackTrace();
                            String e = error.getMessage();
                            if (e != null) {
                                onError.invoke(e);
                            }
                            onState.invoke(State.ERROR);
                        });

        disposables.add(disposable);
    }

    /**
     * Posts an AddRenviVioRequest and returns the RenviVioResponse payload. editRenviVio,
     * getLandNotes and deleteRenviVio deliver the same response type, so one onResult handler
     * shape serves all four.
     */
    public final void addRenviVio(Function1<? super RenviVioResponse, Unit> onResult, Function1<? super State, Unit> onState, Function1<? super String, Unit> onError, AddRenviVioRequest requestAdd) {
        Disposable disposable = this.api.addRenviVio(requestAdd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    onState.invoke(State.LOADING);
                })
                .subscribe(result -> {
                            State state;

                            if (result.getSuccess()) {
                                // Only a null payload is treated as EMPTY; the records inside the
                                // payload are not examined on this path.
                                if (result.getPayload() == null) {
                                    state = State.EMPTY;
                                } else {
                                    onResult.invoke(result.getPayload());
                                    state = State.DONE;
                                }
                            } else {
                                onError.invoke("Terjadi Error!");
                                state = State.ERROR;
                            }

                            onState.invoke(state);
                        },
                        error -> {
                            error.printStackTrace();
                            String e = error.getMessage();
                            if (e != null) {
                                onError.invoke(e);
                            }
                            onState.invoke(State.ERROR);
                        });

        disposables.add(disposable);
    }

    /**
     * Same flow as addRenviVio, but sends an EditRenviVioRequest to editRenviVio.
     */
    public final void editRenviVio(Function1<? super RenviVioResponse, Unit> onResult, Function1<? super State, Unit> onState, Function1<? super String, Unit> onError, EditRenviVioRequest requestAdd) {
        // Timber debug log written before the chain is built. Apart from printStackTrace in the
        // error handlers, it is the only logging in this class.
        Timber.d("Edit Note Request Repo");
        Disposable disposable = this.api.editRenviVio(requestAdd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    onState.invoke(State.LOADING);
                })
                .subscribe(result -> {
                            State state;

                            if (result.getSuccess()) {
                                if (result.getPayload() == null) {
                                    state = State.EMPTY;
                                } else {
                                    onResult.invoke(result.getPayload());
                                    state = State.DONE;
                                }
                            } else {
                                onError.invoke("Terjadi Error!");
                                state = State.ERROR;
                            }

                            onState.invoke(state);
                        },
                        error -> {
                            error.printStackTrace();
                            String e = error.getMessage();
                            if (e != null) {
                                onError.invoke(e);
                            }
                            onState.invoke(State.ERROR);
                        });

        disposables.add(disposable);
    }

    /**
     * Uses RenviVioResponse like the note writers, but here the emptiness check reads
     * getRecords(). For example, a successful reply whose records list is empty reports EMPTY, and
     * onResult is not called.
     */
    public final void getLandNotes(Function1<? super RenviVioResponse, Unit> onResult, Function1<? super State, Unit> onState, Function1<? super String, Unit> onError, String landId) {
        Disposable disposable = this.api.getLandNotes(landId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    onState.invoke(State.LOADING);
                })
                .subscribe(result -> {
                            State state;

                            if (result.getSuccess()) {
                                if (result.getPayload() == null || result.getPayload().getRecords().isEmpty()) {
                                    state = State.EMPTY;
                                } else {
                                    onResult.invoke(result.getPayload());
                                    state = State.DONE;
                                }
                            } else {
                                onError.invoke("Terjadi Error!");
                                state = State.ERROR;
                            }

                            onState.invoke(state);
                        },
                        error -> {
                            error.printStackTrace();
                            String e = error.getMessage();
                            if (e != null) {
                                onError.invoke(e);
                            }
                            onState.invoke(State.ERROR);
                        });

        disposables.add(disposable);
    }

    /**
     * Adds an activity from an AddLandActivityRequest. Only a null payload counts as EMPTY, so a
     * non-null payload goes to onResult even if its activity list is empty.
     */
    public final void addLandActivity(Function1<? super LandActivityResponse, Unit> onResult, Function1<? super State, Unit> onState, Function1<? super String, Unit> onError, AddLandActivityRequest request) {
        Disposable disposable = this.api.addLandActivity(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    onState.invoke(State.LOADING);
                })
                .subscribe(result -> {
                            State state;

                            if (result.getSuccess()) {
                                if (result.getPayload() == null) {
                                    state = State.EMPTY;
                                } else {
                                    onResult.invoke(result.getPayload());
                                    state = State.DONE;
                                }
                            } else {
                                onError.invoke("Terjadi Error!");
                                state = State.ERROR;
                            }

                            onState.invoke(state);
                        },
                        error -> {
                            error.printStackTrace();
                            String e = error.getMessage();
                            if (e != null) {
                                onError.invoke(e);
                            }
                            onState.invoke(State.ERROR);
                        });

        disposables.add(disposable);
    }

    /**
     * Follows the same outcome rules as addLand but sends an EditLandRequest; both deliver
     * LandResponse, so one onResult handler can serve either.
     */
    public final void editLand(Function1<? super LandResponse, Unit> onResult, Function1<? super State, Unit> onState, Function1<? super String, Unit> onError, EditLandRequest request) {
        Disposable disposable = this.api.editLand(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    onState.invoke(State.LOADING);
                })
                .subscribe(result -> {
                            State state;

                            if (result.getSuccess()) {
                                if (result.getPayload() == null) {
                                    state = State.EMPTY;
                                } else {
                                    onResult.invoke(result.getPayload());
                                    state = State.DONE;
                                }
                            } else {
                                onError.invoke("Terjadi Error!");
                                state = State.ERROR;
                            }

                            onState.invoke(state);
                        },
                        error -> {
                            error.printStackTrace();
                            String e = error.getMessage();
                            if (e != null) {
                                onError.invoke(e);
                            }
                            onState.invoke(State.ERROR);
                        });

        disposables.add(disposable);
    }

    /**
     * Sends a DeleteNoteRequest to the service's deleteRenviVio. A successful reply still needs a
     * non-null payload to reach onResult and DONE; with a null payload it reports EMPTY.
     */
    public final void deleteRenviVio(Function1<? super RenviVioResponse, Unit> onResult, Function1<? super State, Unit> onState, Function1<? super String, Unit> onError, DeleteNoteRequest request) {
        Disposable disposable = this.api.deleteRenviVio(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    onState.invoke(State.LOADING);
                })
                .subscribe(result -> {
                            State state;

                            if (result.getSuccess()) {
                                if (result.getPayload() == null) {
                                    state = State.EMPTY;
                                } else {
                                    onResult.invoke(result.getPayload());
                                    state = State.DONE;
                                }
                            } else {
                                onError.invoke("Terjadi Error!");
                                state = State.ERROR;
                            }

                            onState.invoke(state);
                        },
                        error -> {
                            error.printStackTrace();
                            String e = error.getMessage();
                            if (e != null) {
                                onError.invoke(e);
                            }
                            onState.invoke(State.ERROR);
                        });

        disposables.add(disposable);
    }

    /**
     * Builds the multipart parts on the calling thread before subscribing, so the File object and
     * all bodies exist before LOADING is reported; only the network call itself runs on the io
     * scheduler.
     */
    public final void uploadLandImage(Function1<? super ImageLandResponse, Unit> onResult, Function1<? super State, Unit> onState, Function1<? super String, Unit> onError, String userId, LandImageType type, String photoPath) {
        // The multipart request carries the user id, the image category and the image file
        RequestBody user = RequestBody.Companion.create(userId, MediaType.Companion.parse("multipart/form-data"));
        String typeName;

        // Switching on a null type throws NullPointerException here, before any request or state
        // callback. The default branch only matters if a constant is added to LandImageType
        // without a case, and then it throws before anything is sent.
        switch (type) {
            case Land:
                typeName = "land";
                break;
            case Activity:
                typeName = "activity";
                break;
            case Record:
                typeName = "record";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        RequestBody uploadTypes = RequestBody.Companion.create(typeName, MediaType.Companion.parse("multipart/form-data"));
        File image = new File(photoPath);
        // Every part, including the two plain-text ones, is labelled with the same
        // multipart/form-data media type.
        RequestBody reqFile = RequestBody.Companion.create(MediaType.Companion.parse("multipart/form-data"), image);
        // The file part is named "image" and sends only the file's own name, not its path; for
        // example, a photoPath of a/b/pic.jpg goes out with the filename pic.jpg.
        MultipartBody.Part body = MultipartBody.Part.Companion.createFormData("image", image.getName(), reqFile);

        // The service receives the file part first and then the user and type bodies, so this
        // argument order has to match the service method's parameter order.
        Disposable disposable = this.api.uploadLandImage(body, user, uploadTypes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    onState.invoke(State.LOADING);
                })
                .subscribe(result -> {
                            State state;

                            if (result.getSuccess()) {
                                // After the upload, a successful reply with a null payload reports
                                // EMPTY, just like the other write requests.
                                if (result.getPayload() == null) {
                                    state = State.EMPTY;
                                } else {
                                    onResult.invoke(result.getPayload());
                                    state = State.DONE;
                                }
                            } else {
                                onError.invoke("Terjadi Error!");
                                state = State.ERROR;
                            }

                            onState.invoke(state);
                        },
                        error -> {
                            error.printStackTrace();
                            String e = error.getMessage();
                            if (e != null) {
                                onError.invoke(e);
                            }
                            onState.invoke(State.ERROR);
                        });

        disposables.add(disposable);
    }

    /**
     * Sends a DeleteLandActivityRequest. As with the other write requests, a successful reply
     * needs a non-null payload to reach onResult and DONE, and reports EMPTY otherwise.
     */
    public final void deleteLandActivity(Function1<? super LandActivityResponse, Unit> onResult, Function1<? super State, Unit> onState, Function1<? super String, Unit> onError, DeleteLandActivityRequest request) {
        Disposable disposable = this.api.deleteLandActivity(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    onState.invoke(State.LOADING);
                })
                .subscribe(result -> {
                            State state;

                            if (result.getSuccess()) {
                                if (result.getPayload() == null) {
                                    state = State.EMPTY;
                                } else {
                                    onResult.invoke(result.getPayload());
                                    state = State.DONE;
                                }
                            } else {
                                onError.invoke("Terjadi Error!");
                                state = State.ERROR;
                            }

                            onState.invoke(state);
                        },
                        error -> {
                            error.printStackTrace();
                            String e = error.getMessage();
                            if (e != null) {
                                onError.invoke(e);
                            }
                            onState.invoke(State.ERROR);
                        });

        disposables.add(disposable);
    }

    /**
     * Follows the same outcome rules as addLandActivity but sends an EditLandActivityRequest; both
     * feed the same LandActivityResponse handler type.
     */
    public final void editLandActivity(Function1<? super LandActivityResponse, Unit> onResult, Function1<? super State, Unit> onState, Function1<? super String, Unit> onError, EditLandActivityRequest request) {
        Disposable disposable = this.api.editLandActivity(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    onState.invoke(State.LOADING);
                })
                .subscribe(result -> {
                            State state;

                            if (result.getSuccess()) {
                                if (result.getPayload() == null) {
                                    state = State.EMPTY;
                                } else {
                                    onResult.invoke(result.getPayload());
                                    state = State.DONE;
                                }
                            } else {
                                onError.invoke("Terjadi Error!");
                                state = State.ERROR;
                            }

                            onState.invoke(state);
                        },
                        error -> {
                            error.printStackTrace();
                            String e = error.getMessage();
                            if (e != null) {
                                onError.invoke(e);
                            }
                            onState.invoke(State.ERROR);
                        });

        // Like every other request, this one stays cancellable only until clearDisposables runs;
        // after that, its handle would be disposed as soon as it is added.
        disposables.add(disposable);
    }
}
