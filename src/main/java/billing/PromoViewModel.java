/*
 * Drives promo-code lookup and promo-based premium redemption for the UI. Each method passes a
 * BillingRepository call three callbacks, which store the response, message and state in their own
 * LiveData trio. Observers read the results through the getters. The repository belongs to this
 * ViewModel and is cleared when it is destroyed.
 */
package billing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.billing.PremiumResponse;
import com.welnovel.drtania.mvvm.data.models.billing.PromoCode;

import app.repository.BillingRepository;

import kotlin.Unit;

public final class PromoViewModel extends ViewModel {
    /**
     * This is a separate repository instance from the one BillingViewModel creates, so clearing
     * one leaves the other untouched.
     */
    private final BillingRepository repository = new BillingRepository();

    private final MutableLiveData<PremiumResponse> premiumResponse = new MutableLiveData<>();
    private final MutableLiveData<String> premiumMessage = new MutableLiveData<>();
    private final MutableLiveData<State> premiumState = new MutableLiveData<>();

    private final MutableLiveData<PromoCode> promoCode = new MutableLiveData<>();
    private final MutableLiveData<String> promoMessage = new MutableLiveData<>();
    private final MutableLiveData<State> promoState = new MutableLiveData<>();

    @Override
    protected void onCleared() {
        repository.clear();
        super.onCleared();
    }

    public final void applyPromo(String promoCode, int premiumFlag) {
        // Callbacks are positional (promo code, message, state), then the code and premiumFlag are
        // forwarded unchanged; setValue inside them requires the main thread.
        repository.fetchPromoCode(
                it -> {
                    getPromoCode().setValue(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    getPromoMessage().setValue(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    getPromoState().setValue(it);
                    return Unit.INSTANCE;
                },
                promoCode,
                premiumFlag
        );
    }

    public final MutableLiveData<String> getPromoMessage() {
        return promoMessage;
    }

    public final MutableLiveData<PromoCode> getPromoCode() {
        return promoCode;
    }

    public final MutableLiveData<State> getPromoState() {
        return promoState;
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

    public final void redeemPremium(String userId, String promoCode) {
        // The callback order matches applyPromo (response, message, state), but the arguments are
        // the user id followed by the promo code.
        repository.submitPromoPremium(
                it -> {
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
                userId,
                promoCode
        );
    }
}
