/*
 * Shows one note record in a bottom sheet over a map: it fills in the note text, date and time and
 * a row of extra photos, drops a marker at the note's point and moves the camera there. Callers
 * pass in the record at construction or through replaceRecord, then call show. show binds the
 * view, hides the FAB, remembers a state for the parent sheet and collapses the note sheet to its
 * peek height. Every hide goes through the state callback, which restores the parent sheet and FAB
 * unless locked, resets fields and marker, then notifies the listener. Edit and delete taps go to
 * the listener, delete only after a confirming dialog.
 */
package app.renvivio;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon;
import com.welnovel.drtania.mvvm.data.models.torviria.request.DeleteNoteRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.response.RenviVioResponse;
import com.welnovel.drtania.mvvm.feature.old.ImageViewerActivity;

import com.google.android.gms.maps.GoogleMap;

import app.map.BottomSheetHelper;
import app.map.MapHelper;

import app.adapter2.ImageListAdapter;

import app.binding.TorviRiaBinding;
import app.binding.NoteBottomSheetBinding;

import app.dialog2.CardDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.model.Marker;

import land.viewmodel.LandViewModel;

import logging.Logger;
import kotlin.collections.CollectionsKt;

/**
 * Works with two sheet behaviours: sheetBehavior belongs to the parent sheet that is put back when
 * this one hides, and bottomSheet belongs to the note sheet itself.
 */
public final class DetailNoteSheet {

    private final Activity activity;
    private final TorviRiaBinding binding;
    private final BottomSheetBehavior<LinearLayout> sheetBehavior;
    private final GoogleMap map;
    private final LandCommon.Land land;
    private final float heightRatio;
    private final int screenHeight;
    private ImageListAdapter imageAdapter;
    private LatLng point;
    private RenviVioResponse.Record record;
    private Marker marker;
    /**
     * State handed to the parent sheet on hide; show sets it and resetView sets it back to zero.
     */
    private int restoreState;
    private BottomSheetBehavior<LinearLayout> bottomSheet;
    /**
     * When true, the next hide leaves the parent sheet and FAB untouched; resetView clears it
     * during that same hide, so a lock covers one hide only.
     */
    private boolean locked;
    /**
     * Last settled state that was either expanded or collapsed, written only by the state
     * callback.
     */
    private int pendingState;
    /**
     * URLs shown in the photo row, which holds every image of the record except the first.
     */
    private List<String> imageUrls;
    private NoteActionListener callback;

