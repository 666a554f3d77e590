/*
 * Runs the land details screen: a hideable bottom sheet holding a three-page pager, a map marker
 * and a polyline for the land, weather and spraying panels, and the add and edit sheets for notes,
 * activities and the land itself. initView builds the pages and the sub-sheet controllers and
 * wires the sheet callbacks. The observe methods react to view-model results, and onActivityResult
 * and onRequestPermissionsResult route picked images and permission answers to the sheet that
 * asked. The sub-sheets share the details sheet through isSheetLocked and sheetStateBeforeDrag: a
 * sub-sheet hides it, then restores the saved state when it closes. initView must run before the
 * observers, onDestroyView or any result callback.
 */
package app.land.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.binding.TorviRiaBinding
import app.camera.viewfinder.SharedPrefManager
import app.dialog.InfoDialog
import app.dialog3.LoadingDialog
import app.land.ui.listener.MapClickListener
import app.torviria.adapter.SegmentAdapter
import torviria.home.LandPagerAdapter
import app.bravelix.ActivityItem2
import app.bravelix.LastActivityModel
import app.renvivio.DetailNoteSheet
import app.renvivio.LandActivityDetailSheet
import app.renvivio.LandActivityEditor
import app.renvivio.LandActivityForm
import app.renvivio.RenviVioEditor
import app.renvivio.RenviVioSheet
import app.map.BottomSheetHelper
import app.map.ImageUtils
import app.map.MapHelper
import app.photo.ToastHelper
import app.repository.LandRepository
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon
import com.welnovel.drtania.mvvm.data.models.torviria.request.DeleteLandActivityRequest
import com.welnovel.drtania.mvvm.data.models.torviria.request.DeleteNoteRequest
import com.welnovel.drtania.mvvm.data.models.torviria.request.EditLandRequest
import com.welnovel.drtania.mvvm.data.models.torviria.response.ImageLandResponse
import com.welnovel.drtania.mvvm.data.models.torviria.response.LandActivityResponse
import com.welnovel.drtania.mvvm.data.models.torviria.response.RenviVioResponse
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel
import com.welnovel.drtania.mvvm.feature.torviria.model.LandListAction
import com.welnovel.drtania.mvvm.feature.torviria.model.LandRecordAction
import com.welnovel.drtania.mvvm.feature.torviria.view.TorviRiaCoreActivity
import com.welnovel.drtania.mvvm.feature.torviria.view.LandViewMode
import com.welnovel.drtania.mvvm.feature.weather.WeatherActivity
import java.text.SimpleDateFormat
import java.util.Date
import dalnora.DalnoRaFragment
import dalnora.DalnoRaFragment2
import dalnora.LandPlaceholderFragment
import land.viewmodel.LandViewModel
import obteno.ObteNoCache
import logging.Logger

/**
 * Stores its collaborators and wires nothing on construction. land must be non-null by the time
 * initView runs, because each of the three page builders unwraps it with !!, and setupFlows
 * creates no controllers without it.
 */
