/*
 * Shows the premium subscription screen, lists Play subscription offers whose SKU ids come from
 * Remote Config, and drives purchase, acknowledgement, cancellation and "linkaja" payment.
 * onCreate reads the stored user and the config, then connects the BillingClient. Once connected,
 * it queries SKU details, and the sorted result fills skuDetailsList and
 * subscriptionModel.subscriptions index for index. A tap either starts the Play billing flow for
 * selectedSku or opens PremiumBottomSheet. A Play purchase arrives in onPurchasesUpdated, goes to
 * the backend through BillingViewModel, and is acknowledged only after the view model reports
 * DONE. Cancellation and "linkaja" requests also go through the view model, whose LiveData
 * observers drive the shared loading dialog and the final jump to NavigationActivity.
 */
package com.welnovel.drtania.mvvm.feature.premium

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.billing.BillingRequest
import com.welnovel.drtania.mvvm.data.models.billing.LinkAjaResponse
import com.welnovel.drtania.mvvm.data.models.billing.PremiumResponse
import com.welnovel.drtania.mvvm.data.models.billing.PromoCode
import com.welnovel.drtania.mvvm.data.models.billing.SubscriptionAndPaymentMethodModel
import com.welnovel.drtania.mvvm.data.models.user.PremiumInfo
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel
import com.welnovel.drtania.mvvm.feature.NavigationActivity
import com.welnovel.drtania.mvvm.utils.DurationUnit
import app.binding.ActivityAboutTaniaPremiumBinding
import app.camera.viewfinder.ClickListener
import app.camera.viewfinder.SharedPrefManager
import app.camera.viewfinder.ViewClickBinder
import app.catalog.PremiumBottomSheet
import app.dialog3.LoadingDialog
import app.photo.SubscriptionPeriodParser
import app.photo.ToastHelper
import billing.BillingViewModel
import billing.Constants
import session.UserSessionStore
import utils.FormattedDate
import utils.LocationTracker
import base.AppActivity
import com.google.gson.Gson
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchasesUpdatedListener
import logging.Logger
import java.util.Locale

/**
 * Premium offer and current subscription screen. The billing client is built with
 * setListener(this), so purchase results arrive in the onPurchasesUpdated() override below.
 */
class TaniaPremiumActivity: AppActivity(), PurchasesUpdatedListener
{
    private lateinit var binding: ActivityAboutTaniaPremiumBinding
    private val billingViewModel by viewModels<BillingViewModel>()
    // Sorted by price in onSkuDetailsResponse(); entry i is the plan behind
    // subscriptionModel.subscriptions[i], so a sheet index can be used on both lists.
    private var skuDetailsList: List<SkuDetails> = emptyList()
    // SKU ids parsed from Remote Config in onCreate(); while empty, queryPurchases() sends no
    // query.
    private var skuIds: List<String> = emptyList()
    // Plan picked in the payment sheet; while null, launchPurchase() opens the sheet instead of
    // billing, and a failed purchase sets it back to null.
    private var selectedSku: SkuDetails? = null
    private var billingClient: BillingClient? = null
    private var subscriptionModel = SubscriptionAndPaymentMethodModel()
    // Price of the one-month plan in micros, used as the base when working out the savings
    // percentage of longer monthly plans.
    private var selectedPrice: Long = 0
    private var usePlayStoreOnly = false
    private var isTrial = false
    private lateinit var userDataManager: UserSessionStore
    private var userModel: UserJsonModel? = null
    private var premiumInfo: PremiumInfo? = null
    private lateinit var userPreferences: SharedPrefManager
    // Request for the latest Play or "linkaja" payment; handlePurchaseState() later acknowledges
    // the purchaseToken kept here.
    private var billingRequest = BillingRequest()
    private var loadingDialog: LoadingDialog? = null
    private var isExpanded = false
    // Set to true only by the cancel dialog's confirm button; while true, a premium response makes
    // onPremiumResponse() fetch the user to finish the cancellation.
    private var purchasePending = false
    private lateinit var priceFormatter: LocationTracker

    private fun getViewModel(): BillingViewModel = billingViewModel

    companion object
    {
        // Intent that opens this screen from any Context, with no extras.
        fun createIntent(ctx: Context): Intent = Intent(ctx, TaniaPremiumActivity::class.java)
    }

