/*
 * Shows commodity prices filtered by a province and a region picked from two dropdowns, and opens
 * a price detail view when a commodity row is tapped. When the connectivity observer reports a
 * connection, onCreate's wiring leads to loadLocations. The location result fills the province
 * list, and on a first load it also preselects "Nasional" and "Semua". Each pick or clear changes
 * fields of the object inside requestLiveData in place and then passes the LiveData to
 * AuthSessionHelper.saveRequest. The request observer loads prices only when both fields are
 * non-empty. The firstLoad flag and cityAdapter carry the dropdown state between these callbacks.
 */
package com.welnovel.drtania.mvvm.feature.commodityprice

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.skydoves.balloon.balloon
import com.welnovel.drtania.R
import com.welnovel.drtania.control.PlantType
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.commodity.RequestCommodityPrice
import com.welnovel.drtania.mvvm.data.models.commodity.location.CommodityLocation
import com.welnovel.drtania.mvvm.data.models.commodity.price.CommodityPrice
import app.adapter.PriceChartAdapter
import app.binding.CommodityPriceBinding
import app.commodity.CommodityPriceFragment
import app.commodity.CommodityViewModel
import app.photo.AuthSessionHelper
import app.photo.ToastHelper
import app.ui.report.PopupTooltipBalloonFactory
import logging.Logger
import network.ConnectivityObserver
import java.text.SimpleDateFormat
import java.util.Date

class CommodityPriceActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate, so every listener and observer below depends on onCreate having run
     * first.
     */
    private lateinit var binding: CommodityPriceBinding

    private val viewModel: CommodityViewModel by viewModels()
    /**
     * Created on first use through the balloon delegate; only the Help menu item shows it.
     */
    private val tooltipBalloon by balloon<PopupTooltipBalloonFactory>()
    /**
     * Starts with an empty list; each later change to the rows goes through setItems.
     */
    private val priceAdapter: PriceChartAdapter by lazy {
        PriceChartAdapter(
            this,
            listOf()
        )
    }

    /**
     * While true, the next location result applies the "Nasional"/"Semua" defaults. It is cleared
     * after that, and onProvinceFocus sets it back to true, so a later location load can apply the
     * defaults again.
     */
    private var firstLoad: Boolean = true
    /**
     * Stays null until a province's regions are known; onRegionSelected reads picked cities from
     * it by index, so it must match the list the city field shows.
     */
    private var cityAdapter: ArrayAdapter<String>? = null

    private fun onLocationsLoaded(locations: CommodityLocation?) {

        if (locations != null) {

            // Builds one entry per province, sorted. For example, provinces "Nasional", "Bali",
            // "Nasional" become ["Bali", "Nasional"].
            val listProvince = locations.locationsData.map { it.province }.distinct().sorted()

            val provinceAdapter = ArrayAdapter(
                this@CommodityPriceActivity,
                android.R.layout.simple_spinner_dropdown_item,
                listProvince
            )
            // A first location load starts without a city list until one is built for it
            if (firstLoad) cityAdapter = null
            binding.autoCompleteProvince.setAdapter(provinceAdapter)
            // The listener keeps this locations object and this adapter, so each new location
            // result replaces both.
            binding.autoCompleteProvince.setOnItemClickListener { _, _, i, _ ->
                //Filter city based on selected province
                onProvinceSelected(locations, provinceAdapter, i)
            }
            binding.cityInput.setOnItemClickListener { _, _, i, _ ->
                onRegionSelected(i)
            }
            // Defaults apply only on a first load, so a reload on reconnect keeps what the user
            // picked.
            if (firstLoad) {
                binding.autoCompleteProvince.setText("Nasional")
                binding.cityInput.setText("Semua")

                // The location data must contain a province named "Nasional", because first{}
                // throws when no entry matches.
                val cityNational =
                    locations.locationsData.first { it.province == provinceAdapter.getItem(provinceAdapter.getPosition("Nasional")) }.regions

                cityAdapter = ArrayAdapter(
                    this@CommodityPriceActivity,
                    android.R.layout.simple_spinner_dropdown_item,
                    cityNational.sorted()
                )
                binding.cityInput.setAdapter(cityAdapter)

                // These calls set fields on the held request object. They are skipped when the
                // LiveData holds null.
                viewModel.requestLiveData.value?.province = "Nasional"
                viewModel.requestLiveData.value?.region = "Semua"
                AuthSessionHelper.saveRequest(viewModel.requestLiveData)

                firstLoad = false
            }
        }
    }

    private fun onProvinceSelected(
        locations: CommodityLocation,
        provinceAdapter: ArrayAdapter<String>,
        i: Int
    ) {
        val province =
            locations.locationsData.first { it.province == provinceAdapter.getItem(i) }

        val citiesOnProvince =
            province.regions

        cityAdapter = ArrayAdapter(
            this@CommodityPriceActivity,
            android.R.layout.simple_spinner_dropdown_item,
            citiesOnProvince.sorted()
        )
        binding.cityInput.setText("")
        binding.cityInput.setAdapter(cityAdapter)

        //Empty Adapter
        priceAdapter.setItems(listOf())

        // Setting region to "" stops onPriceRequestChanged from loading prices until the user
        // picks a city in the new province.
        viewModel.requestLiveData.value?.region = ""
        AuthSessionHelper.saveRequest(viewModel.requestLiveData)

        // If the detail view is open, onBackPressed hides it and also resets the timeframe to
        // "7"/"day".
        if (binding.fragmentContainer.visibility == View.VISIBLE) {
            onBackPressed()
        }

        // The province is written after the region is cleared, and the request is saved once for
        // each change.
        if (provinceAdapter.getItem(i) != null) {
            viewModel.requestLiveData.value?.province = provinceAdapter.getItem(i)!!
            AuthSessionHelper.saveRequest(viewModel.requestLiveData)
        }
        ToastHelper.showToast(
            this@CommodityPriceActivity,
            binding.root
        )
    }

    private fun onRegionSelected(i: Int) {
        // i is a position in the current cityAdapter, so the region comes from the list built for
        // the selected province.
        if (cityAdapter?.getItem(i) != null) {
            viewModel.requestLiveData.value?.region = cityAdapter?.getItem(i)!!
            AuthSessionHelper.saveRequest(viewModel.requestLiveData)
        }
        ToastHelper.showToast(
            this@CommodityPriceActivity,
            binding.root
        )
    }

    /**
     * Only DONE enables the two inputs that onCreate disabled. LOADING only shows the spinner, and
     * any other state or null changes nothing.
     */
    private fun onLoadingStateChanged(it: State?) {
        when (it) {
            State.LOADING -> {
                binding.cityProgressBar.visibility = View.VISIBLE
            }
            State.DONE -> {
                binding.cityProgressBar.visibility = View.GONE
                binding.autoCompleteProvince.isEnabled = true
                binding.cityInput.isEnabled = true
            }
            else -> {}
        }
    }

    private fun logLocationError(error: String?) {
        Log.e(this@CommodityPriceActivity.localClassName, error.toString())
    }

    /**
     * A price load needs both fields set. For example, province "Nasional" with region "" does
     * nothing, while "Nasional" with "Semua" clears the rows and loads prices.
     */
    private fun onPriceRequestChanged(requestCommodityPrice: RequestCommodityPrice?) {
        if (requestCommodityPrice != null) {
            if (requestCommodityPrice.region.isNotEmpty() &&
                requestCommodityPrice.province.isNotEmpty()
            ) {
                priceAdapter.setItems(listOf())
                viewModel.loadPrices()
            }
        }
    }

    private fun onPricesLoadingChanged(it: State?) {
        when (it) {
            State.LOADING -> {
                binding.loadingLayout.visibility = View.VISIBLE
                binding.commoditiesList.visibility = View.GONE
            }
            State.DONE -> {
                binding.loadingLayout.visibility = View.GONE
                binding.commoditiesList.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * Rows are shown sorted by product name. The update card then reports when the data was last
     * updated.
     */
    private fun onPricesLoaded(price: CommodityPrice) {
        priceAdapter.setItems(
            price.data.sortedBy {
                it.productName
            }
        )

        val updateDate = Date(price.lastUpdated)
        // With no locale given, SimpleDateFormat uses the device's default locale and time zone,
        // so the month name follows the device language.
        val dateFormat = SimpleDateFormat("dd MMM yyyy")
        // "HH" is the 24-hour clock, so 14:05 shows as "14.05".
        val timeFormat = SimpleDateFormat("HH.mm")
        val formattedDate = dateFormat.format(updateDate)
        val formattedTime = timeFormat.format(updateDate)

        binding.marketUpdateCard.visibility = View.VISIBLE
        // The string resource holds the "_date_" and "_time_" placeholders, and both are replaced
        // with the formatted values.
        binding.marketUpdateText.text = getString(R.string.commodity_market_update_status).replace(
            oldValue = "_date_",
            newValue = formattedDate,
        ).replace(
            oldValue = "_time_",
            newValue = formattedTime
        )
    }

    private fun logPriceError(error: String?) {
        Log.e(this@CommodityPriceActivity.localClassName, error.toString())
    }

    private fun showProvinceDropdown(it: View) {
        binding.autoCompleteProvince.showDropDown()
    }

    /**
     * Even when no province is chosen, the error and shake are followed by showDropDown, so the
     * list built last for the city field can still open.
     */
    private fun onCityClick(it: View) {
        val provinceText = binding.autoCompleteProvince.text
        if (provinceText.isEmpty()) {
            binding.cityErrorText.visibility = View.VISIBLE
            binding.searchCityCard.startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.shake_error)
            )
        }
        binding.cityInput.showDropDown()
    }

    /**
     * Focusing the province field after the defaults were applied clears its text and sets
     * firstLoad back to true. The empty-text watcher then clears the city text. Any other focus
     * just opens the dropdown.
     */
    private fun onProvinceFocus(it: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (!firstLoad) {
                firstLoad = true
                binding.autoCompleteProvince.setText("")
            } else {
                binding.autoCompleteProvince.showDropDown()
            }
        }
    }

    /**
     * The city list opens on focus only when a province is entered; otherwise the error text shows
     * and the card shakes.
     */
    private fun onCityFocus(it: View, hasFocus: Boolean) {
        if (hasFocus) {
            val provinceText = binding.autoCompleteProvince.text
            if (provinceText.isEmpty()) {
                binding.cityErrorText.visibility = View.VISIBLE
                binding.searchCityCard.startAnimation(
                    AnimationUtils.loadAnimation(this, R.anim.shake_error)
                )
            } else {
                binding.cityInput.showDropDown()
            }
        }
    }

    /**
     * Clears both request fields. Setting the province text to "" also makes its watcher clear the
     * city text.
     */
    private fun onClearProvince(it: View) {
        viewModel.requestLiveData.value?.province = ""
        viewModel.requestLiveData.value?.region = ""
        AuthSessionHelper.saveRequest(viewModel.requestLiveData)

        binding.autoCompleteProvince.setText("")
        if (binding.fragmentContainer.visibility == View.VISIBLE) {
            onBackPressed()
        }
        binding.marketUpdateCard.visibility = View.GONE
        priceAdapter.setItems(listOf())
    }

    /**
     * Clears only the region, so the province and its city list stay as they are.
     */
    private fun onClearCity(it: View) {
        viewModel.requestLiveData.value?.region = ""
        AuthSessionHelper.saveRequest(viewModel.requestLiveData)

        binding.cityInput.setText("")
        if (binding.fragmentContainer.visibility == View.VISIBLE) {
            onBackPressed()
        }
        binding.marketUpdateCard.visibility = View.GONE
        priceAdapter.setItems(listOf())
    }

    /**
     * The inputs stay disabled until the location state reports DONE. Observers are attached
     * before connectivity is watched, so the first location load has a listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommodityPriceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.black))
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        setSupportActionBar(binding.toolbar)
        resetTitle()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.autoCompleteProvince.isEnabled = false
        binding.cityInput.isEnabled = false

        binding.autoCompleteProvince.setOnClickListener { showProvinceDropdown(it) }
        binding.cityInput.setOnClickListener { onCityClick(it) }

        binding.autoCompleteProvince.setOnFocusChangeListener { it, hasFocus ->
            onProvinceFocus(it, hasFocus)
        }
        binding.cityInput.setOnFocusChangeListener { it, hasFocus ->
            onCityFocus(it, hasFocus)
        }
        binding.searchCityClearIcon.setOnClickListener { onClearProvince(it) }
        binding.searchMarketClearIcon.setOnClickListener { onClearCity(it) }

        binding.autoCompleteProvince.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // An empty province also clears the city text, and that in turn runs the city watcher
            // below.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.isNotEmpty()) {
                        binding.searchCityClearIcon.visibility = View.VISIBLE
                        binding.cityErrorText.visibility = View.GONE
                    } else {
                        binding.marketUpdateCard.visibility = View.GONE
                        binding.searchCityClearIcon.visibility = View.GONE
                        binding.cityInput.setText("")
                    }
                }
            }
        })
        // Clearing the city text hides both the clear icon and the update card.
        binding.cityInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    binding.searchMarketClearIcon.visibility =
                        if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    if (it.isEmpty()) {
                        binding.marketUpdateCard.visibility = View.GONE
                    }
                }
            }
        })

        binding.commoditiesList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.commoditiesList.adapter = priceAdapter
        priceAdapter.setOnPriceClickListener(object :
            PriceChartAdapter.OnPriceClickListener {
            // The selected commodity is set on the view model before the detail fragment is
            // created.
            override fun onPriceClick(item: CommodityPrice.Data) {
                binding.fragmentContainer.visibility = View.VISIBLE
                binding.marketListLayout.visibility = View.GONE

                viewModel.setSelectedCommodity(item.commodityId)

                // plantId is passed as the commodityID argument used for the icon lookup.
                setSelectedCommodity(item.productName, item.plantId)
                openPriceFragment()
            }
        })

        observeViewModel()

        observeConnectivity()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The Help item is added with item id 0, and onOptionsItemSelected matches that id.
        menu?.add(0, 0, 0, "Help")?.setIcon(R.drawable.ic_help_outline_24)
            ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up is sent through onBackPressed, so it first closes an open detail view instead of
        // leaving the screen.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == 0) {
            tooltipBalloon.getContentView().findViewById<TextView>(R.id.tv_tooltip)
                ?.text = getString(R.string.commodity_menu_help)
            tooltipBalloon.showAlignBottom(binding.appBarLayout)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every report of a connection calls loadLocations again. The defaults are reapplied only if
     * firstLoad is true.
     */
    private fun onConnectivityStatus(connected: Boolean) {
        if (connected) {
            fetchLocations()
            binding.contentScroll.visibility = View.VISIBLE
            binding.noInternetLayout.visibility = View.GONE
        } else {
            binding.noInternetLayout.visibility = View.VISIBLE
            binding.contentScroll.visibility = View.GONE
        }
    }

    private fun resetTitle() {
        binding.toolbarTitle.text = "Harga Komoditas"
        binding.toolbarPlantIcon.visibility = View.GONE
    }

    /**
     * If the lookup returns null, the !! throws and the plant_others icon is used instead.
     */
    private fun setSelectedCommodity(selected: String?, commodityID: String?) {
        val plant = try{
            PlantType.lookup.find(commodityID)!!
        }catch (e: Exception){
            e.printStackTrace()
            PlantType.plant_others
        }

        binding.toolbarTitle.text = selected
        binding.toolbarPlantIcon.visibility = View.VISIBLE
        // Glide loads the plant's icon resource into the toolbar icon.
        Glide.with(binding.toolbarPlantIcon).load(plant?.iconRes).into(binding.toolbarPlantIcon)
    }

    private fun observeConnectivity() {
        // The observer is bound to this activity's lifecycle.
        ConnectivityObserver(this).observe(this, ::onConnectivityStatus)
    }


    private fun fetchLocations() {
        viewModel.loadLocations()
    }

    /**
     * Location results, location state and location errors drive the dropdowns. The request, price
     * state, prices and price errors drive the list.
     */
    private fun observeViewModel() {
        viewModel.locationLiveData.observe(this, ::onLocationsLoaded)
        viewModel.locationState.observe(this, ::onLoadingStateChanged)
        viewModel.locationError.observe(this, ::logLocationError)

        viewModel.requestLiveData.observe(this, ::onPriceRequestChanged)
        viewModel.priceState.observe(this, ::onPricesLoadingChanged)
        viewModel.priceLiveData.observe(this, ::onPricesLoaded)
        viewModel.priceError.observe(this, ::logPriceError)
    }

    private fun openPriceFragment() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // A new detail fragment replaces the old one on each tap, and nothing is added to the back
        // stack. onBackPressed closes the detail view by switching visibility.
        fragmentTransaction.replace(R.id.container_fragment, CommodityPriceFragment.create())
        fragmentTransaction.commit()
    }

    /**
     * A touch that starts outside the focused EditText clears its focus and hides the keyboard.
     * The visible rect and rawX/rawY are both screen coordinates. The event is still passed on as
     * usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus is EditText) {
                val outRect = Rect()
                currentFocus.getGlobalVisibleRect(outRect)

                // Cek apakah posisi sentuhan berada di dalam `EditText`
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    currentFocus.clearFocus()

                    // Sembunyikan keyboard
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * When the detail view is open, back shows the list again, resets the title and sets the
     * request timeframe to "7"/"day". Otherwise the default back behavior runs.
     */
    override fun onBackPressed() {
        Logger.log("OnBackPressed")
        //Check if fragment_container view visible
        if (binding.fragmentContainer.visibility == View.VISIBLE) {
            Logger.log("Hide Detail Fragment")
            //Hide the detail fragment and show market list
            binding.fragmentContainer.visibility = View.GONE
            binding.marketListLayout.visibility = View.VISIBLE
            resetTitle()

            viewModel.requestLiveData.value?.timeframe = "7"
            viewModel.requestLiveData.value?.timeframeFormat = "day"
            AuthSessionHelper.saveRequest(viewModel.requestLiveData)

        } else {
            Logger.log("Detail Fragment Hidden")
            super.onBackPressed()
        }
    }
}
