/*
 * Exposes billing operations to the UI as observable LiveData. Each public request method hands a
 * BillingRepository call one callback per outcome. Each callback stores what it receives in a
 * matching LiveData group of response, message and state. Observers subscribe through the getters
 * and react when the repository fires a callback, so the view never touches the repository
 * directly. A promo value is kept as a plain field, and the repository, owned by this ViewModel,
 * is cleared in onCleared.
 */
package billing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.billing.BillingRequest;
import com.welnovel.drtania.mvvm.data.models.billing.LinkAjaResponse;
import com.welnovel.drtania.mvvm.data.models.billing.PremiumResponse;
import com.welnovel.drtania.mvvm.data.models.billing.PromoCode;

import app.repository.BillingRepository;

import kotlin.Unit;

public final class BillingViewModel extends ViewModel {
    /**
     * Each instance builds its own repository, so the repository lives exactly as long as this
     * ViewModel and is ended in onCleared.
     */
    private final BillingRepository repository = new BillingRepository();

    private final MutableLiveData<String> locationMessage = new MutableLiveData<>();
    private final MutableLiveData<State> locationState = new MutableLiveData<>();

    /**
     * Plain field, not LiveData: setPromo and getPromo only store and return it, nothing is
     * notified when it changes, and no request method here reads it.
     */
    private PromoCode.Promo promo;

    private final MutableLiveData<LinkAjaResponse> linkAjaResponse = new MutableLiveData<>();
    private final MutableLiveData<String> linkAjaMessage = new MutableLiveData<>();
    private final MutableLiveData<State> linkAjaState = new MutableLiveData<>();

    private final MutableLiveData<PremiumResponse> premiumResponse = new MutableLiveData<>();
    private final MutableLiveData<String> premiumMessage = new MutableLiveData<>();
    private final MutableLiveData<State> premiumState = new MutableLiveData<>();

    private final MutableLiveData<String> userMessage = new MutableLiveData<>();
    private final MutableLiveData<State> userState = new MutableLiveData<>();

    @Override
    protected void onCleared() {
        // The framework calls onCleared once when the owner is finished for good; the repository
        // is cleared before the superclass runs its own cleanup.
        repository.clear();
        super.onCleared();
    }

    public final MutableLiveData<String> getLocationMessage() {
        return locationMessage;
    }

    public final MutableLiveData<State> getLocationState() {
        return locationState;
    }

    public final MutableLiveData<String> getUserMessage() {
        return userMessage;
    }

    public final MutableLiveData<State> getUserState() {
        return userState;
    }

    public final MutableLiveData<String> getPremiumMessage() {
        return premiumMessage;
    }

    public final MutableLiveData<PremiumResponse> getPremiumResponse() {
        return premiumResponse;
    }

    public final MutableLiveData<State> getPremiumState() {
        return premiumState;
    }

    public final void fetchPremium(String lat, String lon, String userId) {
        // Callbacks are matched by position (response, then message, then state), followed by the
        // coordinates and user id; each lambda returns Unit.INSTANCE because it implements a
        // Kotlin function returning Unit.
        repository.requestPremiumByLocation(
                it -> {
                    // LiveData.setValue throws if called off the main thread, so these callbacks
                    // work only if the repository invokes them there.
                    getPremiumResponse().setValue(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    getPremiumMessage().setValue(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    getPremiumState().setValue(it);
                    return Unit.INSTANCE;
                },
                lat,
                lon,
                userId
        );
    }

    public final MutableLiveData<String> getLinkAjaMessage() {
        return linkAjaMessage;
    }

    public final MutableLiveData<LinkAjaResponse> getLinkAjaResponse() {
        return linkAjaResponse;
    }

    public final MutableLiveData<State> getLinkAjaState() {
        return linkAjaState;
    }

    public final PromoCode.Promo getPromo() {
        return promo;
    }

    public final void setPromo(PromoCode.Promo promo) {
        this.promo = promo;
    }

    public final void fetchUser(String userId) {
        // Only message and state callbacks are passed, so this call produces no response object;
        // userMessage and userState are its only outputs.
        repository.checkPremiumStatus(
                it -> {
                    getUserMessage().setValue(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    getUserState().setValue(it);
                    return Unit.INSTANCE;
                },
                userId
        );
    }

    public final void requestLinkAja(BillingRequest request) {
        repository.requestLinkAja(
                it -> {
                    getLinkAjaResponse().setValue(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    getLinkAjaMessage().setValue(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    getLinkAjaState().setValue(it);
                    return Unit.INSTANCE;
                },
                request
        );
    }

    public final void requestPremium(BillingRequest request) {
        // The outcome of submitBillingRequest lands in the location message and state LiveData,
        // not the premium ones, so observers of getLocationState see this call's result.
        repository.submitBillingRequest(
                it -> {
                    getLocationMessage().setValue(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    getLocationState().setValue(it);
                    return Unit.INSTANCE;
                },
                request
        );
    }
}
