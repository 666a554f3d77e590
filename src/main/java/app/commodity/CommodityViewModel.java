/*
 * Backs a commodity screen with four groups of LiveData, for locations, prices, insight and
 * farmers, each holding a result, a State and an error message that the repositories' callbacks
 * fill. Price, insight and farmer loads read their filter from requestLiveData at the moment they
 * are called. selectedCommodity is set from outside and names the commodity for insight; for
 * farmers it is turned into a plant id through the loaded prices. Call loadFarmers after prices
 * have arrived: before that, the selected commodity id itself is sent as the plant id. onCleared
 * clears all three repositories.
 */
package app.commodity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.commodity.CommodityFarmer;
import com.welnovel.drtania.mvvm.data.models.commodity.RequestCommodityPrice;
import com.welnovel.drtania.mvvm.data.models.commodity.insight.CommodityInsight;
import com.welnovel.drtania.mvvm.data.models.commodity.location.CommodityLocation;
import com.welnovel.drtania.mvvm.data.models.commodity.price.CommodityPrice;

import app.repository.CommodityFarmerRepository;
import app.repository.CommodityLocationRepository;
import app.repository.CommodityPriceRepository;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class CommodityViewModel extends ViewModel {
    private final CommodityLocationRepository locationRepository = new CommodityLocationRepository();
    private final MutableLiveData<CommodityLocation> locationLiveData = new MutableLiveData<>();
    private final MutableLiveData<State> locationState = new MutableLiveData<>();
    private final MutableLiveData<String> locationError = new MutableLiveData<>();
    private final CommodityPriceRepository priceRepository = new CommodityPriceRepository();
    private final MutableLiveData<CommodityPrice> priceLiveData = new MutableLiveData<>();
    private final MutableLiveData<State> priceState = new MutableLiveData<>();
    private final MutableLiveData<String> priceError = new MutableLiveData<>();
    /**
     * Serves both the insight and the farmer loads, so its one clear in onCleared covers both
     * groups.
     */
    private final CommodityFarmerRepository insightRepository = new CommodityFarmerRepository();
    private final MutableLiveData<CommodityInsight> insightLiveData = new MutableLiveData<>();
    private final MutableLiveData<State> insightState = new MutableLiveData<>();
    private final MutableLiveData<String> insightError = new MutableLiveData<>();
    private final MutableLiveData<CommodityFarmer> farmerLiveData = new MutableLiveData<>();
    private final MutableLiveData<State> farmerState = new MutableLiveData<>();
    private final MutableLiveData<String> farmerError = new MutableLiveData<>();
    /**
     * Seeded with an empty RequestCommodityPrice in the constructor, so the null checks in the
     * loads skip a request only after null has been set into it.
     */
    private MutableLiveData<RequestCommodityPrice> requestLiveData = new MutableLiveData<>();
    /**
     * Starts empty; loadInsight sends it as the commodity id and getSelectedPlantId matches it
     * against each price entry's commodity id.
     */
    private String selectedCommodity = "";

    public CommodityViewModel() {
        // Every field at its default. The loads below skip their request while no
        // RequestCommodityPrice is set.
        this.requestLiveData.setValue(new RequestCommodityPrice());
    }

    @Override
    protected void onCleared() {
        this.locationRepository.clear();
        this.priceRepository.clear();
        this.insightRepository.clear();
        super.onCleared();
    }

    /**
     * Filters by the selected commodity's plant and the request's province only. Region is ignored
     * here. Does nothing while no request is set.
     */
    public final void loadFarmers() {
        // Read at call time, so changing the request later has no effect until loadFarmers runs
        // again.
        RequestCommodityPrice request = this.requestLiveData.getValue();
        if (request != null) {
            // The lambdas go in data, error, state order; each returns Unit.INSTANCE because the
            // repository takes Kotlin functions that return Unit.
            this.insightRepository.fetchCommodityFarmer(it -> {
                getFarmerLiveData().setValue(it);
                return Unit.INSTANCE;
            }, it -> {
                getFarmerError().setValue(it);
                return Unit.INSTANCE;
            }, it -> {
                getFarmerState().setValue(it);
                return Unit.INSTANCE;
            }, getSelectedPlantId(), request.getProvince());
        }
    }

    /**
     * Farmers are counted by plant: the plant of the selected commodity in the loaded prices.
     */
    private String getSelectedPlantId() {
        CommodityPrice prices = this.priceLiveData.getValue();
        if (prices != null) {
            // The first entry whose commodity id equals selectedCommodity wins; for example, with
            // selectedCommodity "c1" and an entry with commodityId "c1" and plantId "p7", the
            // result is "p7".
            for (CommodityPrice.Data data : prices.getData()) {
                if (data.getCommodityId().equals(this.selectedCommodity)) {
                    return data.getPlantId();
                }
            }
        }
        // Reached when prices are not loaded yet or no entry matches, so the commodity id is sent
        // in place of a plant id; with "c1" and no match, "c1" is returned.
        return this.selectedCommodity;
    }

    public final MutableLiveData<String> getFarmerError() {
        return this.farmerError;
    }

    public final MutableLiveData<CommodityFarmer> getFarmerLiveData() {
        return this.farmerLiveData;
    }

    public final MutableLiveData<State> getFarmerState() {
        return this.farmerState;
    }

    /**
     * Sends selectedCommodity as it is, not the plant id, plus both province and region from the
     * request; i is passed through unchanged as the last argument, and nothing is sent while no
     * request is set.
     */
    public final void loadInsight(int i) {
        RequestCommodityPrice request = this.requestLiveData.getValue();
        if (request != null) {
            this.insightRepository.fetchCommodityInsight(it -> {
                getInsightLiveData().setValue(it);
                return Unit.INSTANCE;
            }, it -> {
                getInsightError().setValue(it);
                return Unit.INSTANCE;
            }, it -> {
                getInsightState().setValue(it);
                return Unit.INSTANCE;
            }, getSelectedCommodity(), request.getProvince(), request.getRegion(), i);
        }
    }

    public final MutableLiveData<String> getInsightError() {
        return this.insightError;
    }

    public final MutableLiveData<CommodityInsight> getInsightLiveData() {
        return this.insightLiveData;
    }

    public final MutableLiveData<State> getInsightState() {
        return this.insightState;
    }

    public final MutableLiveData<String> getLocationError() {
        return this.locationError;
    }

    public final MutableLiveData<CommodityLocation> getLocationLiveData() {
        return this.locationLiveData;
    }

    public final MutableLiveData<State> getLocationState() {
        return this.locationState;
    }

    /**
     * Needs neither the request nor selectedCommodity, so it can be called before either is set.
     */
    public final void loadLocations() {
        this.locationRepository.fetchCommodityLocations(it -> {
            getLocationLiveData().setValue(it);
            return Unit.INSTANCE;
        }, it -> {
            getLocationError().setValue(it);
            return Unit.INSTANCE;
        }, it -> {
            getLocationState().setValue(it);
            return Unit.INSTANCE;
        });
    }

    public final MutableLiveData<String> getPriceError() {
        return this.priceError;
    }

    public final MutableLiveData<CommodityPrice> getPriceLiveData() {
        return this.priceLiveData;
    }

    public final MutableLiveData<State> getPriceState() {
        return this.priceState;
    }

    public final void loadPrices() {
        RequestCommodityPrice request = this.requestLiveData.getValue();
        if (request != null) {
            // Unlike the insight and farmer loads, the whole request object is passed rather than
            // single fields taken from it.
            this.priceRepository.fetchCommodityPrice(it -> {
                getPriceLiveData().setValue(it);
                return Unit.INSTANCE;
            }, it -> {
                getPriceError().setValue(it);
                return Unit.INSTANCE;
            }, it -> {
                getPriceState().setValue(it);
                return Unit.INSTANCE;
            }, request);
        }
    }

    public final MutableLiveData<RequestCommodityPrice> getRequestLiveData() {
        return this.requestLiveData;
    }

    public final String getSelectedCommodity() {
        return this.selectedCommodity;
    }

    public final void setSelectedCommodity(String commodity) {
        // A null argument throws here, so selectedCommodity never becomes null and loadInsight
        // never sends null as the commodity.
        Intrinsics.checkNotNullParameter(commodity, "<set-?>");
        this.selectedCommodity = commodity;
    }
}