class DalnoRaPresenter(
    private val ctx: Context,
    private val binding: TorviRiaBinding,
    private val vm: LandViewModel,
    private val screenHeight: Int,
    private val mMap: GoogleMap,
    private val loadingDialog: LoadingDialog,
    private val sharedPrefManager: SharedPrefManager,
    private val userJsonModel: UserJsonModel,
    private var land: LandCommon.Land?,
    private val maxArea: Double,
    private val maxAreaUnit: String,
    private val sheetRatio: Float,
    private val dropMarker: Marker
) : MapClickListener {

    /**
     * Behavior of the details sheet. initView assigns it before setupFlows so the controllers get
     * a non-null reference, then assigns it again from the same root.
     */
    private var sheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Holds the value that BottomSheetHelper.toggleBottomSheet returned on the last tap of the
     * sheet root. It stays -1 until the first tap, and the state callback compares it with
     * STATE_HIDDEN.
     */
    private var topHandleState = -1
    private var editLandRequest: EditLandRequest? = null
    private var landEditController: LandEditController? = null
    private var detailSheet: BottomSheetBehavior<LinearLayout>? = null
    /**
     * True from openLandEditor until the editor's onDismiss. While the sheet is locked and hidden,
     * it decides whether the land polyline is hidden as well.
     */
    private var isLandEditing = false
    private var sheetId = 0
    private var fabToggler: Polyline? = null
    private var markerOverlay: Marker? = null
    /**
     * State of the details sheet saved just before a sub-sheet hides it. Sub-sheets open with it,
     * and close handlers restore it. It is -1 until something saves it.
     */
    private var sheetStateBeforeDrag = -1
    /**
     * True while a sub-sheet or the land editor owns the screen. While it is set, hiding the
     * details sheet hides map overlays instead of finishing the activity, so every opener sets it
     * before hiding the sheet.
     */
    private var isSheetLocked = false
    private lateinit var adapterFragments: LandPagerAdapter
    private lateinit var adapterSprayingTimelineAdapter: SegmentAdapter
    /**
     * Records only the expanded and collapsed states. Hidden and transitional states leave the
     * previous value.
     */
    private var lastSheetState = 0
    private lateinit var landManagerWeatherManager: ObteNoCache
    private lateinit var compositeDisposable: CompositeDisposable
    /**
     * Tells onImageUploaded which flow the next uploaded image belongs to. Upload or save
     * callbacks set it, and nothing here clears it, so it keeps its last value.
     */
    private var resultKind: LandRepository.LandImageType? = null
    private var noteAddController: RenviVioSheet? = null
    private var activityAddController: LandActivityForm? = null
    private var activityEditController: LandActivityEditor? = null
    private var noteEditController: RenviVioEditor? = null
    /**
     * Map points of the land outline, in tap order. onMapTap appends to it and redraws the
     * polyline from the whole list.
     */
    private val polygonPoints = java.util.ArrayList<LatLng>()
    /**
     * Set when the note list sheet asks to edit a record. When the list sheet hides, it chooses
     * between opening the note editor and returning to the details sheet.
     */
    private var isNoteDirty = false
    /**
     * Set by the note observer after a successful edit. The editor's onClose reads it to decide
     * whether to go back to the details sheet or to the note list.
     */
    private var isNoteUpdated = false
    private var noteAction: LandRecordAction? = null
    /**
     * Set when the activity list sheet asks to edit an activity. When the list sheet hides, it
     * opens the activity editor instead of restoring the details sheet.
     */
    private var isActivityRemoved = false
    private var activityAction: LandListAction? = null
    /**
     * Set by the activity observer after a successful edit. The editor's onDismiss reads it and
     * clears it.
     */
    private var isEditActivitySuccess = false
    private var noteListController: DetailNoteSheet? = null
    private var activityListController: LandActivityDetailSheet? = null
    var lastPoint: LatLng? = null
    /**
     * Pager pages in insertion order: index 0 from addActivityFragment, 1 from addNoteFragment, 2
     * from addLandFragment. The observers cast pages[1] to DalnoRaFragment, so this order must
     * hold.
     */
    private val pages: ArrayList<Fragment> = arrayListOf()

    /**
     * Handles results of activity add, edit and delete. activityAction was set by the sheet that
     * submitted, and it selects the toast and the sheet to close. After that, the activity list on
     * page 1 reloads.
     */
    fun observeActivityState(lifecycleOwner: LifecycleOwner) {
        vm.activityState.observe(lifecycleOwner) { state ->
            state?.let {
                when (it) {
                    State.DONE -> {
                        // If no action is recorded, DONE skips the toast and the reload but still
                        // dismisses the loading dialog. Other states change nothing here.
                        activityAction?.let { action ->
                            when (action) {
                                LandListAction.ADD -> {
                                    ToastHelper.showToast(ctx, "Berhasil menambahkan aktivitas.")
                                    activityAddController?.hideSheet()
                                }

                                LandListAction.EDIT -> {
                                    ToastHelper.showToast(ctx, "Berhasil mengubah aktivitas.")
                                    isEditActivitySuccess = true
                                    activityEditController?.hideSheet()
                                }

                                else -> {
                                    ToastHelper.showToast(ctx, "Berhasil menghapus aktivitas.")
                                    activityListController?.setHidden(false)
                                }
                            }
                            (pages[1] as DalnoRaFragment).loadActivities()
                        }
                        loadingDialog.dismiss()
                    }


                    else -> {

                    }
                }
                // Clearing the value after handling stops LiveData from replaying the same result
                // when an observer subscribes again.
                vm.activityState.setValue(null)
            }
        }

        // Errors log the message, show a generic toast and clear the value so they are not shown
        // twice.
        vm.activityError.observe(lifecycleOwner) { errorMessage ->
            errorMessage?.let {
                Logger.error(it)
                ToastHelper.showToast(ctx, "Terjadi kesalahan!")
                vm.activityError.setValue(null)
            }
        }
    }

    /**
     * Watches the land edit flow: loading, the saved land and errors.
     */
    fun observeLandState(lifecycleOwner: LifecycleOwner) {
        // A saved land reopens the core activity in details mode, with the returned land
        // serialized by Gson, then finishes this one with RESULT_OK.
        vm.editLandResult.observe(lifecycleOwner) { response ->
            response?.let {
                detailSheet?.setState(BottomSheetBehavior.STATE_HIDDEN)
                val activity = ctx as AppCompatActivity

                val intent = Intent(ctx, TorviRiaCoreActivity::class.java).apply {
                    putExtra(
                        "BOTTOM_SHEET_STATE",
                        LandViewMode.DETAILS.value
                    )
                    putExtra("LAND_MODEL", Gson().toJson(it.landInfo))
                }

                activity.startActivity(intent)
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                vm.editLandResult.setValue(null)
            }
        }

        // LOADING shows the dialog. DONE also closes the editor sheets. Any other state only
        // dismisses the dialog.
        vm.editLandState.observe(lifecycleOwner) { state ->
            state?.let {
                when (it) {
                    State.DONE -> {
                        ToastHelper.showToast(ctx, "Berhasil mengubah lahan.")
                        loadingDialog.dismiss()
                        landEditController?.dismissSheets()
                    }

                    State.LOADING -> loadingDialog.show()
                    else -> loadingDialog.dismiss()
                }
                vm.editLandState.setValue(null)
            }
        }

        vm.editLandError.observe(lifecycleOwner) { errorMessage ->
            errorMessage?.let {
                Logger.error(it)
                ToastHelper.showToast(ctx, "Terjadi kesalahan!")
                vm.editLandError.setValue(null)
            }
        }
    }

    /**
     * Routes an uploaded image by resultKind and, for notes and activities, by the action the
     * sheet reported. Without a result kind the image is ignored.
     */
    fun onImageUploaded(image: ImageLandResponse) {
        when (resultKind) {
            LandRepository.LandImageType.Land -> {
                // The land flow replaces the saved request's images and thumbnails with this
                // single upload and then submits the edit. If onSave has stored no request,
                // nothing happens.
                editLandRequest?.let {
                    Logger.info("LandUploadImageType.Land")
                    it.images = listOf(image.originalImage)
                    it.thumbnails = listOf(image.thumbnailImage)
                    vm.editLand(it)
                }
            }

            LandRepository.LandImageType.Record -> {
                Logger.info("ImageUploaded: record")
                when (noteAction) {
                    LandRecordAction.ADD -> {
                        noteAddController?.addImage(
                            image.originalImage,
                            image.thumbnailImage
                        )
                    }

                    // A null note action means no note sheet claimed the upload, so the image is
                    // dropped. Any non-ADD action goes to the editor.
                    null -> {}

                    else -> {
                        noteEditController?.addImage(
                            image.originalImage,
                            image.thumbnailImage
                        )
                    }
                }
            }

            LandRepository.LandImageType.Activity -> {
                when (activityAction) {
                    LandListAction.ADD -> {
                        activityAddController?.onImageUploaded(
                            image.originalImage,
                            image.thumbnailImage
                        )
                    }

                    // A null action drops the image as well. Any action other than ADD is treated
                    // as an edit.
                    null -> {}

                    else -> {
                        activityEditController?.addImageEntry(
                            image.originalImage,
                            image.thumbnailImage
                        )
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Mirrors observeActivityState for notes, with noteAction choosing the toast and the sheet to
     * close. Page 1 then reloads its notes.
     */
    fun observeNoteLiveData(lifecycleOwner: LifecycleOwner) {
        Logger.info("observeNoteLiveData observe")
        vm.noteState.observe(lifecycleOwner) { state ->
            state?.let {
                Logger.info("observeNoteLiveData new data $state")
                when (it) {
                    State.DONE -> {
                        noteAction?.let { action ->
                            when (action) {
                                LandRecordAction.ADD -> {
                                    ToastHelper.showToast(ctx, "Berhasil menambahkan catatan.")
                                    noteAddController?.hideSheet()
                                }

                                LandRecordAction.EDIT -> {
                                    ToastHelper.showToast(ctx, "Berhasil mengubah catatan.")
                                    isNoteUpdated = true
                                    noteEditController?.hideSheet()
                                }

                                else -> {
                                    // REMOVE is set by onDeleteRequested. Passing false lets the
                                    // list sheet's onHidden take the path that unlocks and
                                    // restores the details sheet.
                                    ToastHelper.showToast(ctx, "Berhasil menghapus catatan.")
                                    noteListController?.setLockedAndHide(false)
                                }
                            }
                            (pages[1] as DalnoRaFragment).loadNotes()
                        }
                        loadingDialog.dismiss()
                    }

                    else -> {
                    }
                }
                vm.noteState.setValue(null)
            }
        }

        vm.noteError.observe(lifecycleOwner) { errorMessage ->
            errorMessage?.let {
                Logger.error(it)
                ToastHelper.showToast(ctx, "Terjadi kesalahan!")
                vm.noteError.setValue(null)
            }
        }
    }

    /**
     * Hides any sub-sheet still open, then the land editor and the details sheet. The list sheets
     * hide with the current isActivityRemoved or isNoteDirty flag, so their hide callbacks take
     * the same branch a user action would.
     */
    fun restoreState() {
        noteAddController?.apply {
            if (!isSheetHidden) {
                this@apply.hideSheet()
            }
        }
        activityAddController?.apply {
            if (!isSheetHidden) {
                this@apply.hideSheet()
            }
        }
        activityListController?.apply {
            if (!isSheetHidden) {
                this@apply.setHidden(isActivityRemoved)
            }
        }
        activityEditController?.apply {
            if (!isSheetHidden) {
                this@apply.hideSheet()
            }
        }
        noteListController?.apply {
            if (!isHidden) {
                this@apply.setLockedAndHide(isNoteDirty)
            }
        }
        noteEditController?.apply {
            if (!isSheetHidden) {
                this@apply.hideSheet()
            }
        }
        landEditController?.onSheetDismissed()
        // Hiding the details sheet goes through the state callback. Whether that finishes the
        // activity depends on isSheetLocked when the callback runs.
        sheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    /**
     * Undoes what initView registered. Because compositeDisposable is lateinit, this throws if
     * initView never ran.
     */
    fun onDestroyView() {
        binding.detailsSheet.viewPagerFragment.unregisterOnPageChangeCallback(pageChangeCallback)
        compositeDisposable.dispose()
    }


    /**
     * Order matters: the weather cache and sheetBehavior come first because setupFlows passes
     * sheetBehavior to the controllers. The controllers must exist before the pages, since page
     * callbacks use them. The pages must be built before the pager adapter.
     */
    fun initView() {
        // The casts here and below make Kotlin read Companion as the Java static field, not as the
        // nested class of the same name.
        landManagerWeatherManager = (ObteNoCache.Companion as ObteNoCache.Companion).get(ctx)
        compositeDisposable = CompositeDisposable()
        sheetBehavior = BottomSheetBehavior.from(binding.detailsSheet.root)
        setupFlows()
        addActivityFragment()
        addNoteFragment()
        addLandFragment()
        adapterFragments = LandPagerAdapter(ctx as FragmentActivity, pages)
        setupSpeedDial()
        adapterSprayingTimelineAdapter = SegmentAdapter(ctx, emptyList())

        with(binding.detailsSheet) {
            // Tapping the sheet root toggles it, and the returned state is kept for the state
            // callback.
            root.setOnClickListener {
                topHandleState = BottomSheetHelper.toggleBottomSheet(
                    root,
                    ctx,
                    viewTopHandle,
                    ivTopHandle,
                    true
                )
            }
            // Page user swiping is turned off, so pages change only through the tabs.
            viewPagerFragment.setAdapter(adapterFragments)
            TabLayoutMediator(tabLayoutDetails, viewPagerFragment) { tab, pos ->
                when (pos) {
                    0 -> tab.setText("Informasi")
                    1 -> tab.setText("Aktivitas")
                    2 -> tab.setText("Keuangan")
                }
            }.attach()
            viewPagerFragment.setUserInputEnabled(false)
            root.setVisibility(View.VISIBLE)
            sheetId = root.id
            sheetBehavior = BottomSheetBehavior.from(root)
            // Peek height is screenHeight times sheetRatio, rounded down. For example, 2000 × 0.45
            // = 900.0 gives 900 px.
            sheetBehavior?.setPeekHeight(Math.floor((screenHeight * sheetRatio).toDouble()).toFloat().toInt(), true)
            sheetBehavior?.setHideable(true)
            sheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                // Recolors the handle, then decides between closing the screen and showing or
                // hiding the map overlays.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    BottomSheetHelper.updateSheetStateWithColor(
                        ctx,
                        viewTopHandle,
                        ivTopHandle,
                        bottomSheet,
                        newState,
                        true
                    )
                    // When the last tap had hidden the sheet and it comes back collapsed, the map
                    // click listener is cleared and the handle is shown again.
                    if (topHandleState == BottomSheetBehavior.STATE_HIDDEN && newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        mMap.setOnMapClickListener(null)
                        viewTopHandle.setVisibility(View.VISIBLE)
                    }
                    // Hiding the details sheet itself, while no other sheet holds it, closes the screen
                    if (newState == BottomSheetBehavior.STATE_HIDDEN && bottomSheet.id == sheetId && !isSheetLocked) {
                        (ctx as AppCompatActivity).setResult(Activity.RESULT_OK)
                        (ctx as FragmentActivity).finish()
                    }
                    // Hidden and locked with the land editor open: the marker and the polyline
                    // both hide. Hidden and locked otherwise: only the marker hides. Any other
                    // state shows both.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN && isSheetLocked && isLandEditing) {
                        markerOverlay?.setVisible(false)
                        fabToggler?.setVisible(false)
                    } else if (newState == BottomSheetBehavior.STATE_HIDDEN && isSheetLocked && !isLandEditing) {
                        markerOverlay?.setVisible(false)
                        fabToggler?.setVisible(true)
                    } else {
                        markerOverlay?.setVisible(true)
                        fabToggler?.setVisible(true)
                    }
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> lastSheetState =
                            BottomSheetBehavior.STATE_EXPANDED

                        BottomSheetBehavior.STATE_COLLAPSED -> lastSheetState =
                            BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            })
            // View.setOnScrollChangeListener needs API 23, so below that sheet dragging is not
            // tied to the inner scroll.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    if (scrollY <= 0) {
                        // At the top of the inner scroll, dragging comes back after 150 ms. Any
                        // scroll down disables it at once, so the sheet does not move while
                        // content scrolls.
                        ToastHelper.postDelayed(150L) {
                            sheetBehavior?.setDraggable(true)
                        }
                    } else {
                        sheetBehavior?.setDraggable(false)
                    }
                })
            }
            tvSprayingTimelineClickable.setOnClickListener {
                (InfoDialog.Companion as InfoDialog.Companion).newInstance()
                    .show((ctx as AppCompatActivity).supportFragmentManager, "TorviRiaSprayingDialog")
            }
            // The weather screen gets the cached weather JSON only when a land is set. Otherwise
            // it starts without the extra.
            rlWeatherInfo.setOnClickListener {
                val activity = ctx as AppCompatActivity
                val intent = Intent(ctx, WeatherActivity::class.java)
                land?.let {
                    intent.putExtra(
                        "weatherJson",
                        landManagerWeatherManager.getWeatherJson(it.id)
                    )
                }
                activity.startActivity(intent)
            }
            rvSprayingGraph.setAdapter(adapterSprayingTimelineAdapter)
            // Anchor the layout to the top of the details sheet
            val layoutParams =
                binding.emptyCueLayout.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.setAnchorId(root.id)
            layoutParams.anchorGravity = Gravity.TOP
            binding.emptyCueLayout.setLayoutParams(layoutParams)
            // With no land, none of the marker, polyline, name, time or weather setup runs.
            land?.let { currentLand ->
                lastPoint = LatLng(currentLand.point.lat, currentLand.point.lon)
                markerOverlay = lastPoint?.let {
                    MapHelper.addMarker(mMap, ctx, it)
                }
                // Stored outline points are replayed through onMapTap, so the polyline is built
                // the same way as from taps. Three points draw it after the second and again after
                // the third.
                if (!currentLand.area.isEmpty()) {
                    binding.emptyCueLayout.setVisibility(View.GONE)
                    for (areaPoint in currentLand.area) {
                        onMapTap(LatLng(areaPoint.lat, areaPoint.lon))
                    }
                } else {
                    binding.emptyCueLayout.setVisibility(View.VISIBLE)
                }
                // The empty-area prompt opens the land editor in area mode.
                binding.rlLandAreaEmptyCue.setOnClickListener {
                    openLandEditor(currentLand, true)
                }
                val startTime = Date().time
                // The "WIB" suffix is a fixed string.
                val currentTime = SimpleDateFormat("HH:mm").format(startTime)
                tvLandName.setText(currentLand.name)
                tvLandCurrentTime.setText("$currentTime WIB")
                val lat = currentLand.point.lat
                val lng = currentLand.point.lon
                // The callback fills the spraying timeline and reads four labels from
                // buildTimeLabels. Indexes 0 to 3 are read, so that list must hold at least four
                // entries.
                landManagerWeatherManager.loadWeatherData(
                    lat,
                    lng,
                    compositeDisposable,
                    root,
                    currentLand.id
                ) {
                    landManagerWeatherManager.buildSprayingTimeline(it, adapterSprayingTimelineAdapter)
                    llSprayingTimeline.setVisibility(View.VISIBLE)
                    val labels = landManagerWeatherManager.buildTimeLabels(it)
                    tvTimeline1.text = labels[0]
                    tvTimeline2.text = labels[1]
                    tvTimeline3.text = labels[2]
                    tvTimeline4.text = labels[3]
                }
                landManagerWeatherManager.showLocationDate(
                    lat,
                    lng,
                    compositeDisposable,
                    root,
                    currentLand.id
                )
            }
            // A limit of 2 keeps all three pages alive. Selecting page 1 without animation puts
            // the notes and activities page on screen first.
            viewPagerFragment.setOffscreenPageLimit(2)
            viewPagerFragment.registerOnPageChangeCallback(pageChangeCallback)
            viewPagerFragment.setCurrentItem(1, false)
        }
        // Locks first, then saves and hides the details sheet, so the hide callback sees the lock
        // and does not finish the activity. The note action opens the note sheet, and any other
        // action opens the activity form.
        binding.fab.setOnActionSelectedListener { actionItem ->
            isSheetLocked = true
            sheetBehavior?.let {
                sheetStateBeforeDrag = it.getState()
                it.setState(BottomSheetBehavior.STATE_HIDDEN)
            }
            markerOverlay?.setVisible(false)
            binding.fab.close()
            when (actionItem.getId()) {
                R.id.fab_add_note -> noteAddController?.showSheet(sheetStateBeforeDrag)
                else -> activityAddController?.openForLand(sheetStateBeforeDrag)
            }

            // Returning true marks the action as handled.
            true
        }
    }

    /**
     * Shows the speed dial only on page 1 and resizes the pager to the selected page.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (position == 1) {
                binding.fab.setVisibility(View.VISIBLE)
            } else {
                binding.fab.setVisibility(View.GONE)
            }
            // Looks the page up by the tag "f" plus its position, which is the tag
            // FragmentStateAdapter gives a page when its item id equals its position. A page with
            // no view yet is skipped.
            val fragment =
                (ctx as AppCompatActivity).supportFragmentManager.findFragmentByTag("f$position")
            if (fragment != null) {
                val view =
                    fragment.getView()
                if (view != null) {
                    val pager = binding.detailsSheet.viewPagerFragment
                    postResizePager(view, pager)
                }
            }
        }

        // Posted so the measurement runs after the page has been laid out and has a width.
        private fun postResizePager(view: View, pager: ViewPager2) {
            view.post(Runnable {
                resizePager(
                    view,
                    pager
                )
            })
        }

        // Fits the pager height to the measured height of the selected page
        private fun resizePager(view: View, pager: ViewPager2) {
            // Measures at the page's exact width with unbounded height. If the pager's height
            // differs, it is set to the measured height. For example, a page measuring 1400 px in
            // an 800 px pager sets the height to 1400; if they are equal, no new layout is
            // requested.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    view.getWidth(),
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            if (pager.getLayoutParams().height != view.getMeasuredHeight()) {
                val params = pager.getLayoutParams()
                params.height = view.getMeasuredHeight()
                pager.setLayoutParams(params)
            }
        }
    }

    /**
     * Adds the two speed dial actions whose ids the FAB listener in initView switches on.
     */
    private fun setupSpeedDial() {
        binding.fab.addActionItem(
            ToastHelper.createActionItem(
                ctx,
                R.id.fab_add_activity,
                R.drawable.ic_tractor,
                "Tambahkan Aktivitas"
            )
        )
        binding.fab.addActionItem(
            ToastHelper.createActionItem(
                ctx,
                R.id.fab_add_note,
                R.drawable.ic_author_pencil,
                "Tambahkan Catatan"
            )
        )
    }

    /**
     * Builds the note and activity sheets against the shared details sheet, map and drop marker.
     * It does this only when a land is set, so every controller may be null. The callbacks here
     * keep resultKind, the actions and the lock in step with the sheets.
     */
    private fun setupFlows() {
        land?.let { land ->
            noteAddController =
                RenviVioSheet(
                    ctx as AppCompatActivity,
                    vm,
                    binding,
                    userJsonModel.userInfo.id,
                    sheetBehavior,
                    land,
                    mMap,
                    screenHeight,
                    loadingDialog,
                    sheetRatio,
                    dropMarker
                )
            // onSheetHidden unlocks the details sheet and returns it to the state it had before the
            // add sheet opened. onUploadStarted marks the next uploaded image as a record.
            noteAddController?.setCallback(object : RenviVioSheet.RenviVioCallback {
                override fun onSheetHidden() {
                    isSheetLocked = false
                    noteAction = null
                    markerOverlay?.setVisible(true)
                    sheetBehavior?.setState(sheetStateBeforeDrag)
                }

                override fun onUploadStarted(status: LandRecordAction) {
                    resultKind = LandRepository.LandImageType.Record
                    noteAction = status
                }

                override fun onSubmitStarted(status: LandRecordAction) {
                    noteAction = status
                }
            })
            activityAddController = LandActivityForm(
                ctx as Activity, vm,
                binding,
                userJsonModel.userInfo.id,
                sheetBehavior,
                land,
                mMap,
                screenHeight,
                loadingDialog,
                sheetRatio,
                dropMarker
            )
            // Same pattern as the note sheet: hiding unlocks and restores the sheet, showLoading
            // tags the next upload as an activity image, and onSubmit records the action for the
            // observer.
            activityAddController?.setCallback(object : LandActivityForm.ActivityCallback {
                override fun onSheetHidden() {
                    isSheetLocked = false
                    activityAction = null
                    markerOverlay?.setVisible(true)
                    sheetBehavior?.setState(sheetStateBeforeDrag)
                }

                override fun showLoading(status: LandListAction) {
                    resultKind = LandRepository.LandImageType.Activity
                    activityAction = status
                }

                override fun onSubmit(status: LandListAction) {
                    activityAction = status
                }
            })
            // The list sheets start without an item. Each selection from page 1 supplies one and
            // sets a fresh callback.
            activityListController = LandActivityDetailSheet(
                ctx as Activity,
                vm,
                binding,
                sheetBehavior,
                land,
                null,
                mMap,
                screenHeight,
                sheetRatio
            )
            noteListController = DetailNoteSheet(
                ctx as Activity,
                vm,
                binding,
                sheetBehavior,
                land,
                null,
                mMap,
                screenHeight,
                sheetRatio
            )
            noteEditController = RenviVioEditor(
                ctx as Activity,
                vm,
                binding,
                userJsonModel.userInfo.id,
                sheetBehavior,
                land,
                null,
                mMap,
                screenHeight,
                loadingDialog,
                sheetRatio,
                dropMarker
            )
            noteEditController?.setCallback(object : RenviVioEditor.NoteEditCallback {
                // After a successful update, the editor returns to the details sheet and shows the
                // FAB again. Otherwise it goes back to the note list sheet, keeping the sheet
                // locked and the marker hidden.
                override fun onClose() {
                    isNoteDirty = false
                    noteAction = null
                    markerOverlay?.setVisible(true)
                    if (isNoteUpdated) {
                        isNoteUpdated = false
                        isSheetLocked = false
                        noteListController?.resetView()
                        binding.fab.setVisibility(View.VISIBLE)
                        sheetBehavior?.setState(sheetStateBeforeDrag)
                    } else {
                        markerOverlay?.setVisible(false)
                        noteListController?.show(sheetStateBeforeDrag)
                    }
                }

                override fun onStart(status: LandRecordAction) {
                    resultKind = LandRepository.LandImageType.Record
                    noteAction = status
                }

                override fun onFinish(status: LandRecordAction) {
                    noteAction = status
                }
            })
            activityEditController = LandActivityEditor(
                ctx as Activity,
                vm,
                binding,
                userJsonModel.userInfo.id,
                sheetBehavior,
                land,
                null,
                mMap,
                screenHeight,
                loadingDialog,
                sheetRatio,
                dropMarker
            )
            activityEditController?.setCallback(object : LandActivityEditor.EditCallback {
                // Same branching as the note editor's onClose: a successful edit restores the
                // details sheet, and anything else returns to the activity list sheet.
                override fun onDismiss() {
                    isActivityRemoved = false
                    activityAction = null
                    markerOverlay?.setVisible(true)
                    Logger.info("isEditActivitySuccess ${isEditActivitySuccess}")
                    if (isEditActivitySuccess) {
                        isEditActivitySuccess = false
                        isSheetLocked = false
                        activityListController?.reset()
                        binding.fab.setVisibility(View.VISIBLE)
                        sheetBehavior?.setState(sheetStateBeforeDrag)
                    } else {
                        markerOverlay?.setVisible(false)
                        activityListController?.show(sheetStateBeforeDrag)
                    }
                }

                override fun onModeChanged(status: LandListAction) {
                    resultKind = LandRepository.LandImageType.Activity
                    activityAction = status
                }

                override fun onSubmit(status: LandListAction) {
                    activityAction = status
                }
            })
        }
    }

    /**
     * Page 0. Selecting a plant appends it to a copy of the land's plants and submits a land edit
     * in which every other field comes from the current land.
     */
    private fun addActivityFragment() {
        pages.add(
            land?.let { land ->
                DalnoRaFragment2.create(land).apply {
                    setCallback(object : DalnoRaFragment2.PlantSelectListener {
                        override fun onPlantSelected(item: ActivityItem2) {
                            // Reads the presenter's land property, not the captured parameter, so
                            // the list comes from whatever land the presenter holds at selection
                            // time.
                            this@DalnoRaPresenter.land?.let {
                                val plantList =
                                    it.plants.toMutableList()
                                plantList.add(
                                    LandCommon.Plant(
                                        item.harvestingTimestamp,
                                        null,
                                        item.idPlant,
                                        item.plantingTimestamp,
                                        item.note
                                    )
                                )
                                editLandRequest = EditLandRequest(
                                    it.active,
                                    it.area,
                                    it.images,
                                    it.id,
                                    it.name,
                                    plantList,
                                    it.point,
                                    it.size,
                                    it.sizeUnit,
                                    it.thumbnails
                                )
                                // The request is also stored in editLandRequest. A later land
                                // image upload would reuse it if resultKind is still Land.
                                vm.editLand(editLandRequest!!)
                            }
                        }

                        // Opens the editor on the land captured when the page was built, with area
                        // editing off.
                        override fun onEditClicked() {
                            openLandEditor(land, false)
                        }
                    })
                }
            }!!
        )
    }

    /**
     * Page 1. Its selections lock and hide the details sheet, then open the note or activity list
     * sheet with a callback bound to the selected item.
     */
    private fun addNoteFragment() {
        pages.add(
            land?.let { land ->
                DalnoRaFragment.Companion.newInstance(land).apply {
                    setCallback(object : DalnoRaFragment.DalnoRaCallback {
                        override fun onNoteSelected(item: RenviVioResponse.Record) {
                            isSheetLocked = true
                            sheetBehavior?.apply {
                                sheetStateBeforeDrag = getState()
                                setState(BottomSheetBehavior.STATE_HIDDEN)
                            }
                            // Setting the callback on each selection ties onHidden to this item,
                            // so the editor opens on the record the user picked.
                            noteListController?.setCallback(object :
                                DetailNoteSheet.NoteActionListener {
                                // After an edit request the editor opens on the item and the lock
                                // is kept. Otherwise the sheet is unlocked and the details sheet
                                // is restored.
                                override fun onHidden() {
                                    if (isNoteDirty) {
                                        isSheetLocked = true
                                        markerOverlay?.setVisible(false)
                                        noteEditController?.setRecord(item)
                                        noteEditController?.showEditor(sheetStateBeforeDrag)
                                    } else {
                                        isSheetLocked = false
                                        noteAction = null
                                        markerOverlay?.setVisible(true)
                                        sheetBehavior?.setState(sheetStateBeforeDrag)
                                    }
                                }

                                override fun onEditRequested(item: RenviVioResponse.Record) {
                                    isNoteDirty = true
                                    noteListController?.setLockedAndHide(true)
                                }

                                // The action is set before the delete call, so the observer's DONE
                                // branch treats the result as a removal.
                                override fun onDeleteRequested(request: DeleteNoteRequest) {
                                    noteAction = LandRecordAction.REMOVE
                                    vm.deleteNote(request)
                                }
                            })
                            markerOverlay?.setVisible(false)
                            noteListController?.replaceRecord(item)
                            noteListController?.show(sheetStateBeforeDrag)
                        }

                        override fun onActivitySelected(item: LastActivityModel) {
                            isSheetLocked = true
                            sheetBehavior?.apply {
                                sheetStateBeforeDrag = getState()
                                setState(BottomSheetBehavior.STATE_HIDDEN)
                            }
                            // Same flow as notes. isActivityRemoved is set by onEditActivity, and
                            // onSheetHidden reads it to choose between the activity editor and the
                            // details sheet.
                            activityListController?.setCallback(object : LandActivityDetailSheet.SheetCallback {
                                override fun onSheetHidden() {
                                    if (isActivityRemoved) {
                                        isSheetLocked = true
                                        markerOverlay?.setVisible(false)
                                        item.activity?.let {
                                            activityEditController?.setActivity(it)
                                            activityEditController?.show(sheetStateBeforeDrag)
                                        }
                                    } else {
                                        isSheetLocked = false
                                        activityAction = null
                                        markerOverlay?.setVisible(true)
                                        sheetBehavior?.setState(sheetStateBeforeDrag)
                                    }
                                }

                                override fun onEditActivity(item: LandActivityResponse.Activity) {
                                    isActivityRemoved = true
                                    activityListController?.setHidden(true)
                                }

                                override fun onDeleteActivity(request: DeleteLandActivityRequest) {
                                    activityAction = LandListAction.REMOVE
                                    vm.deleteLandActivity(request)
                                }
                            })
                            markerOverlay?.setVisible(false)
                            // If the selected model has no activity, the sheet stays hidden while
                            // the lock is set, and the details sheet stays hidden too.
                            item.activity?.let {
                                activityListController?.setActivityItem(it)
                                activityListController?.show(sheetStateBeforeDrag)
                            }
                        }
                    })
                }
            }!!
        )
    }

    /**
     * Page 2 builds a placeholder page for the land, with no callbacks.
     */
    private fun addLandFragment() {
        pages.add(
            land?.let { land ->
                (LandPlaceholderFragment.Companion as LandPlaceholderFragment.Companion).newInstance(land)
            }!!
        )
    }

    private fun addPolygonPoint(latLng: LatLng) {
        polygonPoints.add(latLng)
    }

    /**
     * Creates a new editor controller on each call. Its callbacks lock and hide the details sheet
     * while it is open, and onDismiss unlocks and restores the sheet.
     */
    private fun openLandEditor(land: LandCommon.Land, isAreaEdit: Boolean) {
        isLandEditing = true
        landEditController = LandEditController(
            ctx,
            binding,
            vm,
            screenHeight,
            mMap,
            loadingDialog,
            sharedPrefManager,
            userJsonModel,
            land,
            maxArea,
            maxAreaUnit,
            sheetRatio,
            isAreaEdit
        )
        landEditController?.setCallback(object : LandEditController.Callback {
            override fun onDismiss() {
                isLandEditing = false
                landEditController = null
                isSheetLocked = false
                sheetBehavior?.setState(sheetStateBeforeDrag)
            }

            // The state passed in becomes the state to restore on dismiss, replacing whatever an
            // earlier sheet saved.
            override fun onSheetStateChanged(newState: Int) {
                isSheetLocked = true
                sheetStateBeforeDrag = newState
                sheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
            }

            // Stores the request and marks the next upload as a land image, so onImageUploaded
            // attaches it and submits the edit.
            override fun onSave(editLandRequest: EditLandRequest) {
                this@DalnoRaPresenter.editLandRequest = editLandRequest
                resultKind = LandRepository.LandImageType.Land
            }
        })
        landEditController?.setupSheets()
    }


    /**
     * A null tap adds no point but still redraws when two or more points exist. With one point,
     * nothing is drawn yet. The previous polyline is passed in, and the returned one becomes
     * fabToggler.
     */
    override fun onMapTap(latLng: LatLng?) {
        latLng?.let {
            addPolygonPoint(it)
        }
        if (polygonPoints.size > 1) {
            fabToggler = MapHelper.drawPolyline(
                mMap,
                ctx,
                fabToggler,
                polygonPoints
            )
        }
    }

    /**
     * Anything other than RESULT_OK is ignored. The 10x codes route a picked image through
     * getSelectedImage to the matching sheet. The 20x codes read the URI that sheet kept for its
     * camera capture. 142 goes to the land editor.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101 -> ImageUtils.getSelectedImage(ctx, data) {
                    Logger.info("CapturedUri Picked: $it")
                    noteAddController?.onImagePicked(it)
                }

                102 -> ImageUtils.getSelectedImage(ctx, data) {
                    activityAddController?.addImagePath(it)
                }

                103 -> ImageUtils.getSelectedImage(ctx, data) {
                    noteEditController?.addImagePath(it)
                }

                104 -> ImageUtils.getSelectedImage(ctx, data) {
                    activityEditController?.addImage(it)
                }

                201 -> {
                    val uri: Uri? = noteAddController?.getCapturedUri()
                    ImageUtils.handleSelectedUri(ctx, uri) {
                        Logger.info("CapturedUri: $it")
                        noteAddController?.onImagePicked(it)
                    }
                }

                202 -> {
                    val uri: Uri? = activityAddController?.getImageUri()
                    ImageUtils.handleSelectedUri(ctx, uri) {
                        activityAddController?.addImagePath(it)
                    }
                }

                203 -> {
                    val uri: Uri? = noteEditController?.getCurrentUri()
                    ImageUtils.handleSelectedUri(ctx, uri) {
                        noteEditController?.addImagePath(it)
                    }
                }

                204 -> {
                    val uri: Uri? = activityEditController?.getCameraUri()
                    ImageUtils.handleSelectedUri(ctx, uri) {
                        activityEditController?.addImage(it)
                    }
                }

                142 -> {
                    landEditController?.onActivityResult(
                        requestCode,
                        resultCode,
                        data
                    )
                }
            }
        }
    }

    /**
     * True only when the sheet view is visible and its hidden flag is known to be false. A null
     * flag counts as closed.
     */
    private fun isOpen(sheet: View, hidden: Boolean?) = sheet.visibility == View.VISIBLE && hidden == false

    /**
     * Runs only when the activity form exists and the request code is 1. One granted result is
     * enough. If nothing was granted, a permission message toast is shown.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        activityAddController?.let {
            if (requestCode == 1) {
                val anyGranted = grantResults.any { result -> result == PackageManager.PERMISSION_GRANTED }
                if (anyGranted) {
                    // Only the sheet on screen asked, so only its picker opens.
                    if (isOpen(binding.addActivitySheet.root, it.isSheetHidden)) it.onPermissionGranted()
                    if (isOpen(binding.addNoteSheet.root, noteAddController?.isSheetHidden)) noteAddController?.onPermissionGranted()
                    if (isOpen(binding.editActivitySheet.root, activityEditController?.isSheetHidden)) activityEditController?.onPermissionGranted()
                    if (isOpen(binding.layoutEditNote.root, noteEditController?.isSheetHidden)) noteEditController?.onPermissionGranted()
                } else {
                    ToastHelper.showToast(
                        ctx,
                        ctx.getString(R.string.permission_identification)
                    )
                }
            }
        }
    }
}
