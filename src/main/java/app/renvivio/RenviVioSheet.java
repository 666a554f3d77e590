/*
 * Runs a map-based note form in a bottom sheet. The user places the drop marker, types text, picks
 * a date and time and attaches images, and the save button checks these before anything is sent.
 * Saving reads the marker position, asks MapHelper for a map snapshot, puts the snapshot path in
 * front of imagePaths and starts uploadNextImage. Each upload result has to come back through
 * addImage, which records the URL and thumbnail and starts the next upload, until the index
 * reaches the list size and submitNote sends the request. Hiding the sheet restores the other
 * sheet, clears the form and notifies the registered RenviVioCallback.
 */
package app.renvivio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon;
import com.welnovel.drtania.mvvm.data.models.torviria.request.AddRenviVioRequest;
import com.welnovel.drtania.mvvm.feature.torviria.model.LandRecordAction;
import com.welnovel.drtania.mvvm.feature.old.ImageViewerActivity;

import app.repository.LandRepository.LandImageType;

import app.map.BottomSheetHelper;
import app.map.ImageUtils;
import app.map.MapHelper;

import app.adapter2.ImageListAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import com.google.android.gms.maps.model.Marker;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.binding.TorviRiaBinding;
import app.binding.NoteEditorBinding;

import app.dialog3.LoadingDialog;
import logging.Logger;
import land.viewmodel.LandViewModel;

import app.photo.ToastHelper;
import app.photo.PhotoUtils;

/**
 * Holds the add-note bottom sheet and its form state. On save, it uploads a map snapshot and each
 * picked image in order, then sends one AddRenviVioRequest through the view model.
 */
public final class RenviVioSheet {

    private final Activity activity;
    private final LandViewModel viewModel;
    private final TorviRiaBinding binding;
    private final String userId;

    /**
     * Supplies the id sent with each note and the point passed to the map snapshot.
     */
    private final LandCommon.Land land;
    private final GoogleMap mapController;
    private final int screenHeight;
    private final LoadingDialog loadingDialog;
    /**
     * Fraction of screenHeight that the constructor uses for this sheet's peek height.
     */
    private final float ratio;
    /**
     * Its position becomes the note's location; it is made visible only while a save reads it and
     * waits for the snapshot.
     */
    private final Marker dropMarker;

    /**
     * Behavior of this note sheet itself, separate from sheetBehavior, which belongs to the sheet
     * handed in by the caller.
     */
    private BottomSheetBehavior<LinearLayout> bottomSheet;

    private ImageListAdapter imageAdapter;

    /**
     * Set from the drop marker during a save; submitNote requires it to be non-null.
     */
    private LatLng selectedLatLng;
    private Marker savedMarker;
    /**
     * Epoch milliseconds of the chosen date and time, parsed in the device default time zone; 0
     * after a reset.
     */
    private long noteTimeMillis;
    private String noteText = "";