    override fun onCreate(bundle: Bundle?)
    {
        super.onCreate(bundle)
        binding = ActivityAboutTaniaPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Its latitude and longitude are sent along with fetchPremium() when the cancel dialog is
        // confirmed.
        priceFormatter = LocationTracker(this)
        FirebaseAnalytics.getInstance(this)

        // One loading dialog is shared by every state observer below; the user cannot cancel it,
        // and its window background is transparent.
        loadingDialog = LoadingDialog(this)
        loadingDialog!!.setCancelable(false)
        loadingDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        userPreferences = SharedPrefManager(this)
        userDataManager = UserSessionStore.getInstance()
        // Only the first element of loadUser()'s result is used; if no premiumInfo is present,
        // premiumInfo stays null and isTrial stays false.
        userModel = userDataManager.loadUser(this).first
        if (userModel?.userInfo?.premiumInfo != null)
        {
            premiumInfo = userModel?.userInfo?.premiumInfo
            // A user who never subscribed before counts as trial; this picks the trial config key
            // below and shows tvPriceTrial beside the monthly price.
            isTrial = !premiumInfo!!.previousSubscribe
            Logger.info("isTrial: $isTrial")
        }

        val mFirebaseRemoteConfig: FirebaseRemoteConfig? = FirebaseRemoteConfig.getInstance()
        // fetchAndActivate() is not awaited, so the getString() calls below read whatever config
        // values are active at this moment.
        mFirebaseRemoteConfig!!.fetchAndActivate()
        val subscriptionItemsTypeToken = SubscriptionItemsTypeToken()
        val methodPaymentTypeToken = PaymentMethodsTypeToken()
        val gson = Gson()
        // isTrial must be set before this line, since it decides which config key holds the SKU id
        // list.
        val key = if (isTrial) "subscription_items_trial_v2" else "subscription_items_v2"
        // The config value is parsed as a JSON array of SKU ids; a null parse result becomes an
        // empty list, which later keeps queryPurchases() from querying.
        skuIds = gson.fromJson<List<String>>(mFirebaseRemoteConfig.getString(key), subscriptionItemsTypeToken.type) ?: emptyList()
        Logger.info("SubscriptionItems: $skuIds")
        // Unless usePlayStoreOnly is set, payment methods are parsed from a JSON array in config;
        // the list reaches PremiumBottomSheet through subscriptionModel.
        subscriptionModel.paymentMethods = if (usePlayStoreOnly) listOf("playstore", "linkaja") else gson.fromJson<List<String>>(
            mFirebaseRemoteConfig.getString("subscription_method_payment"),
            methodPaymentTypeToken.type
        )

        // The order matters here. skuIds must be set before the connection starts, because the
        // setup callback reads it. setupListeners() must run before updateSubscriptionUi() so that
        // updateSubscriptionUi() can replace the comparison click handler.
        setupBillingClient()
        setupListeners()
        updateSubscriptionUi()
        observeViewModel()
    }

    private fun setupListeners()
    {
        ToastHelper.setStatusBar(this)

        // The toolbar title depends on the stored premium flag, the same flag
        // updateSubscriptionUi() branches on.
        ToastHelper.setupToolbar(
            binding.toolbar,
            if (userPreferences.getBoolean(userPreferences.premiumKey)) resources.getString(
                R.string.tania_premium_about_title
            ) else resources.getString(R.string.tania_premium_about_title_free),
            this
        )

        binding.tvBtnFreeTrial.setOnClickListener(object : ClickListener()
        {
            override fun onSingleClick(v: View)
            {
                // For status "new", "grace_period" or "on_hold" with any method other than
                // "redeem-code", the tap opens the cancel dialog and stops here.
                when (premiumInfo!!.subscriptionStatus)
                {
                    "new", "grace_period", "on_hold" ->
                    {
                        if (premiumInfo!!.method != "redeem-code")
                        {
                            showCancelDialog()
                            return
                        }
                    }
                }
                // Only "redeem-code" users reach this check with "grace_period" or "on_hold";
                // every other status, including "cancel", falls to launchPurchase().
                when (premiumInfo!!.subscriptionStatus)
                {
                    "grace_period", "on_hold" ->
                    {
                        // The method here is always "redeem-code", so "on_hold" launches a
                        // purchase, while "grace_period" opens the store's subscription page.
                        if (premiumInfo!!.subscriptionStatus == "on_hold" && premiumInfo!!.method != "google-play")
                        {
                            launchPurchase()
                            return
                        }
                        startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")))
                    }
                    else -> launchPurchase()
                }
            }
        })

        binding.layoutAboutTaniaBottom.btnRedeemCode.setOnClickListener(object : ClickListener()
        {
            override fun onSingleClick(v: View)
            {
                val intent = Intent(this@TaniaPremiumActivity, RedeemCodeActivity::class.java)
                intent.putExtra("IS_PAYMENT_PROMO", false)
                // The request code comes from Constants; onActivityResult() acts only on request
                // code 1.
                startActivityForResult(intent, Constants.INSTANCE.getValue())
            }
        })

        binding.layoutAboutTaniaBottom.layoutExpandToggle.setOnClickListener(object : ClickListener()
        {
            override fun onSingleClick(v: View)
            {
                toggleExpanded()
            }
        })

        // A no-op placeholder; for non-premium users, updateSubscriptionUi() swaps in
        // openComparison().
        binding.tvAccountTypeComparison.setOnClickListener { onEmptyClick(it) }
    }

