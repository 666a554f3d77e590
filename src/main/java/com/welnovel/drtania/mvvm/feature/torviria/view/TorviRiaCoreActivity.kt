/*
 * Hosts a map screen for land plots that runs in one of two modes, chosen by the
 * "BOTTOM_SHEET_STATE" intent extra: adding a new land, or viewing a land passed in as JSON. Setup
 * reads the logged-in user, the land, the screen height and an area limit from remote config,
 * inflates the layout and requests the map fragment's map asynchronously. When the map arrives,
 * onMapReady places a self-location marker and a center marker, wires the camera and button
 * listeners, and creates either a LandAddController or a DalnoRaPresenter that shares this
 * activity's binding, view model, map, loading dialog and area limit. View-model image results and
 * errors, activity results, permission results and back presses are then forwarded to whichever
 * presenter exists.
 */
package com.welnovel.drtania.mvvm.feature.torviria.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.DisplayMetrics
import androidx.activity.viewModels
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
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel
import com.welnovel.drtania.mvvm.feature.torviria.model.FreeLandRestrictionModel
import app.binding.TorviRiaBinding
import app.dialog3.LoadingDialog
import logging.Logger
import app.map.MapHelper
import app.camera.viewfinder.SharedPrefManager
import app.land.ui.LandAddController
import app.land.ui.DalnoRaPresenter
import session.UserSessionStore
import session.data
import app.photo.GpsTracker
import app.photo.ResourceUtils
import app.photo.ToastHelper
import land.viewmodel.LandViewModel

class TorviRiaCoreActivity : BaseActivity(), OnMapReadyCallback {
    private lateinit var binding: TorviRiaBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var gpsTracker: GpsTracker
    private lateinit var googleMap: GoogleMap
    private lateinit var sharedPrefManager: SharedPrefManager
    private lateinit var remoteConfig: FirebaseRemoteConfig
    private lateinit var iconSelfLocation: BitmapDescriptor
    /**
     * Stays null until onMapReady takes the non-NEW_LAND branch with both a user and a land; every
     * forwarding call uses ?. so those calls do nothing until then.
     */
    private var detailsPresenter: DalnoRaPresenter? = null
    /**
     * Created only in the NEW_LAND branch of onMapReady, and only when a logged-in user was
     * loaded.
     */
    private var newLandPresenter: LandAddController? = null
    private val viewModel: LandViewModel by viewModels()
    private lateinit var userDataManager: UserSessionStore
    private var user: UserJsonModel? = null

    // Main Params
    private var bottomSheetState: Int = -1
    /**
     * Decoded from the "LAND_MODEL" extra; if that extra is absent the details branch returns
     * before creating a presenter.
     */
    private var land: LandCommon.Land? = null

    /**
     * Raw pixel height of the display, handed unchanged to whichever presenter is created.
     */
    private var screenHeight = 0
    private var selfMarker: Marker? = null
    /**
     * Repositioned to the camera target each time the camera goes idle; the details presenter
     * requires it to be non-null.
     */
    private var centerMarker: Marker? = null
    /**
     * When this is null the presenters still receive a size of -1.0 and an empty unit through the
     * elvis defaults in onMapReady.
     */
    private var restrictionModel: FreeLandRestrictionModel? = null

    override fun initViews() {
        sharedPrefManager = SharedPrefManager(this)
        userDataManager = UserSessionStore.getInstance()
        gpsTracker = GpsTracker.getInstance()

        // Without a login, user stays null, so onMapReady creates no presenter; the map still
        // shows, and back press falls through to super.
        if (sharedPrefManager.isLoggedIn()) {
            user = userDataManager.getUserData(this).data
        }

        bottomSheetState =
            intent.getIntExtra("BOTTOM_SHEET_STATE", -1)
        intent.getStringExtra(
            "LAND_MODEL"
        )?.let {
            // The anonymous TypeToken subclass carries the full LandCommon.Land type to Gson.
            land = Gson().fromJson(it, object : TypeToken<LandCommon.Land>() {}.type)
        }

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels

        loadingDialog = LoadingDialog(this).apply {
            // Not cancelable, so it stays visible until code dismisses it, as the image error
            // observer below does.
            setCancelable(false)
        }
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // fetchAndActivate runs asynchronously and is not awaited, so the getString call below
        // reads whichever values are already active at this moment.
        remoteConfig.fetchAndActivate()

        restrictionModel = Gson().fromJson<FreeLandRestrictionModel>(
            remoteConfig.getString("land_management_free_max_area"),
            object : TypeToken<FreeLandRestrictionModel>() {}.type
        )
        // A size of -1 lifts the area restriction
        if (sharedPrefManager.getBoolean(sharedPrefManager.unlimitedLandKey)) {
            // Only applied when the remote value parsed into a model; otherwise ?. skips it.
            restrictionModel?.size = -1.0
        }
    }