    public RenviVioSheet(
            Activity ctx,
            LandViewModel vm,
            TorviRiaBinding binding,
            String userId,
            BottomSheetBehavior<LinearLayout> sheetBehavior,
            LandCommon.Land land,
            GoogleMap mapController,
            int screenHeight,
            LoadingDialog loadingDialog,
            float ratio,
            Marker dropMarker
    ) {
        this.activity = ctx;
        this.viewModel = vm;
        this.binding = binding;
        this.userId = userId;
        this.sheetBehavior = sheetBehavior;
        this.land = land;
        this.mapController = mapController;
        this.screenHeight = screenHeight;
        this.loadingDialog = loadingDialog;
        this.ratio = ratio;
        this.dropMarker = dropMarker;
        // Starts empty; refreshImages pushes the whole imagePaths list into it, and
        // showPickedImage adds single paths.
        this.imageAdapter = new ImageListAdapter(ctx, new ArrayList<>(), true);

        NoteEditorBinding noteBinding = binding.addNoteSheet;
        noteBinding.getRoot().setOnClickListener(v -> {
            BottomSheetHelper.INSTANCE.toggleBottomSheet(
                    noteBinding.getRoot(),
                    activity,
                    noteBinding.viewTopHandle,
                    noteBinding.ivTopHandle,
                    false
            );
        });

        bottomSheet = BottomSheetBehavior.from(noteBinding.getRoot());
        if (bottomSheet != null) {
            bottomSheet.setHideable(true);
        }

        if (bottomSheet != null) {
            // Field initializers run before this body, so offset is already -0.1 here;
            // screenHeight 2000 and ratio 0.5 give floor(1000 - 0.1) = 999 pixels.
            bottomSheet.setPeekHeight((int) Math.floor((this.screenHeight * this.ratio) + offset), true);
        }

        if (bottomSheet != null) {
            bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {}

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    // The handle views are updated on every state change, before the visibility
                    // logic below runs.
                    BottomSheetHelper.INSTANCE.updateSheetState(
                            activity,
                            noteBinding.viewTopHandle,
                            noteBinding.ivTopHandle,
                            bottomSheet,
                            newState
                    );

                    // The bottomSheet parameter shadows the field of the same name. Fields are
                    // therefore reached through RenviVioSheet.this.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // Restores the state the other sheet had before this one was shown
                        BottomSheetBehavior<LinearLayout> bs = RenviVioSheet.this.sheetBehavior;
                        // peekHeight holds the value given to showSheet and is used here as the
                        // state to set; this must run before resetForm, which sets peekHeight back
                        // to 0.
                        if (bs != null) bs.setState(peekHeight);

                        resetForm();

                        // The floating button hidden by showSheet returns, and the marker icon and
                        // cue text go away until the sheet is shown again.
                        RenviVioSheet.this.binding.fab.setVisibility(View.VISIBLE);
                        RenviVioSheet.this.binding.markerIcon.setVisibility(View.GONE);
                        RenviVioSheet.this.binding.dropMarkerCueText.setVisibility(View.GONE);

                        RenviVioCallback renviVioCallback = callback;
                        if (renviVioCallback != null) {
                            renviVioCallback.onSheetHidden();
                        }

                    } else {
                        // Any state other than hidden, including dragging and settling, keeps the
                        // placement cue visible.
                        RenviVioSheet.this.binding.markerIcon.setVisibility(View.VISIBLE);
                        RenviVioSheet.this.binding.dropMarkerCueText.setVisibility(View.VISIBLE);
                    }

                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        GoogleMap mc = RenviVioSheet.this.mapController;
                        // Once the sheet is fully expanded, taps on the map no longer reach any
                        // click listener.
                        if (mc != null) mc.setOnMapClickListener(null);
                    }