    private fun onEmptyClick(v: View)
    {
        //do nothing
    }

    // Builds the offer list from the queried SKU details. It sorts them by price, stores them in
    // skuDetailsList, and adds one SubscriptionModel per SKU with a matching index. The one-month
    // plan sets selectedPrice and the shown price, and other monthly plans get a savings label
    // computed against it. A response code other than 0 (OK) leaves the lists and the progress bar
    // untouched.
    private fun onSkuDetailsResponse(activity: TaniaPremiumActivity, billingResult: BillingResult, list: MutableList<SkuDetails>?)
    {
        if (billingResult.responseCode == 0)
        {
            val subscriptions = ArrayList<SubscriptionAndPaymentMethodModel.SubscriptionModel>()
            if (list != null)
            {
                var periodOneMonthAnnualPrice = ""
                var percentage = ""
                var index = 0
                // The ascending sort puts the cheapest plan first, so when the one-month plan is
                // the cheapest, selectedPrice is set before any longer plan reads it.
                if (list.size > 1) list.sortWith(compareBy { it.priceAmountMicros })
                activity.skuDetailsList = list
                for (skuDetails in list)
                {
                    Logger.info("SkuList: " + skuDetails.subscriptionPeriod)
                    // period is a (count, unit) pair; a count of 1 with unit MONTH marks the base
                    // monthly plan.
                    val period = SubscriptionPeriodParser.parse(skuDetails.subscriptionPeriod)

                    // Drops the last three characters of the formatted price before display;
                    // originalPrice is trimmed the same way.
                    val price = skuDetails.price.substring(0, skuDetails.price.length - 3)
                    val oneMonthPrice = skuDetails.originalPrice.substring(0, skuDetails.originalPrice.length - 3)
                    if (period.second == DurationUnit.MONTH && period.first == 1)
                    {
                        // The label is the title text before the first '(' followed by the count
                        // and the unit label.
                        periodOneMonthAnnualPrice = "${skuDetails.title.substringBefore('(')} ${period.first} ${period.second.getLabel()}"
                        activity.selectedPrice = skuDetails.priceAmountMicros
                        binding.lnPriceDetails.visibility = View.VISIBLE
                        binding.tvPrice.text = price
                        if (isTrial) binding.tvPriceTrial.visibility = View.VISIBLE
                        else binding.tvPriceTrial.visibility = View.GONE
                        percentage = ""
                    } else if (period.second == DurationUnit.MONTH)
                    {
                        // Example: with selectedPrice at 10,000,000 micros and a 3-month plan at
                        // 27,000,000, periodTotalPrice is 30,000,000 and the difference is
                        // 3,000,000. 3,000,000*100/30,000,000 gives 10, so the label ends in
                        // "10%". Long division drops any fraction.
                        val periodTotalPrice = selectedPrice * period.first
                        val percentageMono = periodTotalPrice - skuDetails.priceAmountMicros
                        percentage =
                            "Hemat\n${((percentageMono * 100) / (selectedPrice * period.first))}%"
                        periodOneMonthAnnualPrice = skuDetails.title.substringBefore('(')
                    } else
                    {
                        // Plans not counted in months get no savings label.
                        percentage = ""
                        periodOneMonthAnnualPrice = skuDetails.title.substringBefore('(')
                    }

                    subscriptions.add(
                        SubscriptionAndPaymentMethodModel.SubscriptionModel(
                            index,
                            periodOneMonthAnnualPrice,
                            price,
                            percentage,
                            skuDetails.priceAmountMicros,
                            oneMonthPrice,
                            skuDetails.originalPriceAmountMicros * period.first,
                            period.first,
                            period.second.getValue()
                        )
                    )
                    index++
                }
            }
            // Assigned even when the list was null, which leaves an empty offer list; the progress
            // bar hides either way once the result is OK.
            activity.subscriptionModel.subscriptions = subscriptions
            binding.progressBarPrice.visibility = View.GONE
        }
    }

