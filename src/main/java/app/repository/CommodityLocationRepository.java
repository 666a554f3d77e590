/*
 * Loads the commodity location list once per call and hands it to callbacks on the Android main
 * thread. onState goes to LOADING as the request is subscribed, then to DONE or ERROR. A
 * successful response with a null payload gives DONE with no result. clear() disposes the shared
 * CompositeDisposable, which cancels a running request and makes later fetches on this instance
 * dispose immediately.
 */
package app.repository;

import io.reactivex.disposables.CompositeDisposable;
import app.network.NetworkServiceCommodity;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.commodity.location.CommodityLocation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Repository untuk Commodity Location
 */
public final class CommodityLocationRepository {
    private final NetworkServiceCommodity commodityService = NetworkServiceCommodity.FACTORY.create();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final void fetchCommodityLocations(
            Function1<? super CommodityLocation, Unit> onResult,
            Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState) {

        disposables.add(commodityService
                .getLocations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    onState.invoke(State.LOADING);
                })
                .subscribe(response -> {
                    if (response.getSuccess()) {
                        onState.invoke(State.DONE);
                        CommodityLocation result = response.getPayload();
                        if (result != null) {
                            onResult.invoke(result);
                        }
                    } else {
                        onState.invoke(State.ERROR);
                        // A failed response reaches onError with its message even if that message
                        // is null, unlike the throwable path below, which drops null messages.
                        onError.invoke(response.getMessage());
                    }
                }, throwable -> {
                    onState.invoke(State.ERROR);
                    String message = throwable.getMessage();
                    if (message != null) {
                        onError.invoke(message);
                    }
                }));
    }

    public final void clear() {
        disposables.dispose();
    }
}