                    if (newState == BottomSheetBehavior.STATE_EXPANDED
                            || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        // Only the two resting states are recorded; transient states leave the
                        // last recorded value in place.
                        pendingState = newState;
                    }
                }
            });
        }
    }

    /**
     * Sheet owned by the caller; this class only sets its state when the note sheet hides.
     */
    private final BottomSheetBehavior<LinearLayout> sheetBehavior;
    /**
     * Local image paths in upload order; during a save, index 0 is the map snapshot.
     */
    private List<String> imagePaths = new ArrayList<>();
    private Uri capturedUri;
    private RenviVioCallback callback;
    private int pendingState;
    /**
     * Height value received in showSheet; it is zero after resetForm.
     */
    private int peekHeight;
    /**
     * URLs collected by addImage, kept in step with thumbnails; submitNote passes both to the
     * request.
     */
    private List<String> imageUrls = new ArrayList<>();
    private List<String> thumbnails = new ArrayList<>();
    /**
     * Position of the next path in imagePaths to upload, which equals the number of uploads
     * started in the current chain.
     */
    private int imageIndex;

    /**
     * Subtracted before the peek height is floored, so a whole-number product ends one pixel
     * lower.
     */
    private double offset = -0.1;

    /**
     * Created once and reused on every show, which is why setupViews clears its positive listeners
     * before adding one; the first selection is today in UTC milliseconds.
     */
    private MaterialDatePicker<Long> datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Pilih Tanggal Catatan")
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .build();
    private final MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
            .setTimeFormat(1)
            .setHour(0)
            .setMinute(0)
            .setTitleText("Pilih Waktu Catatan")
            .build();

    /**
     * Every call site null-checks the registered callback, so the sheet also works with none set.
     */
    public interface RenviVioCallback {
        void onSheetHidden();
        /**
         * Fired once for each image upload that starts, the snapshot included.
         */
        void onUploadStarted(LandRecordAction action);
        /**
         * Fired just before the request goes to the view model.
         */
        void onSubmitStarted(LandRecordAction action);
    }



    /**
     * Reached from the add-image click after the permission checks pass; the URI handed to the
     * lambda is kept for getCapturedUri, and nothing is added to imagePaths here.
     */
    public final void onPermissionGranted() {
        ImageUtils.INSTANCE.launchImageSource(
                activity,
                201,
                101,
                uri -> {
                    Logger.log("CapturedUri: " + uri);
                    capturedUri = uri;
                    Logger.log("CapturedUri2: " + capturedUri);

                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Handles one finished upload; appending here and then calling uploadNextImage is the only
     * step shown that moves the chain forward, one upload per call.
     */
    public void addImage(String image, String thumbnail) {
        imageUrls.add(image);
        thumbnails.add(thumbnail);
        uploadNextImage();
    }

    /**
     * Hands the imagePaths list itself to the adapter.
     */
    public void refreshImages() {
        imageAdapter.setItems(imagePaths);
    }

    /**
     * Called when the sheet hides. It removes the saved marker from the map before dropping it,
     * and empties every image list so the next save starts at imageIndex 0 with no earlier URLs.
     */
    public void resetForm() {
        {
            this.selectedLatLng = null;
            if (this.savedMarker != null) {
                this.savedMarker.remove();
            }
            this.savedMarker = null;
            this.noteTimeMillis = 0L;
            imagePaths = new ArrayList<>();
            imageIndex = 0;
            imageUrls = new ArrayList<>();
            thumbnails = new ArrayList<>();
            capturedUri = null;
            peekHeight = 0;
            imageAdapter.setItems(CollectionsKt.emptyList());

            this.noteText = "";
        }

        NoteEditorBinding noteBinding = this.binding.addNoteSheet;
        noteBinding.etNote.setText("");
        // These placeholder labels must match the strings the save button compares against, or an
        // unset date or time would pass validation.
        noteBinding.tvDateValue.setText("Pilih Tanggal Catatan");
        noteBinding.tvTimeValue.setText("Pilih Waktu Catatan");
    }

    /**
     * Reached only from uploadNextImage once every path has been uploaded, so imageUrls and
     * thumbnails hold one entry per path, snapshot first. imageIndex is reset here but imageUrls
     * stays filled, which the snapshot callback treats as an earlier save.
     */
    public void submitNote() {
        this.imageIndex = 0;
        List<String> list = this.imageUrls;
        String id = this.land.getId();
        String str = this.noteText;
        LatLng latLng = this.selectedLatLng;
        // Throws if the save did not read a marker position.
        Intrinsics.checkNotNull(latLng);
        double d = latLng.latitude;
        LatLng latLng2 = this.selectedLatLng;
        Intrinsics.checkNotNull(latLng2);
        AddRenviVioRequest request = new AddRenviVioRequest(list, id, str, new LandCommon.Point(d, latLng2.longitude), this.thumbnails, this.noteTimeMillis);
        RenviVioCallback renviVioCallback = this.callback;
        if (renviVioCallback != null) {
            renviVioCallback.onSubmitStarted(LandRecordAction.ADD);
        }
        this.viewModel.addRenviVio(request);
    }

    public final void setCallback(RenviVioCallback callback2) {
        this.callback = callback2;
    }

    /**
     * Runs on every showSheet, so each listener below is set again; the click setters replace
     * earlier listeners, and the picker lists are cleared further down so each picker keeps one
     * positive listener.
     */
    public void setupViews() {
        this.binding.dropMarkerCueText.setVisibility(View.VISIBLE);
        this.binding.markerIcon.setVisibility(View.VISIBLE);

        NoteEditorBinding noteBinding = this.binding.addNoteSheet;
        noteBinding.etNote.setText("");
        noteBinding.tvDateValue.setText("Pilih Tanggal Catatan");
        noteBinding.tvTimeValue.setText("Pilih Waktu Catatan");
        noteBinding.rvImage.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        noteBinding.rvImage.setAdapter(imageAdapter);

        imageAdapter.setListener(new ImageListAdapter.OnImageActionListener() {
            @Override
            public void onImageSelected(int index, String url) {
                // In this adapter, onImageSelected removes the entry at index from imagePaths and
                // redraws the list; the empty hint comes back when no image is left.
                imagePaths.remove(index);
                refreshImages();
                if (imagePaths.size() == 0) {
                    showEmptyState();
                }
            }

            @Override
            public void onImageDeleted(int index, String url) {
                // onImageDeleted opens the full-screen viewer for the tapped URL.
                Intent i = new Intent(activity, ImageViewerActivity.class);
                i.putExtra("imageurl", url);
                activity.startActivity(i);
            }
        });

        noteBinding.ivAddImage.setOnClickListener(v -> {

            // The first lambda opens the image source, the second shows a permission message, and
            // the third hands the denial to PhotoUtils.
            PhotoUtils.instance.checkPermissionsAndRationale(
                    activity,
                    () -> {
                        onPermissionGranted();
                        return Unit.INSTANCE;
                    },
                    () -> {
                        ToastHelper.INSTANCE.showToast(activity, activity.getString(R.string.permission_identification));
                        return Unit.INSTANCE;
                    },
                    () -> {
                        PhotoUtils.instance.onPermissionDenied(activity);
                        return Unit.INSTANCE;
                    }
            );
        });


        noteBinding.tvDateValue.setOnClickListener(v -> {
            // The cast requires the host activity to be an AppCompatActivity, and throws
            // ClassCastException otherwise.
            this.datePicker.show(((AppCompatActivity) this.activity).getSupportFragmentManager(), "NoteDatePicker");
        });

        noteBinding.tvTimeValue.setOnClickListener(v -> {
            this.timePicker.show(((AppCompatActivity) this.activity).getSupportFragmentManager(), "NoteTimePicker");
        });

        // Clearing first stops listeners from piling up on the reused pickers across repeated
        // shows.
        this.datePicker.clearOnPositiveButtonClickListeners();
        this.timePicker.clearOnPositiveButtonClickListeners();
        this.datePicker.addOnPositiveButtonClickListener(selection -> {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");
            // The selection is midnight UTC of the picked day, so formatting in UTC shows that
            // same day in any device zone; the month name follows the default locale.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            noteBinding.tvDateValue.setText(dateFormat.format(selection));
        });

        this.timePicker.addOnPositiveButtonClickListener(dialog2 -> {
            String hour;
            String minute;
            int hourOfDay = this.timePicker.getHour();
            int minuteOfHour = this.timePicker.getMinute();
            // Pads single digits: hour 7 and minute 5 become 07:05, while 13 and 45 stay 13:45.
            if (String.valueOf(hourOfDay).length() == 1) {
                hour = "0" + hourOfDay;
            } else {
                hour = String.valueOf(hourOfDay);
            }
            if (String.valueOf(minuteOfHour).length() == 1) {
                minute = "0" + minuteOfHour;
            } else {
                minute = String.valueOf(minuteOfHour);
            }
            noteBinding.tvTimeValue.setText(hour + ":" + minute);        });

        noteBinding.btnClose.setOnClickListener(v -> {
            if (this.bottomSheet != null) {
                this.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        noteBinding.btnSave.setOnClickListener(v -> {
            // The checks run in order, note text, then date, then time; the first failure shows a
            // toast and nothing else happens.
            if (noteBinding.etNote.getText().toString().length() == 0) {
                ToastHelper.INSTANCE.showToast(this.activity, "Catatan tidak boleh kosong!");
            } else if (Intrinsics.areEqual(noteBinding.tvDateValue.getText().toString(), "Pilih Tanggal Catatan")) {
                ToastHelper.INSTANCE.showToast(this.activity, "Tanggal catatan tidak boleh kosong!");
            } else if (Intrinsics.areEqual(noteBinding.tvTimeValue.getText().toString(), "Pilih Waktu Catatan")) {
                ToastHelper.INSTANCE.showToast(this.activity, "Waktu catatan tidak boleh kosong!");
            } else {
                GoogleMap mapController = this.mapController;
                if (mapController != null) {
                    mapController.setOnMapClickListener(null);
                }

                this.noteText = noteBinding.etNote.getText().toString();
                StringBuilder dateString = new StringBuilder();
                dateString.append(noteBinding.tvDateValue.getText().toString());
                // Joins the two labels with one space, matching the parse pattern below; both
                // labels were written by the picker listeners with default-locale month names.
                dateString.append(Intrinsics.stringPlus(" ", noteBinding.tvTimeValue.getText()));
                Date date;
                try {
                    // Parsed in the device default time zone, unlike the UTC formatting of the
                    // date label.
                    date = new SimpleDateFormat("dd MMMM yyyy HH:mm").parse(dateString.toString());
                } catch (ParseException ex) {
                    // A label that does not parse comes out as an unchecked ParseException through
                    // sneakyThrow.
                    throw sneakyThrow(ex);
                }
                if (date != null) {
                    this.noteTimeMillis = date.getTime();
                }

                // Dismissed in this class only by the snapshot failure handler.
                this.loadingDialog.show();

                // The marker stays visible during the snapshot and is hidden again in both
                // callbacks.
                this.dropMarker.setVisible(true);
                Marker mapMarker = this.dropMarker;
                this.selectedLatLng = mapMarker == null ? null : mapMarker.getPosition();


                GoogleMap mapController2 = this.mapController;
                if (mapController2 != null) {
                    // The land's own point is passed with the map and the Record image type.
                    MapHelper.INSTANCE.takeSnapshot(mapController2, this.activity, new LatLng(this.land.getPoint().getLat(), this.land.getPoint().getLon()), LandImageType.Record,
                            new Function1<String, Unit>() {
                                @Override
                                public Unit invoke(String it) {
                                    // The map snapshot is placed first, so it is uploaded before
                                    // any picked image and sits at index 0 of imageUrls and
                                    // thumbnails. A save that did not go through left its own
                                    // snapshot first and its uploads behind; this one replaces them.
                                    List<String> imageList = new ArrayList<>();

                                    imageList.add(it);

                                    // With paths [a, b], a first save finds index 0 and no URLs,
                                    // keeps [a, b] and gives [snap, a, b]. A retry after one
                                    // upload finds index 1, drops the old snap and gives [snap2,
                                    // a, b].
                                    imageList.addAll(imageIndex > 0 || !imageUrls.isEmpty() ? imagePaths.subList(1, imagePaths.size()) : imagePaths);

                                    imagePaths = imageList;
                                    // The chain restarts at the new snapshot, and the URLs from
                                    // the earlier attempt are discarded.
                                    imageIndex = 0;
                                    imageUrls = new ArrayList<>();
                                    thumbnails = new ArrayList<>();

                                    Logger.log("imageList: " + imagePaths);

                                    dropMarker.setVisible(false);

                                    uploadNextImage();

                                    return Unit.INSTANCE;
                                }
                            },
                            new Function1<Throwable, Unit>() {
                                @Override
                                public Unit invoke(Throwable it) {
                                    // On failure the image lists are left unchanged, so a later
                                    // save starts over from the snapshot.
                                    dropMarker.setVisible(false);
                                    loadingDialog.dismiss();
                                    ToastHelper.INSTANCE.showToast(activity, "Terjadi Kesalahan!");
                                    return Unit.INSTANCE;
                                }
                            });
                }

            }
        });
    }

    /**
     * Sets up the listeners, stores the height used to restore sheetBehavior when this sheet
     * hides, and opens the sheet collapsed.
     */
    public void showSheet(int heightPx) {
        setupViews();
        this.binding.fab.setVisibility(View.GONE);
        this.peekHeight = heightPx;
        this.binding.addNoteSheet.getRoot().setVisibility(View.VISIBLE);
        if (this.bottomSheet != null) {
            this.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Shows the image list in place of the empty placeholder.
     */
    public void showImageList() {
        this.binding.addNoteSheet.multiplePhotos.getRoot().setVisibility(View.GONE);
        this.binding.addNoteSheet.rvImage.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the empty placeholder in place of the image list.
     */
    public void showEmptyState() {
        this.binding.addNoteSheet.multiplePhotos.getRoot().setVisibility(View.VISIBLE);
        this.binding.addNoteSheet.rvImage.setVisibility(View.GONE);
    }

    /**
     * With [snap, a], the first call uploads snap and moves the index to 1, the next addImage
     * uploads a and moves it to 2, and the addImage after that finds 2 == 2 and submits. The index
     * is raised right after the request, so a result arriving through addImage sees the advanced
     * index.
     */
    public void uploadNextImage() {
        if (this.imageIndex == this.imagePaths.size()) {
            submitNote();
        } else {
            RenviVioCallback renviVioCallback = this.callback;
            if (renviVioCallback != null) {
                renviVioCallback.onUploadStarted(LandRecordAction.ADD);
            }
            this.viewModel.uploadImage(this.userId, LandImageType.Record, this.imagePaths.get(this.imageIndex));
            this.imageIndex++;
        }
    }

    /**
     * Adds the path both to the upload list and to the adapter display.
     */
    public void onImagePicked(String imagePath) {
        Logger.log("PickedImage: " + imagePath);
        this.imagePaths.add(imagePath);
        showPickedImage(imagePath);
    }

    public void showPickedImage(String imagePath) {
        this.imageAdapter.addItem(imagePath);
        showImageList();
    }

    /**
     * Null until the image source callback delivers a URI, and null again after resetForm.
     */
    public Uri getCapturedUri() {
        return this.capturedUri;
    }

    /**
     * Skips setState when the sheet is already hidden, and does nothing when there is no behavior.
     */
    public void hideSheet() {
        BottomSheetBehavior<LinearLayout> bottomSheetBehavior = this.bottomSheet;
        boolean z = false;
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            z = true;
        }
        if (!z && (bottomSheetBehavior = this.bottomSheet) != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Returns false when there is no behavior.
     */
    public boolean isSheetHidden() {
        BottomSheetBehavior<LinearLayout> bottomSheetBehavior = this.bottomSheet;
        return bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN;
    }

    // Rethrows a checked exception unchanged from a context that cannot declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown as it is; the
        // declared return type only lets callers write throw.
        throw (T) thrown;
    }

}