    // Wires four groups of LiveData. The location-named pair drives purchase acknowledgement, the
    // premium group feeds the cancel flow, the user group completes cancellation, and the LinkAja
    // group handles the payment redirect.
    private fun observeViewModel()
    {
        val activity = this

        getViewModel().getLocationState().observe(this) { return@observe handlePurchaseState(activity, it) }
        getViewModel().getLocationMessage().observe(this) { return@observe logError(it) }

        getViewModel().getPremiumResponse().observe(this) { return@observe onPremiumResponse(activity, it) }
        getViewModel().getPremiumState().observe(this) { return@observe handleLoadingDialog(activity, it) }
        getViewModel().getPremiumMessage().observe(this) { return@observe logMessage(it) }

        getViewModel().getUserState().observe(this) { return@observe handleCancelState(activity, it) }
        getViewModel().getUserMessage().observe(this) { return@observe showCancelError(activity, it) }

        getViewModel().getLinkAjaResponse().observe(this) { return@observe handleLinkAjaResponse(activity, it) }
        getViewModel().getLinkAjaState().observe(this) { return@observe handleLoadingDialog(activity, it) }
        getViewModel().getLinkAjaMessage().observe(this) { return@observe showLinkAjaError(activity, it) }
    }

    private fun onPremiumResponse(activity: TaniaPremiumActivity, premiumResponse: PremiumResponse?)
    {
        // onPurchasesUpdated() and onLinkAjaItemSelected() clear this flag, so a premium response
        // to a purchase does not start the user fetch.
        if (activity.purchasePending)
        {
            // Fetching the user drives getUserState(), whose DONE state ends the cancel flow in
            // handleCancelState().
            activity.userModel?.userInfo?.id?.let { activity.getViewModel().fetchUser(it) }
        }
    }

    private fun handleLoadingDialog(activity: TaniaPremiumActivity, state: State?)
    {
        when (state)
        {
            State.LOADING -> activity.getLoadingDialog()?.show()
            // DONE and ERROR both dismiss the dialog; other states, including null, leave it as it
            // is.
            State.DONE, State.ERROR -> activity.getLoadingDialog()?.dismiss()
            else ->
            {
            }
        }
    }

    private fun logMessage(message: String?)
    {
        Logger.log(message)
    }

    private fun logError(message: String?)
    {
        Logger.log(message)
    }

