/*
 * Runs the add-land screen: a bottom-sheet form for the land's name, area, unit, status and up to
 * two plants, plus a map on which the user taps out the boundary. setup wires the form, tutorial
 * and location permission. observe turns the view model's results into the loading dialog, toasts
 * and the screen's end. The host forwards map and marker clicks, activity and permission results,
 * and back presses. buildRequest checks the form twice, once before drawing and again on saving
 * the closed area, and the land is posted only after its map snapshot is uploaded.
 */
package app.land.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon.Area
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon.Plant
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon.Point
import com.welnovel.drtania.mvvm.data.models.torviria.request.AddLandRequest
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel
import com.welnovel.drtania.mvvm.feature.torviria.view.TorviRiaAddPlantActivity
import com.welnovel.drtania.mvvm.feature.webview.WebViewActivity
import app.binding.LandEditBinding
import app.binding.TorviRiaBinding
import app.bravelix.ActivityItem2
import app.camera.viewfinder.SharedPrefManager
import app.dialog2.CardDialog
import app.dialog3.LoadingDialog
import app.map.BottomSheetHelper
import app.map.MapHelper
import app.photo.GpsTracker
import app.photo.ResourceUtils
import app.photo.ToastHelper
import app.repository.LandRepository
import app.torviria.adapter.PlantingAdapter
import app.tutorial.TutorialBalloonController
import base.AppActivity
import land.viewmodel.LandViewModel
import logging.Logger
import kotlin.math.floor

/**
 * Drives the new-land sheet and the drawing of the land's boundary on the map, the way
 * LandEditController drives an existing land. The sheet's save checks the form and starts the
 * drawing; closing the area on its first point shows the save-land button, which snapshots the
 * map, uploads it and posts the land. A posted land ends the screen with RESULT_OK.
 */
