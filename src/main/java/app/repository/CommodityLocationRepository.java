package app.repository;

import io.reactivex.disposables.CompositeDisposable;
import app.network.NetworkServiceCommodity;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.commodity.location.CommodityLocation;

import kotlin.Unit;

import ui.l_2;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Repository untuk Commodity Location
 */
public final class CommodityLocationRepository {
    private final NetworkServiceCommodity commodityService = NetworkServiceCommodity.FACTORY.create();
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Takes no query values, only the three callbacks.
     */
    public final void fetchCommodityLocations(
            l_2<? super CommodityLocation, Unit> onResult,
            l_2<? super String, Unit> onError,
            l_2<? super State, Unit> onState) {

        disposables.add(commodityService
                .getLocations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    onState.l(State.LOADING);
                })
                .subscribe(response -> {
                    // Only the success flag decides the outcome here. A successful response with a
                    // null payload reports DONE without calling onResult.
                    if (response.getSuccess()) {
                        onState.l(State.DONE);
                        CommodityLocation result = response.getPayload();
                        if (result != null) {
                            onResult.l(result);
                        }
                    } else {
                        onState.l(State.ERROR);
                        // The server message is forwarded unchecked.
                        onError.l(response.getMessage());
                    }
                }, throwable -> {
                    onState.l(State.ERROR);
                    // A throwable with no message reports ERROR without calling onError.
                    String message = throwable.getMessage();
                    if (message != null) {
                        onError.l(message);
                    }
                }));
    }

    public final void clear() {
        disposables.dispose();
    }
}