    public DetailNoteSheet(
            Activity ctx,
            LandViewModel vm,
            TorviRiaBinding binding,
            BottomSheetBehavior<LinearLayout> sheetBehavior,
            LandCommon.Land braveLix,
            RenviVioResponse.Record record,
            GoogleMap map,
            int screenHeight,
            float heightRatio
    ) {
        this.activity = ctx;
        this.binding = binding;
        this.sheetBehavior = sheetBehavior;
        this.land = braveLix;
        this.record = record;
        this.map = map;
        this.screenHeight = screenHeight;
        this.heightRatio = heightRatio;
        imageAdapter = new ImageListAdapter(ctx, new ArrayList<>(), false);
        imageUrls = new ArrayList<>();
        final NoteBottomSheetBinding noteBinding = binding.detailNoteSheet;
        noteBinding.getRoot().setOnClickListener(v -> {
            BottomSheetHelper.toggleBottomSheet$default(
                    BottomSheetHelper.INSTANCE,
                    noteBinding.getRoot(),
                    activity,
                    noteBinding.viewTopHandle,
                    noteBinding.ivTopHandle,
                    false,
                    8,
                    null);
        });

        // The note sheet's own behaviour comes from its root view, so the root must sit inside a
        // CoordinatorLayout with a bottom sheet behaviour.
        bottomSheet = BottomSheetBehavior.from(noteBinding.getRoot());
        if (bottomSheet != null) {
            bottomSheet.setHideable(true);
        }
        if (bottomSheet != null) {
            // Peek height is the floored share of the screen height; for example 1920 × 0.4 =
            // 768.0 gives 768 px. The true argument animates the change.
            bottomSheet.setPeekHeight((int) (float) Math.floor(screenHeight * heightRatio), true);
        }
        if (bottomSheet != null) {
            bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    // Handle visuals are updated for every state before the hidden case is
                    // handled.
                    BottomSheetHelper.INSTANCE.updateSheetState(
                            activity,
                            noteBinding.viewTopHandle,
                            noteBinding.ivTopHandle,
                            bottomSheet,
                            newState
                    );

                    // Once hidden, restore the parent sheet and FAB unless locked, then clear the note
                    if (newState == 5) {
                        if (!locked) {
                            if (sheetBehavior != null) {
                                sheetBehavior.setState(restoreState);
                            }
                            binding.fab.setVisibility(View.VISIBLE);
                        }
                        // The reset runs before onHidden, so the listener finds the marker removed
                        // and the text fields empty.
                        resetView();
                        if (DetailNoteSheet.this.callback != null) {
                            DetailNoteSheet.this.callback.onHidden();
                        }
                    }
                    // Only expanded (3) and collapsed (4) reach the assignment; hidden, dragging
                    // and settling return here.
                    if (newState != 3) {
                        if (newState != 4) {
                            return;
                        }
                    }
                    pendingState = newState;
                }
            });
        }
    }

    private final void hideImageList() {
        binding.detailNoteSheet.llPhotos.setVisibility(View.GONE);
    }

    private final void showImageList() {
        binding.detailNoteSheet.llPhotos.setVisibility(View.VISIBLE);
    }

    public final void setCallback(NoteActionListener callback) {
        this.callback = callback;
    }

    public void bindView() {
        Logger.log("SetView DetailNote");

        final NoteBottomSheetBinding noteBinding = binding.detailNoteSheet;

        // Orientation 0 is horizontal, so photos scroll sideways.
        noteBinding.rvImage.setLayoutManager(new LinearLayoutManager(activity, 0, false));
        noteBinding.rvImage.setAdapter(imageAdapter);
        imageAdapter.setListener(new ImageListAdapter.OnImageActionListener() {
            @Override
            public void onImageSelected(int position, String url) {

            }

            @Override
            public void onImageDeleted(int position, String url) {
                // The adapter's delete action opens the tapped URL in ImageViewerActivity, passed
                // under the extra key imageurl.
                Intent intent = new Intent(activity, ImageViewerActivity.class);
                intent.putExtra("imageurl", url);
                activity.startActivity(intent);
            }
        });

        RenviVioResponse.Record rec = record;
        if (rec != null) {
            // The first image is left out; the rest go into the image list
            if (rec.getImages().size() > 1) {
                // For images [a, b, c] the row gets [b, c]; with one image or none the row is
                // hidden. imageUrls is cleared first, so binding again does not duplicate entries.
                List<String> itemImages = new ArrayList<>();
                itemImages.addAll(rec.getImages());
                itemImages.remove(0);
                imageUrls.clear();
                imageUrls.addAll(itemImages);

                notifyImagesChanged();
                showImageList();
            } else {
                hideImageList();
            }
            LatLng latLng = new LatLng(rec.getPoint().getLat(), rec.getPoint().getLon());
            point = latLng;
            GoogleMap mapController = map;
            // The previous marker is removed before a new one is added, so a repeated bind leaves
            // a single marker on the map.
            if (marker != null) {
                marker.remove();
            }
            // With no map there is no marker, and the info window step below is skipped.
            marker = mapController == null ? null : MapHelper.INSTANCE.addMarker(mapController, activity, latLng, "Catatan");
            Marker mapMarker = marker;
            if (mapMarker != null) {
                mapMarker.showInfoWindow();
            }
            GoogleMap mapController2 = map;
            if (mapController2 != null) {
                MapHelper.moveCamera$default(MapHelper.INSTANCE, mapController2, latLng, 0.0f, 2, null);
            }
            // Both formats use the default locale; the date shows the full month name, and the
            // time is on a 24-hour clock.
            final SimpleDateFormat sdfDate = new SimpleDateFormat("dd MMMM yyyy");
            final SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");

            noteBinding.tvNote.setText(rec.getNote());

            noteBinding.tvDateValue.setText(sdfDate.format(rec.getTimestamp()));
            noteBinding.tvTimeValue.setText(sdfTime.format(rec.getTimestamp()));
            // The edit and delete handlers capture rec as it is now; a later replaceRecord reaches
            // them only after the next bindView.
            noteBinding.llEditNote.setOnClickListener(v -> onEditClick(this, rec, v));
            noteBinding.btnDelete.setOnClickListener(v -> onDeleteClick(this, rec, v));
            GoogleMap mapController3 = map;
            if (mapController3 != null) {
                // Any map click listener is removed while the note is bound.
                mapController3.setOnMapClickListener(null);
            }
        }
        // The close button is wired even when there is no record.
        noteBinding.btnClose.setOnClickListener(v -> onCloseClick(this, v));
    }

    public boolean isHidden() {
        BottomSheetBehavior<LinearLayout> callbackBehavior = bottomSheet;
        // Returns false when the behaviour is missing, so a sheet that was never set up counts as
        // shown.
        return callbackBehavior != null && callbackBehavior.getState() == 5;
    }

    public void notifyImagesChanged() {
        // Hands the current imageUrls list to the adapter; call it after changing that list.
        imageAdapter.setItems(imageUrls);
    }

    public void replaceRecord(RenviVioResponse.Record item) {
        Logger.log("Replace DetailNote");
        // Only swaps the stored record; nothing on screen changes until bindView or show runs.
        record = item;
    }

    public void resetView() {
        StringBuilder sb = new StringBuilder();
        sb.append("Reset DetailNote marker: ");
        Marker mapMarker = marker;
        // The marker's position and id are logged before the marker is removed below.
        sb.append(mapMarker == null ? null : mapMarker.getPosition());
        sb.append(' ');
        Marker mapMarker2 = marker;
        sb.append(mapMarker2 == null ? (Object) null : (Object) mapMarker2.getId());
        Logger.log(sb.toString());
        point = null;
        Marker mapMarker3 = marker;
        if (mapMarker3 != null) {
            mapMarker3.remove();
        }
        marker = null;
        // A new list replaces the old one instead of clearing it in place.
        imageUrls = new ArrayList<>();
        restoreState = 0;
        imageAdapter.setItems(CollectionsKt.emptyList());
        locked = false;
        final NoteBottomSheetBinding noteBinding = binding.detailNoteSheet;
        noteBinding.tvNote.setText("");
        noteBinding.tvDateValue.setText("");
        noteBinding.tvTimeValue.setText("");
    }

    public void setLockedAndHide(boolean locked) {
        // The lock is stored before the hide, so the state callback reads it when the sheet
        // reaches hidden.
        this.locked = locked;
        BottomSheetBehavior<LinearLayout> callbackBehavior = bottomSheet;
        boolean hidden = true;
        // True only when the behaviour exists and is already hidden. In that case no state change
        // fires, so the lock stays set until the next resetView.
        if ((callbackBehavior == null || callbackBehavior.getState() != 5) ? false : hidden) {
            return;
        }
        BottomSheetBehavior<LinearLayout> callbackBehavior2 = bottomSheet;
        if (callbackBehavior2 != null) {
            callbackBehavior2.setState(5);
        }
    }

    public void show(int restoreState) {
        // bindView runs first so the content is in place before the sheet appears.
        bindView();
        binding.fab.setVisibility(View.GONE);
        // Stored here and read only when the sheet later hides.
        this.restoreState = restoreState;
        binding.detailNoteSheet.getRoot().setVisibility(View.VISIBLE);
        BottomSheetBehavior<LinearLayout> callbackBehavior = bottomSheet;
        if (callbackBehavior != null) {
            // Collapsed shows the sheet at the peek height set in the constructor.
            callbackBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Receives edit and delete requests from the sheet's buttons and a signal after each hide,
     * once the sheet has been reset.
     */
    public interface NoteActionListener {
        void onEditRequested(RenviVioResponse.Record record);

        void onDeleteRequested(DeleteNoteRequest req);

        void onHidden();
    }

    /**
     * Passes the bound record unchanged to the listener; nothing happens when no listener is set.
     */
    private static final void onEditClick(DetailNoteSheet this$0, RenviVioResponse.Record record, View view) {
        NoteActionListener noteActionListener = this$0.callback;
        if (noteActionListener != null) {
            noteActionListener.onEditRequested(record);
        }
    }

    /**
     * Opens a yes/no dialog; only the positive button builds a DeleteNoteRequest from the land id
     * and the record id and passes it to the listener.
     */
    private static final void onDeleteClick(DetailNoteSheet a, RenviVioResponse.Record record, View view) {
        CardDialog.Builder dialog = new CardDialog.Builder()
                .withTitle("Menghapus Catatan")
                .withSubtitle("Apakah kamu yakin ingin menghapus catatan ini?")
                .withPositiveTitle("Hapus")
                .withNegativeTitle("Batalkan")
                .withCallback(new CardDialog.CardCallback() {
                    @Override
                    public void onPositiveClick() {
                        NoteActionListener noteActionListener = a.callback;
                        if (noteActionListener != null) {
                            noteActionListener.onDeleteRequested(new DeleteNoteRequest(a.land.getId(), record.getId()));
                        }
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                });
        // Logs the dialog title before the dialog is shown.
        Logger.log("Dialog: " + dialog.getTitle());
        // The activity must be an AppCompatActivity, or the cast throws ClassCastException.
        dialog.build().show(((AppCompatActivity) a.activity).getSupportFragmentManager(), "CommonYesNoDialog");
    }

    /**
     * Setting the hidden state sends the close through the same callback path as any other hide:
     * restore, reset, then onHidden.
     */
    private static final void onCloseClick(DetailNoteSheet this$0, View view) {
        BottomSheetBehavior<LinearLayout> callbackBehavior = this$0.bottomSheet;
        if (callbackBehavior != null) {
            callbackBehavior.setState(5);
        }
    }
}
