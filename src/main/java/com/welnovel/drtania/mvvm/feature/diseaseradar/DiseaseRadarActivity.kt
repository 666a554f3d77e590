/*
 * Shows a map of disease reports around a starting position passed in the intent, and lets the
 * user filter, inspect and reset the view. Once the map is ready, onMapReady runs a first
 * loadMarkers; it and onFilterApplied both clear the map, re-add the user's own marker, and hand
 * query parameters to the view model to fetch. Fetched markers come back through the view model's
 * markers LiveData into showMarkers, and loading state drives a blocking dialog. Tapping a
 * question or identification marker enlarges it and opens a bottom sheet. selectedMarker is shared
 * between onMarkerClick, clearSelectedMarker and the sheet's dismiss callback, so only one marker
 * stays enlarged.
 */
package com.welnovel.drtania.mvvm.feature.diseaseradar

import app.analytics.EventParams
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import base.BaseActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.diseaseradar.DiseaseRadarFilterModel
import com.welnovel.drtania.mvvm.data.models.diseaseradar.IdentificationResponse
import com.welnovel.drtania.mvvm.data.models.diseaseradar.MapMarkerModel
import com.welnovel.drtania.mvvm.data.models.diseaseradar.QuestionResponse
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel
import com.welnovel.drtania.mvvm.feature.old.NotLoginActivity
import app.binding.DiseaseRadarBinding
import app.dialog3.DiseaseLegendDialog
import app.dialog3.LoadingDialog
import logging.Logger
import network.ConnectivityObserver
import app.camera.viewfinder.SharedPrefManager
import app.catalog.DiseaseRadarBottomSheet
import app.catalog.DiseaseRadarFilterDialog
import session.UserSessionStore
import session.value
import app.radar.DiseaseRadarViewModel

