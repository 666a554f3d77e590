/*
 * Runs a bottom sheet form that records an activity on one land parcel, from opening and filling
 * the form through uploading its images to sending the add request. The host calls openForLand to
 * wire the views and collapse the sheet; the user then picks a category, date, time, note and
 * photos. Save checks the labels, parses the date and time into a timestamp, takes a map snapshot
 * and puts it first in imagePaths. uploadNextImage then uploads one image at a time, and the host
 * calls onImageUploaded after each upload, until submitLandActivity sends the request. Hiding the
 * sheet resets all form state.
 */
package app.renvivio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon;
import com.welnovel.drtania.mvvm.data.models.torviria.request.AddLandActivityRequest;
import com.welnovel.drtania.mvvm.feature.torviria.model.LandListAction;
import com.welnovel.drtania.mvvm.feature.old.ImageViewerActivity;

import app.adapter2.ImageListAdapter;
import app.binding.ActivityRenviVioBinding;
import app.binding.TorviRiaBinding;
import app.dialog.PlantPickerDialog;
import app.dialog3.LoadingDialog;
import app.bravelix.ActivityItem;
import app.map.BottomSheetHelper;
import app.map.ImageUtils;
import app.map.MapHelper;
import app.photo.PhotoUtils;
import app.photo.ResourceUtils;
import app.photo.ToastHelper;
import app.repository.LandRepository;
import land.viewmodel.LandViewModel;

import base.AppActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Controller for the "Add Activity" bottom sheet.
 */
public final class LandActivityForm {

  /**
   * Implemented by the host; every call site checks for null, so the form still works with no
   * callback set.
   */
  public interface ActivityCallback {
    void onSheetHidden();
    void showLoading(LandListAction action);
    void onSubmit(LandListAction action);
  }

  // --- deps ---
  private final Activity context;
  /**
   * Receives each image upload and the final add request.
   */
  private final LandViewModel viewModel;
  private final TorviRiaBinding binding;
  private final String userId;
  /**
   * The land's own sheet, not this form's sheet; it is restored to landSheetState when this sheet
   * hides.
   */
  private final BottomSheetBehavior<LinearLayout> bottomSheet;
  /**
   * Supplies the id sent with the request and the point the map snapshot is centred on.
   */
  private final LandCommon.Land land;
  /**
   * A GoogleMap; when null, save skips the snapshot and uploads only the user's photos.
   */
  private final GoogleMap mapHelper;
  private final int screenHeight;
  private final LoadingDialog loadingDialog;
  private final float ratio;
  /**
   * Its position becomes the activity location; it is visible only while a snapshot is being
   * taken.
   */
  private final Marker dropMarker;

  // --- callback (set externally) ---
  private ActivityCallback callback;

  // --- form state ---
  private LatLng pickedLocation;
  private Marker pickedMarker;
  /**
   * Epoch milliseconds parsed from the date and time labels on save; 0 after a reset.
   */
  private long activityTimestamp;
  /**
   * Local image paths in upload order; after a save, index 0 is the map snapshot.
   */
  private List<String> imagePaths;
  /**
   * Index of the next path to upload; when it equals imagePaths.size(), every image has been
   * uploaded.
   */
  private int uploadIndex;

  /**
   * Uploaded URLs, appended in the same order as imagePaths; thumbnailUrls is kept in step with
   * it.
   */
  private List<String> imageUrls;
  private List<String> thumbnailUrls;
  /**
   * Set by the image source picker and read back by the host through getImageUri.
   */
  private Uri imageUri;
  /**
   * Null until a category is picked; submitLandActivity dereferences it.
   */
  private ActivityItem selectedActivityType;
  /**
   * Sheet state to restore on the land sheet when this form hides; resetForm sets it back to 0.
   */
  private int landSheetState;
  private ImageListAdapter imageAdapter;
  private String note;

