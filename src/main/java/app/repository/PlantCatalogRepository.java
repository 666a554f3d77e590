/*
 * Serves the plant catalog to callers through callbacks, over a local DAO and a remote catalog
 * service. Each public method builds an Rx chain that runs its query or request on the io
 * scheduler, observes on the Android main thread and adds its Disposable to one shared
 * CompositeDisposable, which disposeAll clears. Most of them send LOADING when subscribed, then
 * DONE, EMPTY or ERROR through onState, hand data to onResult, and pass a throwable's message to
 * onError only when it is non-null. fetchRemoteCatalog downloads the whole catalog, turns it into
 * room models and inserts diseases then plants, while a second subscription relays download
 * progress.
 */
package app.repository;

import app.common.ProgressInfo;
import app.common.ProgressListener;

import app.network.NetworkServiceCatalog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.welnovel.drtania.control.DiseaseType;
import com.welnovel.drtania.mvvm.data.dao.PlantCatalogDao;
import com.welnovel.drtania.mvvm.data.database.PlantCatalogDatabase;
import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.catalog.CatalogSearchModel;
import com.welnovel.drtania.mvvm.data.models.catalog.remote.CatalogRemoteResponse;
import com.welnovel.drtania.mvvm.data.models.catalog.room.DiseaseRoomModel;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantRoomModel;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantWithDiseases;
import com.welnovel.drtania.mvvm.data.models.catalog.v4.CatalogRemoteModelV4;
import com.welnovel.drtania.mvvm.data.models.taniastore.TaniaStoreProductsResponse;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import logging.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import io.reactivex.Completable;
import io.reactivex.Single;
import com.google.gson.reflect.TypeToken;

public final class PlantCatalogRepository {

    /**
     * Kept for clearAllTables and for fetchDiseasesByIds, which asks it for the DAO again instead
     * of using the cached one.
     */
    private final PlantCatalogDatabase database;
    private final PlantCatalogDao plantCatalogDao;
    /**
     * Holds every subscription started here; clearing it cancels pending work while leaving it
     * usable for later calls.
     */
    private final CompositeDisposable disposables;

    public PlantCatalogRepository(PlantCatalogDatabase database) {
        this.database = database;
        // The DAO is taken once here and shared by most queries.
        this.plantCatalogDao = database.plantCatalogDao();
        this.disposables = new CompositeDisposable();
    }

