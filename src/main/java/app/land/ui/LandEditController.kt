/*
 * Lets the user edit an existing land: a main bottom sheet is filled from `land` (name, size,
 * unit, active switch, plants), and taps on the map draw the land's boundary. `setupSheets` must
 * run first, after `setCallback`, because it wires the map, sheet and button listeners and reports
 * the details sheet's state once. Map taps add markers to `markers` and points to `areaPoints`
 * until the first marker is tapped with at least three placed; that closes the ring, sets
 * `centerLatLng` and zooms the camera. The sheet's save button validates the form and stores
 * `editRequest`, then a dialog either sends it straight away or restarts drawing. The map save
 * button snapshots the map, copies the drawn area and center into the request, passes it to
 * `Callback.onSave` and uploads the snapshot.
 */
package app.land.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welnovel.drtania.R
import com.welnovel.drtania.control.PlantType
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon.Area
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon.Land
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon.Plant
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon.Point
import com.welnovel.drtania.mvvm.data.models.torviria.request.EditLandRequest
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel
import com.welnovel.drtania.mvvm.feature.torviria.view.TorviRiaAddPlantActivity
import com.welnovel.drtania.mvvm.feature.webview.WebViewActivity

import app.repository.LandRepository

import app.torviria.adapter.PlantingAdapter

import app.bravelix.ActivityItem2

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap

import app.map.BottomSheetHelper
import app.map.MapHelper

import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.Marker

import app.camera.viewfinder.SharedPrefManager

import maptap.MapTapListener

import app.binding.LandEditBinding
import app.binding.TorviRiaBinding

import logging.Logger

import app.tutorial.TutorialBalloonController
import app.tutorial.TutorialSteps

import land.viewmodel.LandViewModel

import app.dialog2.CardDialog
import app.dialog2.ConfirmDialog

import app.dialog3.LoadingDialog

import app.photo.ResourceUtils
import app.photo.ToastHelper

import base.AppActivity

import java.text.SimpleDateFormat

import kotlin.math.floor

/**
 * If `land` is null, only the sheets, map listeners and the three map buttons are set up; the
 * form, plant list and save button are left unwired. A `maxArea` of -1.0 turns off the size limit,
 * and `peekRatio` is the share of `screenHeight` used as the first peek height.
 */
