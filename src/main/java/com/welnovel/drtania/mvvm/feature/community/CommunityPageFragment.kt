/*
 * Shows the community feed: a paged list of posts filtered by plant keys, post types, sort order,
 * a following-only flag and the device location, with a toolbar that has a notification badge, a
 * banner ad for non-premium users and a profile balloon for post authors. readArguments builds the
 * starting filter from the stored user's interests and creates the AdView. initViews puts that
 * AdView into the layout, wires the toolbar, swipe refresh and feed adapter, then starts watching
 * connectivity. observeViewModel sends ranking, report and sneak-peek results on to the adapter,
 * toasts and the balloon. The filter fields, userId, location and hasFeedLoaded are shared state
 * that fetchFeed reads on every call, so readArguments must run before initViews or the lateinit
 * AdView throws.
 */
package com.welnovel.drtania.mvvm.feature.community

import app.adapters.FeedAdapter
import adapters.FeedLoadStateAdapter
import app.adapters.InterestIconAdapter
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.paging.insertHeaderItem
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import app.catalog.CatalogFilterFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.skydoves.balloon.balloon
import com.welnovel.drtania.R
import com.welnovel.drtania.control.PlantType
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.community.PayloadFeed
import com.welnovel.drtania.mvvm.data.models.community.PayloadSneakPeek
import com.welnovel.drtania.mvvm.data.models.community.RequestFeed
import com.welnovel.drtania.mvvm.data.models.community.listperingkat.ListPeringkatModel
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel
import com.welnovel.drtania.mvvm.feature.NavigationActivity
import com.welnovel.drtania.mvvm.feature.old.NotLoginActivity
import com.welnovel.drtania.mvvm.feature.old.SettingsPage
import com.welnovel.drtania.mvvm.feature.premium.TaniaPremiumActivity
import app.binding.FragmentCommunityPageBinding
import app.dialog3.SocialMediaDialog
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import network.ConnectivityObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject
import app.photo.GpsTracker
import app.photo.PhotoUtils
import app.photo.ToastHelper
import app.ui.report.CommunityProfileBalloonFactory
import app.camera.viewfinder.SharedPrefManager
import session.UserSessionStore
import community.CommunityViewModel
import timber.log.Timber