    /**
     * Fetches store products for an active ingredient and a disease id; the payload's products
     * array is parsed into Product objects, and an empty array or a missing payload yields EMPTY
     * without calling onResult.
     */
    public final void fetchProducts(
            Function1<? super List<TaniaStoreProductsResponse.Product>, Unit> onResult,
            Function1<? super State, Unit> onState,
            Function1<? super String, Unit> onError,
            String activeIngredient,
            String diseaseId
    ) {
        // A fresh service is built on every call rather than reused.
        NetworkServiceCatalog service = NetworkServiceCatalog.Factory
                .create$default(NetworkServiceCatalog.FACTORY, false, null, 3, 2, null);

        // observeOn places all three callbacks on the main thread, while the request itself runs
        // on the io scheduler.
        this.disposables.add(
                service.getProducts(activeIngredient, diseaseId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(subscription -> showProductsLoading(onState, subscription))
                        .subscribe(
                                response -> handleProductsResponse(onState, onResult, response),
                                e -> handleProductsError(onState, onError, e)
                        )
        );
    }

    /**
     * Called from doOnSubscribe, so LOADING is sent once at subscription, before the request runs.
     */
    private static final void showProductsLoading(Function1 $onState, Disposable it) {
        $onState.invoke(State.LOADING);
    }

    /**
     * Unlike the search handlers, onResult runs here before DONE is sent; a response whose success
     * flag is false gives ERROR with no message, since onError is not called.
     */
    private static final void handleProductsResponse(Function1 $onState, Function1 $onResult, Response response) {
        State state;
        if (response.getSuccess()) {
            JsonObject jsonObject = (JsonObject) response.getPayload();
            // A successful response with no payload reports EMPTY and returns.
            if (jsonObject == null) {
                $onState.invoke(State.EMPTY);
                return;
            }
            // Only a non-empty products array counts as a result; an array [] is logged and
            // reported as EMPTY.
            JsonArray jsonArray = jsonObject.getAsJsonArray("products");
            if (jsonArray.size() > 0) {
                Logger.debug("Products: NotEmpty");

                // The TypeToken keeps the generic list type at runtime, so Gson builds Product
                // elements instead of generic maps.
                List products = new Gson().fromJson(
                        jsonArray,
                        new TypeToken<List<? extends TaniaStoreProductsResponse.Product>>() { }.getType()
                );

                $onResult.invoke(products);
                state = State.DONE;
            } else {
                Logger.debug("Products: Empty");
                state = State.EMPTY;
            }
        } else {
            state = State.ERROR;
        }

        $onState.invoke(state);
    }

    /**
     * ERROR goes out first; a throwable whose message is null ends here without any onError call.
     */
    private static final void handleProductsError(Function1 $onState, Function1 $onError, Throwable e) {
        $onState.invoke(State.ERROR);
        String message = e.getMessage();
        if (message != null) {
            $onError.invoke(message);
        }
    }

    /**
     * Uses clear rather than dispose, so new calls on this repository still register and run
     * afterwards.
     */
    public final void disposeAll() {
        this.disposables.clear();
    }

    /**
     * Searches plants and diseases by the same term in the local catalog and delivers both lists
     * as one model.
     */
    public final void searchCatalog(
            Function1<? super CatalogSearchModel, Unit> onResult,
            Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState,
            String term
    ) {
        // The plant query must stay the first source, since CatalogZipper casts its first argument
        // to the plant list.
        Single s1 = plantCatalogDao.getPlantWithGeneralLatinName(term);
        Single s2 = plantCatalogDao.getDiseaseWithGeneralLatinName(term);

        // zip waits for both queries; if either fails, the error handler gets that failure and no
        // partial model is sent.
        Single<CatalogSearchModel> zipped =
                Single.zip(s1, s2, new CatalogZipper());

        Disposable disposable = zipped
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> showSearchLoading(onState, subscription))
                .subscribe(
                        model -> handleSearchResult(onState, onResult, model),
                        e -> handleSearchError(onState, onError, e)
                );

        this.disposables.add(disposable);
    }

    private static final void showSearchLoading(Function1 $onState, Disposable it) {
        $onState.invoke(State.LOADING);
    }

    /**
     * DONE and the model go out when at least one list has entries: 0 plants and 2 diseases still
     * yields DONE; both empty yields EMPTY and onResult is skipped.
     */
    private static final void handleSearchResult(Function1 $onState, Function1 $onResult, CatalogSearchModel it) {
        // Only the disease count is logged, not the plant count.
        Logger.debug(String.valueOf(it.getDiseases().size()));
        if ((!it.getPlants().isEmpty()) || (!it.getDiseases().isEmpty())) {
            $onState.invoke(State.DONE);
            $onResult.invoke(it);
        } else {
            $onState.invoke(State.EMPTY);
        }
    }

    /**
     * Same error shape as the other handlers: ERROR first, message only if present.
     */
    private static final void handleSearchError(Function1 $onState, Function1 $onError, Throwable it) {
        $onState.invoke(State.ERROR);
        String message = it.getMessage();
        if (message != null) {
            $onError.invoke(message);
        }
    }

    /**
     * Plant-only variant of searchCatalog that reuses the same DAO query and reports through the
     * same state sequence.
     */
    public final void searchPlantsByTerm(
            Function1<? super CatalogSearchModel, Unit> onResult,
            Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState,
            String term
    ) {
        Disposable disposable = plantCatalogDao.getPlantWithGeneralLatinName(term)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> showPlantsByTermLoading(onState, subscription))
                .subscribe(
                        list -> handlePlantsByTermResult(onState, onResult, list),
                        e -> handlePlantsByTermError(onState, onError, e)
                );

