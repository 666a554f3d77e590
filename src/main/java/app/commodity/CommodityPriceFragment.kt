/*
 * Shows one commodity's price chart with timeframe tabs, plus expandable market-price and farmer
 * insight panels, all fed by a CommodityViewModel shared with the host activity. onViewCreated
 * works out premium status and reads the locked tab indices from remote config. It then wires the
 * tab and button listeners, styles the chart, requests the first insight and farmer data, and
 * registers the LiveData observers in collectData. A tab click edits the request parameters held
 * by the view model and reloads prices and insight. The results come back through the observers
 * into renderPriceData and the insight text views. selectedIndex, timeframe and productName are
 * fragment state shared between the click handlers and those observers.
 */
package app.commodity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.binding.CommodityPriceDetailBinding
import app.camera.viewfinder.SharedPrefManager
import app.photo.ResourceUtils
import app.photo.TextFormatter
import app.photo.ToastHelper
import app.ui.report.DateAxisFormatter
import app.ui.report.NumberAxisFormatter
import app.ui.report.PopupTooltipBalloonFactory
import com.skydoves.balloon.balloon
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.button.MaterialButton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.skydoves.balloon.Balloon
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.commodity.CommodityFarmer
import com.welnovel.drtania.mvvm.data.models.commodity.CommodityRemoteConfig
import com.welnovel.drtania.mvvm.data.models.commodity.price.CommodityPrice
import com.welnovel.drtania.mvvm.feature.old.NotLoginActivity
import com.welnovel.drtania.mvvm.feature.premium.TaniaPremiumActivity
import kotlin.math.abs
import session.UserSessionStore

class CommodityPriceFragment : Fragment() {
    companion object {
        /**
         * Takes no arguments; everything the screen shows comes from the shared view model.
         */
        fun create(): Fragment {
            return CommodityPriceFragment()
        }
    }

    /**
     * Holds a binding only between onCreateView and onDestroyView; it is null outside that window.
     */
    private var _binding: CommodityPriceDetailBinding? = null
    private lateinit var sharedPrefManager: SharedPrefManager
    private lateinit var userDataManager: UserSessionStore
    /**
     * Throws if read while _binding is null, so use it only from view callbacks and observers tied
     * to viewLifecycleOwner.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the request parameters and loaded data outlive this fragment's
     * view and are seen by the activity's other fragments.
     */
    private val viewModel: CommodityViewModel by activityViewModels()
    /**
     * Index of the highlighted child in llChartTimeTabs. It starts at 0 to match the tab selected
     * in onViewCreated, and both tab handlers deselect this child before moving the selection.
     */
    var selectedIndex: Int = 0
    /**
     * One lazily created balloon is reused by both tooltip methods, which swap its text before
     * showing it.
     */
    private val tooltipBalloon: Balloon? by balloon<PopupTooltipBalloonFactory>()
    /**
     * Used until onViewCreated replaces it with the parsed remote config.
     */
    private var remoteConfig = CommodityRemoteConfig()
    /**
     * Set only by renderPriceData. Insight and farmer texts bound before the first price render
     * substitute whatever value it holds at that moment.
     */
    var productName: String = ""
        private set
    /**
     * Phrase substituted for the _time_ placeholder in the price-difference and insight strings;
     * each tab click sets its own phrase.
     */
    var timeframe: String = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager attaches the returned root.
        _binding = CommodityPriceDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clears the binding when the view goes away; the observers use viewLifecycleOwner, so
        // they stop together with the view.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedPrefManager = SharedPrefManager(requireContext())

        userDataManager = UserSessionStore.getInstance()
        // True only when the user is logged in and the stored user's premium status equals
        // "premium". A null anywhere along the chain makes the comparison false, so missing user
        // data counts as not premium.
        val isPremium =
            sharedPrefManager.isLoggedIn() && userDataManager.loadUser(requireContext())?.first?.userInfo?.premiumInfo?.status == "premium"
        // Premium-only timeframe tabs are configured through remote config
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // fetchAndActivate runs asynchronously. The getString call below reads whichever values
        // are active at that moment, and values from this fetch take effect once its task
        // completes.
        mFirebaseRemoteConfig.fetchAndActivate()
        val json = mFirebaseRemoteConfig.getString("commodity_premium_content")
        // The config lists tab indices as strings; the loop below converts each one with toInt.
        remoteConfig = Gson().fromJson(json, CommodityRemoteConfig::class.java)

