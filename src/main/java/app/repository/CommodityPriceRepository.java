package app.repository;

import ah.a_2;

import app.network.NetworkServiceCommodity;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.commodity.RequestCommodityPrice;
import com.welnovel.drtania.mvvm.data.models.commodity.price.CommodityPrice;

import ki.z_2;

import ui.l_2;

/**
 * Repository untuk Commodity Price
 */
public final class CommodityPriceRepository {
    private final NetworkServiceCommodity commodityService = NetworkServiceCommodity.INSTANCE.getService();
    private final a_2 disposables = new a_2();

    /**
     * Unpacks the request into province, region, timeframe and timeframe format, passed to
     * getPrices in that order.
     */
    public final void fetchCommodityPrice(
            l_2<? super CommodityPrice, z_2> onResult,
            l_2<? super String, z_2> onError,
            l_2<? super State, z_2> onState,
            RequestCommodityPrice request) {

        disposables.b(commodityService
                .getPrices(
                        request.getProvince(),
                        request.getRegion(),
                        request.getTimeframe(),
                        request.getTimeframeFormat())
                .J(gi.a_2.b())
                .B(zg.a_2.a())
                .p(disposable -> {
                    onState.l(State.LOADING);
                })
                .G(response -> {
                    // Only the success flag counts. DONE is reported before the payload null
                    // check, so an empty success never reaches onResult.
                    if (response.getSuccess()) {
                        onState.l(State.DONE);
                        CommodityPrice result = response.getPayload();
                        if (result != null) {
                            onResult.l(result);
                        }
                    } else {
                        onState.l(State.ERROR);
                        // The server message goes to onError without a null check.
                        onError.l(response.getMessage());
                    }
                }, throwable -> {
                    onState.l(State.ERROR);
                    // A throwable with no message reports ERROR alone.
                    String message = throwable.getMessage();
                    if (message != null) {
                        onError.l(message);
                    }
                }));
    }
}