class DiseaseRadarActivity : BaseActivity(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener, DiseaseRadarFilterDialog.FilterListener,
    DiseaseRadarBottomSheet.DismissListener {

    /**
     * NaN until initViews reads the "lat" and "lon" extras, and NaN stays if an extra is missing.
     * The same pair centres the camera, places the self marker, goes into the query and is logged
     * to analytics.
     */
    private var lat = Double.NaN
    private var lon = Double.NaN
    /**
     * Stays empty when no user is loaded; loadMarkers sends it only when own results are asked
     * for.
     */
    private var userId = ""
    private var userModel: UserJsonModel? = null
    /**
     * The plain question, identification and self-location icons are scaled to 80 px; the two
     * selected variants are 130 px. All are built in loadMarkerIcons.
     */
    private lateinit var iconQuestion: BitmapDescriptor
    private lateinit var iconIdentification: BitmapDescriptor
    private lateinit var iconQuestionSelected: BitmapDescriptor
    private lateinit var iconIdentificationSelected: BitmapDescriptor
    private lateinit var iconSelfLocation: BitmapDescriptor
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var diseaseRadarBottomDialog: DiseaseRadarBottomSheet
    private lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var filterDialog: DiseaseRadarFilterDialog
    private lateinit var sharedPrefManager: SharedPrefManager
    private lateinit var userDataManager: UserSessionStore
    /**
     * The one marker currently shown enlarged with its bottom sheet open; null when none is.
     */
    private var selectedMarker: Marker? = null

    private lateinit var binding: DiseaseRadarBinding
    private val viewModel: DiseaseRadarViewModel by viewModels()
    /**
     * Assigned only in onMapReady, so code that can run earlier checks isInitialized first.
     */
    private lateinit var mMap: GoogleMap

    override fun initViews() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // The fetch is started but not awaited.
        firebaseRemoteConfig.fetchAndActivate()
        lat = intent.getDoubleExtra("lat", Double.NaN)
        lon = intent.getDoubleExtra("lon", Double.NaN)
        loadMarkerIcons()
        // Touching outside cannot close the dialog, but cancelling it (for example with back)
        // closes the whole screen through onLoadingCancel.
        loadingDialog = LoadingDialog(this).apply {
            setCanceledOnTouchOutside(false)
            setOnCancelListener {
                onLoadingCancel(it)
            }
        }
        sharedPrefManager = SharedPrefManager(this)
        userDataManager = UserSessionStore.getInstance()
        userModel = userDataManager.loadUser(this).value as UserJsonModel?
        userModel?.userInfo?.id?.let { userId = it }
        // A filter dialog that was open before the screen was recreated is back; onFilterApplied
        // closes that one.
        (supportFragmentManager.findFragmentByTag("DiseaseRadarFilterDialog") as DiseaseRadarFilterDialog?)?.let { filterDialog = it }

        val handler = Handler()

    }

    override fun initBinding() {
        binding = DiseaseRadarBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun loadInitialData() {
        // LOADING shows the blocking dialog, each new marker list is drawn on the map, and errors
        // are only logged.
        viewModel.state.observe(
            this
        ) { state -> onStateChanged(state) }
        viewModel.markers.observe(
            this
        ) { mapMarkerModels -> showMarkers(mapMarkerModels) }
        viewModel.errorMessage.observe(
            this
        ) { s ->
            showError(
                s
            )
        }
    }

    override fun observeViewModel() {
        binding.btnLegend.setOnClickListener(View.OnClickListener { v ->  onInfoClick(v) })
        binding.ivResetLocation.setOnClickListener(View.OnClickListener { v -> onLocateClick(v) })
        binding.btnFilter.setOnClickListener(View.OnClickListener { v -> onAddClick(v) })
        // getMapAsync calls onMapReady later, which is where mMap and the first marker load come
        // from.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        observeNetwork()
    }

    // Turns the map back to a zero bearing while keeping target, zoom and tilt
    private fun onCompassClick(v: View?) {
        val cameraPosition = mMap.getCameraPosition()
        mMap.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    cameraPosition.target,
                    cameraPosition.zoom,
                    cameraPosition.tilt,
                    0f
                )
            )
        )
        binding.ivCompass.rotation = 0f
    }

    private fun showFilterDialog() {
        // Prefills the dialog from the last query the view model built, so loadMarkers must have
        // run first; every key is asserted non-null. For example, user_id "all" maps to
        // isOwnResult false and any real id maps to true, which reverses the mapping loadMarkers
        // uses.
        val queryParam = viewModel.getQueryParams()
        val requestFilter = DiseaseRadarFilterModel(
          queryParam["timeframe"]!! as String,
          queryParam["radius"]!! as String,
            if (queryParam["is_identification"]!! == "true") true else false,
            queryParam["is_question"]!! == "true",
           queryParam["user_id"]!! != "all",
        )

        Logger.debug("Request Filter: $requestFilter | ${viewModel.getQueryParams()}")

        filterDialog = DiseaseRadarFilterDialog.newInstance(
            this,
            requestFilter
        )
        filterDialog.show(
            supportFragmentManager,
            "DiseaseRadarFilterDialog"
        )
    }

    /**
     * Closes the dialog and reloads the map with the chosen filter, using the same starting
     * coordinates.
     */
    override fun onFilterApplied(filter: DiseaseRadarFilterModel) {
        filterDialog.dismiss()

        loadMarkers(filter.timeFrame, filter.radius, filter.isIdentification, filter.isQuestion, filter.isOwnResult)
    }

    /**
     * Each drawable is cast to BitmapDrawable and scaled without bilinear filtering.
     */
    private fun loadMarkerIcons() {
        iconQuestion = BitmapDescriptorFactory.fromBitmap(
            Bitmap.createScaledBitmap(
                (ContextCompat.getDrawable(this, R.drawable.icon_home_tanya_ahli) as BitmapDrawable).bitmap,
                80,
                80,
                false
            )
        )
        iconIdentification = BitmapDescriptorFactory.fromBitmap(
            Bitmap.createScaledBitmap(
                (ContextCompat.getDrawable(this, R.drawable.icon_home_identifikasi) as BitmapDrawable).bitmap,
                80,
                80,
                false
            )
        )
        iconSelfLocation = BitmapDescriptorFactory.fromBitmap(
            Bitmap.createScaledBitmap(
                (ContextCompat.getDrawable(this, R.drawable.marker_current_location) as BitmapDrawable).bitmap,
                80,
                80,
                false
            )
        )

        iconQuestionSelected = BitmapDescriptorFactory.fromBitmap(
            Bitmap.createScaledBitmap(
                (ContextCompat.getDrawable(this, R.drawable.marker_tanya_ahli) as BitmapDrawable).bitmap,
                130,
                130,
                false
            )
        )
        iconIdentificationSelected = BitmapDescriptorFactory.fromBitmap(
            Bitmap.createScaledBitmap(
                (ContextCompat.getDrawable(this, R.drawable.marker_identifikasi) as BitmapDrawable).bitmap,
                130,
                130,
                false
            )
        )
    }

    private fun observeNetwork() {
        ConnectivityObserver(this).observe(this) { isConnected ->
            onConnectivityChanged(
                isConnected
            )
        }
    }

    /**
     * While offline, a full overlay appears, and tapping it finishes the activity instead of
     * retrying.
     */
    private fun onConnectivityChanged(isConnected: Boolean) {
        if (isConnected) {
            binding.rlContentNoInternet.visibility = View.GONE
        } else {
            binding.rlContentNoInternet.visibility = View.VISIBLE
            binding.contentNoInternet.container.visibility = View.VISIBLE
            binding.contentNoInternet.container.setOnClickListener(
                View.OnClickListener { v: View ->
                    onBackClick(
                        v
                    )
                })
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * The user is read again on every tap so a login made since initViews is picked up. Users who
     * are not logged in are sent to NotLoginActivity instead of seeing the filter.
     */
    private fun onAddClick(view: View) {
        if (sharedPrefManager.isLoggedIn()) {
            userModel = userDataManager.loadUser(this).value as UserJsonModel?
            userModel?.userInfo?.id?.let { userId = it }
            showFilterDialog()
        } else {
            startActivity(Intent(this, NotLoginActivity::class.java))
        }
    }

    private fun onInfoClick(view: View) {
        DiseaseLegendDialog(this).show()
    }

    /**
     * Does nothing until onMapReady has set mMap. It always returns to the
     * starting coordinates, never a fresh position.
     */
    private fun onLocateClick(view: View) {
        if (!::mMap.isInitialized) return
        val myLoc = LatLng(lat, lon)
        // Zooms to level 5 first, then centres the camera on the starting point.
        mMap.moveCamera(CameraUpdateFactory.zoomTo(5f))
        mMap.moveCamera(CameraUpdateFactory.newLatLng(myLoc))
    }

    /**
     * Calls mMap without a guard; it is only called from onMapReady and onFilterApplied.
     */
    private fun loadMarkers(
        timeFrame: String,
        radius: String,
        isIdentification: Boolean,
        isQuestion: Boolean,
        isOwnResult: Boolean
    ) {
        // clear removes every marker, so the self marker has to be added again, centred on its
        // point.
        mMap.clear()
        // Marker for the user's own position
        mMap.addMarker(
            MarkerOptions().position(LatLng(lat, lon))
                .title("Lokasi Anda")
                .icon(iconSelfLocation)
        ).setAnchor(0.5f, 0.5f)
        // The view model keeps these parameters, and showFilterDialog later reads them back.
        // Coordinates are sent as strings, so NaN becomes "NaN".
        viewModel.buildQueryParams(
            timeFrame,
            radius,
            isIdentification,
            isQuestion,
            lat.toString(),
            lon.toString(),
            if (isOwnResult) userId else "all"
        )
        viewModel.fetchMarkers()

        // The event records the user id, which is empty when no user is loaded, together with the
        // filter and the position.
        val eventBundle = EventParams()
        eventBundle.putString("user", userId)
        eventBundle.putString("radius", radius)
        eventBundle.putString("timeframe", timeFrame)
        eventBundle.putDouble("lon", lon)
        eventBundle.putDouble("lat", lat)
        firebaseAnalytics.logEvent("disease_radar", eventBundle.getBundle())
    }

    private fun onLoadingCancel(dialog: DialogInterface?) {
        finish()
    }

    /**
     * A null state or any other state leaves the dialog as it is.
     */
    private fun onStateChanged(state: State?) {
        when (state) {
            State.DONE -> loadingDialog.dismiss()
            State.LOADING -> loadingDialog.show()
            State.ERROR -> loadingDialog.dismiss()
            else -> {}
        }
    }

    /**
     * Skipped if the map is not ready yet. A marker whose tag is neither response type is left off
     * the map.
     */
    private fun showMarkers(mapMarkerModels: List<MapMarkerModel<Any>>) {
        if (!::mMap.isInitialized) return
        for (markerModel in mapMarkerModels) {
            val model = markerModel.tag
            val icon: BitmapDescriptor
            if (model is IdentificationResponse) {
                icon = iconIdentification
            } else if (model is QuestionResponse) {
                Logger.debug("response: ${model.notes}")
                icon = iconQuestion
            } else {
                continue
            }

            // The response is stored as the marker's tag so onMarkerClick can cast it back. That
            // cast follows the marker's title, so the titles in the models must agree with their
            // tag types.
            val marker =  mMap.addMarker(
                markerModel.loc?.let {
                    MarkerOptions().position(it)
                        .title(markerModel.title)
                        .icon(icon)
                }
            )
            marker.setAnchor(0.5f, 0.5f)
            marker.setTag(model)
        }
    }


    private fun showError(s: String) {
        Logger.error("Error: $s")
    }

    /**
     * The first load uses timeframe "7", radius "7", both marker types and everyone's results,
     * before the camera moves to the start. The built-in compass is turned off and ivCompass
     * replaces it.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.setMapStyle(
            MapStyleOptions(
                resources.getString(R.string.GoogleMapsSilver)
            )
        )
        mMap.setOnMarkerClickListener(this)
        loadMarkers("7", "7", true, true, false)
        val myLoc = LatLng(lat, lon)
        mMap.moveCamera(CameraUpdateFactory.zoomTo(5f))
        mMap.moveCamera(CameraUpdateFactory.newLatLng(myLoc))
        mMap.getUiSettings().setCompassEnabled(false)
        // Runs on every camera move, keeping the custom compass icon in line with the map.
        mMap.setOnCameraMoveListener { onMapRotated() }
        binding.ivCompass.setOnClickListener(View.OnClickListener { v -> onCompassClick(v) })
    }

    // Keeps the compass icon turned against the map bearing
    private fun onMapRotated() {
        binding.ivCompass.rotation = -mMap.getCameraPosition().bearing
    }

    /**
     * Returning true consumes the tap, so the map skips its default action for it. Titles other
     * than the two types, such as the self marker's "Lokasi Anda", return false and keep the
     * default. A previously selected different marker is shrunk back first. The selected marker is
     * anchored at its bottom centre (0.5, 1), so the larger pin points at the spot. Any exception
     * is logged and treated as not handled.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        try {
            if (marker != selectedMarker && selectedMarker != null) {
                clearSelectedMarker()
            }
            if (marker!!.getTitle() == "TanyaAhli") {
                Logger.debug("Load TanyaAhli")
                selectedMarker = marker
                diseaseRadarBottomDialog = DiseaseRadarBottomSheet.newInstance(
                    DiseaseRadarDataModel.Question(marker.tag as QuestionResponse)
                )
                diseaseRadarBottomDialog.setDismissListener(this)
                diseaseRadarBottomDialog.show(supportFragmentManager, "DiseaseRadarBottomDialog")
                marker.setIcon(iconQuestionSelected)
                marker.setAnchor(0.5f,1f)

            } else if (marker.getTitle()  == "Identifikasi") {
                Logger.debug("Load Identifikasi")
                selectedMarker = marker
                diseaseRadarBottomDialog = DiseaseRadarBottomSheet.newInstance(
                    DiseaseRadarDataModel.Identification(marker.tag as IdentificationResponse)
                )
                diseaseRadarBottomDialog.setDismissListener(this)
                diseaseRadarBottomDialog.show(supportFragmentManager, "DiseaseRadarBottomDialog")
                marker.setIcon(iconIdentificationSelected)
                marker.setAnchor(0.5f,1f)

            } else {
                return false
            }
            return true
        } catch (e: Exception) {
            Logger.error("Error marker clicked ${e.message}")
        }
        return false
    }

    /**
     * Restores the small icon and centre anchor, then forgets the selection. Any title other than
     * "TanyaAhli" gets the identification icon.
     */
    fun clearSelectedMarker() {
        val icon: BitmapDescriptor
        icon = if (selectedMarker!!.getTitle()  == "TanyaAhli") {
            iconQuestion
        } else {
            iconIdentification
        }
        selectedMarker!!.setIcon(icon)
        selectedMarker!!.setAnchor(0.5f, 0.5f)
        selectedMarker = null
    }

    /**
     * Runs when the bottom sheet closes, so the enlarged marker shrinks back.
     */
    override fun onDismiss() {
        clearSelectedMarker()
    }
}
