/*
 * Shows the store home screen: a rotating banner carousel, four category shortcuts, a
 * soil-analysis card and a list of product sections. The sections come from a remote-config JSON
 * list. Products for them are fetched one section at a time: each response from the view model
 * triggers the request for the next section. The banner data arrives separately and replaces the
 * three placeholder slides. The layout must be inflated before the views are wired, the sections
 * must be built before the first product request, and the section adapter must exist before any
 * products response arrives.
 */
package com.welnovel.drtania.mvvm.feature.taniastore

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TaniaStoreHomeBinding2
import app.camera.viewfinder.onClick as setSafeOnClickListener
import logging.Logger
import network.ConnectivityObserver
import app.photo.ResourceUtils
import app.photo.ToastHelper
import app.viewmodel.ChoosePlantViewModel
import app.widget.CarouselAdapter
import app.widget.HomeModel
import app.widget.HomeSectionAdapter
import base.BaseActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.taniastore.ProductRequest
import com.welnovel.drtania.mvvm.ui.adapter.taniastore.TaniaStoreHomeCarouselModel
import com.welnovel.drtania.mvvm.ui.adapter.taniastore.TaniaStoreHomePromoModel
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class TaniaStoreHomeActivity : BaseActivity() {
    private lateinit var binding: TaniaStoreHomeBinding2
    private lateinit var adapter: HomeSectionAdapter
    private lateinit var carouselAdapter: CarouselAdapter
    private val viewModel: ChoosePlantViewModel by viewModels()
    private var productRequest = ProductRequest()
    private lateinit var carouselWrapper: InfiniteScrollAdapter<CarouselAdapter.CarouselViewHolder>

    /**
     * A named subclass keeps the generic List element type, so Gson can build promo models instead
     * of plain maps.
     */
    private class PromoModelListToken : TypeToken<List<TaniaStoreHomePromoModel>>()

    private var promoModels: List<TaniaStoreHomePromoModel> = emptyList()
    private var sections: List<HomeModel> = emptyList()
    /**
     * Index of the section whose products are being requested. It pairs each products response
     * with its section.
     */
    private var sectionIndex = 0
    /**
     * Set only when the last section has received its products. A reconnect skips the product
     * reload once this is set, and State.DONE shows the list only when it is true.
     */
    private var productsLoaded = false
    /**
     * Set on the first banner response, so a later reconnect does not fetch the banners again.
     */
    private var carouselLoaded = false
    private var remoteConfig: FirebaseRemoteConfig? = null

    override fun initViews() {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // The returned task isn't awaited, so the parse below reads whichever config values are
        // active at this moment.
        remoteConfig?.fetchAndActivate()
        val gson = Gson()
        // A null parse result becomes an empty list, which leaves only the fixed recommendation
        // section.
        promoModels = gson.fromJson<List<TaniaStoreHomePromoModel>>(
            remoteConfig?.getString("tania_store_home"),
            PromoModelListToken().getType()
        ) ?: emptyList()
        val homeSections = ArrayList<HomeModel>()
        // The fixed first section always sits at index 0, ahead of the remote sections. With two
        // remote promos, sections has three entries.
        homeSections.add(HomeModel("Rekomendasi untukmu", "Rekomendasi", TaniaStoreHomePromoModel(), emptyList()))
        for (promoModel in promoModels) {
            homeSections.add(
                HomeModel(
                    promoModel.title,
                    promoModel.category,
                    promoModel,
                    emptyList()
                )
            )
        }
        sections = homeSections
    }

    override fun initBinding() {
        binding = TaniaStoreHomeBinding2.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun observeViewModel() {
        ToastHelper.init(this)
        ToastHelper.setupToolbar(binding.toolbar, "Toko Tania", this)

        // Loading placeholders for 3 items until the banners arrive
        val initialPlaceholders: List<TaniaStoreHomeCarouselModel> = listOf(
            *arrayOf(
                TaniaStoreHomeCarouselModel(placeHolder = true),
                TaniaStoreHomeCarouselModel(placeHolder = true),
                TaniaStoreHomeCarouselModel(placeHolder = true)
            )
        )

        carouselAdapter = CarouselAdapter(
            this,
            initialPlaceholders,
        )

        // InfiniteScrollAdapter wraps the adapter so the carousel can scroll past its last item
        // and wrap around. Its real-position helpers are what the auto-scroll loop relies on.
        val wrappedAdapter = InfiniteScrollAdapter.wrap(carouselAdapter)
        carouselWrapper = wrappedAdapter

        binding.rvCarousel.setAdapter(carouselWrapper)
        // Sets a 150 ms transition between items.
        binding.rvCarousel.setItemTransitionTimeMillis(150)

        startCarouselLoop()

        // Each of the four shortcuts opens the product list with the same text as both toolbar
        // title and category filter.
        binding.llFarmingTools.setSafeOnClickListener {
            val intent = Intent(
                this,
                TaniaStoreProductListActivity::class.java
            )
            intent.putExtra("TOOLBAR_TITLE", "Alat Tani")
            intent.putExtra("CATEGORY",
                "Alat Tani"
            )
            startActivity(intent)
        }
        binding.llFertilizer.setSafeOnClickListener {
            val intent = Intent(
                this,
                TaniaStoreProductListActivity::class.java
            )
            intent.putExtra("TOOLBAR_TITLE", "Pupuk")
            intent.putExtra("CATEGORY",
                "Pupuk"
            )
            startActivity(intent)
        }
        binding.llSeeds.setSafeOnClickListener {
            val intent = Intent(
                this,
                TaniaStoreProductListActivity::class.java
            )
            intent.putExtra("TOOLBAR_TITLE", "Bibit")
            intent.putExtra("CATEGORY",
                "Bibit"
            )
            startActivity(intent)
        }
        binding.llSpray.setSafeOnClickListener {
            val intent = Intent(
                this,
                TaniaStoreProductListActivity::class.java
            )
            intent.putExtra("TOOLBAR_TITLE", "Pestisida")
            intent.putExtra("CATEGORY",
                "Pestisida"
            )
            startActivity(intent)
        }

        binding.rvTaniaStoreHome.setLayoutManager(LinearLayoutManager(this))
        // Restyles the shared soil-analysis card for this screen: no elevation, a bordered
        // background and a 30 dp icon.
        val soilBinding = binding.layoutSoilAnalysis
        soilBinding.cardView.setCardElevation(0f)
        soilBinding.llContent.setBackground(ResourceUtils.getDrawable(this, R.drawable.border_silver_5dp))
        soilBinding.ivImage.getLayoutParams().width = ToastHelper.dpToPx(this, 30)
        soilBinding.ivImage.getLayoutParams().height =
            ToastHelper.dpToPx(this, 30)
        soilBinding.ivImage.adjustViewBounds = true
        soilBinding.ivImage.requestLayout()
        soilBinding.ivImage.setImageDrawable(
            ResourceUtils.getDrawable(
                this,
                R.drawable.ic_know_your_soil
            )
        )
        soilBinding.tvText.text = "Jasa Analisa Tanah"
        soilBinding.tvTextSubtitle.text = "Pupuk lebih berimbang, jauh lebih untung."
        soilBinding.tvText.setTypeface(Typeface.DEFAULT_BOLD)
        soilBinding.root.setOnClickListener { v: View? ->
            val url = "https://links.example/kys-store"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        setupRecyclerView()
        observeConnectivity()
    }

    private fun setupRecyclerView() {
        // Starts with no sections. The products observer hands it the full section list after
        // every response.
        adapter = HomeSectionAdapter(this, ArrayList())
        binding.rvTaniaStoreHome.setAdapter(adapter)
    }

    private fun observeConnectivity() {
        val connectivityObserver = ConnectivityObserver(this)
        // Runs on every connectivity change. The swipe-to-refresh listener is replaced each time,
        // so a pull while offline shows a toast instead of reloading.
        connectivityObserver.observe(
            this,
            Observer { it: Boolean? ->
                it?.let { isConnected ->
                    if (isConnected) {
                        // Restarts the section chain from index 0 whenever products have not yet
                        // all arrived. This covers both the first connection and a reconnection
                        // after a chain that stopped partway.
                        if (!productsLoaded) {
                            sectionIndex = 0
                            loadProductsPage()
                        }
                        if (!carouselLoaded) viewModel.loadDetails()
                        binding.swipeRefresh.setOnRefreshListener { reloadData() }
                    } else {
                        binding.swipeRefresh.setOnRefreshListener { showNoConnectionRefresh() }
                    }
                }
            })
    }

    override fun loadInitialData() {
        viewModel.products.observe(
            this,
            Observer { list ->
                val currentSection = sections[sectionIndex]
                // The response is matched to a section only by sectionIndex, so requests must run
                // one at a time. Starting a second chain would misassign lists.
                currentSection.listProduct = list
                adapter.setSections(sections)
                // Chains the next request. With three sections, responses arrive for indices 0, 1
                // and 2, and only the third marks productsLoaded.
                if (sectionIndex < sections.size - 1) {
                    sectionIndex++
                    loadProductsPage()
                } else {
                    Logger.info("Product Loaded")
                    productsLoaded = true
                }
            })
        viewModel.state.observe(
            this,
            Observer<State?> { state: State? ->
                when (state) {
                    State.LOADING -> {
                        binding.rvTaniaStoreHome.setVisibility(View.GONE)
                        binding.placeholderTaniaStoreHome.getRoot()
                            .setVisibility(View.VISIBLE)
                    }

                    // Intermediate DONE states during the chain keep the placeholder visible, so
                    // the list appears only once every section is filled.
                    State.DONE -> if (productsLoaded) {
                        binding.rvTaniaStoreHome.setVisibility(View.VISIBLE)
                        binding.placeholderTaniaStoreHome.getRoot().setVisibility(View.GONE)
                    }

                    // EMPTY reveals the list even if the chain hasn't finished.
                    State.EMPTY -> {
                        binding.rvTaniaStoreHome.setVisibility(View.VISIBLE)
                        binding.placeholderTaniaStoreHome.getRoot().setVisibility(View.GONE)
                    }

                    else -> {}
                }
            })
        viewModel.statusMessage.observe(
            this,
            Observer { errorMsg: String? -> Logger.error(errorMsg) })
        viewModel.details.observe(
            this,
            Observer { promotions: JsonArray ->
                carouselLoaded = true
                val carouselModels: MutableList<TaniaStoreHomeCarouselModel> =
                    ArrayList()
                // Each banner needs a title and a nested first image small-format URL, while
                // Description may be missing. A missing key or an empty image array throws a
                // RuntimeException that is caught per banner. That banner is skipped and the rest
                // are still shown.
                for (banner in promotions) {
                    val bannerObj = banner.getAsJsonObject()
                    try {
                        val title = bannerObj.get("title").getAsString()
                        var description = ""
                        if (bannerObj.get("Description") != null) {
                            description = bannerObj.get("Description").getAsString()
                        }
                        val imageUrl = bannerObj.get("image").getAsJsonArray()
                            .first().getAsJsonObject()
                            .get("formats").getAsJsonObject()
                            .get("small").getAsJsonObject()
                            .get("url").getAsString()
                        carouselModels.add(
                            TaniaStoreHomeCarouselModel(
                                title,
                                description,
                                imageUrl,
                                false
                            )
                        )
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    }
                }
                carouselAdapter.setItems(carouselModels)
                // Re-wraps and re-attaches the adapter after the items change. The carousel loop
                // reads carouselWrapper, so it must be replaced here too.
                carouselWrapper = InfiniteScrollAdapter.wrap(carouselAdapter)
                binding.rvCarousel.setAdapter(carouselWrapper)
            })
        viewModel.errorMessage.observe(
            this,
            Observer { errorMsg: String? -> Logger.error(errorMsg) })
    }

    private fun loadProductsPage() {
        val currentSection = sections[sectionIndex]
        productRequest.promoIds = null
        // A section whose promo id is empty is requested with null promo ids. Otherwise its promo
        // id is sent.
        productRequest.promoIds = if (currentSection.promo.promoId.length > 0)
            currentSection.promo.promoId
        else
            null
        viewModel.loadProducts(productRequest)
    }

    // Waits 5 seconds, scrolls the carousel one item forward (wrapping to the first), then schedules itself again
    private fun startCarouselLoop() {
        // launchWhenStarted suspends the body while the activity is below STARTED, so no scroll
        // runs in the background.
        lifecycleScope.launchWhenStarted {
            // Only the wait is moved off the main thread. The scroll itself is posted to the view
            // on the UI thread.
            withContext(Dispatchers.IO) {
                delay(5000L)
            }
            binding.rvCarousel.post {
                Logger.info("Scroll")
                val currentPosition = carouselWrapper.getRealCurrentPosition()
                // Compares real positions, not wrapped ones. With three banners, real position 2
                // goes back to 0. getClosestPosition picks the nearest wrapped copy, so the scroll
                // still moves forward instead of rewinding.
                if (currentPosition < carouselWrapper.getRealItemCount() - 1) {
                    binding.rvCarousel.smoothScrollToPosition(
                        carouselWrapper.getClosestPosition(currentPosition + 1)
                    )
                } else {
                    binding.rvCarousel.smoothScrollToPosition(carouselWrapper.getClosestPosition(0))
                }
            }
            // Each pass launches the next one, so the loop runs every five seconds for as long as
            // the lifecycle scope lives.
            startCarouselLoop()
        }
    }

    /**
     * Starts the section chain again from index 0 and refetches the banners. productsLoaded stays
     * true, so the list is not hidden again on DONE.
     */
    private fun reloadData() {
        sectionIndex = 0
        loadProductsPage()
        viewModel.loadDetails()
        // The refresh spinner stops after a fixed 1.5 seconds, not when the data arrives.
        ToastHelper.postDelayed(1500L) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun showNoConnectionRefresh() {
        ToastHelper.showToast(
            this,
            "Membutuhkan koneksi internet untuk memuat ulang"
        )
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Forwards the lifecycle to the section adapter's timers: resume here, pause in onPause and
     * release in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        adapter.resumeTimers()
    }

    override fun onPause() {
        super.onPause()
        adapter.pauseTimers()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.releaseTimers()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen. Other menu items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