    private fun handleCancelState(activity: TaniaPremiumActivity, state: State?)
    {
        when (state)
        {
            State.LOADING -> activity.getLoadingDialog()?.show()
            // DONE restarts NavigationActivity in a cleared task with the "subscription_cancelled"
            // marker, then closes this screen.
            State.DONE ->
            {
                activity.getLoadingDialog()?.dismiss()

                val intent = Intent(activity, NavigationActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtra("success", "subscription_cancelled")
                activity.startActivity(intent)
                activity.finish()
            }
            State.ERROR -> activity.getLoadingDialog()?.dismiss()
            else ->
            {
            }
        }
    }

    private fun showCancelError(activity: TaniaPremiumActivity, message: String?)
    {
        // The snackbar is anchored to the main button; the raw message goes only to the log.
        ToastHelper.showSnackbar(activity.binding.root, "Pembatalan langganan gagal", activity.binding.tvBtnFreeTrial)
        Logger.log(message)
    }

    private fun showLinkAjaError(activity: TaniaPremiumActivity, message: String?)
    {
        ToastHelper.showSnackbar(activity.binding.root, "Pembayaran melalui LinkAja gagal", activity.binding.tvBtnFreeTrial)
        Logger.log(message)
    }

    private fun handleLinkAjaResponse(activity: TaniaPremiumActivity, linkAjaResponse: LinkAjaResponse)
    {
        Logger.info("ProcessLinkAja: $linkAjaResponse")
        // Stores "process" so that showLinkAjaProcessingState() shows the pending notice the next
        // time a non-premium user opens this screen.
        activity.userPreferences.setPaymentStatus("process")
        val intent = Intent(activity, NavigationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
        // The app link is opened after this screen has started finishing, on top of the fresh
        // NavigationActivity task.
        val urlIntent = Intent("android.intent.action.VIEW", Uri.parse(linkAjaResponse.applink))
        activity.startActivity(urlIntent)
    }

    // DONE means the backend accepted the purchase. The token stored in billingRequest by onPurchasesUpdated() is
    // then acknowledged.
    private fun handlePurchaseState(activity: TaniaPremiumActivity, state: State?)
    {
        when (state)
        {
            State.LOADING -> activity.getLoadingDialog()?.show()
            State.DONE ->
            {
                activity.getLoadingDialog()?.dismiss()
                // launchBillingFlow() sends the acknowledgement, and onAckResult() finishes the
                // screen once it succeeds.
                activity.launchBillingFlow(activity.billingRequest.purchaseToken)
            }
            State.ERROR -> activity.getLoadingDialog()?.dismiss()
            else ->
            {
            }
        }
    }

    private fun showPaymentBottomSheet()
    {
        val activity = this
        // The sheet gets the offers and payment methods from subscriptionModel; its indexes match
        // skuDetailsList because both lists were filled in the same sorted order.
        val bottomSubcription = PremiumBottomSheet.newInstance(subscriptionModel, isTrial)
        bottomSubcription.setListener(object : PremiumBottomSheet.SubscriptionListener
        {
            override fun onPlayStoreItemSelected(index: Int)
            {
                // Setting selectedSku first makes the following launchPurchase() start the Play
                // flow instead of reopening this sheet.
                activity.selectedSku = activity.skuDetailsList[index]
                activity.launchPurchase()
            }

            override fun onLinkAjaItemSelected(index: Int)
            {
                // A fresh request, so no product id or token from an earlier Play attempt carries
                // over.
                activity.billingRequest = BillingRequest()
                activity.billingRequest.type = "linkaja"
                activity.userModel?.userInfo?.id?.let { activity.billingRequest.userId = it }
                val period: Int? = activity.subscriptionModel.subscriptions?.get(index)?.period
                val timeFrame: Int? = activity.subscriptionModel.subscriptions?.get(index)?.timeFrame
                // A missing period or time frame becomes an empty string; the unit is sent as the
                // lowercase DurationUnit enum name.
                activity.billingRequest.timeFrame = period?.toString() ?: ""
                activity.billingRequest.timeFrameFormat = timeFrame?.let { DurationUnit.fromValue(it).name.lowercase(Locale.ROOT) } ?: ""
                val promo = activity.getViewModel().getPromo()
                if (promo != null)
                {
                    activity.billingRequest.promoCode = promo.code
                    // The price is in whole units: micros divided by 1,000,000, minus a percentage
                    // discount, all in integer math. Example: 49,000,000,000 micros is 49,000; a
                    // 20 discount gives 49,000*20/100 = 9,800, so the price sent is "39200".
                    val priceWithDiscount = ((activity.skuDetailsList[index].priceAmountMicros /
                            1000000) * promo.discount!!) /
                            100
                    activity.billingRequest.price =
                        ((activity.skuDetailsList[index].priceAmountMicros / 1000000) - priceWithDiscount).toString()
                } else
                {
                    activity.billingRequest.promoCode = ""
                    activity.billingRequest.price = (activity.skuDetailsList[index].priceAmountMicros / 1000000).toString()
                }
                // Cleared so that the premium-side observers do not take this payment for a
                // cancellation.
                activity.purchasePending = false
                activity.getViewModel().requestLinkAja(activity.billingRequest)
            }

            override fun onPromoApplied(promo: PromoCode.Promo?)
            {
                // The promo is kept in the view model and read back by onLinkAjaItemSelected().
                activity.getViewModel().setPromo(promo)
            }
        })
        bottomSubcription.show(supportFragmentManager, "PremiumPaymentBottomDialog")
    }

    fun getLoadingDialog(): LoadingDialog? = loadingDialog

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        val itemID = item.itemId
        val i = android.R.id.home
        // The toolbar's up button closes this screen; other items get the default handling.
        if (itemID == i)
        {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setSubtitleAndButton(subtitle: String, button: String)
    {
        binding.tvBtnFreeTrial.text = button
        binding.tvSubtitle.text = subtitle
    }

    // Sets subtitle, button text and visibility from the stored premium flag and premiumInfo.
    // Premium users branch first on payment method ("redeem-code", "linkaja" or anything else),
    // then on subscriptionStatus. Non-premium users see the price block and the comparison link
    // instead.
    private fun updateSubscriptionUi()
    {
        if (userPreferences.getBoolean(userPreferences.premiumKey))
        {
            binding.llWarningAccountTypeComparison.visibility = View.GONE
            binding.rlPrice.visibility = View.GONE
            binding.tvSubtitle.typeface = Typeface.DEFAULT_BOLD
            // The premium branch hides the price, the comparison warning and the redeem button;
            // the redeem-code grace period shows the redeem button again.
            binding.layoutAboutTaniaBottom.btnRedeemCode.visibility = View.GONE

            var subtitle: String = ""
            var button: String = ""

            when (premiumInfo!!.method)
            {
                "redeem-code" ->
                {
                    subtitle = getString(R.string.subscription_subtitle_in_subscription_until)
                    subtitle = subtitle.replace(
                        "_date_",
                        FormattedDate(premiumInfo!!.premiumEnd.toString(), applicationContext)
                    )
                    button = getString(R.string.subscription_button_cancel_subscription)
                    // This first set is overwritten by the call after the when, because every
                    // redeem-code status assigns subtitle and button again.
                    setSubtitleAndButton(subtitle, button)

                    when (premiumInfo!!.subscriptionStatus)
                    {
                        "grace_period" ->
                        {
                            binding.rlFreeTrial.visibility = View.VISIBLE
                            binding.layoutAboutTaniaBottom.btnRedeemCode.visibility = View.VISIBLE

                            // The grace deadline is premiumEnd plus the grace days in
                            // milliseconds, with toLong() first so the product is computed as
                            // Long. Example: 3 days adds 3*24*3600*1000 = 259,200,000.
                            val graceDeadline: Long = premiumInfo!!.gracePeriodDay.toLong() * 24 * 3600 * 1000 + premiumInfo!!.premiumEnd

                            subtitle = getString(R.string.subscription_subtitle_grace_period)
                            subtitle += ' '
                            subtitle += FormattedDate("$graceDeadline", applicationContext)
                            subtitle += ' '
                            subtitle += getString(R.string.subscription_subtitle_grace_period_continue)
                            button = getString(R.string.subscription_button_continue_subscription)
                        }
                        "cancel" ->
                        {
                            subtitle = getString(R.string.subscription_subtitle_after_cancel)
                            subtitle += ' '
                            subtitle += FormattedDate("${premiumInfo!!.premiumEnd}", applicationContext)
                            subtitle += '.'
                            button = getString(R.string.subscription_button_continue_subscription)
                        }
                        else ->
                        {
                            subtitle = getString(R.string.subscription_subtitle_in_subscription_redeem_code)
                            button = getString(R.string.subscription_button_after_redeem_code)
                        }
                    }
                }
                "linkaja" ->
                {
                    subtitle = getString(R.string.subscription_subtitle_in_subscription_until)
                    subtitle = subtitle.replace(
                        "_date_",
                        FormattedDate(premiumInfo!!.premiumEnd.toString(), applicationContext)
                    )
                    button = getString(R.string.subscription_button_cancel_subscription)
                    setSubtitleAndButton(subtitle, button)

                    when (premiumInfo!!.subscriptionStatus)
                    {
                        "grace_period_linkaja" ->
                        {
                            val graceDeadline: Long = premiumInfo!!.gracePeriodDay.toLong() * 24 * 3600 * 1000 + premiumInfo!!.premiumEnd
                            subtitle = getString(R.string.subscription_subtitle_grace_period)
                            subtitle += ' '
                            subtitle += FormattedDate("$graceDeadline", applicationContext)
                            subtitle += ' '
                            subtitle += getString(R.string.subscription_subtitle_grace_period_continue)
                            button = getString(R.string.subscription_button_cancel_subscription)
                        }
                        "on_hold" ->
                        {
                            subtitle = getString(R.string.subscription_status_on_hold)
                            button = getString(R.string.subscription_button_continue_subscription)
                        }
                        "cancel" ->
                        {
                            subtitle = getString(R.string.subscription_subtitle_after_cancel)
                            subtitle += ' '
                            subtitle += FormattedDate("${premiumInfo!!.premiumEnd}", applicationContext)
                            subtitle += '.'
                            button = getString(R.string.subscription_button_continue_subscription)
                        }
                        else ->
                        {
                            // Any other status shows the plain cancel-subscription state, and the
                            // return skips the shared setter below.
                            showCancelSubscriptionState()
                            return
                        }
                    }
                }
                else ->
                {
                    subtitle = getString(R.string.subscription_subtitle_in_subscription)
                    button = getString(R.string.subscription_button_cancel_subscription)
                    setSubtitleAndButton(subtitle, button)

                    when (premiumInfo!!.subscriptionStatus)
                    {
                        "grace_period" ->
                        {
                            val graceDeadline: Long = premiumInfo!!.gracePeriodDay.toLong() * 24 * 3600 * 1000 + premiumInfo!!.premiumEnd

                            subtitle = getString(R.string.subscription_subtitle_grace_period)
                            subtitle += ' '
                            subtitle += FormattedDate("$graceDeadline", applicationContext)
                            subtitle += ' '
                            subtitle += getString(R.string.subscription_subtitle_grace_period_continue)
                            button = getString(R.string.subscription_button_cancel_subscription)
                        }
                        "on_hold" ->
                        {
                            subtitle = getString(R.string.subscription_status_on_hold)
                            button = getString(R.string.subscription_button_continue_subscription)
                        }
                        "cancel" ->
                        {
                            subtitle = getString(R.string.subscription_subtitle_after_cancel)
                            subtitle += ' '
                            subtitle += FormattedDate("${premiumInfo!!.premiumEnd}", applicationContext)
                            subtitle += '.'
                            button = getString(R.string.subscription_button_continue_subscription)
                        }
                        else ->
                        {
                            showCancelSubscriptionState()
                            return
                        }
                    }
                }
            }

            // Applies the final texts for the branches that did not return early.
            setSubtitleAndButton(subtitle, button)
            binding.tvSubtitle.typeface = Typeface.DEFAULT_BOLD
        } else
        {
            binding.llWarningAccountTypeComparison.visibility = View.VISIBLE
            binding.rlPrice.visibility = View.VISIBLE
            // Replaces the no-op handler set in setupListeners(); an OK result from the comparison
            // screen then starts a purchase.
            binding.tvAccountTypeComparison.setOnClickListener { openComparison(this, it) }

            var subtitle = ""
            var button = ""

            // Both branches share the same subtitle; only the button text differs for returning
            // subscribers.
            if (premiumInfo!!.previousSubscribe)
            {
                subtitle = getString(R.string.subscription_subtitle_first_subscription)
                button = getString(R.string.subscription_button_continue_subscription)
            } else
            {
                subtitle = getString(R.string.subscription_subtitle_first_subscription)
                button = getString(R.string.subscription_button_first_subscription)
            }

            setSubtitleAndButton(subtitle, button)

            //PAYMENT STATUS
            showLinkAjaProcessingState()
        }
    }

    private fun showLinkAjaProcessingState()
    {
        // "process" is stored by handleLinkAjaResponse(). While it holds, the pending notice
        // replaces the subtitle and the price block is hidden. Only the non-premium branch calls
        // this.
        if (userPreferences.getPaymentStatus() == "process")
        {
            binding.tvSubtitle.text =
                "Pengajuan langgananmu melalui LinkAja sedang diproses. Jika pembayaranmu gagal, silakan ulangi pembelian."
            binding.rlPrice.visibility = View.GONE
        }
    }

    private fun showCancelSubscriptionState()
    {
        // Used for statuses that the "linkaja" and other-method branches do not match.
        binding.tvBtnFreeTrial.text = getString(R.string.subscription_button_cancel_subscription)
        binding.tvSubtitle.text = getString(R.string.subscription_subtitle_in_subscription)
        binding.tvSubtitle.typeface = Typeface.DEFAULT_BOLD
    }

    private fun openComparison(activity: TaniaPremiumActivity, view: View)
    {
        // Request code 1 is the one onActivityResult() checks.
        activity.startActivityForResult(TaniaPremiumComparisonActivity.createIntent(activity), 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1)
        {
            // Only RESULT_OK from the comparison screen starts a purchase; any other result does
            // nothing beyond the superclass call.
            if (resultCode == RESULT_OK)
            {
                launchPurchase()
            }
        }
    }

    private fun setupBillingClient()
    {
        // With this activity as listener, purchase updates arrive in onPurchasesUpdated().
        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // The connection is asynchronous; SKU details are queried only after setup reports OK, and
        // a disconnect is only logged.
        billingClient!!.startConnection(object : BillingClientStateListener
        {
            override fun onBillingSetupFinished(billingResult: BillingResult)
            {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                {
                    Logger.info("billingResult.responseCode == BillingClient.BillingResponseCode.OK")
                    queryPurchases()
                }
                else
                {
                    Logger.info("${billingResult.responseCode} | ${billingResult.debugMessage}")
                }
                Logger.info("onBillingSetupFinished")
            }

            override fun onBillingServiceDisconnected()
            {
                Logger.log("onBillingServiceDisconnected")
            }
        })
    }

    fun isExpanded(): Boolean
    {
        return isExpanded
    }

    // Opens or closes the bottom section. The arrow is rotated to 90 degrees when open and back to
    // 0 when closed, and isExpanded is kept in step.
    private fun toggleExpanded()
    {
        if (isExpanded())
        {
            binding.layoutAboutTaniaBottom.layoutExpandContent.visibility = View.GONE
            binding.layoutAboutTaniaBottom.ivExpandArrow.rotation = 0.toFloat()
            setExpanded(false)
        } else
        {
            binding.layoutAboutTaniaBottom.layoutExpandContent.visibility = View.VISIBLE
            binding.layoutAboutTaniaBottom.ivExpandArrow.rotation = 90.toFloat()
            setExpanded(true)
        }
    }

    fun setExpanded(expanded: Boolean)
    {
        isExpanded = expanded
    }


    // Without selectedSku this opens the payment sheet, whose Play choice sets selectedSku and
    // calls back here. With it, the Play flow starts, and its result arrives in
    // onPurchasesUpdated(). Nothing happens before the client exists, and exceptions are only
    // logged.
    fun launchPurchase()
    {
        if (billingClient != null)
        {
            if (selectedSku != null)
            {
                try
                {
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(selectedSku!!)
                        .build()
                    billingClient!!.launchBillingFlow(this, billingFlowParams)
                } catch (e: Exception)
                {
                    Logger.logException(e)
                }
            } else
            {
                showPaymentBottomSheet()
            }
        }
    }

    // Queries subscription SKU details for skuIds (not existing purchases); the response goes to
    // onSkuDetailsResponse(). It does nothing when skuIds is empty or the client is not ready.
    fun queryPurchases()
    {
        if (skuIds.isNotEmpty() && billingClient!!.isReady)
        {
            val skuDetailsParams = SkuDetailsParams.newBuilder()
                .setSkusList(skuIds)
                .setType(BillingClient.SkuType.SUBS)
                .build()
            billingClient!!.querySkuDetailsAsync(skuDetailsParams) { billingR, s ->
                onSkuDetailsResponse(
                    this,
                    billingR,
                    s
                )
            }
        }
    }

    // Confirming sets purchasePending before fetchPremium(). The premium response then triggers
    // fetchUser(), and handleCancelState() completes the cancellation. The request is sent only
    // when the user id is known.
    fun showCancelDialog()
    {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_simple_choice)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnPositive = dialog.findViewById<Button>(R.id.btnPositive)!!
        val btnNegative = dialog.findViewById<Button>(R.id.btnNegative)!!
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)!!
        val tvSubtitle = dialog.findViewById<TextView>(R.id.tvSubtitle)!!

        btnPositive.text = getString(R.string.subscription_cancel_positive)
        btnNegative.text = getString(R.string.subscription_cancel_negative)
        tvTitle.text = getString(R.string.subscription_cancel_title)
        tvSubtitle.text = getString(R.string.subscription_cancel_subtitle)

        btnPositive.setOnClickListener(object : ClickListener()
        {
            override fun onSingleClick(v: View)
            {
                dialog.dismiss()
                getLoadingDialog()!!.show()
                purchasePending = true
                userModel?.userInfo?.id?.let {
                    getViewModel().fetchPremium(
                        priceFormatter.getLatitude().toString(),
                        priceFormatter.getLongitude().toString(),
                        it
                    )
                }
            }
        })

        // The negative button only closes the dialog.
        ViewClickBinder.bind(btnNegative) { dialog.dismiss() }

        dialog.show()
    }

    // Only the first purchase in the list is used. On response code 0 (OK), its token is saved in
    // preferences and sent to the backend as a "google" BillingRequest, and acknowledgement waits
    // for the view model's DONE state. Any other code clears selectedSku, so the next tap reopens
    // the payment sheet.
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?)
    {
        if (billingResult.responseCode == 0)
        {
            val sharedPrefManager = SharedPrefManager(this)
            // onAckResult() clears this saved token after a successful acknowledgement.
            sharedPrefManager.putString(sharedPrefManager.purchaseTokenKey, list?.get(0)?.purchaseToken)
            Logger.debug("Purchase token received")

            billingRequest = BillingRequest()
            billingRequest.productId = list?.get(0)?.sku!!
            userModel?.userInfo?.id?.let { billingRequest.userId = it }
            billingRequest.type = "google"
            billingRequest.purchaseToken = list!![0].purchaseToken

            // Cleared so that the premium response to this request is not taken as part of the
            // cancel flow.
            purchasePending = false
            getViewModel().requestPremium(billingRequest)
        } else
            selectedSku = null
    }

