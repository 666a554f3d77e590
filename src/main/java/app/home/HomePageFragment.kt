/*
 * Builds the home tab and keeps it current. createContentView inflates the binding, initViews
 * wires every tile and list and shows the user-dependent parts, and observeViewModel feeds
 * highlights, articles and tags from the view model into the adapters and preferences. A
 * connectivity observer starts the CMS and weather requests when the connection first comes up and
 * each time it returns; weather answers are cached in the preferences and kept for the weather
 * screen. A local broadcast updates the premium notice, and onDestroyView stops the receiver, the
 * carousel loop and pending requests before dropping the binding.
 */
package app.home

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.HomePageBinding
import app.camera.viewfinder.SharedPrefManager
import app.camera.viewfinder.onClick
import app.photo.GpsTracker
import app.photo.ToastHelper
import app.photo.WeatherApi
import app.photo.WeatherApi.getWeatherIcon
import app.welraria.adapter.CategoryAdapter
import base.BaseFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.home.HomeHighlightModel
import com.welnovel.drtania.mvvm.data.models.welraria.WelraRiaHomeCategories
import com.welnovel.drtania.mvvm.data.models.welraria.WelraRiaHomeSlider
import com.welnovel.drtania.mvvm.data.models.welraria.WelraRiaTags
import com.welnovel.drtania.mvvm.feature.askexpert.AskExpertActivity
import com.welnovel.drtania.mvvm.feature.calculator.KalkulatorActivity
import com.welnovel.drtania.mvvm.feature.commodityprice.CommodityPriceActivity
import com.welnovel.drtania.mvvm.feature.diseaseradar.DiseaseRadarActivity
import com.welnovel.drtania.mvvm.feature.identification.main.InstructionIdentificationActivity
import com.welnovel.drtania.mvvm.feature.login.LoginActivity
import com.welnovel.drtania.mvvm.feature.old.NotLoginActivity
import com.welnovel.drtania.mvvm.feature.premium.TaniaPremiumActivity
import com.welnovel.drtania.mvvm.feature.profile.EditProfileActivity
import com.welnovel.drtania.mvvm.feature.register.RegisterActivity
import com.welnovel.drtania.mvvm.feature.sellproduce.JualHasilLahanActivity
import com.welnovel.drtania.mvvm.feature.taniapoint.TaniaPointActivity
import com.welnovel.drtania.mvvm.feature.taniastore.TaniaStoreHomeActivity
import com.welnovel.drtania.mvvm.feature.taniastore.TaniaStoreProductListActivity
import com.welnovel.drtania.mvvm.feature.weather.WeatherActivity
import com.welnovel.drtania.mvvm.feature.webview.WebViewActivity
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.log
import network.ConnectivityObserver
import session.UserSessionStore
import java.util.Date
import kotlin.math.roundToInt

/**
 * The home tab: the menu tiles, the highlights, articles and tags from the CMS, the weather where
 * the user is, points and premium for a logged-in user, and login / register for a guest.
 */
class HomePageFragment : BaseFragment() {
  /**
   * Set in createContentView and cleared in onDestroyView; code that can run after the view is
   * gone (the broadcast receiver and the weather and place callbacks) reads _binding and stops
   * when it is null.
   */
  private var _binding: HomePageBinding? = null
  /**
   * Valid only between createContentView and onDestroyView.
   */
  private val binding: HomePageBinding
    get() = _binding!!
  private val viewModel: HomeViewModel by createViewModelLazy(
    HomeViewModel::class,
    ViewModelStoreProvider(FixedFragmentProvider(this))
  )
  private val openCatalog = OpenCatalogAction(this)
  /**
   * Holds the weather and place requests; clear in onDestroyView disposes them so their callbacks
   * do not run against a destroyed view.
   */
  private val disposables = CompositeDisposable()
  /**
   * Built with the fragment, before any view exists; a tap opens the highlight's url.
   */
  private val highlightAdapter = HighlightAdapter { openHighlight(it) }
  private val sliderAdapter = WelraRiaSliderAdapter()
  private lateinit var prefs: SharedPrefManager
  private lateinit var remoteConfig: FirebaseRemoteConfig
  /**
   * Kept so that a new highlight list, or the end of the view, cancels the old loop before another
   * starts.
   */
  private var highlightLoop: Job? = null
  /**
   * The last weather answer; openWeather does nothing until one has arrived.
   */
  private var weather: JsonObject? = null
  /**
   * Null means no connectivity event has been seen for this view yet; null or false lets the next
   * connected event reload, while true stops repeated connected events from reloading.
   */
  private var online: Boolean? = null
  /**
   * The coordinates loadWeather used, passed on to the disease radar; null until a device or farm
   * position is found.
   */
  private var position: Pair<Double, Double>? = null
  /** The articles of the topic being loaded, which may come in several answers (events, then promos). */
  private var topicArticles = JsonArray()

