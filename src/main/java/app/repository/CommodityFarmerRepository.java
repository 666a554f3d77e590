package app.repository;

import io.reactivex.disposables.CompositeDisposable;
import app.network.NetworkServiceCommodity;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.commodity.CommodityFarmer;
import com.welnovel.drtania.mvvm.data.models.commodity.insight.CommodityInsight;

import kotlin.Unit;

import ui.l_2;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Repository untuk Commodity Farmer & Insight
 */
public final class CommodityFarmerRepository {
    private final NetworkServiceCommodity commodityService = NetworkServiceCommodity.FACTORY.create();
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Loads the farmer total for one plant and location. Results come back only through the three
     * callbacks. The method returns nothing.
     */
    public final void fetchCommodityFarmer(
            l_2<? super CommodityFarmer, Unit> onResult,
            l_2<? super String, Unit> onError,
            l_2<? super State, Unit> onState,
            String plantId, String location) {

        disposables.add(commodityService
                .getTotalFarmers(location, plantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    onState.l(State.LOADING);
                })
                .subscribe(response -> {
                    // A successful response reports DONE even when the payload is null. In that
                    // case onResult is never called.
                    if (response.getSuccess()) {
                        onState.l(State.DONE);
                        CommodityFarmer result = response.getPayload();
                        if (result != null) {
                            onResult.l(result);
                        }
                    } else {
                        onState.l(State.ERROR);
                        // The server message goes to onError without the null check used in the
                        // throwable branch below.
                        onError.l(response.getMessage());
                    }
                }, throwable -> {
                    onState.l(State.ERROR);
                    // A throwable with no message reports ERROR alone, so callers must leave their
                    // loading state on onState rather than wait for onError.
                    String message = throwable.getMessage();
                    if (message != null) {
                        onError.l(message);
                    }
                }));
    }

    /**
     * Same flow and rules as fetchCommodityFarmer. Commodity, province, region and timeframe are
     * forwarded to getInsight unchanged and in this order.
     */
    public final void fetchCommodityInsight(
            l_2<? super CommodityInsight, Unit> onResult,
            l_2<? super String, Unit> onError,
            l_2<? super State, Unit> onState,
            String commodityId, String province, String region, int timeframe) {

        disposables.add(commodityService
                .getInsight(commodityId, province, region, timeframe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    onState.l(State.LOADING);
                })
                .subscribe(response -> {
                    if (response.getSuccess()) {
                        onState.l(State.DONE);
                        CommodityInsight result = response.getPayload();
                        if (result != null) {
                            onResult.l(result);
                        }
                    } else {
                        onState.l(State.ERROR);
                        onError.l(response.getMessage());
                    }
                }, throwable -> {
                    onState.l(State.ERROR);
                    String message = throwable.getMessage();
                    if (message != null) {
                        onError.l(message);
                    }
                }));
    }
}
