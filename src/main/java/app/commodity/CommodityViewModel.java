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

import ki.z_2;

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
        // Every field at its default. The loads below skip their request while no
        // RequestCommodityPrice is set.
        this.requestLiveData.n(new RequestCommodityPrice());
    }

    @Override
    protected void onCleared() {
        this.locationRepository.clear();
        super.onCleared();
    }

    /**
     * Filters by the selected commodity's plant and the request's province only. Region is ignored
     * here. Does nothing while no request is set.
     */
    public final void loadFarmers() {
        RequestCommodityPrice request = this.requestLiveData.f();
        if (request != null) {
            // The three callbacks go in the order data, error, state. Swapping them would route
            // values to the wrong LiveData.
            this.insightRepository.fetchCommodityFarmer(it -> {
                getFarmerLiveData().n(it);
                return z_2.a;
            }, it -> {
                getFarmerError().n(it);
                return z_2.a;
            }, it -> {
                getFarmerState().n(it);
                return z_2.a;
            }, getSelectedPlantId(), request.getProvince());
        }
    }

    /**
     * Farmers are counted by plant: the plant of the selected commodity in the loaded prices.
     */
    private String getSelectedPlantId() {
        CommodityPrice prices = this.priceLiveData.f();
        if (prices != null) {
            for (CommodityPrice.Data data : prices.getData()) {
                if (data.getCommodityId().equals(this.selectedCommodity)) {
                    return data.getPlantId();
                }
            }
        }
        return this.selectedCommodity;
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
            this.insightRepository.fetchCommodityInsight(it -> {
                getInsightLiveData().n(it);
                return z_2.a;
            }, it -> {
                getInsightError().n(it);
                return z_2.a;
            }, it -> {
                getInsightState().n(it);
                return z_2.a;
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
        this.locationRepository.fetchCommodityLocations(it -> {
            getLocationLiveData().n(it);
            return z_2.a;
        }, it -> {
            getLocationError().n(it);
            return z_2.a;
        }, it -> {
            getLocationState().n(it);
            return z_2.a;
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
            this.priceRepository.fetchCommodityPrice(it -> {
                getPriceLiveData().n(it);
                return z_2.a;
            }, it -> {
                getPriceError().n(it);
                return z_2.a;
            }, it -> {
                getPriceState().n(it);
                return z_2.a;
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