  /** A premium status pushed while the home shows (grace period, on hold...) changes its premium card. */
  private val subscriptionReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      // An intent without status_premium returns here, before anything is saved or redrawn.
      prefs.saveSubscriptionStatus(intent?.getStringExtra("status_premium") ?: return)
      refreshUserState()
    }
  }

  override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = HomePageBinding.inflate(inflater, container, false)
    return binding.root
  }

  /**
   * prefs and remoteConfig are lateinit, so this must run before initViews, which reads both right
   * away.
   */
  override fun readArguments(savedInstanceState: Bundle?) {
    prefs = SharedPrefManager(requireContext())
    remoteConfig = FirebaseRemoteConfig.getInstance()
  }

  override fun initViews() {
    ToastHelper.setupToolbar(this, binding.toolbar, getString(R.string.app_name))

    // With an in-app store configured (remote config tania_store_home) the home shows the menu
    // whose store tile opens it; otherwise the store tile opens the web store (feature 102). The
    // store categories below open the in-app product lists either way.
    val inAppStore = remoteConfig.getString("tania_store_home").trim().let { it.isNotEmpty() && it != "[]" }
    // Exactly one of the two menus shows, with the beta row going with the in-app one; a config of
    // " [] " trims to "[]" and counts as no store, so the first menu shows and its store tile
    // opens web feature 102.
    binding.layoutMenuHomeButton.root.visibility = if (inAppStore) View.GONE else View.VISIBLE
    binding.layoutMenuHomeButtonAlternative.root.visibility = if (inAppStore) View.VISIBLE else View.GONE
    binding.layoutMenuHomeBeta.root.visibility = if (inAppStore) View.VISIBLE else View.GONE
    // Both menus get the same actions through bindMenu; only their store tiles differ.
    binding.layoutMenuHomeButton.apply {
      bindMenu(budidayaLayout, commodityPriceLayout, identifikasiLayout, jualHasilLahanLayout, kalkulatorPupukLayout,
        knowYourSoilLayout, radarPenyakitLayout, tanyaAhliLayout)
      taniaStoreLayout.onClick { openWeb(102) }
    }
    binding.layoutMenuHomeButtonAlternative.apply {
      bindMenu(linlayBudidaya, linlayCommodityPrice, linlayIdentifikasi, linlayJualHasilLahan, linlayKalkulatorPupuk,
        linlayKnowYourSoil, linlayRadarPenyakit, linlayTanyaAhli)
      linlayTaniaStore.onClick { open(TaniaStoreHomeActivity::class.java) }
    }
    binding.layoutHomeTaniaStoreHighlight.apply {
      // The names are the store's product categories.
      cvSeed.onClick { openStoreCategory("Bibit") }
      cvFertilizer.onClick { openStoreCategory("Pupuk") }
      cvPesticide.onClick { openStoreCategory("Pestisida") }
      cvEtc.onClick { openStoreCategory("Alat Tani") }
    }

    binding.layoutMenuHomeNotLogin.tvMasuk.onClick { open(LoginActivity::class.java) }
    binding.layoutMenuHomeNotLogin.tvDaftar.onClick { open(RegisterActivity::class.java) }
    binding.layoutMenuHomeTanamanKamu.editYourPlant.onClick { open(EditProfileActivity::class.java) }
    binding.layoutHomeTopPoint.root.onClick { open(TaniaPointActivity::class.java) }
    binding.layoutHomeTopPointPremium.llPoint.onClick { open(TaniaPointActivity::class.java) }
    binding.layoutHomeTopPointPremium.llPremium.onClick { open(TaniaPremiumActivity::class.java) }
    binding.layoutMenuHomePremiumQuestion.subscribeNowText.onClick { open(TaniaPremiumActivity::class.java) }
    binding.tvPremiumActivate.onClick { open(TaniaPremiumActivity::class.java) }
    binding.tvPremiumStatusNavigate.onClick { openSubscriptionStatus() }
    // Closing only hides the notice until refreshUserState next runs and finds the status still
    // set.
    binding.ivPremiumStatusClose.onClick { binding.llPremiumStatus.visibility = View.GONE }
    binding.layoutDecorativeSuggestion.root.onClick { openWeather() }

    binding.rvHighlight.adapter = highlightAdapter
    binding.rvWelraRia.layoutManager = LinearLayoutManager(requireContext())
    binding.rvWelraRia.adapter = sliderAdapter
    setupCategories()
    refreshUserState()
    // Registered here and unregistered in onDestroyView, so the receiver lives only as long as the
    // view.
    LocalBroadcastManager.getInstance(requireContext()).registerReceiver(subscriptionReceiver, IntentFilter("info_subscription"))
  }

  override fun observeViewModel() {
    // Every observer uses viewLifecycleOwner, so it stops with the view and is added again when
    // the view is recreated.
    viewModel.highlights.observe(viewLifecycleOwner) { showHighlights(it) }
    viewModel.highlightsError.observe(viewLifecycleOwner) { "Highlight: $it".log() }
    // Answers for one topic are appended, not replaced, and each answer redraws all articles
    // gathered so far.
    viewModel.topicResult.observe(viewLifecycleOwner) {
      topicArticles.addAll(it)
      showArticles(topicArticles)
    }
    viewModel.topicState.observe(viewLifecycleOwner) {
      // LOADING empties the gathered articles, so answers for an earlier topic don't mix with the
      // new one.
      if (it == State.LOADING) topicArticles = JsonArray()
      binding.llArticlesLoading.visibility = if (it == State.LOADING) View.VISIBLE else View.GONE
    }
    viewModel.topicError.observe(viewLifecycleOwner) { "Articles: $it".log() }
    viewModel.detailResult.observe(viewLifecycleOwner) { saveTags(it) }
    viewModel.detailError.observe(viewLifecycleOwner) { "Tags: $it".log() }

    // The CMS and the weather are asked on the first connection, and again when a lost
    // connection comes back.
    ConnectivityObserver(requireContext()).observe(viewLifecycleOwner) { connected ->
      binding.cvNoInternet.visibility = if (connected) View.GONE else View.VISIBLE
      // Sequences: null then true loads; true then true does nothing; true, false, true loads
      // again.
      if (connected && online != true) {
        viewModel.loadHighlights()
        viewModel.loadDetail()
        viewModel.loadDefaultTopic()
        loadWeather()
      }
      online = connected
    }
  }

  /**
   * Shows what depends on the stored user: login / register for a guest; points, plants and the
   * premium entries for a logged-in user. NavigationActivity calls it after the session changes.
   */
  fun refreshUserState() {
    // Returns early when the view is gone, since the broadcast receiver can call this at any time.
    val binding = _binding ?: return
    val loggedIn = prefs.isLoggedIn()
    // Premium is read only for a logged-in user, so a premium flag left stored for a guest shows
    // nothing.
    val premium = loggedIn && prefs.isPremium(prefs.KEY_PREMIUM)
    // With no stored user or no user info, the points below show 0.
    val userInfo = if (loggedIn) UserSessionStore.getInstance().loadUser(requireContext()).first?.userInfo else null
    binding.layoutMenuHomeNotLogin.root.visibility = if (loggedIn) View.GONE else View.VISIBLE
    binding.layoutMenuHomeTanamanKamu.root.visibility = if (loggedIn) View.VISIBLE else View.GONE
    // A non-premium logged-in user gets the plain point card with the subscribe prompts, a premium
    // user the combined point and premium card, and a guest neither.
    binding.layoutHomeTopPoint.root.visibility = if (loggedIn && !premium) View.VISIBLE else View.GONE
    binding.layoutHomeTopPointPremium.root.visibility = if (premium) View.VISIBLE else View.GONE
    binding.layoutMenuHomePremiumQuestion.root.visibility = if (loggedIn && !premium) View.VISIBLE else View.GONE
    binding.tvPremiumActivate.visibility = if (loggedIn && !premium) View.VISIBLE else View.GONE
    binding.tvPremium.visibility = if (premium) View.VISIBLE else View.GONE
    val points = getString(R.string.home_point, userInfo?.point ?: 0)
    binding.layoutHomeTopPoint.tvPoint.text = points
    binding.layoutHomeTopPointPremium.tvPoint.text = points
    binding.tvPremium.text = "Premium"
    binding.tvPremiumActivate.text = getString(R.string.home_premium_activate)
    binding.layoutMenuHomePremiumQuestion.subscribeNowText.text = getString(R.string.home_subscribe_now)
    binding.layoutMenuHomeNotLogin.tvMasuk.text = getString(R.string.login)
    binding.layoutMenuHomeNotLogin.tvDaftar.text = getString(R.string.register)
    binding.layoutMenuHomeTanamanKamu.editYourPlant.text = getString(R.string.home_edit_your_plant)

    // A subscription waiting for payment, or one that needs a new payment, gets a notice.
    val statusTitle = when (if (loggedIn) prefs.getSubscriptionStatus() else "") {
      "process" -> getString(R.string.home_premium_status_process)
      "grace_period" -> getString(R.string.home_premium_status_grace_period)
      "on_hold" -> getString(R.string.home_premium_status_on_hold)
      else -> null
    }
    // A guest's status is taken as empty, so no notice shows for a guest even if a status is still
    // stored.
    binding.llPremiumStatus.visibility = if (statusTitle != null) View.VISIBLE else View.GONE
    binding.tvPremiumStatusTitle.text = statusTitle
    binding.tvPremiumStatusNavigate.text = getString(R.string.home_premium_status_navigate)
  }

  private fun bindMenu(
    catalog: View, commodityPrice: View, identification: View, sellProduce: View, calculator: View,
    soil: View, radar: View, askExpert: View
  ) {
    // Run once for each menu, so the tiles of both menus act the same.
    catalog.onClick { openCatalog() }
    commodityPrice.onClick { open(CommodityPriceActivity::class.java) }
    identification.onClick { open(InstructionIdentificationActivity::class.java) }
    sellProduce.onClick { open(JualHasilLahanActivity::class.java) }
    calculator.onClick { open(KalkulatorActivity::class.java) }
    soil.onClick { openWeb(101) }
    // The radar gets lat and lon only once loadWeather has found a position; before that it opens
    // without them.
    radar.onClick {
      val intent = Intent(requireContext(), DiseaseRadarActivity::class.java)
      position?.let { intent.putExtra("lat", it.first).putExtra("lon", it.second) }
      startActivity(intent)
    }
    // Asking an expert needs an account.
    askExpert.onClick { open(if (prefs.isLoggedIn()) AskExpertActivity::class.java else NotLoginActivity::class.java) }
  }

  private fun open(screen: Class<*>) {
    startActivity(Intent(requireContext(), screen))
  }

  private fun openWeb(feature: Int) {
    startActivity(Intent(requireContext(), WebViewActivity::class.java).putExtra("webview_feature", feature))
  }

  /**
   * The category name serves as both the list's title and its filter.
   */
  private fun openStoreCategory(category: String) {
    val intent = Intent(requireContext(), TaniaStoreProductListActivity::class.java)
    intent.putExtra("TOOLBAR_TITLE", category)
    intent.putExtra("CATEGORY", category)
    startActivity(intent)
  }

  /**
   * Payments being processed lead to the premium screen; the others to the store's subscription
   * page, where the payment method is changed.
   */
  private fun openSubscriptionStatus() {
    // Statuses other than "process", including grace_period and on_hold, go to the store's
    // subscription page.
    if (prefs.getSubscriptionStatus() == "process") {
      open(TaniaPremiumActivity::class.java)
    } else {
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")))
    }
  }

  /**
   * The remote config list of article categories; the first one, with no category name, is the
   * events and promos.
   */
  private fun setupCategories() {
    // A missing or malformed config gives an empty WelraRiaHomeCategories instead of failing the
    // screen: a parse exception becomes null, and null, which Gson also returns for an empty
    // string, falls back.
    val categories = try {
      Gson().fromJson(remoteConfig.getString("welraria_home_categories"), WelraRiaHomeCategories::class.java)
    } catch (e: Exception) {
      null
    } ?: WelraRiaHomeCategories()
    val adapter = CategoryAdapter(requireContext(), categories)
    // An empty category name stands for the events and promos entry and loads the default topic.
    adapter.setOnCategorySelectedListener { item ->
      if (item.categoryName.isEmpty()) viewModel.loadDefaultTopic() else viewModel.loadTopic(listOf(item.categoryName))
    }
    binding.rvWelraRiaCategories.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    binding.rvWelraRiaCategories.adapter = adapter
  }

  /**
   * Active home highlights by rank; the carousel then moves on by one every ten seconds while the
   * view lives.
   */
  private fun showHighlights(highlights: List<HomeHighlightModel>) {
    // Inactive highlights are dropped; for example, active ones ranked 3 with area home, 1 with no
    // area and 2 with area other become the list 1, 3.
    highlightAdapter.setHighlights(highlights.filter { it.active && (it.area.isNullOrEmpty() || it.area == "home") }.sortedBy { it.rank })
    // Cancelling first keeps a single loop per view, however often highlights arrive.
    highlightLoop?.cancel()
    // Scoped to the view's lifecycle, so the loop also ends when the view is destroyed.
    highlightLoop = viewLifecycleOwner.lifecycleScope.launch {
      while (true) {
        loopHighlightCoroutine()
        val count = highlightAdapter.itemCount
        // With three cards the target goes 0, 1, 2, then back to 0; a single card, or none, never
        // scrolls.
        if (count > 1) {
          binding.rvHighlight.smoothScrollToPosition((binding.rvHighlight.currentItem + 1) % count)
        }
      }
    }
  }

  private fun openHighlight(highlight: HomeHighlightModel) {
    // A url that no app can open is logged instead of crashing the fragment.
    try {
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(highlight.url)))
    } catch (e: ActivityNotFoundException) {
      "No screen opens ${highlight.url}".log()
    }
  }

  /**
   * One row a category, in the order the articles came; each article keeps the path the article
   * page takes (articleCategory/category/slug, spaces escaped).
   */
  private fun showArticles(articles: JsonArray) {
    // LinkedHashMap keeps the categories in the order their first articles came.
    val sliders = LinkedHashMap<String, WelraRiaHomeSlider>()
    for (element in articles) {
      val article = element.asJsonObject
      // Articles without a category object are skipped.
      val category = article.getAsJsonObject("category") ?: continue
      val categoryName = category.get("category_name").asString
      val articleCategory = article.getAsJsonObject("article_category")?.get("category_name")?.asString ?: ""
      // A category's row parent is made from its first article, so that article's article category
      // names the row.
      val slider = sliders.getOrPut(categoryName) {
        WelraRiaHomeSlider(
          ArrayList(),
          WelraRiaHomeSlider.Parent(articleCategory, categoryName, categoryName, category.get("_id")?.asString ?: "")
        )
      }
      // Each url uses the article's own categories, spaces escaped: "Tips Tani", "Padi Sawah" and
      // slug "cara-tanam" give "Tips%20Tani/Padi%20Sawah/cara-tanam"; only the first ten
      // characters of the published date are kept.
      val slug = article.get("slug")?.asString ?: ""
      (slider.children as ArrayList).add(
        WelraRiaHomeSlider.Child(
          articleId = article.get("_id").asString,
          image = article.getAsJsonArray("cover")?.firstOrNull()?.asJsonObject?.get("url")?.asString ?: "",
          title = article.get("title").asString,
          subtitle = article.get("subtitle")?.asString ?: "",
          url = "${articleCategory.replace(" ", "%20")}/${categoryName.replace(" ", "%20")}/$slug",
          category = categoryName,
          date = article.get("published_date")?.asString?.take(10) ?: ""
        )
      )
    }
    // The whole list is handed over each time, because articles is everything gathered for the
    // topic.
    sliderAdapter.setSliders(sliders.values.toList())
  }

  /**
   * The CMS tags, kept for the Info Tania portal.
   */
  private fun saveTags(tags: JsonArray) {
    val list = tags.map {
      val tag = it.asJsonObject
      WelraRiaTags.Tag(tag.get("_id").asString, tag.get("tag_name").asString)
    }
    // The tags are stored with the current time in milliseconds.
    prefs.setWelraRiaTags(WelraRiaTags(Date().time, list))
  }

  /**
   * The weather and place name at the device's location, or else at the user's farm.
   */
  private fun loadWeather() {
    // The device's position wins; a farm at (0, 0) counts as unset, and with neither the weather
    // is not requested at all.
    val location = GpsTracker.getInstance().getLocation(requireContext())
    val farm = if (prefs.isLoggedIn()) UserSessionStore.getInstance().loadUser(requireContext()).first?.userInfo?.farmerAddress else null
    val (lat, lon) = when {
      location != null -> location.latitude to location.longitude
      farm != null && (farm.lat != 0.0 || farm.lon != 0.0) -> farm.lat to farm.lon
      else -> return
    }
    // The position is stored before the requests start, so it is kept even if they fail.
    prefs.saveLatLng(lat, lon)
    position = lat to lon
    // Both requests join disposables, so onDestroyView disposes whichever is still running.
    WeatherApi.getGeoLocation(lat, lon, disposables, { showPlace(it) }, OnLocationLogger)
    WeatherApi.getWeather(lat, lon, disposables, { showWeather(it) }, OnWeatherLogger)
  }

  private fun showPlace(location: JsonObject) {
    // Only the first geocoding result is used, and each address component is sorted by its first
    // type; an answer without results returns here, leaving the stored place and time as they
    // were.
    for (element in location.getAsJsonArray("results")?.firstOrNull()?.asJsonObject?.getAsJsonArray("address_components") ?: return) {
      val component = element.asJsonObject
      when (component.getAsJsonArray("types")[0].asString) {
        "administrative_area_level_1" -> prefs.province = component.get("short_name").asString
        "administrative_area_level_2" -> prefs.city = component.get("short_name").asString
        "administrative_area_level_3" -> prefs.district = component.get("short_name").asString
      }
    }
    prefs.lastLocationTime = Date().time
    // prefs.location joins district and city, so the title shows the names just stored.
    _binding?.layoutDecorativeSuggestion?.tvTitle?.text = prefs.location
  }

  private fun showWeather(weather: JsonObject) {
    // The answer is kept in memory for openWeather and in the preferences under keyWeather, where
    // getWeather reads it; both happen even when the view is already gone.
    this.weather = weather
    prefs.setWeatherData(prefs.keyWeather, weather.toString())
    prefs.lastWeatherTime = Date().time
    val currently = weather.getAsJsonObject("currently") ?: return
    val binding = _binding ?: return
    // The temperature is rounded, so 27.6 shows as "28 ℃ · " followed by the summary.
    binding.layoutDecorativeSuggestion.tvSubtitle.text =
      "${currently.get("temperature").asDouble.roundToInt()} \u2103 · ${currently.get("summary").asString}"
    binding.layoutDecorativeSuggestion.ivImage.setImageDrawable(requireContext().getWeatherIcon(currently.get("icon").asString))
  }

  private fun openWeather() {
    val weather = weather ?: return
    // The weather screen receives the whole JSON as text.
    startActivity(Intent(requireContext(), WeatherActivity::class.java).putExtra("weatherJson", weather.toString()))
  }

  override fun onDestroyView() {
    // The receiver, the loop and the requests all touch the binding, so they are stopped before
    // _binding is dropped.
    LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(subscriptionReceiver)
    highlightLoop?.cancel()
    disposables.clear()
    // Reset so that the next view reloads on its first connected event.
    online = null
    _binding = null
    super.onDestroyView()
  }
}