        binding.apply {
            // Every child except the last is treated as a tab. The last child is never cast or
            // given a listener.
            llChartTimeTabs.children.forEachIndexed { index, view ->
                if (index < llChartTimeTabs.childCount - 1) {
                    val child = view as MaterialButton
                    // Default handler; the block below may replace it for locked tabs.
                    child.setOnClickListener { onTimeframeTabClicked(child, index, it) }
                    // Only the first tab starts selected, which matches selectedIndex 0 and the
                    // initial timeframe.
                    child.isSelected = index == 0

                    // Tabs are locked only for non-premium users while the feature is enabled. A
                    // tab whose index appears in premiumContent gets its listener overwritten, so
                    // a click shows the lock instead of loading. For example, the entry "3" locks
                    // the fourth tab. An entry that is not numeric makes toInt throw.
                    if (!isPremium && remoteConfig.isPremiumContentEnabled) {
                        remoteConfig.premiumContent.forEach { content ->
                            if (index == content.toInt()) {
                                child.setOnClickListener {
                                    onPremiumTimeframeTabClicked(index, child, it)
                                }
                            }
                        }
                    }
                }
            }
            llInsightMarket.setOnClickListener {
                toggleMarketContainer(it)
            }
            layoutInsightMarketNonSubs.subsButton.setOnClickListener {
                openPremiumFromHeader(it)
            }
            layoutMarketChartLocked.btnSubsPremium.setOnClickListener {
                openPremiumFromBanner(it)
            }
            ivInsightMarketPremiumSign.setOnClickListener {
                showMarketPremiumTooltip(it)
            }
            ivHelpMarketRange.setOnClickListener {
                showChartRangeTooltip(it)
            }
            llInsightFarmer.setOnClickListener {
                // Passes the binding receiver so the helper can reach both the panel and its
                // dropdown icon.
                toggleInsightFarmerLayout(this, it)
            }
            // setup line chart
            lineChart.apply {
                setBackgroundColor(Color.WHITE)
                description.isEnabled = false
                // Touch, drag and zoom are all off, so the chart is display-only.
                setTouchEnabled(false)
                setDrawGridBackground(false)
                isDragEnabled = false
                setScaleEnabled(false)
                setPinchZoom(false)
                xAxis.apply {
                    setDrawGridLines(false)
                    position = XAxis.XAxisPosition.BOTTOM
                    // X values are list positions set in renderPriceData, so the axis starts at 0
                    // and steps one point at a time.
                    setAxisMinimum(0f)
                    setGranularity(1f)
                }
                axisRight.apply {
                    setTextSize(12f)
                    setTextColor(Color.GRAY)
                    setXOffset(20f)
                    // Price labels on the right axis step in units of 100.
                    setGranularity(100f)
                    setDrawGridLines(false)
                    setDrawAxisLine(false)
                    valueFormatter = NumberAxisFormatter()
                }
                // The data set is bound to the right axis in renderPriceData, so the left axis
                // stays hidden.
                axisLeft.isEnabled = false
                legend.isEnabled = false
            }
            // Matches the defaults of tab 0, which is selected above.
            timeframe = "pekan ini"
            // Requests only farmer data and interval-1 insight; no price request is made here.
            loadDefaultPrices()
        }
        // LiveData hands each new observer its latest value, so results that arrived before this
        // registration are still delivered.
        collectData()
    }

    /**
     * Each call also sets the share listener on the panel header, so that header shares only after
     * the first toggle.
     */
    private fun toggleInsightFarmerLayout(b: CommodityPriceDetailBinding, it: View) {
        val insightLabelRoot = b.layoutInsightFarmer.root
        b.layoutInsightFarmer.header.setOnClickListener {
            shareApp(it)
        }
        // A visible panel collapses and its icon rotates one way; a hidden panel expands and its
        // icon rotates the other way.
        if (insightLabelRoot.isVisible) {
            ToastHelper.rotateIcon(b.ivInsightDropdownFarmer, true)
            ToastHelper.collapse(insightLabelRoot)
        } else {
            ToastHelper.rotateIcon(b.ivInsightDropdownFarmer, false)
            ToastHelper.expand(insightLabelRoot)
        }
    }

    private fun shareApp(it: View) {
        // Builds the store listing link from this app's own package name.
        val appUrl = "http://play.google.com/store/apps/details?id=${requireContext().packageName}"
        val shareText = "Rawat tanamanmu sekarang dengan Dr.Tania! $appUrl"
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "Subject Here") // Optional
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        // The chooser lets the user pick the app that receives the text.
        startActivity(Intent.createChooser(intent, "Share"))
    }

    private fun onTimeframeTabClicked(button: MaterialButton, index: Int, it: View) {
        // Takes one local reference so the block reads the backing field once.
        val binding = binding
        binding.apply {
            llChartTimeTabs.getChildAt(selectedIndex).isSelected = false
            // prevBtnText holds the clicked button's text, and currBtnText holds the text of the
            // tab that was selected before the click.
            val prevBtnText = button.text
            val currBtnText =
                (llChartTimeTabs.getChildAt(selectedIndex) as MaterialButton).text

            // When the texts match, as when the current tab is clicked again, no reload happens
            // and the tab is only reselected.
            if (prevBtnText != currBtnText) {
                // Restores the unlocked layout, because the previous tab may have been a locked
                // one.
                layoutMarketChartLocked.root.isVisible = false
                layoutInsightMarket.root.isVisible = true
                layoutInsightMarketNonSubs.root.isVisible = false

                // The fields are set on the object currently held by requestLiveData before the
                // loads are called. If that value is null, the safe calls skip the assignments,
                // but both loads still run.
                val params = viewModel.requestLiveData.value
                val interval: Int
                // Each index maps to a timeframe value, a format and an insight interval. For
                // example, index 2 sends "3" and "month" with interval 3, and index 4 sends "all"
                // and "year" with interval 5. Any other index changes only the selection.
                when (index) {
                    0 -> {
                        timeframe = "pekan ini"
                        params?.timeframe = "7"
                        params?.timeframeFormat = "day"
                        viewModel.loadPrices()
                        interval = 1
                        viewModel.loadInsight(interval)
                    }

                    1 -> {
                        timeframe = "bulan ini"
                        params?.timeframe = "1"
                        params?.timeframeFormat = "month"
                        viewModel.loadPrices()
                        interval = 2
                        viewModel.loadInsight(interval)
                    }

                    2 -> {
                        timeframe = "3 bulan ini"
                        params?.timeframe = "3"
                        params?.timeframeFormat = "month"
                        viewModel.loadPrices()
                        interval = 3
                        viewModel.loadInsight(interval)
                    }

                    3 -> {
                        timeframe = "tahun ini"
                        params?.timeframe = "1"
                        params?.timeframeFormat = "year"
                        viewModel.loadPrices()
                        interval = 4
                        viewModel.loadInsight(interval)
                    }

                    4 -> {
                        timeframe = "harga pertama"
                        params?.timeframe = "all"
                        params?.timeframeFormat = "year"
                        viewModel.loadPrices()
                        interval = 5
                        viewModel.loadInsight(interval)
                    }
                }
            }
            // Runs whether or not a reload happened, so the clicked tab always ends up
            // highlighted.
            selectedIndex = index
            button.isSelected = true
        }
    }


    /**
     * Locked tabs load nothing. The handler shows the lock banner and the subscribe prompt, hides
     * both the chart and its progress view, and leaves timeframe unchanged.
     */
    private fun onPremiumTimeframeTabClicked(
        index: Int,
        child: MaterialButton,
        it: View
    ) {
        binding.apply {
            llChartTimeTabs.getChildAt(selectedIndex).isSelected = false
            selectedIndex = index
            layoutMarketChartLocked.root.isVisible = true
            layoutInsightMarket.root.isVisible = false
            layoutInsightMarketNonSubs.root.isVisible = true
            lineChart.isVisible = false
            progressChart.isVisible = false
            child.isSelected = true
        }
    }

    /**
     * Expands or collapses the market insight container in the same way as the farmer panel.
     */
    private fun toggleMarketContainer(it: View) {
        val container = binding.rlInsightMarketContainer
        if (container.isVisible) {
            ToastHelper.rotateIcon(binding.ivInsightDropdownMarket, true)
            ToastHelper.collapse(container)
        } else {
            ToastHelper.rotateIcon(binding.ivInsightDropdownMarket, false)
            ToastHelper.expand(container)
        }
    }

    /**
     * Logged-in users go to the premium screen; everyone else goes to the login screen.
     */
    private fun openPremiumFromHeader(it: View) {
        val intent = when {
            sharedPrefManager.isLoggedIn() -> Intent(getContext(), TaniaPremiumActivity::class.java)
            else -> Intent(requireContext(), NotLoginActivity::class.java)
        }
        startActivity(intent)
    }

    /**
     * Routes users the same way as openPremiumFromHeader; only the tapped button differs.
     */
    private fun openPremiumFromBanner(it: View) {
        val intent = when {
            sharedPrefManager.isLoggedIn() -> Intent(getContext(), TaniaPremiumActivity::class.java)
            else -> Intent(requireContext(), NotLoginActivity::class.java)
        }
        startActivity(intent)
    }

    /**
     * Swaps in the tooltip text, then anchors the balloon below the tapped view. If the balloon or
     * its text view is null, that step is skipped.
     */
    private fun showMarketPremiumTooltip(it: View) {
        tooltipBalloon?.getContentView()
            ?.findViewById<TextView>(R.id.tv_tooltip)?.apply {
                text = getString(R.string.commodity_insight_market_premium_help)
            }
        tooltipBalloon?.showAlignBottom(it)
    }

    /**
     * Reuses the shared balloon with the chart-range help text.
     */
    private fun showChartRangeTooltip(it: View) {
        tooltipBalloon?.getContentView()
            ?.findViewById<TextView>(R.id.tv_tooltip)?.apply {
                text = getString(R.string.commodity_market_chart_range_help)
            }
        tooltipBalloon?.showAlignBottom(it)
    }

    private fun loadDefaultPrices() {
        // Farmer data does not depend on the timeframe, so it is loaded only here.
        viewModel.loadFarmers()
        viewModel.loadInsight(1)
    }

    private fun collectData() {
        // priceState drives the chart and the tab buttons; insightState, below, the insight
        // loading view.
        viewModel.priceState.observe(viewLifecycleOwner) {
            when (it) {
                // Once prices arrive, the chart is shown and the tabs become clickable again.
                State.DONE -> {
                    binding.apply {
                        lineChart.isVisible = true
                        progressChart.isVisible = false
                        llChartTimeTabs.children.forEach {
                            it.isClickable = true
                        }
                    }
                }

                // While loading, the tabs are not clickable, so no new timeframe request can start
                // until the current one finishes.
                State.LOADING -> {
                    binding.apply {
                        lineChart.isVisible = false
                        progressChart.isVisible = true
                        llChartTimeTabs.children.forEach {
                            it.isClickable = false
                        }
                    }
                }

                else -> {

                }
            }
        }

        // Picks the entry whose commodityId equals viewModel.selectedCommodity, and ignores the
        // update if none matches. Data with prices is rendered. An empty price list shows a toast,
        // removes this fragment and triggers back navigation.
        viewModel.priceLiveData.observe(viewLifecycleOwner) { chartDetail ->
            chartDetail?.let {
                val commodityPrice =
                    it.data.find { it.commodityId == viewModel.selectedCommodity }
                if (commodityPrice != null) {
                    if (commodityPrice.prices.isNotEmpty()) {
                        renderPriceData(commodityPrice)
                    } else {
                        ToastHelper.showToast(binding.root, "Data kosong")
                        val fragmentManager = requireActivity().supportFragmentManager
                        val transaction = fragmentManager.beginTransaction()
                        transaction.remove(this)
                        transaction.commit()
                        requireActivity().onBackPressed()
                    }
                } else return@let
            }
        }
        // Price errors are only logged; the views keep their current state.
        viewModel.priceError.observe(viewLifecycleOwner) {
            logChartError(it)
        }
        viewModel.insightState.observe(viewLifecycleOwner) { chartState ->
            when (chartState) {
                // Swaps the insight loading view for the data view; any other state leaves both
                // views as they are.
                State.DONE -> binding.layoutInsightMarket.apply {
                    llInsightMarketLoading.isVisible = false
                    llInsightMarketData.isVisible = true
                }

                State.LOADING -> binding.layoutInsightMarket.apply {
                    llInsightMarketLoading.isVisible = true
                    llInsightMarketData.isVisible = false
                }

                else -> {

                }
            }
        }

        viewModel.insightLiveData.observe(viewLifecycleOwner) { commodityInsight ->
            commodityInsight?.let {
                binding.apply {
                    layoutInsightMarket.apply {
                        insightInOneCity.apply {
                            // A null max or min sets null text, which leaves that field blank.
                            max.text = it.regionData.max?.let { with(TextFormatter) { it.formatIntAsNumber() } }
                            min.text = it.regionData.min?.let { with(TextFormatter) { it.formatIntAsNumber() } }
                        }
                        insightInOneProvince.apply {
                            max.text = it.provinceData.max?.let { with(TextFormatter) { it.formatIntAsNumber() } }
                            min.text = it.provinceData.min?.let { with(TextFormatter) { it.formatIntAsNumber() } }
                        }
                        insightNational.apply {
                            max.text = it.nationalData.max?.let { with(TextFormatter) { it.formatIntAsNumber() } }
                            min.text = it.nationalData.min?.let { with(TextFormatter) { it.formatIntAsNumber() } }
                        }
                        // Region and province come from the current request parameters. The !!
                        // throws if requestLiveData holds null or that field is null.
                        tvInsightInOneCity.text = TextFormatter.fromHtml(
                            getString(R.string.commodity_insight_market_region)
                                .replace("product-name", productName)
                                .replace(
                                    "region",
                                    viewModel.requestLiveData.value?.region!!
                                )
                                .replace("_time_", timeframe)
                        )

                        tvInsightInOneProvince.text = TextFormatter.fromHtml(
                            getString(R.string.commodity_insight_market_region)
                                .replace("product-name", productName)
                                .replace(
                                    "region",
                                    viewModel.requestLiveData.value?.province!!
                                )
                                .replace("_time_", timeframe)
                        )
                        // The national line has no region placeholder, so only the product name
                        // and timeframe are substituted.
                        tvInsightNational.text = TextFormatter.fromHtml(
                            getString(R.string.commodity_insight_market_national)
                                .replace("product-name", productName)
                                .replace("_time_", timeframe)
                        )
                        // Highest and lowest use the province names from the insight result rather
                        // than from the request parameters.
                        tvCityWithHighest.text = TextFormatter.fromHtml(
                            getString(R.string.commodity_insight_market_highest)
                                .replace("region", it.highestProvince)
                                .replace("_time_", timeframe)
                        )
                        tvCityWithLowest.text = TextFormatter.fromHtml(
                            getString(R.string.commodity_insight_market_lowest)
                                .replace("region", it.lowestProvince)
                                .replace("_time_", timeframe)
                        )
                    }
                }
            }
        }

        // Insight errors are only logged.
        viewModel.insightError.observe(viewLifecycleOwner) {
            logFarmerError(it)
        }

        // Farmer data is bound whenever it changes; null values are skipped in bindFarmerInsight.
        viewModel.farmerLiveData.observe(viewLifecycleOwner) {
            bindFarmerInsight(it)
        }
    }

    /**
     * Replacement is plain substring replacement, applied in order. "all" is replaced before the
     * product name is inserted, so a product name containing that text is left intact.
     */
    private fun bindFarmerInsight(it: CommodityFarmer?) {
        it?.let {
            binding.apply {
                layoutInsightFarmer.text.text = TextFormatter.fromHtml(
                    getString(R.string.commodity_insight_farmer)
                        .replace("inCity", it.inCity.toString())
                        .replace("all", it.all.toString())
                        .replace("product-name", productName)
                )
            }
        }
    }

    private fun logChartError(error: String?) {
        // Logs under the fragment's tag; a null error is logged as the text "null".
        Log.e(tag, error.toString())
    }

    private fun logFarmerError(error: String?) {
        Log.e(tag, error.toString())
    }

    /**
     * The caller guarantees that prices is not empty. previousClose must also be non-empty,
     * because first() throws on an empty list.
     */
    private fun renderPriceData(commodityPrice: CommodityPrice.Data) {
        // Stored for the insight and farmer texts that are bound later.
        productName = commodityPrice.productName
        binding.apply {
            // The two description lines get the product name before any other view is bound.
            tvInsightFarmer.text = getString(R.string.commodity_insight_farmer_expandable_layout)
                .replace("product-name", productName)
            tvInsightDesc.text =
                getString(R.string.commodity_insight_desc).replace("product-name", productName)
            // Price
            tvCommodityPlantPrice.text = with(TextFormatter) { commodityPrice.prices.last().price.formatIntAsNumber() }
            // Diff price
            val difference =
                abs(commodityPrice.prices.last().price - commodityPrice.previousClose.first().price)
            // The percentage is taken relative to the previous close. For
            // example, a last price of 11000 and a previous close of 10000 give 1000 and 10.00,
            // shown as "+1000 (+10.00%)".
            val priceDeltaPercentage =
                (difference.toFloat() / commodityPrice.previousClose.first().price) * 100
            // Equal prices count as a rise and get "+"; the difference itself is already an
            // absolute value.
            val sign =
                if (commodityPrice.prices.last().price >= commodityPrice.previousClose.first().price) "+" else "-"
            tvCommodityPlantPriceDifferent.text = getString(R.string.commodity_market_different)
                .replace("_different_", "${sign}${difference} (${sign}${String.format("%.2f", priceDeltaPercentage)}%)")
                .replace("_time_", timeframe)

            // The indicator turns red on a fall and uses the secondary color otherwise.
            if (sign == "-")
                viewMarketIndicator.background =
                    ResourceUtils.tintedBackground(requireActivity(), R.color.red)
            else
                viewMarketIndicator.background =
                    ResourceUtils.tintedBackground(requireActivity(), R.color.secondaryColor)

            // Render chart
            lineChart.axisRight.removeAllLimitLines()
            // Entries use the list position as x. The timestamps are kept in a separate list so
            // that DateAxisFormatter can map each position back to its date.
            val chartEntryList = mutableListOf<Entry>()
            val chartTimestampList = mutableListOf<Long>()

            val yAxis = lineChart.axisRight
            // Resets the x minimum on every render, matching the positions, which start at 0.
            lineChart.xAxis.setAxisMinimum(0f)

            commodityPrice.prices.forEachIndexed { idx, price ->
                chartTimestampList.add(price.date)
                chartEntryList.add(Entry(idx.toFloat(), price.price.toFloat()))
            }

            // The y axis is padded by 1000 on each side. For example, prices between 9000 and
            // 12000 give an axis from 8000 to 13000.
            commodityPrice.prices.maxByOrNull { it.price }?.let {
                yAxis.setAxisMaximum(it.price.toFloat() + 1000)
            }
            commodityPrice.prices.minByOrNull { it.price }?.let {
                yAxis.setAxisMinimum(it.price.toFloat() - 1000)
            }
            // Keep the previous-close line inside the visible axis range
            var limitLineValue = commodityPrice.previousClose.first().price.toFloat()
            // Clamps the previous-close line to the axis bounds. With an axis maximum of 13000, a
            // previous close of 15000 is drawn at 13000.
            if (limitLineValue >= yAxis.axisMaximum) {
                limitLineValue = yAxis.axisMaximum
            } else if (limitLineValue <= yAxis.axisMinimum) {
                limitLineValue = yAxis.axisMinimum
            }
            val priceNowLimitLine = LimitLine(limitLineValue)
            priceNowLimitLine.apply {
                setLineWidth(1f)
                enableDashedLine(2f, 2f, 0f)
                labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
                setLineColor(Color.GRAY)
            }
            // The old limit lines were removed at the start of this block, so only this one is
            // shown.
            lineChart.axisRight.addLimitLine(priceNowLimitLine)

            lineChart.xAxis.valueFormatter = DateAxisFormatter(chartTimestampList)

            val set1: LineDataSet
            // Later renders reuse the first data set: they replace its values and notify the set,
            // the data and the chart so each one recomputes. The styling below is applied only
            // when the set is first created.
            if (lineChart.data != null && lineChart.data.dataSetCount > 0) {
                set1 = lineChart.data.dataSets[0] as LineDataSet
                set1.setValues(chartEntryList)
                set1.notifyDataSetChanged()
                lineChart.data.notifyDataChanged()
                lineChart.notifyDataSetChanged()

            } else {
                set1 = LineDataSet(chartEntryList, "DataSet 1").apply {
                    axisDependency = YAxis.AxisDependency.RIGHT
                    setDrawValues(false)
                    setHighlightEnabled(false)
                    setLineWidth(1f)
                    setCircleRadius(1.5f)
                    setDrawCircleHole(false)
                    setDrawFilled(false)
                    setCircleColor(ContextCompat.getColor(requireContext(), R.color.yellow_beta))
                }

                val dataSets = ArrayList<ILineDataSet>()
                dataSets.add(set1) // add the data sets
                val lineData = LineData(dataSets)
                lineChart.data = lineData
            }
            // Compares the last plotted point with the previous close, which is the same test that
            // chose the sign. The line is green when the text shows "+" and red when it shows "-".
            val lastPricePoint = set1.values.last().y
            val previousClosePrice = commodityPrice.previousClose.first().price.toFloat()

            val lineColor = if (lastPricePoint >= previousClosePrice) {
                Color.GREEN // Positive change
            } else {
                Color.RED   // Negative change
            }
            set1.setColor(lineColor)
        }
    }
}
