/*
 * Hosts five bottom-navigation tabs as fragments that are created on first use and then shown or
 * hidden, never replaced, so each tab keeps its state. Around the tabs it runs account
 * housekeeping: FCM token registration, update checks from remote config, a weekly Glide cache
 * purge, location-settings checks and deep-link routing. The subscription path runs from onStart
 * through queryPurchases and postBillingRequest to the view model. A DONE billing state then
 * acknowledges the purchase, and restartAfterSubscription relaunches the activity as premium.
 * prefs and userSessionManager are shared by most methods and stay null until initViews assigns
 * them, and observeViewModel needs binding from initBinding.
 */
package com.welnovel.drtania.mvvm.feature

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.bumptech.glide.Glide
import com.welnovel.drtania.R
import com.welnovel.drtania.model.firebasemessaging.SendRefreshTokenFcmModel
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.billing.BillingRequest
import com.welnovel.drtania.mvvm.data.models.billing.PremiumResponse
import com.welnovel.drtania.mvvm.feature.community.CommunityPageFragment
import com.welnovel.drtania.mvvm.feature.old.FailedDialogActivity
import com.welnovel.drtania.mvvm.feature.old.SuccessDialogActivity
import com.welnovel.drtania.mvvm.feature.profile.password.VerificationPage
import com.welnovel.drtania.mvvm.feature.updatenotification.UpdateNotificationActivity
import app.home.HomePageFragment
import inbox.InboxFragment
import torviria.home.LandHomeFragment
import account.viewmodel.ProfileFragment
import viewmodel2.AccountViewModel
import app.binding.ActivityNavigationBinding
import app.camera.viewfinder.SharedPrefManager
import session.UserSessionStore
import base.BaseActivity
import app.photo.GpsTracker
import app.photo.ToastHelper as AppUtils
import logging.Logger
import java.lang.reflect.Type
import java.util.Date
import java.util.concurrent.TimeUnit

class NavigationActivity : BaseActivity(), PurchasesUpdatedListener {
    private var remoteConfig: FirebaseRemoteConfig? = null
    private var analytics: FirebaseAnalytics? = null
    private var prefs: SharedPrefManager? = null
    private var userSessionManager: UserSessionStore? = null
    private var billingClient: BillingClient? = null
    /**
     * Lists of subscription SKU strings parsed from remote config in initViews; queryPurchases
     * dereferences both with !!, so they must be non-null by then.
     */
    private var subscriptionItems: List<String>? = null
    private var subscriptionItemsTrial: List<String>? = null
    /**
     * Badge views added to navigation items at runtime; warningBadge doubles as the flag that a
     * warning badge is currently attached.
     */
    private var notificationBadge: View? = null
    private var warningBadge: View? = null
    private var unreadMessageView: TextView? = null
    private var locationListener: LocationResultListener? = null
    private var permissionListener: PermissionResultListener? = null
    private var homeFragment: HomePageFragment? = null
    private var communityFragment: CommunityPageFragment? = null
    private var messageFragment: InboxFragment? = null
    private var profileFragment: ProfileFragment? = null
    private var torviRiaFragment: LandHomeFragment? = null
    private lateinit var binding: ActivityNavigationBinding
    private var gpsTracker: GpsTracker? = null
    private val viewModel: AccountViewModel by viewModels()
    /**
     * Set by queryPurchases to the SKU it is checking and read by postBillingRequest, so a request
     * always carries the SKU that matched last.
     */
    private var skuId: String = ""
    /**
     * Starts at -1 so the first selectTab call, even for tab 0, passes the it != currentTab guard
     * and builds a fragment.
     */
    private var currentTab: Int = -1
    /**
     * Filled by loadUserId; stays empty until a stored user is loaded, and postBillingRequest then
     * sends an empty id.
     */
    private var userId: String? = ""

    /**
     * Asynchronous: the token arrives later in handleFcmToken, and only a success listener is
     * attached, so a failed lookup does nothing.
     */
    private fun fetchFcmToken() {
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { handleFcmToken(it) }
    }

