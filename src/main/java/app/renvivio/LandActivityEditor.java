/*
 * Drives a bottom-sheet editor for changing an existing land activity. setup fills the sheet from
 * the current activity and wires its controls, and show opens the sheet. The save button checks
 * the form, then starts a chain that may take a map snapshot, uploads new images one at a time,
 * and finally builds an edit request for the view model. Three parallel lists hold local image
 * paths, uploaded image URLs and thumbnail URLs; the adapter shows every image but the first.
 * addImageEntry records an upload's URLs and calls uploadNext again until submit runs, and hiding
 * the sheet resets all editing state.
 */
package app.renvivio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter2.ImageListAdapter;
import base.AppActivity;
import app.binding.TorviRiaBinding;
import app.binding.NoteEditBinding;
import app.dialog.PlantPickerDialog;
import app.dialog3.LoadingDialog;
import app.bravelix.ActivityItem;
import app.bravelix.ActivityTypeMapper;
import logging.Logger;
import app.map.BottomSheetHelper;
import app.map.ImageUtils;
import app.map.MapHelper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import app.photo.PermissionHelper;
import app.photo.ResourceUtils;
import app.photo.ToastHelper;
import app.repository.LandRepository;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import land.viewmodel.LandViewModel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon;
import com.welnovel.drtania.mvvm.data.models.torviria.request.EditLandActivityRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.response.LandActivityResponse;
import com.welnovel.drtania.mvvm.feature.torviria.model.LandListAction;
import com.welnovel.drtania.mvvm.feature.old.ImageViewerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class LandActivityEditor {

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Hooks for the host: onDismiss runs when the sheet becomes hidden, onModeChanged runs before
     * each image upload, and onSubmit runs just before the edit request goes to the view model.
     */
    public interface EditCallback {
        void onDismiss();
        void onModeChanged(LandListAction landListAction);
        void onSubmit(LandListAction landListAction);
    }

    private String note;
    private LatLng location;
    private long timestamp;
    /**
     * Shows every image except the first. An adapter position p therefore matches list index p + 1
     * in imagePaths, imageUrls and thumbnailUrls.
     */
    private ImageListAdapter imageAdapter;
    /**
     * Local or remote paths of all images, in order. setup seeds it with the activity's URLs, and
     * addImage appends new local files. A new map snapshot overwrites index 0.
     */
    private List<String> imagePaths;
    /**
     * Holds the uploaded URLs for the entries in imagePaths. An entry that is also in imagePaths
     * counts as already uploaded and is skipped by uploadNext. An empty string here marks a slot
     * waiting for its snapshot upload.
     */
    private List<String> imageUrls;
    private List<String> thumbnailUrls;
    /**
     * Set when images change or the point moves. While false, uploadNext goes straight to submit
     * without uploading anything.
     */
    private boolean dirty;
    private Uri cameraUri;
    /**
     * True between a successful snapshot and its upload result. It makes uploadNext upload
     * imagePaths[0], and makes addImageEntry overwrite slot 0 rather than append.
     */
    private boolean replaceFirst;
    /**
     * Next position in imagePaths that uploadNext will check. reset and submit set it back to 0.
     */
    private int imageIndex;
    private ActivityItem selectedType;
    private final Activity context;
    private final LandViewModel viewModel;
    private final TorviRiaBinding binding;
    private final String userId;
    private final LandCommon.Land land;
    private LandActivityResponse.Activity activity;
    private final GoogleMap map;
    private final int screenHeight;
    private final LoadingDialog loadingDialog;
    private final float ratio;
    /**
     * Marker whose position becomes the saved location when Save is pressed. It is shown only
     * while a snapshot is being taken.
     */
    private final Marker dropMarker;
    private BottomSheetBehavior<LinearLayout> sheetBehavior;
    /**
     * Last settled state of the sheet, either expanded (3) or collapsed (4). Other states do not
     * change it.
     */
    private int sheetState;
    /**
     * Marker that setup places at the activity's stored point. reset removes it.
     */
    private Marker marker;
    private double peekOffset;
    private MaterialDatePicker<Long> datePicker;
    private final MaterialTimePicker timePicker;
    private EditCallback callback;

    public LandActivityEditor(Activity ctx, LandViewModel viewModel, TorviRiaBinding binding, String userId, BottomSheetBehavior<LinearLayout> sheetBehavior1, LandCommon.Land land, LandActivityResponse.Activity activity, GoogleMap mapController, int screenHeight1, LoadingDialog loadingDialog, float ratio, Marker dropMarker) {
        this.context = ctx;
        this.viewModel = viewModel;
        this.binding = binding;
        this.userId = userId;
        this.land = land;
        this.activity = activity;
        this.map = mapController;
        this.screenHeight = screenHeight1;
        this.loadingDialog = loadingDialog;
        this.ratio = ratio;
        this.dropMarker = dropMarker;
        // The adapter starts empty. setup fills it with the activity's images minus the first.
        this.imageAdapter = new ImageListAdapter(ctx, new java.util.ArrayList<>(), true);
        this.note = "";
        this.imagePaths = new java.util.ArrayList<>();
        this.imageUrls = new java.util.ArrayList<>();
        this.thumbnailUrls = new java.util.ArrayList<>();
        new ArrayList<>();
        this.peekOffset = -0.1d;
        // The date picker opens on today's date. Its selection is midnight UTC in milliseconds,
        // which is why onDatePicked formats it in UTC.
        MaterialDatePicker<Long> dp = MaterialDatePicker.Builder.datePicker().setTitleText("Pilih Tanggal Catatan").setSelection(MaterialDatePicker.todayInUtcMilliseconds()).build();
        this.datePicker = dp;
        // Time format 1 is the 24-hour clock, and the picker starts at 00:00. The "HH:mm" text it
        // produces matches the pattern that onSaveClick parses.
        MaterialTimePicker tp = new MaterialTimePicker.Builder().setTimeFormat(1).setHour(0).setMinute(0).setTitleText("Pilih Waktu Catatan").build();
        this.timePicker = tp;
        NoteEditBinding noteEditBinding = binding.editActivitySheet;
        // Tapping anywhere on the sheet's root toggles it through BottomSheetHelper.
        noteEditBinding.getRoot().setOnClickListener(view -> onSheetRootClick(this, noteEditBinding, view));
        this.sheetBehavior = BottomSheetBehavior.from(noteEditBinding.getRoot());
        BottomSheetBehavior<LinearLayout> bottomSheetBehavior = this.sheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setHideable(true);
        }
        BottomSheetBehavior<LinearLayout> bottomSheetBehavior2 = this.sheetBehavior;
        if (bottomSheetBehavior2 != null) {
            // The peek height is floor(screenHeight * ratio - 0.1). For example, 2000 * 0.4 gives
            // 800 - 0.1 = 799.9, which floors to 799 px. The small offset keeps an exact product
            // from rounding up to the full value.
            bottomSheetBehavior2.setPeekHeight((int) Math.floor(screenHeight1 * ratio + this.peekOffset), true);
        }
        BottomSheetBehavior<LinearLayout> bottomSheetBehavior3 = this.sheetBehavior;
        if (bottomSheetBehavior3 != null) {
            bottomSheetBehavior3.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    // Updates the top handle's look for every new state before the code below
                    // handles the hidden and expanded cases.
                    BottomSheetHelper helper = BottomSheetHelper.INSTANCE;
                    Activity activity2 = LandActivityEditor.this.context;
                    View viewTopHandle = noteEditBinding.viewTopHandle;
                    ImageView ivTopHandle = noteEditBinding.topHandleImage;
                    helper.updateSheetState(activity2, viewTopHandle, ivTopHandle, bottomSheet, newState);
                    // State 5 is hidden. Closing the sheet by any means clears all edits and hides
                    // the drop-marker cues before the host is told.
                    if (newState == 5) {
                        LandActivityEditor.this.reset();
                        LandActivityEditor.this.binding.markerIcon.setVisibility(View.GONE);
                        LandActivityEditor.this.binding.dropMarkerCueText.setVisibility(View.GONE);
                        EditCallback callback = LandActivityEditor.this.callback;
                        if (callback != null) callback.onDismiss();
                    } else {
                        LandActivityEditor.this.binding.markerIcon.setVisibility(View.VISIBLE);
                        LandActivityEditor.this.binding.dropMarkerCueText.setVisibility(View.VISIBLE);
                    }
                    // State 3 is expanded. Map taps are detached so they cannot act on the map
                    // while the sheet covers it.
                    if (newState == 3) {
                        GoogleMap mapController = LandActivityEditor.this.map;
                        if (mapController != null) {
                            mapController.setOnMapClickListener(null);
                        }
                    }
                    if (newState == 3 || newState == 4) {
                        // The ternary always gives the same value as newState. It stores 3 or 4
                        // and ignores dragging or settling states.
                        LandActivityEditor.this.sheetState = newState != 3 ? 4 : 3;
                    }
                }
            });
        }
    }

    private static final void onSheetRootClick(LandActivityEditor editor, NoteEditBinding sheet, View view) {
        BottomSheetHelper helper = BottomSheetHelper.INSTANCE;
        LinearLayout layout = sheet.getRoot();
        Activity activity = editor.context;
        View viewTopHandle = sheet.viewTopHandle;
        ImageView ivTopHandle = sheet.topHandleImage;
        BottomSheetHelper.toggleBottomSheet$default(helper, layout, activity, viewTopHandle, ivTopHandle, false, 8, null);
    }

    /**
     * Used by submit to drop the empty strings that resolveAddress puts in slot 0, so placeholders
     * never reach the request.
     */
    private static final boolean isEmptyImage(String it) {
        return "".equals(it);
    }

    private static final boolean isEmptyThumbnail(String it) {
        return "".equals(it);
    }

    /**
     * Pads hour and minute to two digits, so hour 7 and minute 5 become "07:05". That keeps the
     * text parseable by the HH:mm part of the pattern in onSaveClick.
     */
    private static final void onTimePicked(LandActivityEditor editor, NoteEditBinding sheet, View view) {
        int hour = editor.timePicker.getHour();
        int minute = editor.timePicker.getMinute();
        String str = String.valueOf(hour).length() == 1 ? "0" + hour + "" : String.valueOf(hour);
        String minuteStr = String.valueOf(minute).length() == 1 ? "0" + minute + "" : String.valueOf(minute);
        StringBuilder sb = new StringBuilder().append(str).append(':').append(minuteStr);
        sheet.timeValueText.setText(sb.toString());
    }

    /**
     * Hiding the sheet fires onStateChanged with state 5, which does the actual reset and
     * dismissal.
     */
    private static final void onCloseClick(LandActivityEditor editor, View view) {
        BottomSheetBehavior<LinearLayout> bottomSheetBehavior = editor.sheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(5);
        }
    }

    /**
     * Checks category, date and time in that order, and shows a toast for the first one that is
     * missing. A date or time still showing the placeholder text set by reset counts as missing.
     * Any exception, including a checked ParseException, is rethrown unchecked through sneakyThrow
     * because a click lambda cannot declare it.
     */
    private static final void onSaveClick(NoteEditBinding sheet, LandActivityEditor editor, StringBuilder dateString, View view) {
        try {
            ToastHelper toastHelper;
            Activity activity;
            String message;
            if (sheet.activityCategoryText.getText().toString().length() == 0) {
                toastHelper = ToastHelper.INSTANCE;
                activity = editor.context;
                message = "Aktivitas tidak boleh kosong!";
            } else if (sheet.dateValueText.getText().toString().equals("Pilih Tanggal Aktivitas")) {
                toastHelper = ToastHelper.INSTANCE;
                activity = editor.context;
                message = "Tanggal aktivitas tidak boleh kosong!";
            } else {
                if (!sheet.timeValueText.getText().toString().equals("Pilih Waktu Aktivitas")) {
                    GoogleMap mapController = editor.map;
                    LatLng position = null;
                    if (mapController != null) {
                        mapController.setOnMapClickListener(null);
                    }
                    editor.note = sheet.noteEdit.getText().toString();
                    // The same StringBuilder is shared by every click on this button. It must be
                    // cleared first, or a second Save would append to the previous text.
                    dateString.setLength(0);
                    dateString.append(sheet.dateValueText.getText().toString());
                    dateString.append(" " + sheet.timeValueText.getText());
                    // Parses the combined date and time in the device's default time zone with the
                    // default-locale month names. The resulting timestamp is local time.
                    Date date = new SimpleDateFormat("dd MMMM yyyy HH:mm").parse(dateString.toString());
                    if (date != null) {
                        editor.timestamp = date.getTime();
                    }
                    // The loading dialog stays up through snapshot, uploads and submit. Only the
                    // snapshot error path in this class dismisses it.
                    editor.loadingDialog.show();
                    Marker mapMarker = editor.dropMarker;
                    if (mapMarker != null) {
                        position = mapMarker.getPosition();
                    }
                    // The saved location is wherever the drop marker sits now, not the activity's
                    // stored point.
                    editor.location = position;
                    LandActivityResponse.Activity current = editor.activity;
                    if (current != null) {
                        // A new map snapshot is taken only when both coordinates differ from the saved point
                        if (position.latitude != current.getPoint().getLat()) {
                            LatLng location = editor.location;
                            if (location.longitude != current.getPoint().getLon()) {
                                editor.dirty = true;
                                editor.dropMarker.setVisible(true);
                                // Marks the edit dirty so uploadNext will run the upload chain,
                                // then shows the drop marker while the snapshot is taken.
                                // resolveAddress continues the chain itself, so this returns here.
                                editor.resolveAddress();
                                return;
                            }
                        }
                        // The point did not move enough, so no snapshot is taken. Uploads run only
                        // if images were changed earlier.
                        editor.dropMarker.setVisible(false);
                        editor.uploadNext();
                    }
                    return;
                }
                toastHelper = ToastHelper.INSTANCE;
                activity = editor.context;
                message = "Waktu aktivitas tidak boleh kosong!";
            }
            toastHelper.showToast(activity, message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens the activity-type picker. The context must be an AppActivity to get its fragment
     * manager. The chosen item becomes selectedType, which submit uses for the request's type.
     */
    private static final void onCategoryClick(LandActivityEditor editor, NoteEditBinding sheet, View view) {
        PlantPickerDialog.Companion.newInstance(new PlantPickerDialog.OnPlantSelectedListener() {
            @Override
            public void onPlantSelected(ActivityItem item) {
                editor.selectedType = item;
                sheet.activityCategoryImage.setVisibility(View.VISIBLE);
                TextView categoryText = sheet.activityCategoryText;
                ActivityItem selected = editor.selectedType;
                categoryText.setText(selected.getName());
                ImageView categoryImage = sheet.activityCategoryImage;
                ResourceUtils resourceUtils = ResourceUtils.INSTANCE;
                Activity activity = editor.context;
                ActivityItem selected1 = editor.selectedType;
                categoryImage.setImageDrawable(ResourceUtils.getDrawable$default(resourceUtils, activity, selected1.getIconRes(), null, 2, null));
            }
        }).show(((AppActivity) editor.context).getSupportFragmentManager(), "TorviRiaActivitySelectionDialog");
    }

    /**
     * Asks PermissionHelper for access. The first callback opens the image source, the second
     * shows a toast explaining the permission, and the third opens the app's settings page.
     */
    private static final void onAddImageClick(LandActivityEditor editor, View view) {
        PermissionHelper.INSTANCE.checkPermission(editor.context, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                editor.onPermissionGranted();
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                Activity activity = editor.context;
                String string = editor.context.getString(com.welnovel.drtania.R.string.permission_identification);
                toastHelper.showToast(activity, string);
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                PermissionHelper.INSTANCE.openAppSettings(editor.context);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Both pickers are shown through the host's fragment manager, so the context must be an
     * AppActivity.
     */
    private static final void onDateClick(LandActivityEditor editor, View view) {
        editor.datePicker.show(((AppActivity) editor.context).getSupportFragmentManager(), "NoteDatePicker");
    }

    private static final void onTimeClick(LandActivityEditor editor, View view) {
        editor.timePicker.show(((AppActivity) editor.context).getSupportFragmentManager(), "NoteTimePicker");
    }

    /**
     * Formats in UTC because the picker's selection is midnight UTC. A local zone west of UTC
     * would show the previous day.
     */
    private static final void onDatePicked(NoteEditBinding sheet, Long selection) {
        SimpleDateFormat f = new SimpleDateFormat("dd MMMM yyyy");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        sheet.dateValueText.setText(f.format(selection));
    }

    /**
     * Takes a map snapshot centred on the land's point, not the activity's. On success the
     * snapshot replaces slot 0 and its old URLs are blanked to "" until the upload returns.
     * replaceFirst is set so the next uploadNext sends that file first. On error the chain stops
     * with a toast.
     */
    private final void resolveAddress() {
        GoogleMap mapController = this.map;
        if (mapController != null) {
            Function1<String, Unit> onSuccess = new Function1<String, Unit>() {
                @Override
                public Unit invoke(String it) {
                    LandActivityEditor.this.imagePaths.set(0, it);
                    LandActivityEditor.this.thumbnailUrls.set(0, "");
                    LandActivityEditor.this.imageUrls.set(0, "");
                    LandActivityEditor.this.replaceFirst = true;
                    LandActivityEditor.this.dropMarker.setVisible(false);
                    LandActivityEditor.this.uploadNext();
                    return Unit.INSTANCE;
                }
            };
            Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
                @Override
                public Unit invoke(Throwable it) {
                    LandActivityEditor.this.dropMarker.setVisible(false);
                    LandActivityEditor.this.loadingDialog.dismiss();
                    ToastHelper.INSTANCE.showToast(LandActivityEditor.this.context, "Terjadi Kesalahan!");
                    return Unit.INSTANCE;
                }
            };
            MapHelper.INSTANCE.takeSnapshot(mapController, context, new LatLng(land.getPoint().getLat(), land.getPoint().getLon()), LandRepository.LandImageType.Activity, onSuccess, onError);
        }
    }

    /**
     * Adds a new local image and marks the edit dirty, so the next save uploads it.
     * addImageToAdapter alone only updates the list shown.
     */
    public void addImage(String imagePath) {
        this.imagePaths.add(imagePath);
        addImageToAdapter(imagePath);
        this.dirty = true;
    }

    public void addImageToAdapter(String imagePath) {
        this.imageAdapter.addItem(imagePath);
        showImageList();
    }

    public Uri getCameraUri() {
        return this.cameraUri;
    }

    /**
     * Setting the hidden state runs the callback's reset and onDismiss. The check avoids asking
     * for state 5 again when the sheet is already hidden.
     */
    public void hideSheet() {
        BottomSheetBehavior<LinearLayout> bottomSheetBehavior = this.sheetBehavior;
        if (!(bottomSheetBehavior != null && bottomSheetBehavior.getState() == 5)) {
            BottomSheetBehavior<LinearLayout> bottomSheetBehavior2 = this.sheetBehavior;
            if (bottomSheetBehavior2 != null) {
                bottomSheetBehavior2.setState(5);
            }
        }
    }

    public boolean isSheetHidden() {
        BottomSheetBehavior<LinearLayout> bottomSheetBehavior = this.sheetBehavior;
        return bottomSheetBehavior != null && bottomSheetBehavior.getState() == 5;
    }

    /**
     * Stores one upload's image and thumbnail URLs, then continues the chain. The first result
     * after a snapshot overwrites slot 0; every other result is appended. This keeps imageUrls in
     * step with imagePaths.
     */
    public void addImageEntry(String image, String thumbnail) {
        if (this.replaceFirst) {
            this.replaceFirst = false;
            this.imageUrls.set(0, image);
            this.thumbnailUrls.set(0, thumbnail);
        } else {
            this.imageUrls.add(image);
            this.thumbnailUrls.add(thumbnail);
        }
        uploadNext();
    }

    /**
     * The callback keeps the URI handed back by ImageUtils. getCameraUri returns it later.
     */
    public final void onPermissionGranted() {
        ImageUtils.INSTANCE.launchImageSource(this.context, 204, 104, new Function1<Uri, Unit>() {
            @Override
            public Unit invoke(Uri it) {
                LandActivityEditor.this.cameraUri = it;
                return Unit.INSTANCE;
            }
        });
    }

    public void setActivity(LandActivityResponse.Activity item) {
        this.activity = item;
    }

    /**
     * Brings every field and input back to its starting state. It also restores the date and time
     * placeholder texts that onSaveClick compares against, so an untouched field is again reported
     * as empty.
     */
    public void reset() {
        this.location = null;
        Marker mapMarker = this.marker;
        if (mapMarker != null) {
            mapMarker.remove();
        }
        this.marker = null;
        this.timestamp = 0L;
        this.imagePaths = new java.util.ArrayList<>();
        this.imageIndex = 0;
        this.imageUrls = new java.util.ArrayList<>();
        this.thumbnailUrls = new java.util.ArrayList<>();
        new ArrayList<>();
        this.cameraUri = null;
        this.imageAdapter.setItems(CollectionsKt.emptyList());
        this.note = "";
        this.replaceFirst = false;
        this.dirty = false;
        this.selectedType = null;
        NoteEditBinding noteEditBinding = this.binding.editActivitySheet;
        noteEditBinding.noteEdit.setText("");
        noteEditBinding.activityCategoryText.setText("");
        noteEditBinding.dateValueText.setText("Pilih Tanggal Aktivitas");
        noteEditBinding.timeValueText.setText("Pilih Waktu Aktivitas");
    }

    /**
     * Removes empty placeholder URLs, then builds the edit request. It reads location and
     * selectedType directly, so both must be set by then. The host gets onSubmit before the
     * request is handed to the view model. Nothing happens if no activity is set.
     */
    public void submit() {
        this.imageIndex = 0;
        this.imageUrls.removeIf(url -> isEmptyImage(url));
        this.thumbnailUrls.removeIf(url -> isEmptyThumbnail(url));
        LandActivityResponse.Activity activity = this.activity;
        if (activity != null) {
            EditLandActivityRequest req = new EditLandActivityRequest(activity.getId(), this.imageUrls.isEmpty() ^ true ? this.imageUrls : CollectionsKt.emptyList(), this.land.getId(), this.note, new LandCommon.Point(this.location.latitude, this.location.longitude), this.thumbnailUrls.isEmpty() ^ true ? this.thumbnailUrls : CollectionsKt.emptyList(), this.timestamp, selectedType.getType());
            EditCallback editCallback = this.callback;
            if (editCallback != null) {
                editCallback.onSubmit(LandListAction.EDIT);
            }
            viewModel.editLandActivity(req);
        }
    }

    public final void setCallback(EditCallback callback) {
        this.callback = callback;
    }

    /**
     * Fills the sheet from the current activity and wires every control. It can run again on each
     * show.
     */
    public void setup() {
        this.binding.dropMarkerCueText.setVisibility(View.VISIBLE);
        this.binding.markerIcon.setVisibility(View.VISIBLE);
        NoteEditBinding noteEditBinding = this.binding.editActivitySheet;
        // Orientation 0 is horizontal, so thumbnails scroll sideways.
        noteEditBinding.imageList.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
        noteEditBinding.imageList.setAdapter(this.imageAdapter);
        this.imageAdapter.setListener(new ImageListAdapter.OnImageActionListener() {
            @Override
            public void onImageSelected(int position, String imageUrl) {
                int newPosition = position + 1;
                Logger.log("Before Delete position: " + position + " | newPosition: " + newPosition + " | adapterImageSize: " + LandActivityEditor.this.imageAdapter.getItemCount() + " | imageListSize: " + LandActivityEditor.this.imagePaths.size());
                LandActivityEditor.this.dirty = true;
                LandActivityEditor.this.imageAdapter.removeItem(position);
                LandActivityEditor.this.imagePaths.remove(newPosition);
                if (newPosition < LandActivityEditor.this.imageUrls.size()) {
                    LandActivityEditor.this.imageUrls.remove(newPosition);
                    LandActivityEditor.this.thumbnailUrls.remove(newPosition);
                }
                Logger.log("After Delete position: " + position + " | newPosition: " + newPosition + " | adapterImageSize: " + LandActivityEditor.this.imageAdapter.getItemCount() + " | imageListSize: " + LandActivityEditor.this.imagePaths.size());
                if (LandActivityEditor.this.imagePaths.size() == 1) {
                    LandActivityEditor.this.showEmptyState();
                }
            }

            @Override
            public void onImageDeleted(int position, String imageUrl) {
                Intent intent = new Intent(LandActivityEditor.this.context, ImageViewerActivity.class);
                intent.putExtra("imageurl", imageUrl);
                LandActivityEditor.this.context.startActivity(intent);
            }
        });
        SimpleDateFormat d2 = new SimpleDateFormat("dd MMMM yyyy");
        SimpleDateFormat t2 = new SimpleDateFormat("HH:mm");
        LandActivityResponse.Activity activity = this.activity;
        if (activity != null) {
            // The type and icon are filled only when the mapper knows the stored type. Otherwise
            // selectedType stays as it was.
            ActivityItem type = ActivityTypeMapper.INSTANCE.map(activity.getType());
            if (type != null) {
                this.selectedType = type;
                noteEditBinding.activityCategoryText.setText(type.getName());
                ImageView imageView = noteEditBinding.activityCategoryImage;
                ResourceUtils resourceUtils = ResourceUtils.INSTANCE;
                Activity context = this.context;
                imageView.setImageDrawable(ResourceUtils.getDrawable$default(resourceUtils, context, type.getIconRes(), null, 2, null));
            }
            noteEditBinding.noteEdit.setText(activity.getNote());
            // The stored timestamp is formatted in the default zone, matching how onSaveClick
            // parses it back.
            noteEditBinding.dateValueText.setText(d2.format(Long.valueOf(activity.getTimestamp())));
            noteEditBinding.timeValueText.setText(t2.format(Long.valueOf(activity.getTimestamp())));
            LatLng latLng = new LatLng(activity.getPoint().getLat(), activity.getPoint().getLon());
            this.location = latLng;
            GoogleMap mapController = this.map;
            this.marker = mapController == null ? null : MapHelper.INSTANCE.addMarker(mapController, this.context, latLng, "Aktivitas");
            Marker mapMarker2 = this.marker;
            if (mapMarker2 != null) {
                mapMarker2.showInfoWindow();
            }
            GoogleMap mapController2 = this.map;
            if (mapController2 != null) {
                MapHelper.moveCamera$default(MapHelper.INSTANCE, mapController2, latLng, 0.0f, 2, null);
            }
            // Image paths and URLs start out identical, so uploadNext treats every existing image
            // as already uploaded.
            this.imagePaths.addAll(activity.getImages());
            this.imageUrls.addAll(activity.getImages());
            this.thumbnailUrls.addAll(activity.getThumbnails());
            List<String> copy = new java.util.ArrayList<>();
            copy.addAll(activity.getImages());
            // Drops the first image from what the adapter shows. This expects the activity to have
            // at least one image; remove(0) on an empty list throws.
            copy.remove(0);
            if (!copy.isEmpty()) {
                showImageList();
            } else {
                showEmptyState();
            }
            this.imageAdapter.setItems(copy);
        }
        noteEditBinding.categorySpinnerLayout.setOnClickListener(view -> onCategoryClick(this, noteEditBinding, view));
        noteEditBinding.addImage.setOnClickListener(view -> onAddImageClick(this, view));
        noteEditBinding.dateValueText.setOnClickListener(view -> onDateClick(this, view));
        noteEditBinding.timeValueText.setOnClickListener(view -> onTimeClick(this, view));
        // Clearing before adding stops repeated setup calls from stacking duplicate
        // positive-button listeners on the shared pickers.
        this.datePicker.clearOnPositiveButtonClickListeners();
        this.timePicker.clearOnPositiveButtonClickListeners();
        this.datePicker.addOnPositiveButtonClickListener(selection -> onDatePicked(noteEditBinding, selection));
        this.timePicker.addOnPositiveButtonClickListener(view -> onTimePicked(this, noteEditBinding, view));
        noteEditBinding.closeImage.setOnClickListener(view -> onCloseClick(this, view));
        StringBuilder dateString = new StringBuilder();
        noteEditBinding.saveButton.setOnClickListener(view -> onSaveClick(noteEditBinding, this, dateString, view));
    }

    /**
     * setup must run before the sheet is shown so its fields are filled. State 4 collapses the
     * sheet to its peek height, and onStateChanged then shows the drop-marker cue.
     */
    public void show(int timestamp) {
        setup();
        this.binding.fab.setVisibility(View.GONE);
        this.binding.editActivitySheet.getRoot().setVisibility(View.VISIBLE);
        BottomSheetBehavior<LinearLayout> bottomSheetBehavior = this.sheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(4);
        }
    }

    public void showImageList() {
        this.binding.editActivitySheet.multiImage.getRoot().setVisibility(View.GONE);
        this.binding.editActivitySheet.imageList.setVisibility(View.VISIBLE);
    }

    public void showEmptyState() {
        this.binding.editActivitySheet.multiImage.getRoot().setVisibility(View.VISIBLE);
        this.binding.editActivitySheet.imageList.setVisibility(View.GONE);
    }

    /**
     * Walks imagePaths from imageIndex and uploads one file per call. When nothing is dirty or
     * every index has been passed, it submits. For example, with paths [a,b,c] and urls [a,b], a
     * and b are skipped by recursion, c is uploaded and the index becomes 3. The next
     * addImageEntry sees 3 == size and submits.
     */
    public void uploadNext() {
        if (!this.dirty || this.imageIndex == this.imagePaths.size()) {
            submit();
            return;
        }
        EditCallback editCallback = this.callback;
        if (editCallback != null) {
            editCallback.onModeChanged(LandListAction.EDIT);
        }
        if (this.replaceFirst) {
            // This uploads the snapshot in slot 0. imageIndex still advances afterwards, so with a
            // fresh activity the chain moves on to index 1.
            this.viewModel.uploadImage(userId, LandRepository.LandImageType.Activity, this.imagePaths.get(0));
        } else {
            String path = this.imagePaths.get(this.imageIndex);
            if (this.imageUrls.contains(path)) {
                this.imageIndex++;
                uploadNext();
                return;
            }
            this.viewModel.uploadImage(userId, LandRepository.LandImageType.Activity, path);
        }
        // Advances past the file just sent. The chain waits here until addImageEntry calls back.
        this.imageIndex++;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable propagates unchanged. The
        // declared RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    static {
        new Companion(null);
    }

}