class LandEditController(
    private val context: Context,
    private val binding: TorviRiaBinding,
    private val viewModel: LandViewModel,
    private val screenHeight: Int,
    private val mapController: GoogleMap,
    private val loadingDialog: LoadingDialog,
    private val sharedPrefManager: SharedPrefManager,
    private val userJsonModel: UserJsonModel,
    private var land: Land?,
    private val maxArea: Double,
    private val maxAreaUnit: String,
    private val peekRatio: Float,
    private val autoStartDrawing: Boolean
) : MapTapListener {

    /**
     * Implemented by the host screen. `onDismiss` fires when the main sheet becomes hidden,
     * `onSave` receives the request built by the map save button, and `onSheetStateChanged` is
     * called once in `setupSheets` with the details sheet's current state.
     */
    interface Callback {
        fun onDismiss()
        fun onSave(request: EditLandRequest)
        fun onSheetStateChanged(state: Int)
    }

    /**
     * This must be set before `setupSheets`; otherwise the initial state report goes to a null
     * callback and is dropped.
     */
    private var callback: Callback? = null
    /**
     * The edit form's sheet. Every state change goes through the callback registered in
     * `setupSheets`.
     */
    private var mainSheet: BottomSheetBehavior<LinearLayout>? = null
    /**
     * The details sheet, used only to read its state once during setup.
     */
    private var mapSheet: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Created only inside the non-null-`land` branch of `setupSheets`. `onActivityResult`,
     * `onAddPlantClicked` and the save paths therefore need a land to have been given.
     */
    lateinit var adapterSelectPlants: PlantingAdapter
    private lateinit var adapterLandArea: ArrayAdapter<String>
    /**
     * Built by the sheet's save button. The dialog's "Nanti Saja" choice sends it as it is, and
     * the map save button overwrites its `area` and `point` before handing it on.
     */
    var editRequest: EditLandRequest? = null

    /**
     * Created lazily on the first settled collapse while drawing is on, and only if the edit
     * tutorial has not been marked shown.
     */
    private var tutorialSheet: TutorialBalloonController? = null

    /**
     * The adapter position of the last tapped plant. `onActivityResult` removes this position
     * before adding the returned plant when the result is an edit.
     */
    var selectedPlantIndex = -1

    // Map & drawing state
    private var centerLatLng: LatLng? = null
    /**
     * Marks `centerLatLng` on the map. It comes from the land's stored point or from the bounds of
     * a closed drawing, and `clearDrawing` removes it.
     */
    private var centerMarker: Marker? = null
    /**
     * One marker per tapped or loaded point, kept in the same order as `areaPoints` until the ring
     * is closed.
     */
    private val markers = mutableListOf<Marker>()
    /**
     * Once closed, this holds one extra entry (a copy of the first point), so 4 markers give 5
     * points.
     */
    private val areaPoints = mutableListOf<LatLng>()
    /**
     * An open line through `areaPoints`, redrawn by `MapHelper.drawPolyline` with the previous
     * line passed in. The ring looks closed only because the first point is repeated.
     */
    private var areaPolygon: Polyline? = null

    /**
     * While true, map taps and first-marker taps are ignored. It is set at load time when the land
     * already has an area, so `clearDrawing` is needed before redrawing.
     */
    private var areaClosed = false
    /**
     * Gates all map drawing. It is turned on by `startDrawing` or when the tutorial finishes.
     */
    private var drawingEnabled = false

    // Last settled state of the main sheet (expanded or collapsed)
    private var sheetState = 4

    /**
     * Trivial setter; see the note on `callback` about calling it before `setupSheets`.
     */
    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Call once after the view is bound. It is where the map click and marker click listeners are
     * installed, so drawing does nothing before this runs.
     */
    fun setupSheets() {
        // Only the details sheet's initial state is reported; later changes to it are not observed
        // here.
        mapSheet = BottomSheetBehavior.from(binding.detailsSheet.root)
        mapSheet?.let { sheet ->
            callback?.onSheetStateChanged(sheet.getState())
        }

        // These two labels are also the unit strings compared against `maxAreaUnit` when saving,
        // so they must stay spelled the same.
        adapterLandArea = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, listOf("hectare", "m2"))

        // Map taps go to `onMapClick`, which drops them unless drawing is on and the ring is still
        // open.
        mapController.setOnMapClickListener { point -> onMapClick(point) }
        // Returning true consumes the marker tap, so the map's default marker behaviour does not
        // run. `onFirstMarkerTapped` then decides whether the tap closes the ring.
        mapController.setOnMarkerClickListener { marker ->
            onFirstMarkerTapped(marker!!)
            true
        }

        val sheet = binding.layoutBottomSheetTorviRiaEditLand

        // A tap anywhere on the sheet root (not only on the handle) toggles the sheet through
        // `BottomSheetHelper`.
        sheet.root.setOnClickListener { onTopHandleClick(sheet, it) }

        sheet.root.setVisibility(View.VISIBLE)
        // Hideable, so the close button and `dismissSheets` can move it to STATE_HIDDEN, which
        // ends the editing session through `onDismiss`.
        mainSheet = BottomSheetBehavior.from(sheet.root)
        mainSheet?.setHideable(true)
        // The peek height is floored from the ratio. For example, 2000 px × 0.35 gives 700 px.
        // `startDrawing` later replaces it with 20%.
        mainSheet?.setPeekHeight(floor(screenHeight * peekRatio).toFloat().toInt(), true)
        mainSheet?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, offset: Float) {}

            override fun onStateChanged(view: View, newState: Int) {
                // Update drawing control based on state
                if (drawingEnabled) {
                    // `sheetState` holds the last settled state. A drag that starts from collapsed
                    // hides the reset/save bar, and a drag that starts from expanded shows it.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING && sheetState == BottomSheetBehavior.STATE_COLLAPSED){
                        binding.resetTutorialLayout.setVisibility(View.GONE)
                    }
                    if (newState == BottomSheetBehavior.STATE_DRAGGING && sheetState == BottomSheetBehavior.STATE_EXPANDED){
                        binding.resetTutorialLayout.setVisibility(View.VISIBLE)
                    }
                    // The tutorial is built at most once per controller, only after a settled
                    // collapse while drawing, and only if the shared-preference flag is unset. Its
                    // listener turns drawing back on when it finishes.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED && tutorialSheet == null && !sharedPrefManager.isTutorialShown(sharedPrefManager.landEditTutorialKey)) {
                        Logger.log("Tutorial in Edit")
                        tutorialSheet = mainSheet?.let { TutorialBalloonController(context, binding, 3, 8, it, sharedPrefManager) }
                        tutorialSheet?.showBalloon(true)
                        tutorialSheet?.setCallback(object : TutorialBalloonController.TutorialListener {
                            override fun onFinished() {
                                drawingEnabled = true
                            }
                        })
                        // Shows the tutorial step that matches the controller's current
                        // `stepIndex`, right after the balloon appears.
                        tutorialSheet?.showStep(TutorialSteps.getStep(tutorialSheet!!.stepIndex))
                    }
                }

                // Updates the handle views for every new state, including intermediate ones.
                BottomSheetHelper.updateSheetState(context, sheet.topHandleView, sheet.topHandle, view, newState)
                // Hiding removes the markers and the line from the map but leaves `areaPoints`,
                // the `markers` list and `centerMarker` in place, then tells the host the sheet is
                // gone.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    binding.resetTutorialLayout.setVisibility(View.GONE)
                    for (marker in markers) marker.remove()
                    areaPolygon?.remove()

                    callback?.onDismiss()
                }

                // Only settled expanded or collapsed states are recorded, so dragging, settling
                // and hidden states never overwrite the value the drag checks above rely on.
                if (newState == BottomSheetBehavior.STATE_EXPANDED){
                    sheetState = BottomSheetBehavior.STATE_EXPANDED
                }
                if (newState == BottomSheetBehavior.STATE_COLLAPSED){
                    sheetState = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        })

        // `View.setOnScrollChangeListener` exists only from API 23, so on older devices the
        // sheet's draggability never follows the scroll position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sheet.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { view,
                                                                                     scrollX,
                                                                                     scrollY,
                                                                                     oldScrollX,
                                                                                     oldScrollY ->
                onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY)
            })
        }

        // The sheet opens expanded even when drawing starts automatically.
        mainSheet?.setState(BottomSheetBehavior.STATE_EXPANDED)

        // After 200 ms `startDrawing` runs, which collapses the sheet that was just expanded and
        // shrinks its peek height.
        if (autoStartDrawing) {
            ToastHelper.postDelayed(
                200L,
                {
                    startDrawing()
                }
            )
        }

        // Anchoring the reset/save bar to the top of the sheet makes it ride on the sheet's top
        // edge as the sheet moves.
        val layoutParams = binding.resetTutorialLayout.getLayoutParams() as CoordinatorLayout.LayoutParams
        layoutParams.setAnchorId(sheet.root.getId())
        layoutParams.anchorGravity = Gravity.TOP
        binding.resetTutorialLayout.setLayoutParams(layoutParams)

        sheet.title.setText("Edit Lahan")
        // Everything in this block needs a land. The form, plant list and sheet save button exist
        // only for an existing land.
        land?.let { land ->
            val landLat = land.point.lat
            val landLng = land.point.lon

            val landCenter = LatLng(landLat, landLng)
            centerLatLng = landCenter
            // The center marker comes from the land's stored point. A later closing of a new
            // drawing adds another one from the drawn bounds.
            centerMarker = MapHelper.addMarker(mapController, context, landCenter)

            // `areaClosed` is set before the points are replayed, so map taps are refused until
            // `clearDrawing` runs. The replayed points go through the same path as taps, so
            // markers and the line are drawn.
            if (land.area.isNotEmpty()) {
                areaClosed = true
                for (i in land.area) {
                    addAreaPoint(LatLng(i.lat, i.lon))
                }
                binding.landAreaAddedLayout.setVisibility(View.VISIBLE)
            }

            sheet.landNameInput.setText(land.name)

            // The size is shown with a comma decimal separator; for example 1.5 becomes "1,5" and
            // 2.0 becomes "2,0". The save path converts it back.
            var area = land.size.toString()
            if (area.contains(".")) area = area.replace(".", ",")

            sheet.etInputLandArea.setText(area)
            // The unit field cannot be typed into. It only opens its dropdown on click, so its
            // text is always one of the adapter's labels or the land's stored unit.
            sheet.landAreaMetricInput.setFocusable(false)
            sheet.landAreaMetricInput.setClickable(true)
            sheet.landAreaMetricInput.setInputType(InputType.TYPE_NULL)
            sheet.landAreaMetricInput.setAdapter(adapterLandArea)
            sheet.landAreaMetricInput.setOnClickListener { onAreaDropdownClicked(sheet, it) }
            sheet.landAreaMetricInput.setOnItemClickListener { parent, view, index, id ->
                onAreaUnitSelected(parent, view, index, id)
            }

            // Passing false keeps the stored unit from filtering the adapter or popping up the
            // dropdown while the form is filled.
            sheet.landAreaMetricInput.setText(land.sizeUnit, false)

            sheet.landStatusSwitch.setChecked(land.active)

            // The label is set before the listener is attached, so the initial value is shown
            // without going through the change handler.
            updateActiveLabel(sheet.landStatusSwitch.isChecked)
            sheet.landStatusSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                onActiveStateChanged(buttonView, isChecked)
            }

            // The adapter starts empty and is filled from `land.plants` below. The save button
            // later rebuilds the plant list from whatever the adapter holds.
            val plantList = ArrayList<ActivityItem2>()
            adapterSelectPlants = PlantingAdapter(context, plantList)
            adapterSelectPlants.setListener(object : PlantingAdapter.OnPlantingActionListener {
                override fun onItemClick(item: ActivityItem2, position: Int) {
                    // The position is remembered so an edit result can replace this row. Request
                    // code 142 is shared with adding a plant, and `onActivityResult` tells them
                    // apart only by the "is_edit" extra.
                    selectedPlantIndex = position
                    (context as AppActivity).startActivityForResult(
                        Intent(context, TorviRiaAddPlantActivity::class.java).also {
                            it.putExtra("selected_plant", item)
                        },
                        142
                    )
                }

                // The row at `position` is removed only after the dialog's positive button. The
                // position is the one captured when the dialog was opened.
                override fun onItemDelete(item: ActivityItem2, position: Int) {
                    val dialog = CardDialog.Builder()
                        .withTitle("Menghapus Tanaman " + item.plantName)
                        .withSubtitle("Apakah kamu yakin ingin menghapus tanaman " + item.plantName + "?")
                        .withPositiveTitle("Hapus")
                        .withNegativeTitle("Batalkan")
                        .withCallback(
                            object : CardDialog.CardCallback {
                                override fun onPositiveClick() {
                                    adapterSelectPlants.removeItem(position)
                                    ToastHelper.showToast(
                                        context,
                                        "Tanaman " + item.plantName + " telah dihapus"
                                    )
                                }

                                override fun onNegativeClick() {}
                            }
                        )
                    Logger.log("Dialog: " + dialog.title)
                    dialog.build().show(
                        (context as AppActivity).supportFragmentManager,
                        "CommonYesNoDialog"
                    )
                }
            })

            sheet.selectedPlantsList.setAdapter(adapterSelectPlants)
            sheet.addPlantButton.setOnClickListener { onAddPlantClicked(it) }
            sheet.closeButton.setOnClickListener { onPlantsButtonClicked(it) }

            // An id that `PlantType.lookup` cannot find makes `find` return null, so the `!!`
            // throws. The catch then falls back to `PlantType.plant_others`, and the row still
            // appears with that type's icon and label.
            for (plant in land.plants) {
                val plantType = try {
                    PlantType.lookup.find(plant.plantId)!!
                } catch (e: Exception) {
                    e.printStackTrace()
                    PlantType.plant_others
                }

                // A formatter is created for each plant and uses the device's default locale, so
                // month names follow the device language.
                val formatter = SimpleDateFormat("dd MMMM yyyy")
                adapterSelectPlants.addItem(
                    ActivityItem2(
                        plantType.iconRes,
                        plant.plantId,
                        plantType.label,
                        formatter.format(plant.plantingDate),
                        plant.plantingDate,
                        formatter.format(plant.harvestDate),
                        plant.harvestDate,
                        plant.variety
                    )
                )
            }

            // `setKeyListener` replaces any key listener in place, leaving only digits, '.' and
            // ',' typeable. Both separators are accepted because saving converts ',' to '.'.
            ToastHelper.setupDecimalInput(sheet.etInputLandArea)
            sheet.etInputLandArea.setKeyListener(
                DigitsKeyListener.getInstance(
                    "0123456789.,"
                )
            )
            // The save handler receives the non-null land captured here, not the mutable `land`
            // property.
            sheet.saveButton.setOnClickListener {
                onSaveButtonClicked(
                    sheet,
                    land,
                    it
                )
            }
        }

        // These map buttons are wired even without a land. Save and video work regardless, but
        // `onSaveLandButtonClicked` does nothing when `land` is null.
        binding.btnVideoTutorial.setOnClickListener { onVideoTutorialClicked(it) }
        binding.btnResetLand.setOnClickListener { onResetButtonClicked(it) }
        binding.btnSaveLand.setOnClickListener { onSaveLandButtonClicked(it) }
    }

    /**
     * Enables map taps, shows the reset/save bar and collapses the sheet to a fixed peek of 20% of
     * the screen; for example, 2000 px gives 400 px. The first collapse can also create the
     * tutorial.
     */
    fun startDrawing() {
        drawingEnabled = true
        binding.resetTutorialLayout.setVisibility(View.VISIBLE)
        mainSheet?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        mainSheet?.setPeekHeight(floor(screenHeight * 0.2f).toFloat().toInt(), true)
    }

    /**
     * Resets drawing so a new boundary can be tapped: reopens the ring, removes the line, all
     * markers and the center marker, and empties both lists. Without a center, the map save button
     * does nothing until a ring is closed again.
     */
    fun clearDrawing() {
        areaClosed = false
        areaPolygon?.remove()

        for (marker in markers) marker.remove()

        areaPoints.clear()
        markers.clear()

        centerMarker?.remove()
        centerMarker = null
        centerLatLng = null

        // With a tutorial, step 4 moves forward and any later step jumps back to 5, the first
        // point-placing step. Without one, the area-added notice is hidden. With a tutorial the
        // notice is left as it is.
        val tutorial = tutorialSheet
        if (tutorial != null) {
            if (tutorial.stepIndex == 4) {
                tutorial.advance(false)
            } else if (tutorial.stepIndex > 4) {
                tutorial.goToStep(5, false)
            }
        } else {
            binding.landAreaAddedLayout.setVisibility(View.GONE)
        }
    }

    /**
     * Hiding the sheet runs the STATE_HIDDEN branch of the sheet callback, which clears map
     * overlays and calls `onDismiss`.
     */
    fun onSheetDismissed() {
        mainSheet?.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    /**
     * Dismisses the tutorial balloon first, then hides the sheet the same way as
     * `onSheetDismissed`.
     */
    fun dismissSheets() {
        tutorialSheet?.dismissBalloon()
        mainSheet?.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    /**
     * `requestCode` and `resultCode` are not checked; any result carrying a "selected_plant" item
     * is applied. In edit mode the old row is removed and the new one is appended, so an edited
     * plant moves to the end of the list.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            val item = data.getParcelableExtra<ActivityItem2>("selected_plant")
            val editMode = data.getBooleanExtra("is_edit", false)

            if (item != null) {
                if (editMode) {
                    adapterSelectPlants.removeItem(selectedPlantIndex)
                }
                adapterSelectPlants.addItem(item)
            }
        }
    }

    /**
     * Handle tap on map
     */
    private fun onMapClick(point: LatLng) {
        // don't allow edits once closed
        if (!drawingEnabled) return
        if (areaClosed) return

        // Each accepted tap becomes a marker and a point, and the line is redrawn.
        addAreaPoint(point)
    }

    /**
     * A null point adds no marker or point but still redraws the line and may advance the
     * tutorial. The line is drawn only once there are at least two points.
     */
    override fun addAreaPoint(point: LatLng?) {
        val marker = point?.let { MapHelper.addMarker(mapController, context, it) }
        if (marker != null && point != null) {
            addPoint(point, marker)
        }

        if (areaPoints.size > 1) {
            areaPolygon = MapHelper.drawPolyline(mapController, context, areaPolygon, areaPoints)
        }

        // While the tutorial is on step 5 or 6, each added point advances it by one, so the first
        // two taps move it from 5 to 7.
        tutorialSheet?.let { if (it.stepIndex in 5..6) it.advance(false) }
    }

    /**
     * Keeps `areaPoints` and `markers` index-aligned, which `onFirstMarkerTapped` relies on when
     * it compares against `markers.first()`.
     */
    private fun addPoint(point: LatLng, marker: Marker) {
        areaPoints.add(point)
        markers.add(marker)
    }

    /**
     * Close polygon when the first marker is tapped
     */
    private fun onFirstMarkerTapped(marker: Marker) {
        // Closing needs drawing to be on, at least three markers, and a tap on the first marker.
        if (!drawingEnabled) return
        // A loaded land starts closed, so its ring cannot be closed again without a reset.
        if (areaClosed) return
        if (markers.isEmpty()) return

        // ensure this is the FIRST marker
        if (marker != markers.first()) return

        // With one or two markers a tap on the first marker is ignored, because closing needs at
        // least three corners.
        if (markers.size <= 2) {
            return
        }

        // Repeating the first point closes the line into a ring. After this, `areaPoints` is one
        // entry longer than `markers`.
        areaPoints.add(areaPoints.first())
        areaPolygon = MapHelper.drawPolyline(mapController, context, areaPolygon, areaPoints)
        areaClosed = true

        // Map the points
        val builder = LatLngBounds.Builder()
        // The center is the middle of the bounding box, not the polygon's centroid. For example,
        // corners spanning latitude 0 to 2 and longitude 0 to 4 give a center of (1, 2).
        for (i in areaPoints) {
            builder.include(i)
        }
        val locationBounds = builder.build()
        centerLatLng = locationBounds.center
        centerMarker = centerLatLng?.let { MapHelper.addMarker(mapController, context, it) }

        binding.landAreaAddedLayout.setVisibility(View.VISIBLE)

        // A tutorial on step 7 is advanced. With no tutorial the notice is made visible, and with
        // a tutorial on another step nothing more changes.
        tutorialSheet?.let { if (it.stepIndex == 7) it.advance(false) } ?: binding.landAreaAddedLayout.setVisibility(
            View.VISIBLE
        )

        // The camera zooms to 16.8 on the new center. `centerLatLng` was just set from the bounds,
        // so it is not null here.
        mapController.animateCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng!!, 16.8f))
    }

    /**
     * The view argument is ignored. The reset button simply runs `clearDrawing`.
     */
    private fun onResetButtonClicked(view: View) {
        clearDrawing()
    }

    /**
     * Opens the web view with feature extra 107 for the video tutorial.
     */
    private fun onVideoTutorialClicked(view: View) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("webview_feature", 107)
        context.startActivity(intent)
    }

    /**
     * Checks run in order: name not empty, size not empty and not exactly "0,0", then the size
     * limit. Only the exact string "0,0" is refused, so "0" or "0.0" pass. If all checks pass, a
     * request is built and the redraw dialog is shown.
     */
    private fun onSaveButtonClicked(editSheet: LandEditBinding, land: Land, view: View?) {
        if (editSheet.landNameInput.getText().toString().isEmpty()) {
            ToastHelper.showToast(context, "Nama lahan tidak boleh kosong!")
            return
        }

        val areaStr = editSheet.etInputLandArea.getText().toString()
        if (areaStr == "0,0" || areaStr.isEmpty()) {
            ToastHelper.showToast(context, "Luas lahan tidak boleh kosong!")
            return
        }

        // When the chosen unit matches `maxAreaUnit`, the value is compared directly. Otherwise it
        // is converted at 1 hectare = 10,000 m2.
        if (maxArea != -1.0) {
            if (editSheet.landAreaMetricInput.getText().toString() == maxAreaUnit) {
                val areaVal: Double
                if (areaStr.isNotEmpty() && areaStr.contains(",")) {
                    areaVal = areaStr.replace(",", ".").toDouble()
                } else {
                    areaVal = areaStr.toDouble()
                }

                // For example, a limit of 2.5 in the same unit refuses 3, and the message shows
                // the limit as "2,5".
                if (areaVal > maxArea) {
                    var amountString = maxArea.toString()
                    if (amountString.contains(".")) amountString = amountString.replace(".", ",")
                    ToastHelper.showToast(
                        context,
                        "Luas lahan tidak boleh melebihi " + amountString + " " + maxAreaUnit + "!"
                    )
                    return
                }
            }

            if (editSheet.landAreaMetricInput.getText().toString() != maxAreaUnit) {
                if (maxAreaUnit == "hectare") {
                    val areaVal: Double
                    if (areaStr.isNotEmpty() && areaStr.contains(",")) {
                        areaVal = areaStr.replace(",", ".").toDouble()
                    } else {
                        areaVal = areaStr.toDouble()
                    }

                    // A hectare limit checked against an m2 entry: a limit of 2 refuses 25,000 m2,
                    // because 25,000 > 20,000.
                    if (areaVal > maxArea * 10000) {
                        var amountString = (maxArea * 10000).toString()
                        if (amountString.contains(".")) amountString = amountString.replace(".", ",")
                        ToastHelper.showToast(
                            context,
                            "Luas lahan tidak boleh melebihi " + amountString + " m2!"
                        )
                        return
                    }
                }

                if (maxAreaUnit == "m2") {
                    val areaVal: Double
                    if (areaStr.isNotEmpty() && areaStr.contains(",")) {
                        areaVal = areaStr.replace(",", ".").toDouble()
                    } else {
                        areaVal = areaStr.toDouble()
                    }

                    // An m2 limit checked against a hectare entry: a limit of 5,000 refuses 0.6
                    // hectare, because 0.6 > 0.5.
                    if (areaVal > maxArea / 10000) {
                        var amountString = (maxArea / 10000).toString()
                        if (amountString.contains(".")) amountString = amountString.replace(".", ",")
                        ToastHelper.showToast(
                            context,
                            "Luas lahan tidak boleh melebihi " + amountString + " hectare!"
                        )
                        return
                    }
                }
            }
        }

        // The plant list is rebuilt from the adapter's current rows, with the second field always
        // null.
        val newPlants = ArrayList<Plant>()
        for (adapterPlant in adapterSelectPlants.items) {
            newPlants.add(
                Plant(
                    adapterPlant.harvestingTimestamp,
                    null,
                    adapterPlant.idPlant,
                    adapterPlant.plantingTimestamp,
                    adapterPlant.note
                )
            )
        }

        // Only the active flag, name, plants, size and unit come from the form. Area, images,
        // point and thumbnails are the land's stored values until the map save button replaces
        // area and point.
        editRequest = EditLandRequest(
            editSheet.landStatusSwitch.isChecked,
            land.area,
            land.images,
            land.id,
            editSheet.landNameInput.getText().toString(),
            newPlants.toList(),
            land.point,
            if (areaStr.isNotEmpty() && areaStr.contains(",")) areaStr.replace(",", ".").toDouble() else areaStr.toDouble(),
            editSheet.landAreaMetricInput.getText().toString(),
            land.thumbnails
        )

        // Nothing is sent yet; the dialog decides between sending now and redrawing first.
        showChangeAreaDialog()
    }

    /**
     * "Ubah Gambar" starts drawing and leaves `editRequest` for the map save button to send.
     * "Nanti Saja" sends it to `viewModel.editLand` with the stored area.
     */
    private fun showChangeAreaDialog() {
        val title = "Ubah Area Lahan?"
        val subtitle =
            "Jika kamu belum menggambar area lahanmu atau ingin mengubah gambar area lahan tekan Ubah Gambar."
        val dialog = ConfirmDialog.Builder()
            .withTitle(title)
            .withSubtitle(subtitle)
            .withPositiveTitle("Ubah Gambar")
            .withNegativeTitle("Nanti Saja")
            .withCallback(object : ConfirmDialog.ConfirmCallback {
                override fun onPositiveClick() {
                    startDrawing()
                }

                override fun onNegativeClick() {
                    editRequest?.let { viewModel.editLand(it) }
                }
            })

        Logger.log("Dialog: " + dialog.title)
        dialog.build().show(
            (context as AppActivity).supportFragmentManager,
            "CommonVerticalYesNoDialog"
        )
    }

    /**
     * The close button hides the sheet, which triggers the hidden-state cleanup and `onDismiss`.
     */
    private fun onPlantsButtonClicked(it: View) {
        mainSheet?.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    /**
     * A plant can be added only while fewer than two rows are listed; at two, a toast is shown
     * instead.
     */
    private fun onAddPlantClicked(it: View) {
        if (adapterSelectPlants.itemCount < 2) {
            (context as AppActivity).startActivityForResult(
                Intent(
                    context,
                    TorviRiaAddPlantActivity::class.java
                ), 142
            )
        } else {
            ToastHelper.showToast(context, "Lahan hanya bisa ditanam 2 tanaman")
        }
    }

    private fun onAreaUnitSelected(
        unused: AdapterView<*>?,
        selectedView: View?,
        position: Int,
        id: Long
    ) {
        adapterLandArea.getItem(position)
    }

    /**
     * Sets the status label's text, color and background from the switch; it is called once at
     * load and on every toggle.
     */
    private fun updateActiveLabel(isActive: Boolean) {
        val statusLabel: TextView =
            binding.layoutBottomSheetTorviRiaEditLand.landStatusValue

        if (isActive) {
            statusLabel.setText("Aktif")
            statusLabel.setTextColor(ResourceUtils.getColor(context, R.color.secondaryColor))
            statusLabel.setBackground(
                ResourceUtils.getDrawable(
                    context,
                    R.drawable.round_green_transparent_5dp
                )
            )
        } else {
            statusLabel.setText("Tidak Aktif")
            statusLabel.setTextColor(ResourceUtils.getColor(context, R.color.red_text))
            statusLabel.setBackground(
                ResourceUtils.getDrawable(
                    context,
                    R.drawable.round_red_transparant_5dp
                )
            )
        }
    }

    private fun onActiveStateChanged(unused: CompoundButton?, isActive: Boolean) {
        updateActiveLabel(isActive)
    }

    /**
     * The unit field is not focusable, so a click must open the dropdown explicitly.
     */
    private fun onAreaDropdownClicked(editSheet: LandEditBinding, it: View?) {
        editSheet.landAreaMetricInput.showDropDown()
    }

    private fun onTopHandleClick(sheet: LandEditBinding, view: View) {
        BottomSheetHelper.toggleBottomSheet(
            sheet.root, context,
            sheet.topHandleView, sheet.topHandle, true
        )
    }

    /**
     * The sheet can be dragged only when its content is scrolled to the top. Draggability returns
     * after 150 ms; any downward scroll turns it off at once so the content scrolls instead.
     */
    private fun onScrollChanged(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int){
        if (scrollY <= 0) {
            ToastHelper.postDelayed(
                150L,
                {
                    mainSheet?.setDraggable(true)
                }
            )
        } else {
            mainSheet?.setDraggable(false)
        }
    }

    /**
     * Snapshot the drawn area and save it when the area or the images changed
     */
    private fun onSaveLandButtonClicked(view: View) {
        // The land's stored boundary is converted so it can be compared with the drawn points.
        val landPoints = ArrayList<LatLng>()
        land?.let { land ->
            for (area in land.area) {
                landPoints.add(LatLng(area.lat, area.lon))
            }

            // A save goes ahead only if some stored point is missing from the drawn points
            // (compared by exact coordinates) or the land has no images. An unchanged boundary on
            // a land with images does nothing.
            if (!areaPoints.containsAll(landPoints) || land.images.isEmpty()) {
                // With no center, for example after a reset without closing a new ring, nothing is
                // saved.
                val center = centerLatLng

                center?.let {
                    MapHelper.takeSnapshot(
                        mapController,
                        context,
                        center,
                        LandRepository.LandImageType.Land,
                        { file ->
                            loadingDialog.show()

                            // Without a request from the edit-sheet save button, as when the area of
                            // a land that has none is drawn straight away, the land's own values go
                            // with the new area.
                            (editRequest ?: EditLandRequest(land.active, land.area, land.images, land.id, land.name,
                                land.plants, land.point, land.size, land.sizeUnit, land.thumbnails)).let { request ->
                                val areas = ArrayList<Area>()
                                // The drawn points, including the repeated closing point, replace
                                // the request's area.
                                for (point in areaPoints) {
                                    areas.add(Area(point.latitude, point.longitude))
                                }
                                request.area = areas

                                // The new point is the drawn center, read again from the property
                                // at the time the snapshot completes.
                                request.point = Point(centerLatLng!!.latitude, centerLatLng!!.longitude)

                                // The host receives the request before the snapshot upload starts.
                                callback?.onSave(request)
                            }

                            // Marking the tutorial as shown stops the sheet callback from creating
                            // it in later editing sessions.
                            sharedPrefManager.setTutorialShown(
                                sharedPrefManager.landEditTutorialKey,
                                true
                            )

                            // Upload the land snapshot
                            viewModel.uploadImage(
                                userJsonModel.userInfo.id,
                                LandRepository.LandImageType.Land,
                                file
                            )
                        },
                        {
                            // On snapshot failure only a toast appears. The loading dialog is not
                            // shown, and no request or upload is sent.
                            ToastHelper.showToast(
                                context,
                                "Terjadi kesalahan!"
                            )
                        }
                    )
                }
            }
        }
    }
}