    private fun handleFcmToken(instanceIdResult: InstanceIdResult) {
        val refreshToken = instanceIdResult.token
        // The token is stored locally whether or not a user is signed in.
        prefs?.saveString(prefs?.KEY_FCM_TOKEN, refreshToken)

        val tokenModel = SendRefreshTokenFcmModel()
        tokenModel.userId = prefs?.getString(prefs?.KEY_USER_ID)
        tokenModel.refreshToken = refreshToken

        // The device is registered with the backend only when a stored user with an id exists;
        // otherwise the token is only saved in prefs.
        userSessionManager?.loadUser(this)?.first?.userInfo?.id?.let { id ->
            viewModel.registerDevice(id, refreshToken)
        }
    }

    /**
     * The result comes back through the billingState and billingMessage observers set in
     * loadInitialData; a missing token or user id is sent as an empty string.
     */
    private fun postBillingRequest() {
        val purchaseToken = prefs?.getString(prefs?.KEY_PURCHASE_TOKEN) ?: ""
        viewModel.requestBilling(BillingRequest("google", userId.orEmpty(), skuId, purchaseToken))
    }

    private fun addNotificationBadge() {
        // Assumes the first child of navView is the menu view and the fifth item sits at index 3;
        // the badge is inflated without attaching and then added by hand.
        val menuView = binding.navView.getChildAt(0) as BottomNavigationMenuView
        val itemView = menuView.getChildAt(3) as BottomNavigationItemView
        notificationBadge = LayoutInflater.from(this).inflate(R.layout.view_notification_badge, menuView, false)
        itemView.addView(notificationBadge)
        // Called once from observeViewModel; calling it again would add a second badge and repoint
        // unreadMessageView at the new one.
        unreadMessageView = notificationBadge?.findViewById<TextView>(R.id.tvTotalUnreadMessage)
    }

    /**
     * Runs on every onResume and is idempotent: it adds the badge only when none is attached and
     * removes it when the state changes.
     */
    private fun addWarningBadge() {
        val model = userSessionManager?.loadUser(this)?.first
        val emailVerified = model?.userInfo?.isEmailVerified
        // The profile tab gets a warning badge while the e-mail is unverified
        val menuView = binding.navView.getChildAt(0) as BottomNavigationMenuView
        val itemView = menuView.getChildAt(4) as BottomNavigationItemView
        // Only an explicit false adds the badge; true or null (no stored user) takes the else
        // branch and removes any existing badge.
        if (emailVerified != null && !emailVerified) {
            if (warningBadge == null) {
                warningBadge = LayoutInflater.from(this).inflate(R.layout.view_warning_badge, menuView, false)
                itemView.addView(warningBadge)
            }
        } else if (warningBadge != null) {
            itemView.removeView(warningBadge)
            warningBadge = null
        }
    }

    /**
     * Null values from the LiveData are ignored; the text is both toasted and logged.
     */
    private fun showToastMessage(it: String?) {
        if (it != null) {
            AppUtils.showToast(this, it)
            Logger.d(it)
        }
    }

    /**
     * Shows premium errors the same way as billing messages, as a toast plus a log line.
     */
    private fun showDialogMessage(it: String?) {
        if (it != null) {
            AppUtils.showToast(this, it)
            Logger.d(it)
        }
    }

    private fun logMessage(it: String?) {
        if (it != null) {
            Logger.d(it)
        }
    }