class CommunityPageFragment :
    BaseFragment(),
    CatalogFilterFragment.FilterListener {

    /**
     * Linear layout manager whose canScrollVertically always returns false, so a RecyclerView
     * using it never scrolls vertically by itself.
     */
    class CustomLinearLayoutManager protected constructor() : LinearLayoutManager(null) {
        override fun canScrollVertically(): Boolean = false
    }

    private var _binding: FragmentCommunityPageBinding? = null
    /**
     * Valid only from createContentView until onDestroyView nulls _binding; any access outside that
     * window throws.
     */
    private val binding get() = _binding!!
    /**
     * Used only as the size passed to loadRankingList, in refreshFeed and whenever the adapter
     * reports onLoaded.
     */
    private val pageSize = 10
    /**
     * Sent as the page field of each RequestFeed and put back to 1 by refreshFeed.
     */
    private var pageNumber = 1

    /**
     * Parallel filter state: plants holds the PlantType values given to the adapter, and interests
     * holds the raw keys handed to the filter dialog. Both are filled in readArguments and
     * replaced in onFilterApplied.
     */
    private var plants: ArrayList<PlantType>? = null
    private var interests: ArrayList<String>? = null

    /**
     * Scoped to this fragment, so it keeps ranking, report and sneak-peek LiveData across view
     * recreation.
     */
    private val vm by viewModels<CommunityViewModel>()
    private lateinit var sharedPrefManager: SharedPrefManager
    private lateinit var userDataManager: UserSessionStore
    /**
     * Set when the first paging data arrives and cleared by refreshFeed. observeConnectivity calls
     * fetchFeed on reconnect only while this is false.
     */
    private var hasFeedLoaded = false

    /**
     * Comma-separated plant keys sent with each feed request, for example "cabai,tomat".
     */
    private var plantIds: String = ""
    /**
     * Comma-separated subset of disease, cultivation and general, rebuilt in onFilterApplied.
     */
    private var filterTypes: String = ""
    private var sortBy: String = ""
    private var isFollowing: Boolean = false

    private lateinit var feedRecyclerAdapter: FeedAdapter
    private lateinit var feedRecyclerAdapterCallback: FeedAdapter.FeedCallback

    private lateinit var adView: AdView
    private var badgeText: TextView? = null

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * "GUEST" marks a user who is not logged in. loadBannerAd checks it, and it is appended to the
     * unread-notification URL and sent with each feed request.
     */
    private var userId = "GUEST"
    private var isPremium = false
    /**
     * Set only in readArguments from the stored user id and sent with every report; it stays empty
     * for guests.
     */
    private var reporterId = ""
    private var userModel: UserJsonModel? = null

    /**
     * Holds the feed subscriptions and is cleared in onDestroyView, before the binding is nulled.
     */
    private val disposables = CompositeDisposable()

    /**
     * Together with anchorView, lets onMore record which view the balloon should point at once the
     * sneak-peek data arrives.
     */
    private var isProfileBalloonShowing: Boolean = false
    private var anchorView: View? = null
    private val profileBalloon by balloon<CommunityProfileBalloonFactory>()

    /**
     * Both stay 0.0 until a location fix is read in onRequestPermissionsResult or in the
     * permission listener from onAttach. They go into every RequestFeed.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private lateinit var gpsTracker: GpsTracker

    /**
     * Lets the fragment push ranking, plant and loading updates into the list.
     * setupFeedRecyclerView assigns the feed adapter itself as the implementation.
     */
    interface CommunityFeedCallback {
        fun updateRanking(listRanking: ListPeringkatModel)
        fun updatePlants(plants: ArrayList<PlantType>)
        fun hideLoading()
        fun showLoading()
    }

    private var communityFeedCallback: CommunityFeedCallback? = null

    init {
        io.reactivex.rxjava3.subjects.PublishSubject.create<Any>()
    }

    /**
     * Converts the ad container width from pixels to dp for an anchored adaptive banner. Before
     * layout flAds has width 0, so the screen width is used instead: for example 1080 px at
     * density 2.75 gives 392 dp.
     */
    private fun createAdSize(): AdSize {
        val display = requireActivity().windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = binding.flAds.getWidth().toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    /**
     * Builds the request from the current filter fields, location and userId, so any change to
     * those fields takes effect only on the next call. Each call adds one more subscription to
     * disposables.
     */
    private fun fetchFeed() {
        disposables.add(
                vm.fetchFeed(
                    RequestFeed(
                        pageNumber,
                        plantIds,
                        filterTypes,
                        sortBy,
                        longitude,
                        latitude,
                        isFollowing,
                        userId,
                    )
                )
                    // every emitted paging data gets an extra empty PayloadFeed item
                    .map { pagingData -> pagingData.insertHeaderItem(item = PayloadFeed()) }
                    .subscribeBy(
                { error: Throwable ->
                    binding.swipeRefresh.setRefreshing(false)
                    // On error or completion only the refresh spinner is stopped; the list keeps
                    // whatever it already shows.
                    error.printStackTrace()
                },
                {
                    binding.swipeRefresh.setRefreshing(false)
                },
                { pagingData ->
                    binding.swipeRefresh.setRefreshing(false)
                    // Marking the feed as loaded stops later reconnects from starting another
                    // fetch.
                    if (!hasFeedLoaded) {
                        hasFeedLoaded = true
                    }

                    // The layout manager state is saved before submitData and restored right
                    // after, so new paging data does not reset the user's scroll position.
                    val lm = binding.rvFeed.getLayoutManager()
                    val recyclerViewState: Parcelable? = lm?.onSaveInstanceState()

                    feedRecyclerAdapter.submitData(lifecycle, pagingData)

                    binding.rvFeed.getLayoutManager()?.onRestoreInstanceState(recyclerViewState)
                },
            ),
        )
    }

    /**
     * The close button does not hide the ad: logged-in users are sent to the premium screen and
     * guests see a toast. The unit id and adaptive size are set on the AdView before loadAd runs.
     */
    private fun loadBannerAd(adUnitId: String) {
        binding.btnCloseAds.setOnClickListener {
            if (userId != "GUEST") {
                val intent = Intent(requireContext(), TaniaPremiumActivity::class.java)
                startActivity(intent)
            } else {
                Toast.makeText(requireContext(), "Masuk dan berlangganan Tania Premium untuk menutup iklan", Toast.LENGTH_SHORT).show()
            }
        }

        adView.setAdUnitId(adUnitId)
        adView.setAdSize(createAdSize())
        val adRequest = AdRequest
            .Builder()
            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
            .build()
        adView.loadAd(adRequest)
    }

    /**
     * Hides the badge first, so a failed or malformed response leaves it hidden, then requests the
     * unread count asynchronously. A new OkHttp client is built on every call; it logs full bodies
     * but redacts the x-api-key header.
     */
    private fun fetchUnreadNotification() {
        updateUnreadBadge(0)

        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        loggingInterceptor.redactHeader("x-api-key")
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .build()

        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // fetchAndActivate completes asynchronously, so the getString calls below read the values
        // active at that moment, which on the first run may be defaults or an earlier fetch.
        mFirebaseRemoteConfig.fetchAndActivate()

        val baseUrl = mFirebaseRemoteConfig.getString("APP_BASE_URL_COMMUNITY_V2")
        val apiKey = FirebaseRemoteConfig.getInstance().getString("api_key")
        // The user id is the last path segment, for example baseUrl +
        // "community/unread_notification/" + "GUEST" when not logged in, although the callers only
        // reach this when logged in.
        val url = baseUrl + "community/unread_notification/" + userId

        val call = httpClient.newCall(
            Request.Builder()
                .url(url)
                .addHeader("x-api-key", apiKey)
                .get()
                .build(),
        )

        call.enqueue(
            object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    // The body is read here, off the UI thread; parsing and the badge update run on
                    // the UI thread because updateUnreadBadge changes views. The expected shape is {"payload":{"unread_notification":N}}.
                    val body = response.body!!.string()
                    activity?.runOnUiThread {
                        try {
                            val json = JSONObject(body)
                            val payload = json.getJSONObject("payload")
                            val unread = payload.getInt("unread_notification")
                            updateUnreadBadge(unread)
                        } catch (ex: JSONException) {
                            Timber.e("data marker corrupts %s", ex.toString())
                        }
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    // A network failure only logs the error; the badge stays hidden from the reset
                    // at the start.
                    call.cancel()
                    Timber.e("data marker corrupts %s", e.toString())
                }
            },
        )
    }

    /**
     * Logged-in users go to the post composer and everyone else to the not-logged-in screen. A new
     * SharedPrefManager is read each time, so a login made elsewhere takes effect at once.
     */
    private fun openAddPost() {
        val sharedPrefManager = SharedPrefManager(context)
        val intent = if (sharedPrefManager.isLoggedIn()) {
            Intent(requireContext(), CommunityAddPostActivity::class.java)
        } else {
            Intent(context, NotLoginActivity::class.java)
        }
        startActivity(intent)
    }

    /**
     * Keeps the current filter and asks the adapter to reload from its first page. The unread
     * count is reloaded only for logged-in users, and the ranking list is reloaded with pageSize.
     */
    private fun refreshFeed() {
        hasFeedLoaded = false
        pageNumber = 1
        if (sharedPrefManager.isLoggedIn()) {
            fetchUnreadNotification()
        }
        vm.loadRankingList(pageSize)
        feedRecyclerAdapter.refresh()
    }

    /**
     * Branches that produce an Intent fall through to the single startActivity at the end. The
     * Play Store and social-media branches start their own activity or dialog and return true
     * early. Unknown ids return false, so the toolbar treats them as not handled.
     */
    private fun handleMenuItem(item: MenuItem): Boolean {
        val intent = when (item.itemId) {
            R.id.action_settings -> Intent(context, SettingsPage::class.java)
            R.id.action_playstore -> {
                // Tries the market: scheme first and falls back to the web store page when no app
                // can handle it.
                val uri = "market://details?id=" + requireContext().packageName
                val goToMarket = Intent(Intent.ACTION_VIEW, uri.toUri())
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK,
                )
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            ("http://play.google.com/store/apps/details?id=" + requireContext().packageName).toUri(),
                        ),
                    )
                }
                return true
            }
            R.id.action_recommend -> {
                val text =
                    "Rawat tanamanmu sekarang dengan Dr.Tania! http://play.google.com/store/apps/details?id=" +
                        requireContext().packageName
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, "Subject Here")
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                // Wraps the share intent in a chooser so the user picks the target app.
                Intent.createChooser(shareIntent, "Share")
            }
            R.id.action_socmed -> {
                // The dialog is created only while the fragment is attached to an activity; the
                // menu item counts as handled either way.
                activity?.let {
                    val socialMediaDialog = SocialMediaDialog(requireActivity())
                    socialMediaDialog.show()
                    socialMediaDialog.setListener { result -> onSocialResult(result) }
                }
                return true
            }
            else -> return false
        }
        startActivity(intent)
        return true
    }

    /**
     * A result containing the contact email address opens an email chooser with that address as
     * the recipient. Any other string is opened as a URI with ACTION_VIEW.
     */
    private fun onSocialResult(url: String) {
        val intent: Intent?
        if (url.contains("info@mail.example")) {
            intent = Intent(Intent.ACTION_SEND).apply {
                data = "mailto:".toUri()
                this.type = "text/plain"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(url))
            }
            startActivity(Intent.createChooser(intent, "Send Email"))
        } else {
            intent = Intent(Intent.ACTION_VIEW).apply {
                data = url.toUri()
            }
            startActivity(intent)
        }
    }

    /**
     * Fills the balloon's views from the sneak-peek payload and then shows it next to the view
     * saved by onMore. Only the exact premiumStatus string "premium" shows the premium row.
     */
    private fun bindProfileBalloon(response: PayloadSneakPeek) {
        val tvName: TextView = profileBalloon!!.getContentView().findViewById(R.id.tv_profile_name)!!
        val tvUserName: TextView = profileBalloon!!.getContentView().findViewById(R.id.tv_profile_userName)!!
        val llPremium: LinearLayout = profileBalloon!!.getContentView().findViewById(R.id.ll_status_premium)!!
        val rvInterest: RecyclerView = profileBalloon!!.getContentView().findViewById(R.id.rv_interest)!!
        val ivProfileAuthor: ImageView = profileBalloon!!.getContentView().findViewById(R.id.iv_profPictAuthor)!!
        val tvInitialAvatar: TextView = profileBalloon!!.getContentView().findViewById(R.id.tv_avatarName)!!
        tvName.setText(response.name)
        tvUserName.setText(response.username)
        if (response.premiumStatus == "premium") {
            llPremium.setVisibility(View.VISIBLE)
        } else {
            llPremium.setVisibility(View.GONE)
        }
        // A non-empty picture URL is loaded by Glide at 45x45; otherwise initials are shown in
        // place of the picture.
        if (response.profilePictureUrl.length > 0) {
            tvInitialAvatar.setVisibility(View.GONE)
            val requestOptions = RequestOptions().override(
                45,
                45,
            )
            Glide.with(ivProfileAuthor)
                .load(response.profilePictureUrl)
                .apply(requestOptions)
                .into(ivProfileAuthor)
        } else {
            tvInitialAvatar.setVisibility(View.VISIBLE)
            // Initials come from whitespace-split words: "Budi Santoso" gives "BS", and a single
            // word such as "Rina" gives its first two letters, "RI". A blank name splits to one
            // empty word, so the initials come out empty.
            val split = response.name.trim().split(Regex("\\s+"))
            val nameInitial = if (split.size < 2) {
                split[0].take(2).uppercase(Locale.ROOT)
            } else {
                split[0].take(1).uppercase(Locale.ROOT) +
                    split[1].take(1).uppercase(Locale.ROOT)
            }
            tvInitialAvatar.setText(nameInitial)
        }

        // Only the first five interests get icons. A key that findPlant cannot resolve throws on
        // the non-null assertion and falls back to plant_others.
        val plantIconList = arrayListOf<Int>()
        response.interest.forEachIndexed { i, value ->
            if (i < 5) {
                val plant = try {
                    PlantType.lookup.findPlant(value)!!
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    PlantType.plant_others
                }
                if (plant != null) {
                    plantIconList.add(plant.getIconRes())
                }
            }
        }

        rvInterest.setAdapter(InterestIconAdapter(plantIconList))

        // With no anchor the balloon is bound but not shown. When shown it aligns to the right of
        // the anchor with a horizontal offset of 15.
        anchorView?.let {
            profileBalloon!!.showAlignRight(it, 15, 0)
        }
    }

    /**
     * Creates the adapter with the current plant list and hands it the callbacks for post actions.
     * The adapter also becomes communityFeedCallback, so ranking and loading updates from
     * observeViewModel reach it.
     */
    private fun setupFeedRecyclerView() {
        feedRecyclerAdapter = FeedAdapter(requireContext(), plants)
        feedRecyclerAdapterCallback = object : FeedAdapter.FeedCallback {
            override fun onReport(
                post: PayloadFeed,
                reportContent: String,
            ) {
                vm.reportComment(
                    reporterId,
                    post.id,
                    reportContent,
                )
            }

            // Despite its name, this opens the community ranking screen.
            override fun onAddPost() {
                val intent =
                    Intent(context, CommunityRankActivity::class.java)
                startActivity(intent)
            }

            // Opens the catalog filter dialog with the current interest keys. Its choices come
            // back through onFilterApplied.
            override fun onRetry() {
                val dialog = CatalogFilterFragment.factory.newInstance(
                    this@CommunityPageFragment,
                    interests!!,
                )
                dialog.show(
                    parentFragmentManager,
                    CatalogFilterFragment.factory::class.java.name,
                )
            }

            // The flag blocks a second sneak-peek request while one is pending or shown. It is
            // cleared by the dismiss listener set in initViews and when the sneak-peek state
            // reports ERROR.
            override fun onMore(view: View, post: PayloadFeed) {
                if (!isProfileBalloonShowing) {
                    isProfileBalloonShowing = true
                    anchorView = view
                    vm.loadSneakPeek(post.from)
                }
            }

            // Passes only the post id; the detail screen reads it from the "post_id" extra.
            override fun onComment(pos: Int, model: PayloadFeed) {
                val intent = Intent(context!!, CommunityDetailPostActivity::class.java).apply {
                    putExtra("post_id", model.id)
                }
                startActivity(intent)
            }

            override fun onCopyLink(post: PayloadFeed) {
                Toast.makeText(requireContext(), "Fitur Salin Tautan dalam pengembangan.", Toast.LENGTH_SHORT).show()
            }

            // Each time the adapter reports a load, the ranking list is fetched again with
            // pageSize entries.
            override fun onLoaded() {
                vm.loadRankingList(pageSize)
            }
        }
        feedRecyclerAdapter.setCallback(feedRecyclerAdapterCallback)
        communityFeedCallback = feedRecyclerAdapter
        binding.rvFeed.setAdapter(feedRecyclerAdapter)

        // The footer shows the append load state, and its retry action asks the paging adapter to
        // retry the failed load.
        binding.rvFeed.setAdapter(feedRecyclerAdapter.withLoadStateFooter(
            FeedLoadStateAdapter {
                feedRecyclerAdapter.retry()
            },
        ))
        // Runs for the view's lifetime and keeps the swipe spinner visible exactly while a refresh
        // load is in progress; collectLatest drops stale states.
        viewLifecycleOwner.lifecycleScope.launch {
            feedRecyclerAdapter.loadStateFlow.collectLatest { loadState ->
                binding.swipeRefresh.setRefreshing(loadState.refresh is androidx.paging.LoadState.Loading)
            }
        }

        val llm = LinearLayoutManager(requireContext())
        binding.rvFeed
            .setLayoutManager(llm)
        // Keeps up to 20 recycled views of view type 0 so fast scrolling reuses more rows before
        // inflating new ones.
        binding.rvFeed.getRecycledViewPool().setMaxRecycledViews(0, 20)
        binding.rvFeed.setOverScrollMode(View.OVER_SCROLL_NEVER)
    }

    /**
     * Posting to the root view runs the toggle on the main thread, whatever thread the caller is
     * on. The no-internet panel and the feed list are always shown opposite to each other.
     */
    fun setConnectivity(isNotConnected: Boolean) {
        binding.root.post {
            binding.contentNoInternet.setVisibility(if (isNotConnected) View.VISIBLE else View.GONE)
            binding.rvFeed.setVisibility(if (isNotConnected) View.GONE else View.VISIBLE)
        }
    }

    /**
     * A count of 0 hides the badge, and any other count, including negatives, is shown as text.
     * badgeText is set in initViews, so calling this earlier throws.
     */
    fun updateUnreadBadge(unreadCount: Int) {
        if (unreadCount == 0) {
            badgeText!!.setVisibility(View.GONE)
        } else {
            badgeText!!.setVisibility(View.VISIBLE)
            badgeText!!.setText(unreadCount.toString())
        }
    }

    /**
     * Tied to the view lifecycle. Each change toggles the offline panel, and a connect fetches the
     * feed only if it has not loaded yet, which also covers the first load when already online.
     */
    fun observeConnectivity() {
        ConnectivityObserver(requireContext())
            .observe(viewLifecycleOwner) { isConnected ->
                if (isConnected) {
                    setConnectivity(false)
                    if (!hasFeedLoaded) {
                        fetchFeed()
                    }
                } else {
                    setConnectivity(true)
                }
            }
    }


    /**
     * Frees Glide's in-memory bitmap cache when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        context?.let { Glide.get(it).clearMemory() }
    }

    /**
     * Clearing the subscriptions before nulling the binding stops feed callbacks that touch
     * binding from running after the view is gone.
     */
    override fun onDestroyView() {
        disposables.clear()
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * For request code 101, one granted permission in the results is enough. It then reads a
     * location fix if the tracker can; otherwise it asks for permission again, and a null fix
     * gives 0.0.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 101) {
            var permissionGranted = false
            for (permission in grantResults) {
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = true
                }
            }
            if (permissionGranted) {
                if (gpsTracker.canGetLocation() &&
                    gpsTracker.checkPermission(requireContext()) == PackageManager.PERMISSION_GRANTED
                ) {
                    val loc = gpsTracker.getLocation()
                    latitude = loc?.latitude ?: 0.0
                    longitude = loc?.longitude ?: 0.0
                } else {
                    gpsTracker.requestPermission(requireContext())
                }
            }
        }
    }

    /**
     * Works out userId again on every resume, so a login or logout made elsewhere applies. Then it
     * logs the screen event and shows or hides the ad container by premium status.
     */
    override fun onResume() {
        super.onResume()
        userId = "GUEST"
        if (SharedPrefManager(context).isLoggedIn()) {
            val userResult = userDataManager.loadUser(requireContext())
            userModel = userResult.first
            if (userModel == null && userResult.second != null) {
                // Only when loading gave no user but did return an error is it passed to the error
                // handler; otherwise the id and premium flag are taken from the loaded user.
                with(PhotoUtils) { requireActivity().handleUserDataError(userResult) }
            } else {
                userModel?.let {
                    it.userInfo?.id?.let { id -> userId = id }
                    isPremium = sharedPrefManager.getBoolean(sharedPrefManager.premiumKey)
                }
            }
        }
        val param = ParametersBuilder()
        param.param("user", userId)
        param.param("screen_name", "Community Page")
        firebaseAnalytics.logEvent("community_page", param.bundle)
        binding.rlAdsContainer.setVisibility(if (isPremium) View.GONE else View.VISIBLE)
    }

    /**
     * Sets up the managers and builds the starting filter from the logged-in user's interests. For
     * interests "cabai" and "tomat", plantIds becomes "cabai,tomat". For guests or users without
     * info, the lists stay empty and plantIds stays "".
     */
    override fun readArguments(arguments: Bundle?) {
        plants = ArrayList<PlantType>()
        interests = ArrayList<String>()
        ArrayList<String>()
        sharedPrefManager = SharedPrefManager(requireContext())
        this.userDataManager = UserSessionStore.getInstance()
        userId = "GUEST"
        try {
            if (SharedPrefManager(requireContext()).isLoggedIn()) {
                userModel = this.userDataManager.loadUser(requireContext()).first
                val userInfoModel = userModel?.userInfo
                if (userModel != null && userInfoModel != null) {
                    reporterId = userInfoModel.id
                    for (interest in userInfoModel.interest) {
                        interests?.add(interest)
                        try {
                            // An unknown key is stored as plant_others in plants, but the raw key
                            // still goes into interests and plantIds.
                            val plant = PlantType.lookup.findPlant(interest!!)!!
                            plants?.add(plant)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            plants?.add(PlantType.plant_others)
                        }
                        plantIds = if (plantIds == "") {
                            plantIds + interest
                        } else {
                            plantIds + "," + interest
                        }
                    }
                    userId = userInfoModel.id
                }
            }
        } catch (ex: JSONException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            FirebaseCrashlytics.getInstance().log("Error when filtering")
        }
        // The AdView is created here, before initViews adds it to flAds. Load failures are only
        // logged.
        adView = AdView(requireContext())
        adView.setAdListener(
            object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError?) {
                    Timber.e("LoadAdError: ${error?.code}, ${error?.message}, ${error?.responseInfo}, ${error?.cause}, ${error?.domain}")
                }
            },
        )
        firebaseAnalytics = Firebase.analytics
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The success callback can fire after the view is destroyed or before it exists, so it
        // does nothing while the binding is null. A banner loads only when remote config enables
        // it and the user is not premium.
        remoteConfig.fetchAndActivate().addOnSuccessListener { _ ->
            if (_binding == null) return@addOnSuccessListener
            val bannerEnabled = remoteConfig.getBoolean("AD_BANNER_COMMUNITY_STATUS")
            val adUnitId = remoteConfig.getString("ADS_CODE_BANNER_COMMUNITY")
            if (bannerEnabled and !sharedPrefManager.getBoolean(sharedPrefManager.premiumKey)) {
                loadBannerAd(adUnitId)
            }
        }
    }

    /**
     * Inflates without attaching to the container; the base class is expected to attach the
     * returned root.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCommunityPageBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    /**
     * All observers use viewLifecycleOwner, so they stop with the view and are registered again on
     * recreation.
     */
    override fun observeViewModel() {
        vm.getReportState().observe(viewLifecycleOwner) { }
        // Every report response shows the same success toast, whatever its content.
        vm.getReportResponse().observe(viewLifecycleOwner) { report ->
            Toast.makeText(requireContext(), "Laporan berhasil dikirim", Toast.LENGTH_SHORT).show()
        }
        vm.getRankingState().observe(viewLifecycleOwner) { state ->
            when (state) {
                // Loading states are forwarded to the adapter; DONE and ERROR both hide the
                // indicator.
                State.LOADING -> communityFeedCallback?.showLoading()
                State.DONE, State.ERROR -> communityFeedCallback?.hideLoading()
                else -> {}
            }
        }
        vm.getRankingList().observe(viewLifecycleOwner) { list ->
            communityFeedCallback?.updateRanking(list)
        }
        vm.getSneakPeekState().observe(viewLifecycleOwner) { state ->
            when (state) {
                // Clearing the flag on ERROR lets the next tap on a post request the profile
                // again.
                State.ERROR -> {
                    isProfileBalloonShowing = false
                }
                else -> {}
            }
        }
        vm.getSneakPeek().observe(viewLifecycleOwner) { response ->
            bindProfileBalloon(response)
        }
        vm.getSneakPeekError().observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The ad view from readArguments is added to its container. The badge is found inside the
     * notification item's action view, and that non-null assertion requires the menu item to have
     * an action layout.
     */
    override fun initViews() {
        with(binding) {
            flAds.addView(adView)
            ToastHelper.setupToolbar(
                this@CommunityPageFragment,
                toolbar,
                resources.getString(R.string.nav_title_community),
            )
            toolbar.inflateMenu(R.menu.menu_nav_act_community)
            val actionView = toolbar.getMenu().findItem(R.id.notification_community).getActionView()!!
            badgeText = actionView.findViewById<TextView>(R.id.badge)
            toolbar.setOnMenuItemClickListener { handleMenuItem(it) }
            actionView.setOnClickListener {
                val intent = Intent(context, CommunityNotificationActivity::class.java)
                startActivity(intent)
            }
            fabAskCommunity.setOnClickListener { openAddPost() }
            swipeRefresh.setOnRefreshListener {
                // The refresh runs in a coroutine on the fragment's lifecycle scope, which does
                // not stop when the view is destroyed.
                lifecycleScope.launch {
                    refreshFeed()
                }
            }
            rlAdsContainer.setVisibility(
                if (isPremium) View.GONE else View.VISIBLE,
            )
            // Dismissing the balloon clears the flag so onMore can request another profile.
            profileBalloon?.setOnBalloonDismissListener {
                isProfileBalloonShowing = false
            }
            if (sharedPrefManager.isLoggedIn()) {
                fetchUnreadNotification()
            }
        }
        // The adapter must exist before connectivity is observed, because the first connected
        // callback can call fetchFeed, which submits data to it.
        setupFeedRecyclerView()
        observeConnectivity()
    }

    /**
     * Rebuilds every filter field from the dialog's choices, logs one analytics event per chosen
     * plant, shows the bottom navigation again, then starts a new feed fetch. Choosing disease and
     * general gives filterTypes "disease,general"; choosing none gives "".
     */
    override fun onFilterApplied(
        listPlantObject: ArrayList<PlantType>,
        isDisease: Boolean,
        isCultivation: Boolean,
        isGeneral: Boolean,
        sortBy: String,
        isFollowingOnly: Boolean,
    ) {
        requireActivity().findViewById<BottomNavigationView>(R.id.nav_view)!!
            .setVisibility(View.VISIBLE)

        plantIds = ""
        plants = listPlantObject
        interests = ArrayList()

        for (plant in listPlantObject) {
            interests?.add(plant.getKey())
            val param = ParametersBuilder()
            param.param("plantId", plant.getKey())
            param.param("plantName", plant.getLabel())
            firebaseAnalytics.logEvent(
                "top_plant_community",
                param.bundle,
            )
        }

        for (plant in plants!!) {
            plantIds = if (plantIds == "") {
                plantIds + plant.getKey()
            } else {
                plantIds + "," + plant.getKey()
            }
        }

        filterTypes = ""
        if (isDisease) {
            filterTypes = "disease"
        }
        if (isCultivation) {
            var `val` = filterTypes
            if (`val` != "") {
                `val` += ","
            }
            `val` += "cultivation"
            filterTypes = `val`
        }
        if (isGeneral) {
            var `val` = filterTypes
            if (`val` != "") {
                `val` += ","
            }
            `val` += "general"
            filterTypes = `val`
        }

        this.sortBy = sortBy
        isFollowing = isFollowingOnly
        // The adapter gets the new plant list before fetching, and the spinner is started by hand
        // because fetchFeed only stops it.
        communityFeedCallback?.updatePlants(plants!!)
        binding.swipeRefresh.setRefreshing(true)
        fetchFeed()
    }

    /**
     * Takes the shared GPS tracker and registers a permission listener on the host. The cast
     * requires the host to be a NavigationActivity and throws otherwise. On success the location
     * is read only if the tracker can provide it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        gpsTracker = GpsTracker.getInstance()
        (requireActivity() as NavigationActivity).setPermissionListener(
            object : NavigationActivity.PermissionResultListener {
                override fun onSuccess() {
                    val tracker = gpsTracker
                    if (tracker.canGetLocation()) {
                        val loc = tracker.getLocation()
                        latitude = loc?.latitude ?: 0.0
                        longitude = loc?.longitude ?: 0.0
                    }
                }

                override fun onFailure() {}
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the fragment take part in the host's options menu.
        setHasOptionsMenu(true)
    }

}