  // --- sheet + picker state ---
  private int lastSheetState;
  /**
   * Behavior of this form's own sheet root, built in the constructor.
   */
  private BottomSheetBehavior<LinearLayout> sheetBehavior;
  /**
   * Added to the peek height before flooring, e.g. screenHeight 2000 and ratio 0.4 give 800 - 0.1
   * = 799.9, which floors to 799.
   */
  private double sheetOffset;
  /**
   * Built once and opens on today's date in UTC milliseconds.
   */
  private MaterialDatePicker<Long> datePicker;
  /**
   * Time format 1 is the 24-hour clock; the picker starts at 00:00.
   */
  private final MaterialTimePicker timePicker;

  /**
   * Builds both pickers once, makes the root toggle the sheet on tap, and sets the sheet to
   * hideable with a peek height from screenHeight and ratio. It also registers the state callback
   * that drives the hide and reset logic.
   */
  public LandActivityForm(
      @NonNull Activity ctx,
      @NonNull LandViewModel vm,
      @NonNull TorviRiaBinding binding,
      @NonNull String userId,
      @Nullable BottomSheetBehavior<LinearLayout> bottomSheet,
      @NonNull LandCommon.Land braveLix,
      @Nullable GoogleMap mapHelper,
      int screenHeight,
      @NonNull LoadingDialog loadingDialog,
      float ratio,
      @NonNull Marker dropMarker
  ) {
    this.context = ctx;
    this.viewModel = vm;
    this.binding = binding;
    this.userId = userId;
    this.bottomSheet = bottomSheet;
    this.land = braveLix;
    this.mapHelper = mapHelper;
    this.screenHeight = screenHeight;
    this.loadingDialog = loadingDialog;
    this.ratio = ratio;
    this.dropMarker = dropMarker;

    this.imageAdapter = new ImageListAdapter(this.context, new ArrayList<>(), true);
    this.note = "";
    imagePaths = new ArrayList<>();
    imageUrls = new ArrayList<>();
    thumbnailUrls = new ArrayList<>();
    new ArrayList<>();
    this.sheetOffset = -0.1;

    this.datePicker = MaterialDatePicker.Builder
        .datePicker()
        .setTitleText("Pilih Tanggal Aktivitas")
        .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
        .build();

    this.timePicker = new MaterialTimePicker.Builder()
        .setTimeFormat(1)
        .setHour(0)
        .setMinute(0)
        .setTitleText("Pilih Waktu Aktivitas")
        .build();

    binding.addActivitySheet.getRoot().setOnClickListener(v -> {
      ActivityRenviVioBinding b = binding.addActivitySheet;
      BottomSheetHelper.INSTANCE.toggleBottomSheet(
          b.getRoot(),
          context,
          b.viewTopHandle,
          b.ivTopHandle,
          false
      );
    });

    final ActivityRenviVioBinding b = binding.addActivitySheet;
    // BottomSheetBehavior.from requires the root to carry a BottomSheetBehavior inside a
    // CoordinatorLayout.
    this.sheetBehavior = BottomSheetBehavior.from(b.getRoot());
    if (this.sheetBehavior != null) {
      this.sheetBehavior.setHideable(true);
    }
    if (this.sheetBehavior != null) {
      this.sheetBehavior.setPeekHeight((int) Math.floor(screenHeight * this.ratio + this.sheetOffset), true);
    }
    if (this.sheetBehavior != null) {
      this.sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
          // Updates the handle views on every state change, before the branches below.
          BottomSheetHelper.INSTANCE.updateSheetState(
              context,
              b.viewTopHandle,
              b.ivTopHandle,
              bottomSheet,
              newState
          );

          // Hidden means the form is dismissed: the land sheet gets its state back, the form
          // clears, the fab returns, the drop cue disappears and the host is told.
          if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // This must run before resetForm, which sets landSheetState back to 0.
            if (LandActivityForm.this.bottomSheet != null) {
              LandActivityForm.this.bottomSheet.setState(landSheetState);
            }
            resetForm();
            binding.fab.setVisibility(View.VISIBLE);
            binding.markerIcon.setVisibility(View.GONE);
            binding.dropMarkerCueText.setVisibility(View.GONE);
            if (callback != null) {
              callback.onSheetHidden();
            }
          } else {
            // Any state other than hidden, including dragging and settling, keeps the drop cue and
            // marker icon shown.
            binding.dropMarkerCueText.setVisibility(View.VISIBLE);
            binding.markerIcon.setVisibility(View.VISIBLE);
          }

          // While the form is expanded, the map's marker click listener is cleared.
          if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            if (mapHelper != null) {
              mapHelper.setOnMarkerClickListener(null);
            }
          }