    override fun initBinding() {
        binding = TorviRiaBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun loadInitialData() {
        // Both presenters receive the result, but onMapReady creates at most one of them, so only
        // that one reacts.
        viewModel.imageResult.observe(this) { imageResult ->
            if (imageResult != null) {
                newLandPresenter?.onImageUploaded(imageResult.originalImage, imageResult.thumbnailImage)
                detailsPresenter?.onImageUploaded(imageResult)
                // Clearing the value stops LiveData from handing the same upload to an observer
                // again when it re-attaches, for example after the activity is recreated.
                viewModel.imageResult.value = null
            }
        }
        // A failed upload ends whichever save was waiting for it.
        viewModel.imageError.observe(this) { errorMessage ->
            if (errorMessage != null) {
                Logger.error(errorMessage)
                loadingDialog.dismiss()
                ToastHelper.showToast(this, "Terjadi kesalahan!")
                viewModel.imageError.value = null
            }
        }
    }

    override fun observeViewModel() {
        ToastHelper.applyWindowStyle(this)

        // The FAB elevation is 18 dp converted to pixels for the current display density.
        binding.fab.elevation = ToastHelper.dpToPx(this, 18).toFloat()

        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        // Map setup is deferred until the fragment's map is ready; onMapReady is the callback for
        // this request.
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this@TorviRiaCoreActivity.googleMap = googleMap
        // The coordinates are read right after getLocation, so the camera starts at whatever
        // position the tracker holds at that moment.
        gpsTracker.getLocation(this)
        val selfLocation = LatLng(gpsTracker.getLatitude().toDouble(), gpsTracker.getLongitude().toDouble())
        googleMap.apply {

            clear()
            mapType = GoogleMap.MAP_TYPE_SATELLITE
            setMapStyle(MapStyleOptions(resources.getString(R.string.GoogleMapsSilver)))
            // The zoom is set first and then the center, and because newLatLng keeps the current
            // zoom, the camera ends at 16.8 over the user.
            moveCamera(CameraUpdateFactory.zoomTo(16.8f))
            moveCamera(CameraUpdateFactory.newLatLng(selfLocation))
            uiSettings.isMyLocationButtonEnabled = false

            val locationBitmap = (ResourceUtils.getDrawable(
                this@TorviRiaCoreActivity,
                R.drawable.ic_marker_user_tania
            ) as BitmapDrawable).bitmap

            // Resize the bitmap to your desired size
            val width = 80 // Desired width in pixels
            val height = 80 // Desired height in pixels
            // The marker drawable must be a BitmapDrawable for the cast above; it is scaled to a
            // fixed 80 x 80 pixels without filtering.
            val bmSelfLocation = Bitmap.createScaledBitmap(locationBitmap, width, height, false)

            iconSelfLocation = BitmapDescriptorFactory.fromBitmap(bmSelfLocation)

            selfMarker = addMarker(
                MarkerOptions()
                    .position(selfLocation)
                    .title("Lokasi Anda")
                    .icon(iconSelfLocation)
            )
            selfMarker?.showInfoWindow()
            // An anchor of (0.5, 0.5) centers the icon on the location instead of using the
            // default bottom-center point.
            selfMarker?.setAnchor(0.5f, 0.5f)

            // Initialize Center Marker
            val cameraCenterLocation = cameraPosition.target
            centerMarker = MapHelper.addMarker(
                googleMap,
                this@TorviRiaCoreActivity,
                cameraCenterLocation
            )
            centerMarker?.setDraggable(false)

            // Setup Map Listeners
            setOnCameraIdleListener {
                // The center marker jumps to the new target only when movement stops, not
                // continuously while the map is dragged.
                centerMarker?.position = cameraPosition.target
            }
            setOnCameraMoveListener {
                val mapOrientation = cameraPosition.bearing
                // The icon turns against the map bearing to keep pointing north; a bearing of 30
                // degrees gives a rotation of -30.
                binding.compassIcon.rotation = -mapOrientation
            }
            binding.compassIcon.setOnClickListener {
                // Keeps the target, zoom and tilt and changes only the bearing.
                val currentPosition = CameraPosition(
                    cameraPosition.target,
                    cameraPosition.zoom,
                    cameraPosition.tilt,
                    0.0f // Set bearing to 0 to reset orientation to north
                )
                val cameraUpdate = CameraUpdateFactory.newCameraPosition(currentPosition)
                moveCamera(cameraUpdate)
                binding.compassIcon.rotation = 0f
            }

            binding.ivResetLocation.setOnClickListener {
                // In new-land mode the button always returns to the user's position.
                if (newLandPresenter != null) {
                    selfMarker?.position?.let {
                        MapHelper.moveCamera(
                            googleMap,
                            it,
                            16.8f
                        )
                    }
                }
                // In details mode it goes to the presenter's lastPoint when one exists, otherwise
                // to the user's position; with no presenter the button does nothing.
                detailsPresenter?.let { presenter ->
                    if (presenter.lastPoint != null)
                        presenter.lastPoint?.let { MapHelper.moveCamera(googleMap, it, 16.8f) }
                    else
                        selfMarker?.position?.let { MapHelper.moveCamera(googleMap, it, 16.8f) }
                }
            }
            binding.ivZoomIn.setOnClickListener {
                val cameraPosition = cameraPosition
                // Zoom steps by one level around the current target with no animation; a zoom of
                // 16.8 becomes 17.8.
                val newZoom = cameraPosition.zoom + 1
                moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        cameraPosition.target,
                        newZoom
                    )
                )
            }
            binding.ivZoomOut.setOnClickListener {
                val cameraPosition = cameraPosition
                val newZoom = cameraPosition.zoom - 1
                moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        cameraPosition.target,
                        newZoom
                    )
                )
            }

            when (bottomSheetState) {
                LandViewMode.NEW_LAND.value -> {
                    Logger.log("TorviRiaBottomSheetState NEW_LAND")

                    // A null user yields a null controller, and the check below then leaves the
                    // map with only the button and camera listeners.
                    newLandPresenter = user?.let {
                        LandAddController(
                            this@TorviRiaCoreActivity,
                            binding,
                            viewModel,
                            screenHeight,
                            googleMap,
                            loadingDialog,
                            sharedPrefManager,
                            it,
                            selfMarker!!,
                            restrictionModel?.size ?: -1.0,
                            restrictionModel?.unit ?: "",
                            0.4f, // Set the fixed offset for the map
                        )
                    }
                    if (newLandPresenter == null) return
                    newLandPresenter?.observe(this@TorviRiaCoreActivity)
                    newLandPresenter?.setup()
                    googleMap.setOnMapClickListener {
                        // The early return above guarantees the controller exists here, and this
                        // class clears it only in onDestroy.
                        newLandPresenter!!.onMapClick(it)
                    }
                    googleMap.setOnMarkerClickListener {
                        newLandPresenter!!.onMarkerClick(it)
                        // Returning true consumes the click, so the map skips its default marker
                        // behavior of centering on the marker and opening its info window.
                        true
                    }
                    selfMarker?.position?.let { MapHelper.moveCamera(googleMap, it, 16.8f) }
                }

                else -> {
                    Logger.log("TorviRiaBottomSheetState DETAILS")

                    // Details mode removes any map click handler, so taps on the map do nothing.
                    googleMap.setOnMapClickListener(null)
                    Logger.log("MaxAreaSize: ${restrictionModel?.size} | MaxAreaUnit: ${restrictionModel?.unit}")
                    if (land == null) return
                    // A presenter is built only when both a land and a user exist; if either is
                    // missing, detailsPresenter stays null and the method returns.
                    detailsPresenter = land?.let {
                        user?.let { it1 ->
                            DalnoRaPresenter(
                                this@TorviRiaCoreActivity,
                                binding,
                                viewModel,
                                screenHeight,
                                googleMap,
                                loadingDialog,
                                sharedPrefManager,
                                it1,
                                it,
                                restrictionModel?.size ?: -1.0,
                                restrictionModel?.unit ?: "",
                                0.4f, // Set the fixed offset for the map
                                centerMarker!!
                            )
                        }
                    }
                    if (detailsPresenter == null) return
                    // Views are set up before the camera move, then the observers attach last.
                    detailsPresenter?.initView()
                    val lastHighlightedCoordinate = detailsPresenter!!.lastPoint
                    if (lastHighlightedCoordinate == null)
                        // With no highlighted point, the camera falls back to the user's marker at
                        // the same 16.8 zoom.
                        selfMarker?.position?.let { MapHelper.moveCamera(googleMap, it, 16.8f) }
                    else
                        MapHelper.moveCamera(
                            googleMap,
                            lastHighlightedCoordinate,
                            16.8f
                        )
                    Logger.log("observe on Map Ready")

                    // All three observers use the activity as their lifecycle owner, so they stop
                    // when it is destroyed.
                    detailsPresenter!!.observeLandState(this@TorviRiaCoreActivity)
                    detailsPresenter!!.observeNoteLiveData(this@TorviRiaCoreActivity)
                    detailsPresenter!!.observeActivityState(this@TorviRiaCoreActivity)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are forwarded; canceled results never reach either presenter.
        if (resultCode == RESULT_OK) {
            detailsPresenter?.onActivityResult(requestCode, resultCode, data)
            newLandPresenter?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * With a presenter present super is not called, so closing the screen is left to the presenters;
     * with neither presenter created, back falls through to super.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (detailsPresenter == null && newLandPresenter == null) {
            super.onBackPressed()
            return
        }
        // Both calls use ?., so only the presenter that exists handles the back press.
        detailsPresenter?.restoreState()
        newLandPresenter?.onBackPressed()
    }

    override fun onDestroy() {
        when(bottomSheetState){
            // In new-land mode the reference is dropped without any teardown call, whereas the
            // details presenter first gets onDestroyView.
            LandViewMode.NEW_LAND.value -> newLandPresenter = null
            else -> {
                detailsPresenter?.onDestroyView()
                detailsPresenter = null
            }
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results go to both presenters without any filtering by requestCode here.
        newLandPresenter?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        detailsPresenter?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