    private fun launchBillingFlow(purchaseToken: String?)
    {
        // Acknowledges the given purchase token; an exception inside the try, including a null
        // token, is only logged.
        if (billingClient != null)
        {
            try
            {
                val activity = this
                val purchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchaseToken!!)
                    .build()
                billingClient!!.acknowledgePurchase(purchaseParams) { billingResult ->
                    onAckResult(
                        activity,
                        billingResult
                    )
                }
            } catch (e: Exception)
            {
                Logger.logException(e)
            }
        }
    }

    private fun onAckResult(activity: TaniaPremiumActivity, billingResult: BillingResult)
    {
        // The dialog is dismissed whatever the result; a failed acknowledgement is only logged,
        // and the user stays on this screen.
        activity.getLoadingDialog()!!.dismiss()
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK)
        {
            Logger.info("${billingResult.responseCode} | ${billingResult.debugMessage}")
            return
        }
        Logger.debug("Success Ack Token")
        val sharedPrefManager = SharedPrefManager(activity)
        // On success, the premium flag used by updateSubscriptionUi() and the toolbar is set, the
        // saved token is cleared, and the app restarts at NavigationActivity with the
        // "subscription" marker.
        sharedPrefManager.putBoolean(sharedPrefManager.premiumKey, true)
        sharedPrefManager.putString(sharedPrefManager.purchaseTokenKey, "")
        val intent = Intent(activity, NavigationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("success", "subscription")
        activity.startActivity(intent)
        activity.finish()
    }
}
