package app.commodity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u_2;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.commodity.CommodityFarmer;
import com.welnovel.drtania.mvvm.data.models.commodity.RequestCommodityPrice;
import com.welnovel.drtania.mvvm.data.models.commodity.insight.CommodityInsight;
import com.welnovel.drtania.mvvm.data.models.commodity.location.CommodityLocation;
import com.welnovel.drtania.mvvm.data.models.commodity.price.CommodityPrice;

import app.repository.CommodityFarmerRepository;
import app.repository.CommodityLocationRepository;
import app.repository.CommodityPriceRepository;

import ki.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import vi.Intrinsics;

public final class CommodityViewModel extends ViewModel {
    private final CommodityLocationRepository locationRepository = new CommodityLocationRepository();
    private final u_2<CommodityLocation> locationLiveData = new u_2<>();
    private final u_2<State> locationState = new u_2<>();
    private final u_2<String> locationError = new u_2<>();
    private final CommodityPriceRepository priceRepository = new CommodityPriceRepository();
    private final u_2<CommodityPrice> priceLiveData = new u_2<>();
    private final u_2<State> priceState = new u_2<>();
    private final u_2<String> priceError = new u_2<>();
    private final CommodityFarmerRepository insightRepository = new CommodityFarmerRepository();
    private final u_2<CommodityInsight> insightLiveData = new u_2<>();
    private final u_2<State> insightState = new u_2<>();
    private final u_2<String> insightError = new u_2<>();
    private final u_2<CommodityFarmer> farmerLiveData = new u_2<>();
    private final u_2<State> farmerState = new u_2<>();
    private final u_2<String> farmerError = new u_2<>();
    private u_2<RequestCommodityPrice> requestLiveData = new u_2<>();
    /**
     * Starts empty rather than null, so loadFarmers and loadInsight send an empty commodity until
     * setSelectedCommodity is called.
     */
    private String selectedCommodity = "";

    public CommodityViewModel() {
        // Mask 15 sets bits 0 to 3, so all four String arguments take their defaults instead of
        // the nulls passed. The loads below skip their request while no RequestCommodityPrice is
        // set.
        this.requestLiveData.n(new RequestCommodityPrice((String) null, (String) null, (String) null, (String) null, 15, (DefaultConstructorMarker) null));
    }

    @Override
    protected void onCleared() {
        this.locationRepository.h();
        super.onCleared();
    }

    /**
     * Filters by the selected commodity and the request's province only. Region is ignored here.
     * Does nothing while no request is set.
     */
    public final void loadFarmers() {
        RequestCommodityPrice request = this.requestLiveData.f();
        if (request != null) {
            // The three callbacks go in the order data, error, state. Swapping them would route
            // values to the wrong LiveData.
            this.insightRepository.g(it -> {
                getFarmerLiveData().n(it);
                return Unit.INSTANCE;
            }, it -> {
                getFarmerError().n(it);
                return Unit.INSTANCE;
            }, it -> {
                getFarmerState().n(it);
                return Unit.INSTANCE;
            }, getSelectedCommodity(), request.getProvince());
        }
    }

    public final u_2<String> getFarmerError() {
        return this.farmerError;
    }

    public final u_2<CommodityFarmer> getFarmerLiveData() {
        return this.farmerLiveData;
    }

    public final u_2<State> getFarmerState() {
        return this.farmerState;
    }

    /**
     * Unlike loadFarmers, this also sends the region, and i is passed last.
     */
    public final void loadInsight(int i) {
        RequestCommodityPrice request = this.requestLiveData.f();
        if (request != null) {
            this.insightRepository.k(it -> {
                getInsightLiveData().n(it);
                return Unit.INSTANCE;
            }, it -> {
                getInsightError().n(it);
                return Unit.INSTANCE;
            }, it -> {
                getInsightState().n(it);
                return Unit.INSTANCE;
            }, getSelectedCommodity(), request.getProvince(), request.getRegion(), i);
        }
    }

    public final u_2<String> getInsightError() {
        return this.insightError;
    }

    public final u_2<CommodityInsight> getInsightLiveData() {
        return this.insightLiveData;
    }

    public final u_2<State> getInsightState() {
        return this.insightState;
    }

    public final u_2<String> getLocationError() {
        return this.locationError;
    }

    public final u_2<CommodityLocation> getLocationLiveData() {
        return this.locationLiveData;
    }

    public final u_2<State> getLocationState() {
        return this.locationState;
    }

    public final void loadLocations() {
        // Needs no request, so it can run before any price filter exists. The callbacks keep the
        // data, error, state order.
        this.locationRepository.d(it -> {
            getLocationLiveData().n(it);
            return Unit.INSTANCE;
        }, it -> {
            getLocationError().n(it);
            return Unit.INSTANCE;
        }, it -> {
            getLocationState().n(it);
            return Unit.INSTANCE;
        });
    }

    public final u_2<String> getPriceError() {
        return this.priceError;
    }

    public final u_2<CommodityPrice> getPriceLiveData() {
        return this.priceLiveData;
    }

    public final u_2<State> getPriceState() {
        return this.priceState;
    }

    /**
     * Passes the whole request object, so every filter field on it reaches the price repository.
     */
    public final void loadPrices() {
        RequestCommodityPrice request = this.requestLiveData.f();
        if (request != null) {
            this.priceRepository.d(it -> {
                getPriceLiveData().n(it);
                return Unit.INSTANCE;
            }, it -> {
                getPriceError().n(it);
                return Unit.INSTANCE;
            }, it -> {
                getPriceState().n(it);
                return Unit.INSTANCE;
            }, request);
        }
    }

    public final u_2<RequestCommodityPrice> getRequestLiveData() {
        return this.requestLiveData;
    }

    public final String getSelectedCommodity() {
        return this.selectedCommodity;
    }

    public final void setSelectedCommodity(String commodity) {
        Intrinsics.e(commodity, "<set-?>");
        this.selectedCommodity = commodity;
    }
}
