/*
 * Wraps the billing and premium network APIs in RxJava calls that report back through
 * caller-supplied callbacks instead of return values. Each public method subscribes on the IO
 * scheduler and delivers on the Android main thread. It emits State.LOADING on subscribe, then
 * hands server responses to a handle* method and thrown errors to an on*Failure method. Those
 * handlers turn a Response into DONE, EMPTY or ERROR, plus an onResult or onError call. All
 * subscriptions share one CompositeDisposable, so clear() cancels whatever is still in flight.
 */
package app.repository

import com.google.gson.reflect.TypeToken
import com.welnovel.drtania.mvvm.data.models.Response
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.billing.BillingRequest
import com.welnovel.drtania.mvvm.data.models.billing.LinkAjaResponse
import com.welnovel.drtania.mvvm.data.models.billing.PremiumResponse
import com.welnovel.drtania.mvvm.data.models.billing.PromoCode
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import retrofit2.Response as t_2
import app.network.NetworkServiceBilling
import app.network.UserService
import java.lang.reflect.Type
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class BillingRepository {
    /**
     * Both API clients are built once per repository instance and shared by every request it
     * starts.
     */
    private val billingApi = NetworkServiceBilling.FACTORY.create()
    private val premiumApi = UserService.Companion.INSTANCE.createService()
    /**
     * Collects every subscription. Once clear() disposes it, any later add disposes the new
     * subscription at once, so an instance cannot be reused after clearing.
     */
    private val disposables = CompositeDisposable()


    private fun handlePromoCodeResponse(
        onState: (State) -> Unit,
        onResult: (PromoCode) -> Unit,
        onError: (String) -> Unit,
        response: Response<*>?
    ) {
        Timber.i("$response")
        // A success payload is cast straight to PromoCode, which relies on parseResponse having
        // decoded a success body as Response<PromoCode>.
        if (response!!.success) {
            onState(State.DONE)
            onResult(response.payload as PromoCode)
        } else {
            var errorMessage = response.message
            // The error payload carries the minimum purchase amount, which is appended after a
            // pipe. For example, message "Too low" with minimum_purchase "50000" gives "Too
            // low|50000". If the key is absent, get returns null and the text "null" is appended.
            if(response.payload != null){
                val response = response.payload as Map<String, String>
                val minimumPurchase = response.get("minimum_purchase")
                Timber.i(minimumPurchase)
                errorMessage += "|"+minimumPurchase
            }
            Timber.i(errorMessage)
            onState(State.ERROR)
            onError(errorMessage)
        }
    }

    private fun onPromoCodeFailure(
        onState: (State) -> Unit,
        onError: (String) -> Unit,
        e: Throwable
    ) {
        onState(State.ERROR)
        // onError is skipped when the throwable has no message, so the caller then sees only the
        // ERROR state; the other on*Failure methods behave the same way.
        e.message?.let { onError(it) }
    }

    /**
     * Every showLoading* variant only emits LOADING; the Disposable handed in by doOnSubscribe is
     * not stored.
     */
    private fun showLoadingState(onState: (State) -> Unit, disposable: Disposable) {
        onState(State.LOADING)
    }

    private fun onFetchComplete(onState: (State) -> Unit) {
        onState(State.DONE)
    }

    private fun onFetchFailure(
        onState: (State) -> Unit,
        onError: (String) -> Unit,
        e: Throwable
    ) {
        onState(State.ERROR)
        e.message?.let { onError(it) }
    }

    private fun showLoadingLinkAja(onState: (State) -> Unit, disposable: Disposable) {
        onState(State.LOADING)
    }

    private fun handleLinkAjaResponse(
        onState: (State) -> Unit,
        onError: (String) -> Unit,
        onResult: (LinkAjaResponse) -> Unit, response: Response<*>
    ) {
        if (response.success)  {
            onState(State.DONE)

            // DONE is reported even when the payload is null; in that case onResult is simply not
            // called.
            response.payload?.apply {
                onResult(this as LinkAjaResponse)
            }
        } else {
            onState(State.ERROR)
            onError(response.message)
        }
    }

    private fun onLinkAjaFailure(
        onState: (State) -> Unit,
        onError: (String) -> Unit,
        e: Throwable
    ) {
        onState(State.ERROR)
        e.message?.let { onError(it) }
    }

    private fun showLoadingBilling(onState: (State) -> Unit, disposable: Disposable) {
        onState(State.LOADING)
    }

    private fun handleBillingResponse(onState: (State) -> Unit, onError: (String) -> Unit, response: Response<*>) {
        // No payload is read here, so success only moves the state to DONE.
        if (response.success) onState(State.DONE)
        else {
            onState(State.ERROR)
            onError(response.message)
        }

    }

    private fun onBillingFailure(onState: (State) -> Unit, onError: (String) -> Unit, e: Throwable) {
        onState(State.ERROR)
        e.message?.let { onError(it) }
    }
    //====================== Promo ====================//

    private fun showLoadingPremium(onState: (State) -> Unit, disposable: Disposable) {
        onState(State.LOADING)
    }

    private fun handlePremiumResponse(
        onState: (State) -> Unit,
        onResult: (PremiumResponse) -> Unit,
        onError: (String) -> Unit,
        response: Response<*>
    ) {
        // A 200 status counts as success even when the success flag is false.
        if(response.success || response.status == 200) {
            // apply returns its receiver, so the elvis branch runs only when the payload itself is
            // null, reporting EMPTY instead of DONE.
            response.payload?.apply {
                onState(State.DONE)
                onResult(this as PremiumResponse)
            } ?: onState(State.EMPTY)
        } else {
            onState(State.ERROR)
            onError(response.message)
        }
    }

    private fun onPremiumFailure(
        onState: (State) -> Unit,
        onError: (String) -> Unit,
        e: Throwable
    ) {
        onState(State.ERROR)
        e.message?.let { onError(it) }
    }

    private fun showLoadingLocation(onState: (State) -> Unit, disposable: Disposable) {
        onState(State.LOADING)
    }

    private fun handleLocationResponse(
        onState: (State) -> Unit,
        onResult: (PremiumResponse) -> Unit,
        onError: (String) -> Unit,
        response: Response<*>
    ) {
        // Same rules as handlePremiumResponse, including EMPTY for a null payload and acceptance
        // of status 200.
        if(response.success || response.status == 200) {
            response.payload?.apply {
                onState(State.DONE)
                onResult(this as PremiumResponse)
            } ?: onState(State.EMPTY)
        } else {
            onState(State.ERROR)
            onError(response.message)
        }
    }

    private fun onLocationFailure(
        onState: (State) -> Unit,
        onError: (String) -> Unit,
        e: Throwable
    ) {
        onState(State.ERROR)
        e.message?.let { onError(it) }
    }

    // Clear all
    fun clear() {
        disposables.dispose()
    }

    fun checkPremiumStatus(
        onError: (String) -> Unit,
        onState: (State) -> Unit,
        userId: String
    ) {
        // Only completion and error are observed, and any emitted value is ignored. The state goes
        // LOADING, then DONE on completion or ERROR on error.
        disposables.add(
            premiumApi.cancelPremium(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoadingState(onState, it) }
                .doOnComplete { onFetchComplete(onState) }
                .doOnError { onFetchFailure(onState, onError, it) }
                .subscribe()
        )
    }

    fun requestLinkAja(
        onResult: (LinkAjaResponse) -> Unit,
        onError: (String) -> Unit,
        onState: (State) -> Unit,
        request: BillingRequest
    ) {
        // The decoded response reaches onResult on the main thread because observeOn precedes
        // subscribe.
        disposables.add(
            billingApi.processSubscription(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoadingLinkAja(onState, it) }
                .subscribe(
                    { response ->
                        handleLinkAjaResponse(onState, onError, onResult, response)
                    },
                    { e -> onLinkAjaFailure(onState, onError, e) })
        )
    }

    fun submitBillingRequest(
        onError: (String) -> Unit,
        onState: (State) -> Unit,
        request: BillingRequest
    ) {
        // Only the outcome is reported here; callers get a state change and, on failure, an error
        // message, but no result object.
        disposables.add(
            billingApi.processSubscriptionText(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoadingBilling(onState, it) }
                .subscribe(
                    { response ->
                        handleBillingResponse(onState, onError, response)
                    },
                    { e -> onBillingFailure(onState, onError, e) })
        )
    }

    fun submitPromoPremium(
        onResult: (PremiumResponse) -> Unit,
        onError: (String) -> Unit,
        onState: (State) -> Unit,
        userId: String,
        promoCode: String
    ) {
        // The outcome goes through handlePremiumResponse, so a successful call without a payload
        // ends in EMPTY rather than DONE.
        disposables.add(
            premiumApi.redeemPremium(
                userId,
                promoCode
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoadingPremium(onState, it) }
                .subscribe(
                    { response ->
                        handlePremiumResponse(onState, onResult, onError, response)
                    },
                    { e -> onPremiumFailure(onState, onError, e) })
        )
    }

    fun requestPremiumByLocation(
        onResult: (PremiumResponse) -> Unit,
        onError: (String) -> Unit,
        onState: (State) -> Unit,
        lat: String,
        lon: String,
        userId: String,
    ){
        // getPremium takes userId first, then lat and lon, which differs from this method's own
        // parameter order.
        disposables.add(
            premiumApi.getPremium(
                userId,
                lat,
                lon
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoadingLocation(onState, it) }
                .subscribe(
                    { response ->
                        handleLocationResponse(onState, onResult, onError, response)
                    },
                    { e -> onLocationFailure(onState, onError, e) })
        )
    }

    // A body containing "code" is a promo code, anything else an error payload
    private fun parseResponse(it: t_2<*>) : Response<*>? {
        // string() reads the whole raw body at once. The !! throws when body() is null, and
        // because this runs inside map, the exception reaches onPromoCodeFailure.
        val response = (it.body() as ResponseBody?)?.string()!!

        var successResponse : Response<PromoCode>? = null
        var errorResponse : Response<Map<String, String>>? = null

        // Any body whose text contains the substring "code" anywhere, as a key or inside a value,
        // is decoded as a promo code.
        if(response.contains("code")) {
            // The TypeToken subclasses capture the full generic type, which a plain class literal
            // would lose to erasure.
            val successType: Type = object : TypeToken<Response<PromoCode>>() {}.type
            successResponse = Gson().fromJson(response, successType)
        } else {
            val errorType: Type = object : TypeToken<Response<Map<String, String>>>() {}.type
            errorResponse = Gson().fromJson(response, errorType)

        }
        // Only one branch assigns, so this returns whichever shape was decoded. It is null only if
        // Gson itself returns null, for example for an empty body.
        return successResponse ?: errorResponse
    }

    private fun showLoadingPromo(onState: (State) -> Unit, disposable: Disposable) {
        onState(State.LOADING)
    }


    fun fetchPromoCode(
        onResult: (PromoCode) -> Unit,
        onError: (String) -> Unit,
        onState: (State) -> Unit,

        promoCode: String,
        subscriptionType: Int
    ) {
        // map sits after observeOn, so parseResponse reads and decodes the body on the main
        // thread. doOnSubscribe still fires at subscription time despite its later position.
        disposables.add(
            billingApi
                .getDiscount(promoCode, subscriptionType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(::parseResponse)
                .doOnSubscribe { showLoadingPromo(onState, it) }
                .subscribe(
                    { response ->
                        handlePromoCodeResponse(onState, onResult, onError, response)
                    },
                    { e -> onPromoCodeFailure(onState, onError, e) })
        )
    }
}