          if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
            lastSheetState = newState;
          }
        }
      });
    }
  }

  public void setCallback(@NonNull ActivityCallback callback) {
    this.callback = callback;
  }

  /**
   * setupViews runs first so the labels and listeners are fresh, then the land sheet state is kept
   * for the hide branch. Collapsing the sheet then fires a non-hidden state change, which shows
   * the drop cue.
   */
  public void openForLand(int landSheetState) {
    setupViews();
    binding.fab.setVisibility(View.GONE);
    this.landSheetState = landSheetState;
    binding.addActivitySheet.getRoot().setVisibility(View.VISIBLE);
    if (sheetBehavior != null) {
      sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
  }

  /**
   * Setting STATE_HIDDEN triggers the hidden branch of the sheet callback, which resets the form.
   */
  public void hideSheet() {
    if (!isSheetHidden()) {
      if (sheetBehavior != null) {
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
      }
    }
  }

  /**
   * Reports false when there is no behavior.
   */
  public boolean isSheetHidden() {
    return sheetBehavior != null && sheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN;
  }

  /**
   * The host calls this after each upload succeeds; appending keeps the URLs in upload order, and
   * the next call either uploads the next path or submits.
   */
  public void onImageUploaded(@NonNull String image, @NonNull String thumbnail) {
    imageUrls.add(image);
    thumbnailUrls.add(thumbnail);
    uploadNextImage();
  }

  /**
   * Makes the adapter mirror imagePaths, so adapter positions match indexes into imagePaths.
   */
  public void refreshImageList() {
    imageAdapter.setItems(imagePaths);
  }

  /**
   * Clears every piece of form state and puts each label back to its placeholder; the save
   * button's checks compare against these exact placeholder strings.
   */
  public void resetForm() {
    pickedLocation = null;
    Marker marker = this.pickedMarker;
    if (marker != null) {
      marker.remove();
    }
    pickedMarker = null;
    activityTimestamp = 0L;
    imagePaths = new ArrayList<>();
    uploadIndex = 0;
    imageUrls = new ArrayList<>();
    thumbnailUrls = new ArrayList<>();
    new ArrayList<>();
    imageUri = null;
    landSheetState = 0;
    selectedActivityType = null;
    imageAdapter.setItems(Collections.emptyList());
    note = "";
    ActivityRenviVioBinding b = binding.addActivitySheet;
    b.ivActivityCategory.setVisibility(View.INVISIBLE);
    b.tvActivityCategory.setText("Pilih Kategori Aktivitas");
    b.etLandActivityNote.setText("");
    b.tvDateValue.setText("Pilih Tanggal Aktivitas");
    b.tvTimeValue.setText("Pilih Waktu Aktivitas");
  }

  /**
   * Swaps the add-image placeholder for the image list; hideImagesSection does the reverse.
   */
  public void showImagesSection() {
    binding.addActivitySheet.multipleImage.getRoot().setVisibility(View.GONE);
    binding.addActivitySheet.rvImage.setVisibility(View.VISIBLE);
  }

  public void hideImagesSection() {
    binding.addActivitySheet.multipleImage.getRoot().setVisibility(View.VISIBLE);
    binding.addActivitySheet.rvImage.setVisibility(View.GONE);
  }

  /**
   * Changes only the adapter; addImagePath also records the path so it gets uploaded.
   */
  public void showImagePath(@NonNull String imagePath) {
    imageAdapter.addItem(imagePath);
    showImagesSection();
  }

  public void addImagePath(@NonNull String imagePath) {
    imagePaths.add(imagePath);
    showImagePath(imagePath);
  }

  public Uri getImageUri() {
    return imageUri;
  }

  /**
   * Each call uploads at most one image and waits for onImageUploaded. Example: with [snapshot,
   * p1], the calls upload the snapshot (index 1), then p1 (index 2), then find 2 == size and
   * submit.
   */
  public void uploadNextImage() {
    // With no images at all, the first call submits at once.
    if (uploadIndex == imagePaths.size()) {
      submitLandActivity();
    } else {
      if (callback != null) {
        callback.showLoading(LandListAction.ADD);
      }
      viewModel.uploadImage(
          userId,
          LandRepository.LandImageType.Activity,
          imagePaths.get(uploadIndex)
      );
      // Advanced after the request so the next call picks the following path.
      uploadIndex++;
    }
  }

  /**
   * Called from openForLand; it wires the image list, pickers, close, category and save listeners,
   * and sets the labels to their placeholders.
   */
  public void setupViews() {
    // Drop Marker Text
    binding.dropMarkerCueText.setVisibility(View.VISIBLE);
    binding.markerIcon.setVisibility(View.VISIBLE);

    // Recyclerview
    ActivityRenviVioBinding b = binding.addActivitySheet;
    b.rvImage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    b.rvImage.setAdapter(imageAdapter);

    imageAdapter.setListener(new ImageListAdapter.OnImageActionListener() {
      @Override
      public void onImageSelected(int position, @NonNull String image) {
        // onImageSelected removes the path at that adapter position and redraws the list;
        // onImageDeleted opens the image viewer.
        imagePaths.remove(position);
        refreshImageList();
        // Removing the last image brings back the add-image placeholder.
        if (imagePaths.size() == 0) {
          hideImagesSection();
        }
      }

      @Override
      public void onImageDeleted(int position, @NonNull String image) {
        Intent iv = new Intent(context, ImageViewerActivity.class);
        iv.putExtra("imageurl", image);
        context.startActivity(iv);
      }
    });

    // Add image
    b.ivAddImage.setOnClickListener(view -> {
      // Three outcomes: granted opens the image source picker, rationale shows a toast, and the
      // third asks for storage permission again.
      PhotoUtils.INSTANCE.checkPermissionsAndRationale(
          context,
          new Function0() {
            @Override
            public Object invoke() {
              onPermissionGranted();
              return Unit.INSTANCE;
            }

            public final void onPermissionGranted() {
              LandActivityForm.this.onPermissionGranted();
            }
          },
          new Function0() {
            @Override
            public Object invoke() {
              showRationale();
              return Unit.INSTANCE;
            }

            public final void showRationale() {
              ToastHelper.INSTANCE.showToast(context, context.getString(R.string.permission_identification));
            }
          },
          new Function0() {
            @Override
            public Object invoke() {
              openSettings();
              return Unit.INSTANCE;
            }

            public final void openSettings() {
              PhotoUtils.INSTANCE.requestStoragePermission(context);
            }
          }
      );
    });

    b.tvDateValue.setOnClickListener(view -> {
      // The context must be an AppActivity here, or the cast throws ClassCastException.
      datePicker.show(((AppActivity) context).getSupportFragmentManager(), "NoteDatePicker");
    });

    b.tvTimeValue.setOnClickListener(view -> {
      timePicker.show(((AppActivity) context).getSupportFragmentManager(), "NoteTimePicker");
    });

    // Picker Listener
    datePicker.addOnPositiveButtonClickListener(selection -> {
      SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy");
      formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
      b.tvDateValue.setText(formatter.format(selection));
    });

    // Pads to two digits, e.g. hour 7 and minute 5 become "07:05".
    timePicker.addOnPositiveButtonClickListener(view1 -> {
      int hour = timePicker.getHour();
      int minute = timePicker.getMinute();
      String hours = String.valueOf(hour).length() == 1 ? "0" + hour : String.valueOf(hour);
      String minutes = String.valueOf(minute).length() == 1 ? "0" + minute : String.valueOf(minute);
      b.tvTimeValue.setText(hours + ":" + minutes);
    });

    // Hiding through the behavior runs the same reset path as a swipe-down.
    b.btnClose.setOnClickListener(view -> {
      if (this.sheetBehavior != null) {
        this.sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
      }
    });

    // Activity Category
    b.ivActivityCategory.setVisibility(View.INVISIBLE);
    b.tvActivityCategory.setText("Pilih Kategori Aktivitas");

    // Note
    b.etLandActivityNote.setText("");

    // Date and time
    b.tvDateValue.setText("Pilih Tanggal Aktivitas");
    b.tvTimeValue.setText("Pilih Waktu Aktivitas");

    // A pick sets selectedActivityType and replaces the placeholder label, which is what the save
    // check reads.
    b.llActivityCategorySpinner.setOnClickListener(view -> {
      PlantPickerDialog.Companion
          .newInstance(new PlantPickerDialog.OnPlantSelectedListener() {
            @Override
            public void onPlantSelected(@NonNull ActivityItem item) {
              selectedActivityType = item;
              b.ivActivityCategory.setVisibility(View.VISIBLE);
              b.tvActivityCategory.setText(selectedActivityType.getName());
              b.ivActivityCategory.setImageDrawable(
                  ResourceUtils.INSTANCE.loadDrawable(
                      context,
                      selectedActivityType.getIconRes(),
                      null
                  )
              );
            }
          })
          .show(
              ((AppActivity) context).getSupportFragmentManager(),
              "TorviRiaActivitySelectionDialog"
          );
    });

    // btnSave
    StringBuilder dateString = new StringBuilder();
    // Checks category, date and time in that order by comparing each label to its placeholder; the
    // first one still on its placeholder shows a toast and stops the save.
    b.btnSave.setOnClickListener(view -> {
      if (b.tvActivityCategory.getText().toString().equals("Pilih Kategori Aktivitas")) {
        ToastHelper.INSTANCE.showToast(context, "Kategori aktivitas tidak boleh kosong!");
      } else if (b.tvDateValue.getText().toString().equals("Pilih Tanggal Aktivitas")) {
        ToastHelper.INSTANCE.showToast(context, "Tanggal aktivitas tidak boleh kosong!");
      } else if (b.tvTimeValue.getText().toString().equals("Pilih Waktu Aktivitas")) {
        ToastHelper.INSTANCE.showToast(context, "Waktu aktivitas tidak boleh kosong!");
      } else {
        if (mapHelper != null) {
          mapHelper.setOnMarkerClickListener(null);
        }
        // The builder is shared across clicks, so it is emptied before each use.
        dateString.setLength(0);
        // Date text, a space and HH:mm text together match the parse pattern below.
        dateString.append(b.tvDateValue.getText().toString()).append(" ").append(b.tvTimeValue.getText());
        Date date;
        try {
          // Parsed in the device's default time zone and locale, so the timestamp is the chosen
          // day and time as local wall-clock time.
          date = new SimpleDateFormat("dd MMMM yyyy HH:mm").parse(dateString.toString());
        } catch (ParseException e) {
          // Any ParseException leaves the click listener unwrapped.
          throw rethrow(e);
        }
        if (date != null) {
          activityTimestamp = date.getTime();
        }

        // The note is read only at save time, not as it is typed.
        note = b.etLandActivityNote.getText().toString();
        // In this class the dialog is dismissed only on the snapshot failure path.
        loadingDialog.show();
        dropMarker.setVisible(true);
        // The marker's current position becomes the activity location used by submitLandActivity.
        pickedLocation = dropMarker.getPosition();
        if (mapHelper != null) {
          // The map snapshot is uploaded as the first image of the activity
          MapHelper.INSTANCE.takeSnapshot(
              mapHelper,
              context,
              new LatLng(land.getPoint().getLat(), land.getPoint().getLon()),
              LandRepository.LandImageType.Activity,
              new Function1() {
                @Override
                public Object invoke(Object o) {
                  handle((String) o);
                  return Unit.INSTANCE;
                }

                // The snapshot path goes into a new list ahead of the user's photos, so with
                // uploadIndex at 0 the chain starts with the snapshot and imageUrls starts with
                // its URL. A save that did not go through left its own snapshot first and its
                // uploads behind; this one replaces them.
                public final void handle(@NonNull String it) {
                  List<String> newPhotos = new ArrayList<>();
                  newPhotos.add(it);
                  // Example: on a first save with [p1, p2], index 0 and no URLs, the list becomes
                  // [s, p1, p2]. On a retry with [s_old, p1, p2] and index 2, subList(1, 3) keeps
                  // [p1, p2], giving [s_new, p1, p2].
                  newPhotos.addAll(uploadIndex > 0 || !imageUrls.isEmpty() ? imagePaths.subList(1, imagePaths.size()) : imagePaths);
                  imagePaths = newPhotos;
                  uploadIndex = 0;
                  imageUrls = new ArrayList<>();
                  thumbnailUrls = new ArrayList<>();
                  // The marker is hidden again on both the success and the failure path.
                  dropMarker.setVisible(false);
                  // Starts the upload chain at the snapshot.
                  uploadNextImage();
                }
              },
              new Function1() {
                @Override
                public Object invoke(Object o) {
                  handle((Throwable) o);
                  return Unit.INSTANCE;
                }

                // Leaves all form state as it was, so the next save starts over with a new
                // snapshot.
                public final void handle(@NonNull Throwable it) {
                  dropMarker.setVisible(false);
                  loadingDialog.dismiss();
                  ToastHelper.INSTANCE.showToast(context, "Terjadi Kesalahan!");
                }
              }
          );
        } else {
          // Without a map there is no snapshot, so only the user's photos are uploaded.
          dropMarker.setVisible(false);
          uploadNextImage();
        }
      }
    });
  }

  /**
   * Opens the image source picker and keeps the returned URI.
   */
  public final void onPermissionGranted() {
    // Only stores the returned URI; nothing in this class adds it to imagePaths.
    ImageUtils.INSTANCE.launchImageSource(context, 202, 102, new Function1() {
      @Override
      public Object invoke(Object o) {
        handle((Uri) o);
        return Unit.INSTANCE;
      }

      public final void handle(@NonNull Uri uri) {
        imageUri = uri;
      }
    });
  }

  public void submitLandActivity() {
    // Resetting the index means a later save depends on the non-empty imageUrls check in the
    // snapshot handler to drop the old snapshot.
    uploadIndex = 0;
    // Requires pickedLocation and selectedActivityType to be set, which save and the category pick
    // do; the URL and thumbnail lists go in upload order.
    AddLandActivityRequest request = new AddLandActivityRequest(
        imageUrls,
        land.getId(),
        note,
        new LandCommon.Point(pickedLocation.latitude, pickedLocation.longitude),
        thumbnailUrls,
        activityTimestamp,
        selectedActivityType.getType()
    );

    // The host is told before the request is handed to the view model.
    if (callback != null) {
      callback.onSubmit(LandListAction.ADD);
    }
    viewModel.addLandActivity(request);
  }

  // -------- helpers --------

  // Rethrows a checked exception without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(@NonNull Throwable t) throws T {
    // Generic erasure makes this cast unchecked, and T is inferred as RuntimeException at the call
    // site. The checked exception is thrown as is, and the declared return type lets callers write
    // throw rethrow(e).
    throw (T) t;
  }

}
