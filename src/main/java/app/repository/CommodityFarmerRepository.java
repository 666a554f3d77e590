/*
 * Fetches two commodity payloads, a farmer total and an insight, from one commodity network
 * service and hands them to caller-supplied callbacks. Each fetch runs on the io scheduler,
 * delivers on the Android main thread, and reports progress through onState as LOADING, then DONE
 * or ERROR. Every subscription goes into one shared CompositeDisposable, so clear() stops any
 * request still in flight. Because clear() disposes the composite rather than clearing it, fetches
 * made after it are disposed as soon as they are added.
 */
package app.repository;

import io.reactivex.disposables.CompositeDisposable;
import app.network.NetworkServiceCommodity;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.commodity.CommodityFarmer;
import com.welnovel.drtania.mvvm.data.models.commodity.insight.CommodityInsight;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Repository untuk Commodity Farmer & Insight
 */
public final class CommodityFarmerRepository {
    /**
     * Created once per repository instance from the service factory, and shared by both fetch
     * methods.
     */
    private final NetworkServiceCommodity commodityService = NetworkServiceCommodity.FACTORY.create();
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The service call receives location first and plantId second, the reverse of this method's
     * parameter order.
     */
    public final void fetchCommodityFarmer(
            Function1<? super CommodityFarmer, Unit> onResult,
            Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState,
            String plantId, String location) {

        disposables.add(commodityService
                .getTotalFarmers(location, plantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Runs on the thread that calls this method, before it returns, since
                    // doOnSubscribe sits downstream of subscribeOn; LOADING therefore precedes any
                    // network work.
                    onState.invoke(State.LOADING);
                })
                .subscribe(response -> {
                    if (response.getSuccess()) {
                        // DONE is sent before the payload, and a successful response with a null
                        // payload ends at DONE with no onResult call.
                        onState.invoke(State.DONE);
                        CommodityFarmer result = response.getPayload();
                        if (result != null) {
                            onResult.invoke(result);
                        }
                    } else {
                        onState.invoke(State.ERROR);
                        // The server message is passed on as it is, even when it is null.
                        onError.invoke(response.getMessage());
                    }
                }, throwable -> {
                    onState.invoke(State.ERROR);
                    String message = throwable.getMessage();
                    // A throwable without a message still produces ERROR, but onError is skipped.
                    if (message != null) {
                        onError.invoke(message);
                    }
                }));
    }

    public final void fetchCommodityInsight(
            Function1<? super CommodityInsight, Unit> onResult,
            Function1<? super String, Unit> onError,
            Function1<? super State, Unit> onState,
            String commodityId, String province, String region, int timeframe) {

        disposables.add(commodityService
                .getInsight(commodityId, province, region, timeframe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    onState.invoke(State.LOADING);
                })
                .subscribe(response -> {
                    if (response.getSuccess()) {
                        onState.invoke(State.DONE);
                        CommodityInsight result = response.getPayload();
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

    public final void clear() {
        disposables.dispose();
    }
}
