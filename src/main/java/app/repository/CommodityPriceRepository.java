/*
 * Fetches commodity prices for one request object and reports the outcome through three callbacks.
 * The request's province, region, timeframe and timeframe format are unpacked into separate
 * service arguments, the call runs on the io scheduler, and results come back on the Android main
 * thread. Success is decided only by the response's success flag. State moves to LOADING, then
 * DONE or ERROR, and DONE can arrive without onResult when the payload is null.
 */
package app.repository;

import io.reactivex.disposables.CompositeDisposable;
import app.network.NetworkServiceCommodity;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.commodity.RequestCommodityPrice;
import com.welnovel.drtania.mvvm.data.models.commodity.price.CommodityPrice;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Repository untuk Commodity Price
 */
public final class CommodityPriceRepository {
    private final NetworkServiceCommodity commodityService = NetworkServiceCommodity.FACTORY.create();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final void fetchCommodityPrice(
            Function1<? super CommodityPrice, Unit> onResult,
            Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState,
            RequestCommodityPrice request) {

        // request must be non-null, since its getters are called here while the chain is built,
        // before anything is subscribed.
        disposables.add(commodityService
                .getPrices(
                        request.getProvince(),
                        request.getRegion(),
                        request.getTimeframe(),
                        request.getTimeframeFormat())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    onState.invoke(State.LOADING);
                })
                .subscribe(response -> {
                    if (response.getSuccess()) {
                        onState.invoke(State.DONE);
                        CommodityPrice result = response.getPayload();
                        if (result != null) {
                            onResult.invoke(result);
                        }
                    } else {
                        onState.invoke(State.ERROR);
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

    /**
     * Disposing the composite cancels any in-flight price request, and anything added to a
     * disposed composite afterwards is disposed right away, so this instance cannot fetch again.
     */
    public final void clear() {
        disposables.dispose();
    }
}