class LandAddController(
    private val context: Context,
    private val binding: TorviRiaBinding,
    private val viewModel: LandViewModel,
    private val screenHeight: Int,
    private val mapController: GoogleMap,
    private val loadingDialog: LoadingDialog,
    private val sharedPrefManager: SharedPrefManager,
    private val userJsonModel: UserJsonModel,
    private val selfMarker: Marker,
    private val maxArea: Double,
    private val maxAreaUnit: String,
    private val peekRatio: Float
) {
    private val sheet: LandEditBinding = binding.layoutBottomSheetTorviRiaNewLand
    private lateinit var mainSheet: BottomSheetBehavior<LinearLayout>
    private lateinit var adapterSelectPlants: PlantingAdapter
    private var tutorialSheet: TutorialBalloonController? = null
    /**
     * This is the row of the plant last tapped for editing, and it stays -1 until a row is tapped.
     * onActivityResult replaces that row only if the index still lies within the list.
     */
    private var selectedPlantIndex = -1

    // Map & drawing state, as in LandEditController
    private var centerLatLng: LatLng? = null
    private var centerMarker: Marker? = null
    /**
     * There is one marker per tapped point, in tap order, and the first marker is the one that
     * closes the area.
     */
    private val markers = mutableListOf<Marker>()
    /**
     * Boundary points are kept in tap order. Closing appends the first point again, so a closed
     * triangle holds four points.
     */
    private val areaPoints = mutableListOf<LatLng>()
    private var areaPolygon: Polyline? = null
    /**
     * Once set, further map and marker taps are ignored until clearDrawing.
     */
    private var areaClosed = false
    /**
     * Only startDrawing sets this, and only after the form has passed its checks.
     */
    private var drawingEnabled = false

    /**
     * The land being saved; it waits here for the uploaded snapshot.
     */
    private var pendingRequest: AddLandRequest? = null

    /**
     * Each handler resets its LiveData to null after acting, so a value delivered again to a new
     * observer is not handled twice. The null checks skip those resets.
     */
    fun observe(owner: LifecycleOwner) {
        viewModel.landResult.observe(owner) { response ->
            response?.let {
                // Ending with RESULT_OK tells the caller a land was added; the context must be an
                // Activity here.
                viewModel.landResult.value = null
                (context as Activity).setResult(Activity.RESULT_OK)
                context.finish()
            }
        }
        viewModel.addLandState.observe(owner) { state ->
            state?.let {
                when (it) {
                    // The snapshot callback also shows this dialog before the upload, so any final
                    // state dismisses it.
                    State.LOADING -> loadingDialog.show()
                    State.DONE -> {
                        loadingDialog.dismiss()
                        ToastHelper.showToast(context, "Berhasil menambahkan lahan.")
                    }
                    else -> loadingDialog.dismiss()
                }
                viewModel.addLandState.value = null
            }
        }
        viewModel.addLandError.observe(owner) { errorMessage ->
            errorMessage?.let {
                // The raw message goes only to the log; the user sees a generic toast.
                Logger.error(it)
                ToastHelper.showToast(context, "Terjadi kesalahan!")
                viewModel.addLandError.value = null
            }
        }
    }

    fun setup() {
        sheet.root.setVisibility(View.VISIBLE)
        // A tap on the sheet body toggles the sheet through BottomSheetHelper.
        sheet.root.setOnClickListener {
            BottomSheetHelper.toggleBottomSheet(sheet.root, context, sheet.topHandleView, sheet.topHandle, true)
        }
        mainSheet = BottomSheetBehavior.from(sheet.root)
        mainSheet.setHideable(true)
        // The peek height is in pixels and floored: a screenHeight of 2000 with a peekRatio of
        // 0.35 gives 700.
        mainSheet.setPeekHeight(floor(screenHeight * peekRatio).toInt(), true)
        mainSheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, offset: Float) {}

            override fun onStateChanged(view: View, newState: Int) {
                BottomSheetHelper.updateSheetState(context, sheet.topHandleView, sheet.topHandle, view, newState)
                // Closing the form leaves the screen without a land.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    tutorialSheet?.dismissBalloon()
                    (context as Activity).finish()
                }
            }
        })

        // Anchoring the reset-tutorial layout to the sheet's top keeps it just above the sheet as
        // the sheet moves.
        val layoutParams = binding.resetTutorialLayout.getLayoutParams() as CoordinatorLayout.LayoutParams
        layoutParams.setAnchorId(sheet.root.getId())
        layoutParams.anchorGravity = Gravity.TOP
        binding.resetTutorialLayout.setLayoutParams(layoutParams)

        sheet.title.setText("Tambah Lahan")
        ToastHelper.setupDecimalInput(sheet.etInputLandArea)
        // Both separators may be typed. buildRequest turns a comma into a dot, so 1,5 reads as
        // 1.5.
        sheet.etInputLandArea.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"))
        // The unit field takes no typing and opens no keyboard, so only the two dropdown choices
        // can fill it.
        sheet.landAreaMetricInput.setFocusable(false)
        sheet.landAreaMetricInput.setInputType(InputType.TYPE_NULL)
        sheet.landAreaMetricInput.setAdapter(
            ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, listOf("hectare", "m2"))
        )
        // Passing false skips filtering, so the dropdown still lists both units after the text is
        // set.
        sheet.landAreaMetricInput.setText("hectare", false)
        sheet.landAreaMetricInput.setOnClickListener { sheet.landAreaMetricInput.showDropDown() }
        // A new land starts as active.
        sheet.landStatusSwitch.setChecked(true)
        updateActiveLabel(true)
        sheet.landStatusSwitch.setOnCheckedChangeListener { _, isChecked -> updateActiveLabel(isChecked) }

        adapterSelectPlants = PlantingAdapter(context, ArrayList())
        adapterSelectPlants.setListener(object : PlantingAdapter.OnPlantingActionListener {
            override fun onItemClick(item: ActivityItem2, position: Int) {
                // The index is remembered so onActivityResult knows which row an edited plant
                // replaces. 142 is the request code that onActivityResult checks.
                selectedPlantIndex = position
                (context as AppActivity).startActivityForResult(
                    Intent(context, TorviRiaAddPlantActivity::class.java).putExtra("selected_plant", item), 142
                )
            }

            override fun onItemDelete(item: ActivityItem2, position: Int) {
                CardDialog.Builder()
                    .withTitle("Menghapus Tanaman " + item.plantName)
                    .withSubtitle("Apakah kamu yakin ingin menghapus tanaman " + item.plantName + "?")
                    .withPositiveTitle("Hapus")
                    .withNegativeTitle("Batalkan")
                    .withCallback(object : CardDialog.CardCallback {
                        override fun onPositiveClick() {
                            adapterSelectPlants.removeItem(position)
                            ToastHelper.showToast(context, "Tanaman " + item.plantName + " telah dihapus")
                        }

                        override fun onNegativeClick() {}
                    })
                    .build().show((context as AppActivity).supportFragmentManager, "CommonYesNoDialog")
            }
        })
        sheet.selectedPlantsList.setAdapter(adapterSelectPlants)
        sheet.addPlantButton.setOnClickListener {
            // The limit is two plants: the picker opens only while fewer than two rows exist,
            // counted at the moment of the tap.
            if (adapterSelectPlants.itemCount < 2) {
                (context as AppActivity).startActivityForResult(Intent(context, TorviRiaAddPlantActivity::class.java), 142)
            } else {
                ToastHelper.showToast(context, "Lahan hanya bisa ditanam 2 tanaman")
            }
        }
        // Hiding the sheet reaches the STATE_HIDDEN branch in onStateChanged, which finishes the
        // screen.
        sheet.closeButton.setOnClickListener { mainSheet.setState(BottomSheetBehavior.STATE_HIDDEN) }
        // The request built here only validates the form and is then dropped. The real request is
        // built again on save-land, once the area exists.
        sheet.saveButton.setOnClickListener { if (buildRequest() != null) startDrawing() }

        binding.btnVideoTutorial.setOnClickListener {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("webview_feature", 107))
        }
        // Resetting wipes the drawn boundary but keeps drawing enabled.
        binding.btnResetLand.setOnClickListener { clearDrawing() }
        binding.btnSaveLand.setOnClickListener { onSaveLandButtonClicked() }

        // The tutorial runs until it is finished or skipped once: step 1 shows the map, step 2 the
        // form, whose "Mengerti" expands the sheet.
        if (!sharedPrefManager.getBoolean(sharedPrefManager.KEY_LAND_MANAGEMENT_TUTORIAL_SHOWED)) {
            // The tutorial starts with the sheet collapsed so its first step can point at the map.
            // Without the tutorial, the form opens fully.
            mainSheet.setState(BottomSheetBehavior.STATE_COLLAPSED)
            tutorialSheet = TutorialBalloonController(context, binding, 1, 8, mainSheet, sharedPrefManager)
            tutorialSheet?.showBalloon(false)
        } else {
            mainSheet.setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        // This only asks for permission. The map moves to the user once the answer reaches
        // onRequestPermissionsResult, and nothing moves here if permission was already granted.
        if (GpsTracker.getInstance().checkPermission(context) != PackageManager.PERMISSION_GRANTED) {
            GpsTracker.getInstance().requestPermission(context)
        }
    }

    /**
     * With a tutorial running, drawing continues at step 3, the video tutorial.
     */
    private fun startDrawing() {
        drawingEnabled = true
        // This shows the reset-tutorial layout that setup anchored above the sheet.
        binding.resetTutorialLayout.setVisibility(View.VISIBLE)
        mainSheet.setState(BottomSheetBehavior.STATE_COLLAPSED)
        // While drawing, the sheet drops to a lower peek: 0.2 of a 2000-pixel screen is 400.
        mainSheet.setPeekHeight(floor(screenHeight * 0.2f).toInt(), true)
        tutorialSheet?.let { if (it.stepIndex < 3) it.goToStep(3, false) }
    }

    private fun clearDrawing() {
        // Every drawn element goes (points, markers, polyline, center marker and the closed flag),
        // so the next taps start a new area.
        areaClosed = false
        areaPolygon?.remove()
        for (marker in markers) marker.remove()
        areaPoints.clear()
        markers.clear()
        centerMarker?.remove()
        centerMarker = null
        binding.landAreaAddedLayout.setVisibility(View.GONE)

        // A reset at step 4 counts as finishing that step. A reset later in the tutorial sends it
        // back to step 5 to redraw.
        tutorialSheet?.let {
            if (it.stepIndex == 4) {
                it.advance(false)
            } else if (it.stepIndex > 4) {
                it.goToStep(5, false)
            }
        }
    }

    fun onMapClick(point: LatLng) {
        // Taps are ignored before the form has passed its checks and after the area is closed.
        if (!drawingEnabled || areaClosed) return

        areaPoints.add(point)
        markers.add(MapHelper.addMarker(mapController, context, point))
        // A line needs two points, so the first tap only places a marker.
        if (areaPoints.size > 1) {
            areaPolygon = MapHelper.drawPolyline(mapController, context, areaPolygon, areaPoints)
        }
        // Tutorial steps 5 and 6 each advance on one added point.
        tutorialSheet?.let { if (it.stepIndex in 5..6) it.advance(false) }
    }

    /**
     * A tap on the first point of three or more closes the area.
     */
    fun onMarkerClick(marker: Marker) {
        if (!drawingEnabled || areaClosed) return
        // This needs at least three markers and a tap on the first one. With points A, B and C,
        // tapping A closes A-B-C-A, while tapping B or C does nothing.
        if (markers.size <= 2 || marker != markers.first()) return

        // Repeating the first point makes the polyline return to where it started.
        areaPoints.add(areaPoints.first())
        areaPolygon = MapHelper.drawPolyline(mapController, context, areaPolygon, areaPoints)
        areaClosed = true

        // The center is the middle of the points' bounding box, not their average: points (0,0),
        // (0,2) and (2,0) give (1,1).
        val builder = LatLngBounds.Builder()
        for (point in areaPoints) builder.include(point)
        val center = builder.build().center
        // onSaveLandButtonClicked waits for centerLatLng, and the request's point is built from
        // it.
        centerLatLng = center
        centerMarker = MapHelper.addMarker(mapController, context, center)
        binding.landAreaAddedLayout.setVisibility(View.VISIBLE)
        tutorialSheet?.let { if (it.stepIndex == 7) it.advance(false) }

        // The camera goes to the closed area at the same zoom used for the user's position.
        mapController.animateCamera(CameraUpdateFactory.newLatLngZoom(center, 16.8f))
    }

    /**
     * Checks the form as LandEditController does, area limit included, and builds the land from
     * it and the drawn area. A failed check shows its message and gives null.
     */
    private fun buildRequest(): AddLandRequest? {
        // The checks run in order and stop at the first failure, each showing its own toast.
        val name = sheet.landNameInput.getText().toString()
        if (name.isEmpty()) {
            ToastHelper.showToast(context, "Nama lahan tidak boleh kosong!")
            return null
        }
        val areaStr = sheet.etInputLandArea.getText().toString()
        // Blank or unparsable text, such as 1,5,2, gives null and shares the empty-area message
        // with a zero area.
        val area = areaStr.replace(",", ".").toDoubleOrNull()
        if (area == null || area == 0.0) {
            ToastHelper.showToast(context, "Luas lahan tidak boleh kosong!")
            return null
        }
        val unit = sheet.landAreaMetricInput.getText().toString()

        // A maxArea of -1.0 means no limit. A limit in one unit holds for the other: 1 hectare is
        // 10000 m2.
        if (maxArea != -1.0) {
            // For example, a maxArea of 2 hectare with unit m2 gives a limit of 20000 m2. An area
            // of 25000 then fails, with 20000,0 in the message. An unknown maxAreaUnit sets no
            // limit.
            val (limit, limitUnit) = when {
                unit == maxAreaUnit -> Pair(maxArea, maxAreaUnit)
                maxAreaUnit == "hectare" -> Pair(maxArea * 10000, "m2")
                maxAreaUnit == "m2" -> Pair(maxArea / 10000, "hectare")
                else -> Pair(Double.MAX_VALUE, "")
            }
            if (area > limit) {
                ToastHelper.showToast(
                    context,
                    "Luas lahan tidak boleh melebihi " + limit.toString().replace(".", ",") + " " + limitUnit + "!"
                )
                return null
            }
        }

        // Each selected plant row becomes a Plant carrying its harvest and planting times, plant
        // id and note.
        val plants = adapterSelectPlants.items.map {
            Plant(it.harvestingTimestamp, null, it.idPlant, it.plantingTimestamp, it.note)
        }
        // Before the area closes, the points list is empty and the center falls back to Point().
        // onSaveLandButtonClicked builds only after centerLatLng is set.
        return AddLandRequest(
            sheet.landStatusSwitch.isChecked,
            areaPoints.map { Area(it.latitude, it.longitude) },
            listOf(),
            name,
            plants,
            centerLatLng?.let { Point(it.latitude, it.longitude) } ?: Point(),
            area,
            unit,
            listOf(),
            userJsonModel.userInfo.id
        )
    }

    /**
     * Snapshots the closed area, uploads the picture, and posts the land once onImageUploaded has
     * its addresses.
     */
    private fun onSaveLandButtonClicked() {
        // Without a closed area there is no center, so the button does nothing.
        val center = centerLatLng ?: return
        // The form is checked again, so edits made while drawing are caught.
        val request = buildRequest() ?: return
        MapHelper.takeSnapshot(
            mapController,
            context,
            center,
            LandRepository.LandImageType.Land,
            { file ->
                loadingDialog.show()
                // The request is parked until onImageUploaded receives the uploaded picture's
                // addresses.
                pendingRequest = request
                tutorialSheet?.finishTutorial()
                viewModel.uploadImage(userJsonModel.userInfo.id, LandRepository.LandImageType.Land, file)
            },
            {
                // A failed snapshot leaves nothing pending and shows no loading dialog.
                ToastHelper.showToast(context, "Terjadi kesalahan!")
            }
        )
    }

    /**
     * The snapshot is the land's first picture.
     */
    fun onImageUploaded(originalImage: String, thumbnailImage: String) {
        // The request is cleared before posting, so a second upload result without a new save
        // posts nothing.
        pendingRequest?.let {
            pendingRequest = null
            // copy keeps every form field and sets the images and thumbnails to the single
            // uploaded pair.
            viewModel.addLand(it.copy(images = listOf(originalImage), thumbnails = listOf(thumbnailImage)))
        }
    }

    /**
     * A plant from TorviRiaAddPlantActivity; an edited one replaces the row that was tapped.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for request code 142 that carry data are used, and the plant must be
        // present in the extras.
        if (requestCode != 142 || data == null) return
        val item = data.getParcelableExtra<ActivityItem2>("selected_plant") ?: return
        // An edit replaces the tapped row only while that index is still in the list; otherwise
        // the plant is simply added.
        if (data.getBooleanExtra("is_edit", false) && selectedPlantIndex in 0 until adapterSelectPlants.itemCount) {
            adapterSelectPlants.removeItem(selectedPlantIndex)
        }
        adapterSelectPlants.addItem(item)
    }

    fun onBackPressed() {
        // The tutorial balloon is dismissed before finishing, as it is when the sheet is hidden.
        tutorialSheet?.dismissBalloon()
        (context as Activity).finish()
    }

    /**
     * Once the location may be read, the map moves to the user's position.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != GpsTracker.REQUEST_LOCATION) return
        // Any one granted permission is enough to go on.
        if (grantResults.none { it == PackageManager.PERMISSION_GRANTED }) return
        val gpsTracker = GpsTracker.getInstance()
        // getLocation runs first so the latitude and longitude read next are fresh.
        gpsTracker.getLocation(context)
        val position = LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude())
        // Both the user's marker and the camera move, at the zoom used when an area closes.
        selfMarker.position = position
        MapHelper.moveCamera(mapController, position, 16.8f)
    }

    /**
     * This keeps the status label's text, color and background in step with the switch. setup also
     * calls it once for the starting state.
     */
    private fun updateActiveLabel(isActive: Boolean) {
        sheet.landStatusValue.setText(if (isActive) "Aktif" else "Tidak Aktif")
        sheet.landStatusValue.setTextColor(
            ResourceUtils.getColor(context, if (isActive) R.color.secondaryColor else R.color.red_text)
        )
        sheet.landStatusValue.setBackground(
            ResourceUtils.getDrawable(
                context,
                if (isActive) R.drawable.round_green_transparent_5dp else R.drawable.round_red_transparant_5dp
            )
        )
    }
}