        this.disposables.add(disposable);
    }

    private static final void showPlantsByTermLoading(Function1 $onState, Disposable it) {
        $onState.invoke(State.LOADING);
    }

    private static final void handlePlantsByTermResult(Function1 $onState, Function1 $onResult, List it) {
        // toList gives the model its own list object rather than the one the DAO returned.
        if (!it.isEmpty()) {
            // Only the plants are set; the diseases keep their default value.
            CatalogSearchModel model =
                    new CatalogSearchModel(CollectionsKt.toList(it), new ArrayList<>());
            Logger.debug(String.valueOf(model));
            $onState.invoke(State.DONE);
            $onResult.invoke(model);
        } else {
            $onState.invoke(State.EMPTY);
        }
    }

    private static final void handlePlantsByTermError(Function1 $onState, Function1 $onError, Throwable it) {
        $onState.invoke(State.ERROR);
        String message = it.getMessage();
        if (message != null) {
            $onError.invoke(message);
        }
    }

    /**
     * Wipes every table of the catalog database off the main thread; onCompleted gets true on
     * success and false on failure, and no onState is involved.
     */
    public final void clearDatabaseAsync(
            Function1<? super Boolean, Unit> onCompleted,
            Function1<? super String, Unit> onError
    ) {
        Disposable disposable = Completable
                .fromAction(() -> clearDatabaseTables(PlantCatalogRepository.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> notifyCompletedTrue(onCompleted),
                        e -> handleClearDatabaseError(onCompleted, onError, e)
                );

        this.disposables.add(disposable);
    }

    /**
     * Runs inside Completable.fromAction, so any exception it throws becomes the chain's error and
     * lands in handleClearDatabaseError.
     */
    private static final void clearDatabaseTables(PlantCatalogRepository this$0) {
        this$0.database.clearAllTables();
    }

    /**
     * True is reported only after clearAllTables returned without an exception.
     */
    private static final void notifyCompletedTrue(Function1 $onCompleted) {
        $onCompleted.invoke(Boolean.TRUE);
    }

    private static final void handleClearDatabaseError(Function1 $onCompleted, Function1 $onError, Throwable it) {
        $onCompleted.invoke(Boolean.FALSE);
        String message = it.getMessage();
        if (message != null) {
            $onError.invoke(message);
        }
    }

    /**
     * Loads all stored diseases with a 15-second limit: if the DAO has not emitted by then, the
     * Single fails with a TimeoutException and the error path sends ERROR.
     */
    public final void fetchAllDiseases(
            Function1<? super List<DiseaseRoomModel>, Unit> onResult,
            Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState
    ) {
        // The timeout sits before observeOn, so it measures the DAO's emission, not delivery on
        // the main thread.
        this.disposables.add(
                plantCatalogDao.getAllDisease()
                        .timeout(15L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(subscription -> showDiseasesLoading(onState, subscription))
                        .subscribe(
                                list -> handleDiseasesResult(onState, onResult, list),
                                e -> handleDiseasesError(onState, onError, e)
                        )
        );
    }

    private static final void showDiseasesLoading(Function1 $onState, Disposable it) {
        $onState.invoke(State.LOADING);
    }

    /**
     * An empty table gives EMPTY only; onResult is called just for a non-empty list, after DONE.
     */
    private static final void handleDiseasesResult(Function1 $onState, Function1 $onResult, List it) {
        if (!it.isEmpty()) {
            $onState.invoke(State.DONE);
            $onResult.invoke(it);
        } else {
            $onState.invoke(State.EMPTY);
        }
    }

    private static final void handleDiseasesError(Function1 $onState, Function1 $onError, Throwable it) {
        $onState.invoke(State.ERROR);
        String message = it.getMessage();
        if (message != null) {
            $onError.invoke(message);
        }
    }

    /**
     * Reports through onResult whether the count the DAO returns is zero; this method sends no
     * state updates.
     */
    public final void checkCatalogEmpty(
            Function1<? super Boolean, Unit> onResult,
            Function1<? super String, Unit> onError
    ) {
        Disposable disposable = plantCatalogDao.getCatalogPlantAndDiseaseCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        total -> notifyCountIsZero(onResult, total),
                        e -> handleCountError(onError, e)
                );

        this.disposables.add(disposable);
    }

    private static final void notifyCountIsZero(Function1 $onResult, Integer it) {
        // True only for exactly 0: a count of 3 or a null value both give false.
        $onResult.invoke(it != null && it == 0);
    }

    /**
     * Failures only reach onError, and only when the throwable has a message.
     */
    private static final void handleCountError(Function1 $onError, Throwable it) {
        String message = it.getMessage();
        if (message != null) {
            $onError.invoke(message);
        }
    }

    /**
     * Starts the catalog download with a progress listener wired into the service, then subscribes
     * to that listener's ProgressInfo events as a separate stream.
     */
    public final void fetchRemoteCatalog(
            Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState,
            Function1<? super ProgressInfo, Unit> onProgress
    ) {
        // One listener per call: the service reports into it and the subscription below reads from
        // it.
        ProgressListener progressListener = new ProgressListener();

        // The map step, not the subscriber, writes the data, and it runs on the io thread before
        // the response reaches the main thread.
        Disposable catalogDisposable = NetworkServiceCatalog.FACTORY
                .create(true, progressListener, 4)
                .getPlants()
                .map(response -> mapRemoteCatalogToRooms(PlantCatalogRepository.this, onError, response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> showRemoteCatalogLoading(onState, subscription))
                .subscribe(
                        response -> handleRemoteCatalogResponse(onState, response),
                        e -> handleRemoteCatalogError(onState, onError, e)
                );

        this.disposables.add(catalogDisposable);

        // Download progress is reported through the listener passed to the service. The listener
        // drops events that come before this subscription, so it is made here at once, not on an
        // io thread that may start after a quick download has ended.
        Disposable progressDisposable = progressListener
                .ofType((KClass<ProgressInfo>) Reflection.getOrCreateKotlinClass(ProgressInfo.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        progress -> logProgressEvent(onProgress, progress),
                        throwable -> handleProgressEventError(onState, onError, throwable)
                );

        this.disposables.add(progressDisposable);
    }

    // Converts the remote catalog into room models and stores them, passing the response on unchanged.
    private static final Response mapRemoteCatalogToRooms(
            PlantCatalogRepository this$0,
            Function1 $onError,
            Response it
    ) {
        List plants = new ArrayList();
        List diseases = new ArrayList();

        // A missing payload or catalog leaves both lists empty, and the inserts below still run
        // with those empty lists.
        CatalogRemoteResponse payload = (CatalogRemoteResponse) it.getPayload();
        Iterable catalog;
        if (payload == null) {
            catalog = null;
        } else {
            catalog = payload.getCatalog();
        }

        if (catalog != null) {
            for (CatalogRemoteModelV4 plant : (Iterable<CatalogRemoteModelV4>) catalog) {
                for (CatalogRemoteModelV4.Disease disease : plant.getDiseases()) {
                    // Each disease is copied into the room model through a JSON round trip, so
                    // only fields whose serialized names match carry over.
                    String diseaseJson = new Gson().toJson(disease);
                    Type diseaseType = new TypeToken<DiseaseRoomModel>() { }.getType();
                    DiseaseRoomModel diseaseRoom = (DiseaseRoomModel) new Gson().fromJson(diseaseJson, diseaseType);

                    // The first name is the latin name; with names [A, B] the latin name is A and
                    // the general name B, with [A] both are A. An empty name list makes first
                    // throw, which fails the chain and reaches handleRemoteCatalogError.
                    diseaseRoom.setDiseaseLatinName(CollectionsKt.first(disease.getDiseaseNames()));

                    // The general name is the second entry when there is one, else the latin name.
                    int count = disease.getDiseaseNames().size();
                    List names = disease.getDiseaseNames();
                    diseaseRoom.setDiseaseGeneralName(
                            (String) (count > 1 ? names.get(1) : CollectionsKt.first(names)));

                    // contains uses the room model's equals, so a disease listed under several
                    // plants is kept once only when its copies compare equal.
                    if (!diseases.contains(diseaseRoom)) {
                        diseases.add(diseaseRoom);
                    }
                }

                // Plants get the same JSON copy but are not checked for duplicates.
                String plantJson = new Gson().toJson(plant);
                Type plantType = new TypeToken<PlantRoomModel>() { }.getType();
                PlantRoomModel plantRoom = (PlantRoomModel) new Gson().fromJson(plantJson, plantType);
                plants.add(plantRoom);
            }
        }

        // Diseases are stored before plants, both on this io thread, so DONE is reported only after
        // both inserts end; the download dialog closes on DONE and its view model then disposes
        // what is still running.
        this$0.insertDiseases(CollectionsKt.toList(diseases), $onError);
        this$0.insertPlants(CollectionsKt.toList(plants), $onError);
        // Returning the same response lets the subscriber judge success after the writes have
        // finished.
        return it;
    }

    /**
     * Subscribing on the trampoline scheduler runs the insert on the calling thread at once, so
     * from mapRemoteCatalogToRooms it blocks the io thread until the write ends; only the outcome
     * is posted to the main thread.
     */
    private final void insertPlants(List<PlantRoomModel> plants, Function1<? super String, Unit> onError) {
        // Success needs no action; a failure only reaches onError and leaves the reported state
        // untouched.
        Disposable disposable = this.plantCatalogDao
                .insertAllPlants(plants)
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, e -> handleInsertPlantError(onError, e));

        this.disposables.add(disposable);
    }

    /**
     * Same pattern as insertPlants for the disease table, including the blocking trampoline
     * subscription.
     */
    private final void insertDiseases(List<DiseaseRoomModel> diseases, Function1<? super String, Unit> onError) {
        Disposable disposable = this.plantCatalogDao
                .insertAllDisease(diseases)
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, e -> handleInsertDiseaseError(onError, e));

        this.disposables.add(disposable);
    }

    private static final void showRemoteCatalogLoading(Function1 $onState, Disposable disposable) {
        $onState.invoke(State.LOADING);
    }

    /**
     * DONE or ERROR follows only the response's success flag, since insert failures are reported
     * solely through onError.
     */
    private static final void handleRemoteCatalogResponse(Function1 $onState, Response response) {
        $onState.invoke(response.getSuccess() ? State.DONE : State.ERROR);
    }

    private static final void handleRemoteCatalogError(Function1 $onState, Function1 $onError, Throwable it) {
        $onState.invoke(State.ERROR);
        String message = it.getMessage();
        if (message != null) {
            $onError.invoke(message);
        }
    }

    /**
     * Each event is logged as JSON before it is forwarded to onProgress on the main thread.
     */
    private static final void logProgressEvent(Function1 $onProgress, ProgressInfo it) {
        Logger.info("ProgressEvent: " + new Gson().toJson(it));
        $onProgress.invoke(it);
    }

    /**
     * A failing progress stream is reported like a failed download, with ERROR and the message.
     */
    private static final void handleProgressEventError(Function1 $onState, Function1 $onError, Throwable it) {
        Logger.error("ThrowableProgressEvent: " + it.getMessage());
        $onState.invoke(State.ERROR);
        String message = it.getMessage();
        if (message != null) {
            $onError.invoke(message);
        }
    }

    /**
     * Logs the failure, then forwards the message when there is one; no state is sent.
     */
    private static final void handleInsertDiseaseError(Function1 $onError, Throwable it) {
        Logger.error("ERROR InsertDisease: " + it.getMessage());
        String message = it.getMessage();
        if (message != null) {
            $onError.invoke(message);
        }
    }

    private static final void handleInsertPlantError(Function1 $onError, Throwable it) {
        Logger.error("ERROR InsertPlant: " + it.getMessage());
        String message = it.getMessage();
        if (message != null) {
            $onError.invoke(message);
        }
    }

    /**
     * Loads every plant together with its diseases, under the same 15-second timeout and state
     * rules as fetchAllDiseases.
     */
    public final void fetchPlantsWithDiseases(
            Function1<? super List<PlantWithDiseases>, Unit> onResult,
            Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState
    ) {
        this.disposables.add(
                plantCatalogDao.getCatalogPlantsWithDisease()
                        .timeout(15L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(subscription -> showPlantsWithDiseasesLoading(onState, subscription))
                        .subscribe(
                                list -> handlePlantsWithDiseasesResult(onState, onResult, list),
                                e -> handlePlantsWithDiseasesError(onState, onError, e)
                        )
        );
    }

    private static final void showPlantsWithDiseasesLoading(Function1 $onState, Disposable it) {
        $onState.invoke(State.LOADING);
    }

    private static final void handlePlantsWithDiseasesResult(Function1 $onState, Function1 $onResult, List it) {
        if (!it.isEmpty()) {
            $onState.invoke(State.DONE);
            $onResult.invoke(it);
        } else {
            $onState.invoke(State.EMPTY);
        }
    }

    private static final void handlePlantsWithDiseasesError(Function1 $onState, Function1 $onError, Throwable it) {
        $onState.invoke(State.ERROR);
        String message = it.getMessage();
        if (message != null) {
            $onError.invoke(message);
        }
    }

    /**
     * Requests the catalog version string from the service and delivers it to onResult parsed as
     * an Integer.
     */
    public final void fetchPlantCount(
            Function1<? super Integer, Unit> onResult,
            Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState
    ) {
        NetworkServiceCatalog service = NetworkServiceCatalog.Factory
                .create$default(NetworkServiceCatalog.FACTORY, false, null, 2, 2, null);

        // parseInteger runs after observeOn, so on the main thread; "42" becomes 42, while a
        // non-numeric body such as "v2" throws NumberFormatException and goes to the error handler
        // as ERROR.
        this.disposables.add(
                service.getCatalogVersion()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(subscription -> showPlantCountLoading(onState, subscription))
                        .map(PlantCatalogRepository::parseInteger)
                        .subscribe(
                                integer -> handleIntegerResult(onState, onResult, integer),
                                e -> handleIntegerError(onState, onError, e)
                        )
        );
    }

    private static final void showPlantCountLoading(Function1 $onState, Disposable it) {
        $onState.invoke(State.LOADING);
    }

    private static final Integer parseInteger(String it) {
        return Integer.parseInt(it);
    }

    /**
     * DONE is sent before the value, with no EMPTY case: 0 is delivered like any other number.
     */
    private static final void handleIntegerResult(Function1 $onState, Function1 $onResult, Integer it) {
        $onState.invoke(State.DONE);
        $onResult.invoke(it);
    }

    private static final void handleIntegerError(Function1 $onState, Function1 $onError, Throwable it) {
        $onState.invoke(State.ERROR);
        String message = it.getMessage();
        if (message != null) {
            $onError.invoke(message);
        }
    }

    /**
     * Looks up diseases whose ids appear in the given list, without any state callbacks; the
     * result, even an empty list, goes straight to onResult.
     */
    public final void fetchDiseasesByIds(
            Function1<? super List<DiseaseRoomModel>, Unit> onResult,
            Function1<? super String, Unit> onError,
            List<String> list
    ) {
        this.disposables.add(
                this.database.plantCatalogDao()
                        .getDiseasesByIds(list)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                diseases -> handleDiseasesByIdsResult(onResult, diseases),
                                e -> handleDiseasesByIdsError(onError, e)
                        )
        );
    }

    /**
     * Passes the list through unchanged, with no empty check.
     */
    private static final void handleDiseasesByIdsResult(Function1 $onResult, List it) {
        $onResult.invoke(it);
    }

    private static final void handleDiseasesByIdsError(Function1 $onError, Throwable it) {
        String message = it.getMessage();
        if (message != null) {
            $onError.invoke(message);
        }
    }

    /**
     * Turns each cause into its label, then picks one of three DAO queries by which filters are
     * present.
     */
    public final void filterDiseases(
            Function1<? super List<DiseaseRoomModel>, Unit> onResult,
            Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState,
            List<String> plantId,
            List<? extends DiseaseType> paramCauses
    ) {
        ArrayList<String> causesLabels = new ArrayList<>();
        for (DiseaseType cause : paramCauses) {
            causesLabels.add(cause.getLabel());
        }

        Single<List<DiseaseRoomModel>> getFilteredPlants;

        // Both filters set uses the combined query; causes with no plants uses the cause query.
        if (!causesLabels.isEmpty() && !plantId.isEmpty()) {
            getFilteredPlants = plantCatalogDao.getFilteredDiseasePlantAndCauses(plantId, causesLabels);
        }
        else if (!causesLabels.isEmpty() && plantId.isEmpty()) {
            getFilteredPlants = plantCatalogDao.getFilteredDiseaseCauses(causesLabels);
        }
        else {
            // Every case without causes falls here, including no plants at all: plantId [] with no
            // causes runs the plant query with an empty list.
            getFilteredPlants = plantCatalogDao.getFilteredDiseasePlant(plantId);
        }

        this.disposables.add(
                getFilteredPlants
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(subscription -> showFilteredLoading(onState, subscription))
                        .subscribe(
                                list -> handleFilteredResult(onState, onResult, list),
                                e -> handleFilteredError(onState, onError, e)
                        )
        );
    }

    private static final void showFilteredLoading(Function1 $onState, Disposable it) {
        $onState.invoke(State.LOADING);
    }

    /**
     * No EMPTY branch here: an empty list still gives DONE and is passed to onResult.
     */
    private static final void handleFilteredResult(Function1 $onState, Function1 $onResult, List it) {
        Logger.debug("getFilteredCatalog subscribe " + it);
        $onState.invoke(State.DONE);
        $onResult.invoke(it);
    }

    /**
     * The exception is logged in full before the state and message callbacks run.
     */
    private static final void handleFilteredError(Function1 $onState, Function1 $onError, Throwable it) {
        Logger.exception(it);
        $onState.invoke(State.ERROR);
        String message = it.getMessage();
        if (message != null) {
            $onError.invoke(message);
        }
    }

    /**
     * Loads one plant with its diseases by id and passes it on after DONE; a failed lookup prints
     * the stack trace, then sends ERROR.
     */
    public final void fetchPlantWithDiseases(
            Function1<? super PlantWithDiseases, Unit> onResult,
            Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState,
            String plantId
    ) {
        Disposable disposable = plantCatalogDao
                .getPlantWithDiseaseByPlantId(plantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> showPlantDetailLoading(onState, subscription))
                .subscribe(
                        diseases -> handlePlantDetailResult(onState, onResult, diseases),
                        e -> handlePlantDetailError(onState, onError, e)
                );

        this.disposables.add(disposable);
    }

    private static final void showPlantDetailLoading(Function1 $onState, Disposable it) {
        $onState.invoke(State.LOADING);
    }

    private static final void handlePlantDetailResult(Function1 $onState, Function1 $onResult, PlantWithDiseases it) {
        $onState.invoke(State.DONE);
        $onResult.invoke(it);
    }

    /**
     * printStackTrace writes to standard error in addition to the state and message callbacks.
     */
    private static final void handlePlantDetailError(Function1 $onState, Function1 $onError, Throwable it) {
        it.printStackTrace();
        $onState.invoke(State.ERROR);
        String message = it.getMessage();
        if (message != null) {
            $onError.invoke(message);
        }
    }
}
