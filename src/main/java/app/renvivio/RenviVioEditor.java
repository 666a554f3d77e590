/*
 * Edits an existing land record note inside a bottom sheet laid over a Google map. bindView,
 * called by showEditor, fills the form from the record, drops a marker at its point, and wires the
 * image strip, the date and time pickers, cancel and save. Save checks the form, parses date and
 * time into noteTimestamp, then either snapshots the map when the input marker has moved or goes
 * straight to uploadNext. uploadNext sends one image path per call using imageIndex as a shared
 * cursor, and each addImage call resumes it until submit builds the edit request for the view
 * model. Hiding the sheet resets all of this state and calls onClose.
 */
package app.renvivio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import base.AppActivity;
import app.adapter2.ImageListAdapter;
import app.binding.TorviRiaBinding;
import app.binding.NoteDateTimeBinding;
import app.dialog3.LoadingDialog;
import app.map.BottomSheetHelper;
import app.map.ImageUtils;
import app.map.MapHelper;
import logging.Logger;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import app.repository.LandRepository;
import app.photo.PhotoUtils;
import app.photo.ToastHelper;
import land.viewmodel.LandViewModel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon;
import com.welnovel.drtania.mvvm.data.models.torviria.request.EditRenviVioRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.response.RenviVioResponse;
import com.welnovel.drtania.mvvm.feature.torviria.model.LandRecordAction;
import com.welnovel.drtania.mvvm.feature.old.ImageViewerActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class RenviVioEditor {
    static {
        new Companion(null);
    }

    private final Activity activity;
    private final LandViewModel viewModel;
    private final TorviRiaBinding binding;
    private final String userId;
    private final LandCommon.Land land;
    private RenviVioResponse.Record record;
    private final GoogleMap mapComponent;
    private final int maxHeight;
    private final LoadingDialog loadingDialog;
    private final float heightRatio;
    /**
     * Marker whose position is read on save as the note's new point; it is shown while the map
     * snapshot is taken and hidden afterwards.
     */
    private final Marker dropMarkerInput;

    /**
     * Marker placed by bindView at the record's stored point; resetForm removes it from the map.
     */
    private Marker dropMarker;

    /**
     * Set to the record's point in bindView and to the input marker's position on save; submit
     * requires it to be non-null, since checkNotNull throws otherwise.
     */
    private LatLng selectedPoint;
    /**
     * Epoch milliseconds parsed from the date and time fields on save; 0 after a reset.
     */
    private long noteTimestamp;
    /**
     * Paths in display order, where index 0 is the record's first image, which the adapter never
     * shows; uploadNext walks this list with imageIndex.
     */
    private List<String> imagePaths;
    private int imageIndex;
    /**
     * Image entries already known to be stored; uploadNext skips any path found here, and an empty
     * string marks a slot that submit drops.
     */
    private List<String> images;
    /**
     * Kept parallel to images: the two lists have entries added, replaced and removed at the same
     * indexes.
     */
    private List<String> thumbnails;
    private ImageListAdapter imageAdapter;
    private Uri capturedUri;
    private String noteText;
    /**
     * Set after a map snapshot so the next upload sends imagePaths[0] and the next addImage
     * overwrites slot 0 instead of appending.
     */
    private boolean replaceFirst;
    /**
     * uploadNext uploads only while this is true; when false, a save goes straight to submit.
     */
    private boolean hasPendingChange;
    private NoteEditCallback callback;

    private BottomSheetBehavior<LinearLayout> bottomSheet;
    // Last expanded or collapsed state reached by the sheet
    private int sheetState;
    /**
     * Subtracted before flooring the peek height, so an exact product drops by one pixel.
     */
    private double peekOffset;

    private MaterialDatePicker<Long> datePicker;

    private final MaterialTimePicker timePicker;

    public RenviVioEditor(Activity ctx, LandViewModel vm, TorviRiaBinding binding, String userId,
                          BottomSheetBehavior<LinearLayout> bottomSheet, LandCommon.Land braveLix, RenviVioResponse.Record record, GoogleMap mapComponent,
                          int maxHeight, LoadingDialog loadingDialog, float heightRatio, Marker dropMarker) {
        this.activity = ctx;
        this.viewModel = vm;
        this.binding = binding;
        this.userId = userId;
        this.land = braveLix;
        this.record = record;
        this.mapComponent = mapComponent;
        this.maxHeight = maxHeight;
        this.loadingDialog = loadingDialog;
        this.heightRatio = heightRatio;
        this.dropMarkerInput = dropMarker;

        this.imageAdapter = new ImageListAdapter(ctx, new ArrayList<>(), true);
        this.noteText = "";
        this.imagePaths = new ArrayList<>();
        this.images = new ArrayList<>();
        this.thumbnails = new ArrayList<>();
        new ArrayList<Long>();
        this.peekOffset = -0.1d;

        // Preselects today as UTC milliseconds, which is the form MaterialDatePicker returns
        // selections in.
        MaterialDatePicker<Long> datePickerDialog = MaterialDatePicker.Builder
                .datePicker()
                .setTitleText("Pilih Tanggal Catatan")
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .build();
        this.datePicker = datePickerDialog;

        // Format 1 is Material's 24-hour clock, matching the HH:mm pattern used when saving; the
        // dial starts at 00:00.
        MaterialTimePicker timePickerDialog = new MaterialTimePicker.Builder()
                .setTimeFormat(1)
                .setHour(0)
                .setMinute(0)
                .setTitleText("Pilih Waktu Catatan")
                .build();
        this.timePicker = timePickerDialog;

        final NoteDateTimeBinding $this$with = binding.layoutEditNote;
        // Tapping the sheet's root view toggles it between its states through the shared helper.
        $this$with.getRoot().setOnClickListener(view -> {
            BottomSheetHelper bottomSheetHelper = BottomSheetHelper.INSTANCE;
            BottomSheetHelper.toggleBottomSheet$default(bottomSheetHelper, $this$with.getRoot(), ctx,
                    (View)$this$with.viewTopHandle, $this$with.topHandleImage, false, 8, null);
        });

        // Hideable is needed so the sheet can reach STATE_HIDDEN, the state that resets the form.
        this.bottomSheet = BottomSheetBehavior.from($this$with.getRoot());
        BottomSheetBehavior<LinearLayout> sheet = this.bottomSheet;
        if (sheet != null) {
            sheet.setHideable(true);
        }
        BottomSheetBehavior<LinearLayout> sheet2 = this.bottomSheet;
        if (sheet2 != null) {
            // For example, maxHeight 1000 and heightRatio 0.5 give 500.0 - 0.1 = 499.9, floored to
            // 499.
            sheet2.setPeekHeight((int) Math.floor((maxHeight * heightRatio) + peekOffset), true);
        }
        BottomSheetBehavior<LinearLayout> sheet3 = this.bottomSheet;
        if (sheet3 != null) {
            sheet3.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    BottomSheetHelper helper = BottomSheetHelper.INSTANCE;
                    Activity activity = RenviVioEditor.this.activity;
                    View topHandle = $this$with.viewTopHandle;
                    ImageView topIcon = $this$with.topHandleImage;
                    // The helper updates the handle view and icon for every new state before the
                    // cases below.
                    helper.updateSheetState(activity, topHandle, topIcon, bottomSheet, newState);

                    // Hidden means the edit ended: the form is cleared, the map marker cue is
                    // hidden and the owner is told; any other state shows the cue again.
                    switch (newState) {
                        case BottomSheetBehavior.STATE_HIDDEN:
                            RenviVioEditor.this.resetForm();
                            binding.markerIcon.setVisibility(View.GONE);
                            binding.dropMarkerCueText.setVisibility(View.GONE);
                            NoteEditCallback callback = RenviVioEditor.this.callback;
                            if (callback != null) {
                                callback.onClose();
                            }
                            break;
                        default:
                            binding.markerIcon.setVisibility(View.VISIBLE);
                            binding.dropMarkerCueText.setVisibility(View.VISIBLE);
                    }

                    switch (newState){
                        // Once expanded, map taps no longer reach any earlier click listener.
                        case BottomSheetBehavior.STATE_EXPANDED:
                            GoogleMap local = mapComponent;
                            if (local != null) {
                                local.setOnMapClickListener(null);
                            }
                    }

                    switch (newState) {
                        case BottomSheetBehavior.STATE_EXPANDED:
                        case BottomSheetBehavior.STATE_COLLAPSED:
                            RenviVioEditor.this.sheetState = newState;
                            break;
                        default:
                            break;
                    }

                }
            });
        }
    }

    /**
     * An empty string is the placeholder takeMapSnapshot writes into slot 0; submit removes such
     * entries.
     */
    private static final boolean isEmptyImage(String x) {
        return Intrinsics.areEqual(x, "");
    }

    private static final boolean isEmptyThumbnail(String x) {
        return Intrinsics.areEqual(x, "");
    }

    /**
     * Checks run in order (note text, then date, then time) and only the first failure is shown.
     * The date and time fields count as empty while they still hold the placeholder titles that
     * resetForm writes.
     */
    private static final void onSaveClick(NoteDateTimeBinding $this_with, RenviVioEditor this$0,
                                          StringBuilder dateString, View view) {
        if ($this_with.etNote.getText().toString().length() == 0) {
            ToastHelper.INSTANCE.showToast(this$0.activity, "Catatan tidak boleh kosong!");
        } else if (Intrinsics.areEqual($this_with.tvDate.getText().toString(), "Pilih Tanggal Catatan")) {
            ToastHelper.INSTANCE.showToast(this$0.activity, "Tanggal catatan tidak boleh kosong!");
        } else if (Intrinsics.areEqual($this_with.tvTime.getText().toString(), "Pilih Waktu Catatan")) {
            ToastHelper.INSTANCE.showToast(this$0.activity, "Waktu catatan tidak boleh kosong!");
        } else {
            if (this$0.mapComponent != null) {
                // Clears map taps so the marker cannot be moved while saving is in progress.
                this$0.mapComponent.setOnMapClickListener(null);
            }

            this$0.noteText = $this_with.etNote.getText().toString();

            // Builds the date text, a space, and the two-digit time, such as "09:07", to match the
            // pattern below. The same builder is reused on every click, so it is emptied first.
            dateString.setLength(0);
            dateString.append($this_with.tvDate.getText().toString())
                    .append(Intrinsics.stringPlus(" ", $this_with.tvTime.getText()));

            // The time field holds a 24-hour value
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy HH:mm");
            Date date;
            try {
                date = formatter.parse(dateString.toString());
            } catch (ParseException e) {
                // An unparsable date or time escapes the click handler as an unchecked exception.
                throw sneakyThrow(e);
            }

            // If parsing yields null, noteTimestamp keeps its previous value.
            if (date != null) {
                this$0.noteTimestamp = date.getTime();
            }

            // Shown before any upload starts; takeMapSnapshot dismisses it on failure.
            this$0.loadingDialog.show();

            // A saved record needs the input marker to exist: without it selectedPoint is null and
            // checkNotNull below throws.
            this$0.selectedPoint = this$0.dropMarkerInput != null ? this$0.dropMarkerInput.getPosition() : null;

            if (this$0.record == null) {
                return;
            }

            Intrinsics.checkNotNull(this$0.selectedPoint);
            // The snapshot path runs only when both latitude and longitude differ from the stored
            // point. For example, stored (1.0, 2.0) and marker (1.5, 2.0) take the else branch,
            // which submits directly unless images were added or removed.
            if (this$0.selectedPoint.latitude != this$0.record.getPoint().getLat()
                    && this$0.selectedPoint.longitude != this$0.record.getPoint().getLon()) {
                this$0.hasPendingChange = true;
                this$0.dropMarkerInput.setVisible(true);
                this$0.takeMapSnapshot();
            } else {
                this$0.dropMarkerInput.setVisible(false);
                this$0.uploadNext();
            }
        }
    }

    /**
     * The first callback opens the image source, the second shows the permission message, and the
     * third asks for storage permission.
     */
    private static final void onPermissionClick(RenviVioEditor this$0, View view) {
        PhotoUtils.instance.checkPermissionsAndRationale(this$0.activity, () -> {
            this$0.onPermissionGranted();
            return Unit.INSTANCE;
        }, () -> {
            ToastHelper.INSTANCE.showToast(this$0.activity,
                    this$0.activity.getString(R.string.permission_identification));
            return Unit.INSTANCE;
        }, () -> {
            PhotoUtils.instance.requestStoragePermission(this$0.activity);
            return Unit.INSTANCE;
        });
    }

    private static final void onDateClick(RenviVioEditor this$0, View view) {
        // The picker needs a fragment manager, so the activity must be an AppActivity or the cast
        // throws.
        this$0.datePicker.show(((AppActivity)this$0.activity).getSupportFragmentManager(), "NoteDatePicker");
    }

    private static final void onTimeClick(RenviVioEditor this$0, View view) {
        this$0.timePicker.show(((AppActivity)this$0.activity).getSupportFragmentManager(), "NoteTimePicker");
    }

    /**
     * The picker's millis are midnight UTC, so formatting in UTC keeps the chosen day; the local
     * zone could show the previous day west of UTC.
     */
    private static final void onDatePicked(NoteDateTimeBinding $this_with, Long selectedMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        $this_with.tvDate.setText(sdf.format(selectedMillis));
    }

    /**
     * Pads single digits, so hour 9 and minute 7 become "09:07", the form the save parser expects.
     */
    private static final void onTimePicked(RenviVioEditor this$0, NoteDateTimeBinding $this_with, View view) {
        int hour = this$0.timePicker.getHour();
        int minute = this$0.timePicker.getMinute();

        String hourString = String.valueOf(hour).length() == 1 ? "0" + hour : String.valueOf(hour);
        String minuteString = String.valueOf(minute).length() == 1 ? "0" + minute : String.valueOf(minute);
        String timeString = hourString + ":" + minuteString;

        $this_with.tvTime.setText(timeString);
    }

    private static final void onCancelClick(RenviVioEditor this$0, View view) {
        BottomSheetBehavior<LinearLayout> bottomSheet = this$0.bottomSheet;
        if (bottomSheet != null) {
            // Hiding runs the STATE_HIDDEN branch of the sheet callback, which resets the form and
            // calls onClose.
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Snapshots the map around the land's point and makes the image the record's first image. Slot
     * 0 of imagePaths, images and thumbnails must exist, which bindView provides from the record's
     * images.
     */
    private void takeMapSnapshot() {
        if (mapComponent != null) {
            MapHelper.INSTANCE.takeSnapshot(
                    mapComponent,
                    activity,
                    new LatLng(land.getPoint().getLat(), land.getPoint().getLon()),
                    LandRepository.LandImageType.Record,
                    it -> {
                        // The snapshot path replaces the first path, and slot 0 of images and
                        // thumbnails is blanked so uploadNext does not treat it as stored;
                        // replaceFirst then makes uploadNext send it.
                        imagePaths.set(0, it);
                        thumbnails.set(0, "");
                        images.set(0, "");
                        replaceFirst = true;
                        dropMarkerInput.setVisible(false);
                        uploadNext();
                        return Unit.INSTANCE;
                    },
                    it -> {
                        // On failure the save stops here: the marker is hidden, the dialog closed
                        // and an error toast shown.
                        dropMarkerInput.setVisible(false);
                        loadingDialog.dismiss();
                        ToastHelper.INSTANCE.showToast(activity, "Terjadi Kesalahan!");
                        return Unit.INSTANCE;
                    }
            );
        }
    }

    /**
     * URI stored by the image source callback; null after resetForm.
     */
    public Uri getCurrentUri() {
        return capturedUri;
    }

    public void hideSheet() {
        BottomSheetBehavior<LinearLayout> bottomSheet = this.bottomSheet;
        // State 5 is BottomSheetBehavior.STATE_HIDDEN.
        if (!(bottomSheet != null && bottomSheet.getState() == 5)) {
            BottomSheetBehavior<LinearLayout> bottomSheet2 = this.bottomSheet;
            if (bottomSheet2 != null) {
                bottomSheet2.setState(5);
            }
        }
    }

    public boolean isSheetHidden() {
        BottomSheetBehavior<LinearLayout> bottomSheet = this.bottomSheet;
        return bottomSheet != null && bottomSheet.getState() == 5;
    }

    /**
     * Stores one image and thumbnail pair and resumes the upload loop. After a snapshot the pair
     * overwrites slot 0 once; every other pair is appended.
     */
    public void addImage(String image, String thumbnail) {
        if (replaceFirst) {
            replaceFirst = false;
            images.set(0, image);
            thumbnails.set(0, thumbnail);
        } else {
            images.add(image);
            thumbnails.add(thumbnail);
        }

        uploadNext();
    }

    public final void onPermissionGranted() {
        // The callback only stores the chosen URI, which callers read back through getCurrentUri.
        ImageUtils.INSTANCE.launchImageSource(activity, 203, 103, it -> {
            Logger.log(Intrinsics.stringPlus("CapturedUri: ", it));
            RenviVioEditor.this.capturedUri = it;
            Logger.log(Intrinsics.stringPlus("CapturedUri2: ", RenviVioEditor.this.capturedUri));
            return Unit.INSTANCE;
        });
    }

    public void setRecord(RenviVioResponse.Record item) {
        this.record = item;
    }

    /**
     * Clears every piece of edit state and puts the placeholder titles back into the date and time
     * fields, which onSaveClick treats as unset.
     */
    public void resetForm() {
        Logger.log("Reset EditNote marker: " +  (this.dropMarker == null ? null : this.dropMarker.getPosition()) + " " + (this.dropMarker == null ? null : this.dropMarker.getTitle()));
        this.selectedPoint = null;

        if (this.dropMarker != null) {
            this.dropMarker.remove();
        }

        this.dropMarker = null;
        this.noteTimestamp = 0L;
        // Fresh lists replace the old ones, and the adapter is emptied to match.
        this.imagePaths = new ArrayList<>();
        this.imageIndex = 0;
        this.images = new ArrayList<>();
        this.thumbnails = new ArrayList<>();
        new ArrayList<Long>();
        this.capturedUri = null;
        this.imageAdapter.setItems(CollectionsKt.emptyList());
        this.noteText = "";
        this.replaceFirst = false;
        this.hasPendingChange = false;

        NoteDateTimeBinding $this$with = this.binding.layoutEditNote;
        $this$with.etNote.setText("");
        $this$with.tvDate.setText("Pilih Tanggal Catatan");
        $this$with.tvTime.setText("Pilih Waktu Catatan");
    }

    /**
     * imageIndex goes back to 0 so a later upload round starts from the first path. Placeholder
     * entries are removed before the request is built, and the method does nothing without a
     * record.
     */
    public void submit() {
        imageIndex = 0;

        images.removeIf(x -> isEmptyImage(x));
        thumbnails.removeIf(x -> isEmptyThumbnail(x));

        if (this.record != null) {
            LandCommon.Land currentObj = this.land;

            // An empty list is sent as Kotlin's shared empty list.
            List<String> images = this
                   .images
                   .isEmpty() ? CollectionsKt.emptyList() : this.images;

            String agriId = currentObj.getId();
            String note = this.noteText;
            String recordId = this.record.getId();
            LatLng point = selectedPoint;
            Intrinsics.checkNotNull(point);
            double lat = point.latitude;
            point = selectedPoint;
            Intrinsics.checkNotNull(point);
            double lng = point.longitude;
            LandCommon.Point geoPoint = new LandCommon.Point(lat, lng);

            List<String> thumbnails = this
                    .thumbnails
                    .isEmpty() ? CollectionsKt.emptyList() : this.thumbnails;

            long timestamp = this.noteTimestamp;

            EditRenviVioRequest request = new EditRenviVioRequest(
                    images,
                    agriId,
                    recordId,
                    note,
                    geoPoint,
                    thumbnails,
                    timestamp
            );

            if (this.callback != null) {
                // The owner is told the edit finished before the request is handed to the view
                // model.
                this.callback.onFinish(LandRecordAction.EDIT);
            }

            viewModel.editRenviVio(request);
        }
    }

    public final void setCallback(NoteEditCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs on each showEditor call. Click listeners are replaced by setOnClickListener, but picker
     * listeners accumulate, so they are cleared before being added again.
     */
    public void bindView() {
        this.binding.dropMarkerCueText.setVisibility(View.VISIBLE);
        this.binding.markerIcon.setVisibility(View.VISIBLE);

        final NoteDateTimeBinding $this$with = this.binding.layoutEditNote;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false);
        $this$with.rvImages.setLayoutManager(layoutManager);
        $this$with.rvImages.setAdapter(this.imageAdapter);

        this.imageAdapter.setListener(new ImageListAdapter.OnImageActionListener() {
            @Override
            public void onImageSelected(
                    int position,
                    String imageUrl
            ) {
                // The adapter does not show the first image, so its positions are one behind imagePaths
                int newPosition = position + 1;

                Logger.log("Before Delete position: " + position +
                        " | newPosition: " + newPosition +
                        " | adapterImageSize: " + imageAdapter.getItemCount() +
                        " | imageListSize: " + imagePaths.size());

                // Any removal counts as a change, so saving goes through the upload loop.
                hasPendingChange = true;
                imageAdapter.removeItem(position);
                imagePaths.remove(newPosition);

                // Images added locally have no entry in images or thumbnails, so those lists
                // shrink only when the index exists there.
                if (newPosition < images.size()) {
                    images.remove(newPosition);
                    thumbnails.remove(newPosition);
                }

                Logger.log("After Delete position: " + position +
                        " | newPosition: " + newPosition +
                        " | adapterImageSize: " + imageAdapter.getItemCount() +
                        " | imageListSize: " + imagePaths.size());

                // One path left means only the hidden first image remains, so the empty state is
                // shown.
                if (imagePaths.size() == 1) {
                    showEmptyImages();
                }
            }

            @Override
            public void onImageDeleted(int position, String imageUrl) {
                // Opens the tapped image full screen, passing its URL under the "imageurl" extra.
                Intent intent = new Intent(activity, ImageViewerActivity.class);
                intent.putExtra("imageurl", imageUrl);
                activity.startActivity(intent);
            }
        });

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

        if (this.record != null) {

            $this$with.etNote.setText(record.getNote());

            // The stored timestamp is shown in the device's default time zone, using the same
            // patterns the save parser reads.
            $this$with.tvDate.setText(dateFormat.format(record.getTimestamp()));
            $this$with.tvTime.setText(timeFormat.format(record.getTimestamp()));

            LatLng node = new LatLng(record.getPoint().getLat(), record.getPoint().getLon());
            selectedPoint = node;

            // Without a map no marker is placed, and the camera is not moved.
            dropMarker = mapComponent == null ? null : MapHelper.INSTANCE.addMarker(mapComponent, activity, node, "Catatan");

            if (dropMarker != null) {
                dropMarker.showInfoWindow();
            }

            if (mapComponent != null) {
                MapHelper.moveCamera$default(MapHelper.INSTANCE, mapComponent, node, 0.0F, 2, null);
            }

            imagePaths.addAll(record.getImages());
            images.addAll(record.getImages());
            thumbnails.addAll(record.getThumbnails());

            ArrayList<String> tempImages = new ArrayList<>();

            // The first image is left out of the adapter list
            tempImages.addAll(record.getImages());
            // The record must have at least one image, since removing index 0 from an empty list
            // throws.
            tempImages.remove(0);

            if (!tempImages.isEmpty()) {
                showImageList();
            } else {
                showEmptyImages();
            }

            imageAdapter.setItems(tempImages);
        }

        $this$with.addImage.setOnClickListener(view -> {
            onPermissionClick(this, view);
        });

        { // Date and Time Forms
            $this$with.tvDate.setOnClickListener(view -> {
                onDateClick(this, view);
            });

            $this$with.tvTime.setOnClickListener(view -> {
                onTimeClick(this, view);
            });

            this.datePicker.clearOnPositiveButtonClickListeners();
            this.timePicker.clearOnPositiveButtonClickListeners();
            this.datePicker.addOnPositiveButtonClickListener(selectedMillis -> {
                onDatePicked($this$with, (Long) selectedMillis);
            });

            this.timePicker.addOnPositiveButtonClickListener(view -> {
                onTimePicked(this, $this$with, view);
            });
        }

        $this$with.closeImage.setOnClickListener(view -> {
            onCancelClick(this, view);
        });

        // One builder is shared by every save click made under this binding.
        StringBuilder dateString = new StringBuilder();

        $this$with.saveButton.setOnClickListener(view -> {
            onSaveClick($this$with, this, dateString, view);
        });
    }

    public void showEditor(int currentItem) {
        bindView();

        this.binding.fab.setVisibility(View.GONE);
        this.binding.layoutEditNote.getRoot().setVisibility(View.VISIBLE);

        BottomSheetBehavior<LinearLayout> bottomSheet = this.bottomSheet;
        if (bottomSheet != null) {
            // State 4 is STATE_COLLAPSED, so the sheet opens at its peek height.
            bottomSheet.setState(4);
        }
    }

    /**
     * The list and the empty-state layout are never visible together.
     */
    public void showImageList() {
        this.binding.layoutEditNote.multiImage.getRoot().setVisibility(View.GONE);
        this.binding.layoutEditNote.rvImages.setVisibility(View.VISIBLE);
    }

    public void showEmptyImages() {
        this.binding.layoutEditNote.multiImage.getRoot().setVisibility(View.VISIBLE);
        this.binding.layoutEditNote.rvImages.setVisibility(View.GONE);
    }

    /**
     * Uploads at most one path per call and returns; addImage calls back in to continue. For
     * example, paths ["a","b","c"] with images ["a","b"] skip "a" and "b" by recursion, upload "c"
     * and leave imageIndex 3; the next addImage finds 3 == size and submits.
     */
    public void uploadNext() {
        if (hasPendingChange && this.imageIndex != this.imagePaths.size()) {
            if (this.callback != null) {
                this.callback.onStart(LandRecordAction.EDIT);
            }
            String imagePath;
            if (this.replaceFirst) {
                // After a snapshot the first path is sent whatever imageIndex is, and the
                // increment below moves past slot 0.
                imagePath = this.imagePaths.get(0);
                viewModel.uploadImage(userId, LandRepository.LandImageType.Record, imagePath);
            } else {
                imagePath = this.imagePaths.get(this.imageIndex);

                // Images that are already uploaded are skipped
                if (this.images.contains(imagePath)) {
                    this.imageIndex++;
                    uploadNext();
                    return;
                } else {
                    viewModel.uploadImage(userId, LandRepository.LandImageType.Record, imagePath);
                }
            }

            this.imageIndex++;
        } else {
            submit();
        }
    }

    public void addImagePath(String imagePath) {
        // A newly chosen path is shown at once and marks the form as changed, so saving will
        // upload it.
        this.imagePaths.add(imagePath);
        showImage(imagePath);
        this.hasPendingChange = true;
    }

    public void showImage(String imagePath) {
        this.imageAdapter.addItem(imagePath);
        showImageList();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * onStart fires before each image upload, onFinish just before the edit request, and onClose
     * when the sheet becomes hidden.
     */
    public interface NoteEditCallback {
        void onClose();

        void onStart(LandRecordAction action);

        void onFinish(LandRecordAction action);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