    /**
     * Only DONE triggers work: the backend accepted the purchase, so it is now acknowledged with
     * the token saved in prefs.
     */
    private fun handleBillingState(it: State?) {
        if (it != null) {
            when (it) {
                State.DONE -> {
                    val sharedPref = prefs ?: return
                    val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(sharedPref.getString(sharedPref.KEY_PURCHASE_TOKEN))
                        .build()
                    val listener = AcknowledgePurchaseResponseListener { result -> restartAfterSubscription(result) }
                    // billingClient is set only by queryPurchases, so a DONE state is expected
                    // only after that call has run.
                    billingClient!!.acknowledgePurchase(params, listener)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Runs when the acknowledgement finishes; the BillingResult is not inspected.
     */
    private fun restartAfterSubscription(it: BillingResult) {
        prefs!!.saveBoolean(prefs!!.KEY_PREMIUM, true)
        // Clearing the token stops onStart from calling queryPurchases again, because it checks
        // for a non-empty token.
        prefs!!.saveString(prefs!!.KEY_PURCHASE_TOKEN, "")
        val intent = Intent(this, NavigationActivity::class.java)
        intent.addFlags(268468224)
        // handleIntentExtras in the new instance reads this "success" extra and opens
        // SuccessDialogActivity.
        intent.putExtra("success", "subscription")
        startActivity(intent)
        finish()
    }

    /**
     * Syncs the backend's premium state into prefs and the stored user, then refreshes any tabs
     * already created.
     */
    private fun applyPremiumResponse(it: PremiumResponse) {
        val sharedPref = prefs ?: return
        val info = it.premiumInfo
        // Only the exact string "premium" sets the flag; any other status, including an empty one,
        // clears it.
        if (info.status == "premium") {
            sharedPref.saveBoolean(sharedPref.KEY_PREMIUM, true)
        } else {
            sharedPref.saveBoolean(sharedPref.KEY_PREMIUM, false)
        }

        val model = userSessionManager?.loadUser(this)?.first
        model?.userInfo?.totalPoint = it.totalPoint
        // Both point fields take totalPoint, so they stay equal after each premium response.
        model?.userInfo?.point = it.totalPoint
        model?.userInfo?.premiumInfo = info

        // A local status of "process" is kept, so an in-progress purchase is not overwritten by
        // the server's current status.
        if (sharedPref.getSubscriptionStatus() != "process") {
            sharedPref.saveSubscriptionStatus(info.subscriptionStatus)
        }

        // The stored user is cleared and re-saved to persist the edits; with no stored user, the
        // clear leaves none.
        userSessionManager?.clearUser(this)
        if (model != null) {
            userSessionManager?.saveUser(this, model)
        }

        getProfileFragment()?.updateProfile()
        getHomeFragment()?.refreshUserState()
    }

    // Tabs: 0 home, 1 land management, 2 community, 3 messages, 4 profile
    private fun selectTab(it: Int) {
        if (it != currentTab) {
            currentTab = it
            val ft = supportFragmentManager.beginTransaction()
            // Runs after currentTab is updated, so the reported screen name matches the tab being
            // opened.
            reportScreen()
            if (it == 0) {
                if (homeFragment == null) {
                    homeFragment = HomePageFragment()
                    ft.add(R.id.navigation_frame_layout, homeFragment!!)
                }
                homeFragment?.let { fragment -> ft.show(fragment) }
                communityFragment?.let { fragment -> ft.hide(fragment) }
                messageFragment?.let { fragment -> ft.hide(fragment) }
                profileFragment?.let { fragment -> ft.hide(fragment) }
                torviRiaFragment?.let { fragment -> ft.hide(fragment) }
            } else if (it == 1) {
                if (torviRiaFragment == null) {
                    torviRiaFragment = LandHomeFragment()
                    ft.add(R.id.navigation_frame_layout, torviRiaFragment!!)
                }
                torviRiaFragment?.let { fragment -> ft.show(fragment) }
                homeFragment?.let { fragment -> ft.hide(fragment) }
                communityFragment?.let { fragment -> ft.hide(fragment) }
                messageFragment?.let { fragment -> ft.hide(fragment) }
                profileFragment?.let { fragment -> ft.hide(fragment) }
            } else if (it == 2) {
                if (communityFragment == null) {
                    communityFragment = CommunityPageFragment()
                    ft.add(R.id.navigation_frame_layout, communityFragment!!)
                }
                communityFragment?.let { fragment -> ft.show(fragment) }
                homeFragment?.let { fragment -> ft.hide(fragment) }
                messageFragment?.let { fragment -> ft.hide(fragment) }
                profileFragment?.let { fragment -> ft.hide(fragment) }
                torviRiaFragment?.let { fragment -> ft.hide(fragment) }
            } else if (it == 3) {
                if (messageFragment == null) {
                    messageFragment = InboxFragment().apply {
                        // Unread counts from the inbox go straight to the badge on the navigation
                        // bar.
                        setUnreadListener(object : InboxFragment.OnUnreadCountListener {
                            override fun onUnreadCountChanged(count: Int) {
                                setUnreadCount(count)
                            }
                        })
                    }
                    ft.add(R.id.navigation_frame_layout, messageFragment!!)
                }
                messageFragment?.let { fragment -> ft.show(fragment) }
                homeFragment?.let { fragment -> ft.hide(fragment) }
                communityFragment?.let { fragment -> ft.hide(fragment) }
                profileFragment?.let { fragment -> ft.hide(fragment) }
                torviRiaFragment?.let { fragment -> ft.hide(fragment) }
            } else if (it == 4) {
                if (profileFragment == null) {
                    profileFragment = ProfileFragment()
                    ft.add(R.id.navigation_frame_layout, profileFragment!!)
                }
                profileFragment?.let { fragment -> ft.show(fragment) }
                homeFragment?.let { fragment -> ft.hide(fragment) }
                communityFragment?.let { fragment -> ft.hide(fragment) }
                messageFragment?.let { fragment -> ft.hide(fragment) }
                torviRiaFragment?.let { fragment -> ft.hide(fragment) }
            } else {
                homeFragment?.let { fragment -> ft.hide(fragment) }
                communityFragment?.let { fragment -> ft.hide(fragment) }
                messageFragment?.let { fragment -> ft.hide(fragment) }
                profileFragment?.let { fragment -> ft.hide(fragment) }
                torviRiaFragment?.let { fragment -> ft.hide(fragment) }
            }
            ft.commit()
        }
    }

    private fun reportScreen() {
        // The name is built from the tab index, for example tab 2 gives "Home-2", and -1 before
        // any tab is chosen.
        val screenName = "Home-$currentTab"
        analytics?.setCurrentScreen(this, screenName, null)
    }

    /**
     * Checks the device's location settings against a location request; the outcome goes to
     * onLocationSettingsSuccess or onLocationSettingsFailure, both bound to this activity's
     * lifecycle.
     */
    private fun requestLocationUpdates() {
        val locationRequest = LocationRequest.create()
        locationRequest.priority = 100
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
        task.addOnSuccessListener(this) { onLocationSettingsSuccess(it) }
        task.addOnFailureListener(this) { onLocationSettingsFailure(it) }
    }

    /**
     * Starts GPS tracking and notifies whichever listeners are set; onActivityResult repeats these
     * steps after the user fixes the settings.
     */
    private fun onLocationSettingsSuccess(locationSettingsResponse: LocationSettingsResponse) {
        gpsTracker?.startTracking(this)
        locationListener?.onSuccess()
        permissionListener?.onSuccess()
    }

    private fun onLocationSettingsFailure(e: Exception) {
        // Any other status code, or a failure that is not an ApiException, is not handled here.
        when ((e as ApiException).statusCode) {
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                try {
                    (e as ResolvableApiException).startResolutionForResult(this, 101)
                } catch (sendEx: IntentSender.SendIntentException) {
                    Logger.d("PendingIntent unable to execute request.")
                }
            }
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> Logger.e(e)
        }
    }

    /**
     * Hides the badge first, then shows it only for a count of 1 or more. Example: 0 or a negative
     * count stays hidden, while 5 shows "5".
     */
    private fun setUnreadCount(count: Int) {
        unreadMessageView?.visibility = View.GONE
        if (count >= 1) {
            unreadMessageView?.visibility = View.VISIBLE
            unreadMessageView?.text = count.toString()
        }
    }

    private fun refreshUnreadCount() {
        // Reset first so a logged-out user sees no badge; the stored count is applied only when
        // logged in.
        setUnreadCount(0)
        val sharedPref = prefs
        if (sharedPref != null && sharedPref.isLoggedIn()) {
            setUnreadCount(sharedPref.getInt(sharedPref.KEY_UNREAD_COUNT))
        }
    }

    /**
     * Creates a new BillingClient on each call and keeps it in billingClient so handleBillingState
     * can acknowledge later.
     */
    private fun queryPurchases() {
        val b = BillingClient.newBuilder(this).enablePendingPurchases().build()
        billingClient = b
        b.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Owned subscriptions are read only after setup reports a zero response code;
                // other results leave skuId and the backend untouched.
                if (billingResult.responseCode == 0) {
                    // For each regular SKU it queries owned subscriptions and posts a billing
                    // request for the first match, then breaks. The trial loop below then runs as
                    // well, so both lists can each send one request.
                    for (sku in subscriptionItems!!) {
                        skuId = sku
                        val result = b.queryPurchases(BillingClient.SkuType.SUBS)
                        // The SKU is among the subscriptions the account owns
                        if (result.purchasesList.any { it.sku == sku }) {
                            postBillingRequest()
                            break
                        }
                    }
                    for (sku in subscriptionItemsTrial!!) {
                        skuId = sku
                        val result = b.queryPurchases(BillingClient.SkuType.SUBS)
                        if (result.purchasesList.any { it.sku == sku }) {
                            postBillingRequest()
                            // Returns at the first owned trial SKU, so later trial SKUs are not
                            // checked.
                            return
                        }
                    }
                }
            }

            // A lost connection is not retried; the next onStart with a stored token creates a new
            // client.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Maps menu ids to tab indices; land management is tab 1 even though it is checked after
     * community. Unknown ids return false, so the bar does not mark them selected.
     */
    private fun onNavItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_item_beranda -> selectTab(0)
            R.id.nav_item_community -> selectTab(2)
            R.id.nav_item_land_management -> selectTab(1)
            R.id.nav_item_message -> selectTab(3)
            R.id.nav_item_profil -> selectTab(4)
            else -> return false
        }
        return true
    }

    /**
     * Logs the stored user as JSON and copies its id; if there is no user or loading throws,
     * userId keeps its previous value.
     */
    private fun loadUserId() {
        try {
            userSessionManager?.loadUser(this)?.first?.userInfo?.let { info ->
                Logger.i("Info User %s", Gson().toJson(info))
                userId = info.id
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Opens the update screen only when the remote version is higher than the installed
     * versionCode. Example: remote 42 against installed 40 opens it, while equal or lower does
     * nothing. Only "immediate" adds launch flags; every other type opens the same screen without
     * them.
     */
    private fun checkForUpdate(version: Int, type: String) {
        Logger.i("Version : $version")
        Logger.i("Type : $type")
        try {
            val versionCode = packageManager.getPackageInfo(packageName, 0).versionCode
            Logger.i("Version This App : $versionCode")
            if (version > versionCode) {
                val intent: Intent
                if (type == "immediate") {
                    intent = Intent(this, UpdateNotificationActivity::class.java)
                    intent.putExtra("notif", type)
                    intent.flags = 268468224
                } else {
                    intent = Intent(this, UpdateNotificationActivity::class.java)
                    intent.putExtra("notif", type)
                }
                startActivity(intent)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Routes the launching intent. A message request wins over community, and community over home;
     * setting selectedItemId keeps the bar in step with the tab chosen here.
     */
    private fun handleIntentExtras() {
        if (intent != null) {
            val goToMessage = intent.getBooleanExtra("gotomessage", false)
            val goToCommunity = intent.getBooleanExtra("gotocommunity", false)
            val premiumStatus = intent.getStringExtra("notif_premium_status")
            if (goToMessage) {
                selectTab(3)
                binding.navView.selectedItemId = R.id.nav_item_message
            } else if (goToCommunity) {
                selectTab(2)
                binding.navView.selectedItemId = R.id.nav_item_community
            } else {
                selectTab(0)
                binding.navView.selectedItemId = R.id.nav_item_beranda
            }

            if (premiumStatus != null) {
                // Unknown premium status strings map to null and open nothing.
                val statusIntent = when (premiumStatus) {
                    "purchased" -> Intent(this, SuccessDialogActivity::class.java).putExtra("success", "subscription")
                    "grace_period", "on_hold" -> Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/account/subscriptions")
                    )
                    "failed_transaction" -> Intent(this, FailedDialogActivity::class.java).putExtra("failed", "subscription")
                    else -> null
                }
                if (statusIntent != null) {
                    startActivity(statusIntent)
                }
            }
        } else {
            selectTab(0)
            binding.navView.selectedItemId = R.id.nav_item_beranda
        }

        // The success extra is checked apart from the tab routing, so a relaunch from
        // restartAfterSubscription still shows its dialog.
        try {
            val successDialog = intent.extras?.getString("success")
            Logger.i("Success Dialog : $successDialog")
            if (successDialog != null) {
                val intent = Intent(this, SuccessDialogActivity::class.java)
                intent.putExtra("success", successDialog)
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Memory is cleared on the calling thread and the disk cache on a new thread. The stored time
     * lets initViews skip the next purge for seven days.
     */
    private fun clearGlideCache() {
        Logger.i("ClearGlideCache")
        Glide.get(applicationContext).clearMemory()
        // The disk cache must be cleared off the main thread
        val r = Runnable { clearGlideDiskCache() }
        Thread(r).start()
        prefs?.saveLastClearGlideTime(Date().time)
    }

    private fun clearGlideDiskCache() {
        Glide.get(applicationContext).clearDiskCache()
    }

    /**
     * Runs on every onResume, so an intent that is still current is processed again each time the
     * activity resumes.
     */
    private fun handleDeepLink() {
        Logger.i("Intent Navigation: %s", intent.toString())
        val data = intent.data
        if (data != null) {
            Logger.i("Intent Applink: %s", data)
            Logger.i("Action: %s", intent.action)
            Logger.i("AppLink: %s", intent.data.toString())
            val host = data.host
            val path: CharSequence? = data.path
            // Only a non-empty path on the expected host counts. "/success" and "/linkaja/success"
            // open the success dialog, and any other path opens the failed dialog.
            if (path != null && path.length > 0 && host == "pay.vendor.example") {
                Logger.i("Applink Path: $path")
                val resultIntent: Intent
                val extraKey: String
                if (path != "/success" && path != "/linkaja/success") {
                    Logger.i("Failed Applink")
                    resultIntent = Intent(this, FailedDialogActivity::class.java)
                    extraKey = "failed"
                } else {
                    Logger.i("Success Applink")
                    resultIntent = Intent(this, SuccessDialogActivity::class.java)
                    extraKey = "success"
                }
                resultIntent.putExtra(extraKey, "payment_subscription")
                startActivity(resultIntent)
            }
        }

        try {
            val extras = intent.extras
            if (extras != null) {
                val userInfo = userSessionManager?.loadUser(this)?.first?.userInfo
                val sharedPref = prefs
                if (sharedPref != null && extras.getString("deeplink_type") != null) {
                    val deeplinkType = extras.getString("deeplink_type")
                    if (deeplinkType == "email-verification") {
                        val token = extras.getString("deeplink_param_token")
                        val email = extras.getString("deeplink_param_email")
                        Logger.i("Email : $email")
                        // Verification runs only for a logged-in user whose stored e-mail equals
                        // the link's e-mail and only when a token is present.
                        if (sharedPref.isLoggedIn() && userInfo != null && email == userInfo.email && token != null) {
                            viewModel.verifyEmail(email, token)
                        }
                    } else if (deeplinkType == "password-reset") {
                        val token = extras.getString("deeplink_param_token")
                        val email = extras.getString("deeplink_param_email")
                        Logger.i("Email : $email")
                        // A password reset goes to VerificationPage only when no one is logged in;
                        // a logged-in user is not redirected.
                        if (!sharedPref.isLoggedIn()) {
                            val intent = Intent(this, VerificationPage::class.java)
                            intent.putExtra("deeplink_type", "password-reset")
                            intent.putExtra("deeplink_param_email", email)
                            intent.putExtra("deeplink_param_token", token)
                            startActivity(intent)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getProfileFragment(): ProfileFragment? {
        return profileFragment
    }

    /**
     * A zero result goes on to the settings check. Any other value requests permission, and with a
     * null tracker neither call does anything.
     */
    fun checkLocationPermission() {
        if (gpsTracker?.checkPermission(this) != 0) {
            gpsTracker?.requestPermission(this)
        } else {
            requestLocationUpdates()
        }
    }

    /**
     * Setting selectedItemId fires the navigation listener, which calls selectTab; values outside
     * 0 to 4 are ignored.
     */
    fun selectBottomNavItem(whichMenu: Int) {
        when (whichMenu) {
            0 -> binding.navView.selectedItemId = R.id.nav_item_beranda
            1 -> binding.navView.selectedItemId = R.id.nav_item_land_management
            2 -> binding.navView.selectedItemId = R.id.nav_item_community
            3 -> binding.navView.selectedItemId = R.id.nav_item_message
            4 -> binding.navView.selectedItemId = R.id.nav_item_profil
        }
    }

    fun setPermissionListener(listener: PermissionResultListener?) {
        permissionListener = listener
    }

    /**
     * Creates the shared helpers that later methods rely on, then reads remote config right after
     * fetchAndActivate is called. The values read are those already active at that moment.
     */
    override fun initViews() {
        gpsTracker = GpsTracker.getInstance()
        analytics = FirebaseAnalytics.getInstance(this)
        prefs = SharedPrefManager(this)
        userSessionManager = UserSessionStore.getInstance()
        remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig?.fetchAndActivate()

        // A TypeToken subclass carries the List<String> type for Gson.
        val type: Type = SubscriptionListTypeToken().type
        subscriptionItems = Gson().fromJson(remoteConfig?.getString("subscription_items"), type)
        subscriptionItemsTrial = Gson().fromJson(remoteConfig?.getString("subscription_items_trial"), type)
        val version = remoteConfig?.getString("version")

        // Malformed or missing version JSON is caught, so the update check is skipped instead of
        // crashing setup.
        try {
            val data = Gson().fromJson(version, JsonObject::class.java)
            val versionCode = data.get("version").asInt
            val updateType: String = data.get("type").asString
            checkForUpdate(versionCode, updateType)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val sharedPref = prefs
        if (sharedPref != null) {
            val lastClearTime = sharedPref.getLastGlideClearTime()
            val elapsed = Date().time - lastClearTime
            // Purges on first run (no stored time) or once seven whole days have passed. Example:
            // 8 days since the last purge gives 8 from toDays, so the cache is cleared.
            if (lastClearTime == 0L || TimeUnit.MILLISECONDS.toDays(elapsed) >= 7L) {
                clearGlideCache()
            }
        }
    }

    override fun initBinding() {
        binding = ActivityNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Each observer is tied to this activity's lifecycle, so updates arrive only while it is
     * active.
     */
    override fun loadInitialData() {
        viewModel.billingMessage.observe(this) { showToastMessage(it) }
        viewModel.billingState.observe(this) { handleBillingState(it) }
        viewModel.premiumResponse.observe(this) { applyPremiumResponse(it) }
        viewModel.premiumError.observe(this) { showDialogMessage(it) }
        viewModel.deviceTokenResult.observe(this) { logMessage(it) }
    }

    override fun observeViewModel() {
        AppUtils.setStatusBar(this)
        // The listener is attached before selectedItemId is set, so that assignment already opens
        // tab 0 through selectTab.
        binding.navView.setOnNavigationItemSelectedListener { onNavItemSelected(it) }
        binding.navView.selectedItemId = R.id.nav_item_beranda
        addNotificationBadge()
        refreshUnreadCount()
        fetchFcmToken()
        // Runs after the home tab is selected, so it can switch to another tab; selectTab ignores
        // a repeat of the same tab.
        handleIntentExtras()
    }

    /**
     * Handles the return from the location-settings resolution dialog; on success it repeats the
     * steps of onLocationSettingsSuccess.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == -1 && requestCode == 101) {
            gpsTracker?.startTracking(this)
            locationListener?.onSuccess()
            permissionListener?.onSuccess()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101) {
            // A zero entry anywhere in grantResults is taken as granted; the choice is saved in
            // prefs either way.
            val granted = grantResults.contains(0)
            if (granted) {
                requestLocationUpdates()
                prefs?.setLocationPermission(true)
            } else {
                prefs?.setLocationPermission(false)
                locationListener?.onFailure()
                permissionListener?.onFailure()
            }
        }
    }

    /**
     * prefs!! requires initViews to have run; each resume reloads messages and refreshes the
     * profile, home and warning badge state.
     */
    override fun onResume() {
        super.onResume()
        reportScreen()
        if (prefs!!.isLoggedIn()) {
            val userInfo = userSessionManager?.loadUser(this)?.first?.userInfo
            if (userInfo != null) {
                viewModel.loadMessages(userInfo.id)
                userInfo.premiumInfo.questionQuota
            }
        }
        profileFragment?.updateProfile()
        homeFragment?.refreshUserState()
        addWarningBadge()
        handleDeepLink()
    }

    override fun onStart() {
        super.onStart()
        // Premium data and owned purchases are loaded only when location permission is granted and
        // the user is logged in.
        if (gpsTracker?.checkPermission(this) == 0) {
            gpsTracker?.startTracking(this)
            val sharedPref = prefs
            if (sharedPref != null && sharedPref.isLoggedIn()) {
                userSessionManager?.loadUser(this)?.first?.userInfo?.id?.let { id ->
                    viewModel.loadPremium(
                        gpsTracker?.getLatitude().toString(),
                        gpsTracker?.getLongitude().toString(),
                        id
                    )
                }
                // Loaded before queryPurchases so that postBillingRequest can send the user id.
                loadUserId()
                val purchaseToken: CharSequence = sharedPref.getString(sharedPref.KEY_PURCHASE_TOKEN)
                if (purchaseToken.length > 0) {
                    queryPurchases()
                }
            }
        }
        Logger.i("NavigationActivity onStart")
        // Runs on every start, whatever the branch above, to request permission or recheck
        // location settings.
        checkLocationPermission()
    }

    /**
     * Purchase updates are not handled here; subscriptions are picked up instead by queryPurchases
     * in onStart.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, billingResultList: MutableList<Purchase>?) {
    }

    fun getHomeFragment(): HomePageFragment? {
        return homeFragment
    }

    companion object {
        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, NavigationActivity::class.java)
        }

        /**
         * Adds a fixed set of launch flags to the plain createIntent result.
         */
        fun createClearTaskIntent(ctx: Context): Intent {
            val intent = createIntent(ctx)
            intent.flags = 335577088
            return intent
        }
    }

    private class SubscriptionListTypeToken : TypeToken<List<String>>()

    /**
     * Callback for the outcome of the location flow: onSuccess after settings pass, onFailure when
     * permission is refused.
     */
    interface LocationResultListener {
        fun onSuccess()

        fun onFailure()
    }

    /**
     * Caller-supplied callback set through setPermissionListener and notified at the same points
     * as LocationResultListener.
     */
    interface PermissionResultListener {
        fun onSuccess()

        fun onFailure()
    }
}
