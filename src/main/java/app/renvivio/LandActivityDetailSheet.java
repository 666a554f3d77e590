/*
 * Runs a hideable bottom sheet that shows one land activity's photos, map marker, category, note,
 * date and time. The constructor sets up the sheet's behavior and a state callback. Callers supply
 * an item, through the constructor or setActivityItem, and then call show, which binds the views
 * and collapses the sheet to its peek height. Whenever the sheet reaches the hidden state, the
 * callback brings back the main sheet and fab (unless setHidden caused it), runs reset to clear
 * the marker, images and fields, and notifies the SheetCallback. Edit and confirmed delete actions
 * are passed to that SheetCallback, and it never changes data itself.
 */
package app.renvivio;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon;
import com.welnovel.drtania.mvvm.data.models.torviria.request.DeleteLandActivityRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.response.LandActivityResponse;
import com.welnovel.drtania.mvvm.feature.old.ImageViewerActivity;

import app.adapter2.ImageListAdapter;
import app.binding.EditActivityBinding;
import app.binding.TorviRiaBinding;
import app.dialog2.CardDialog;
import app.bravelix.ActivityItem;
import app.bravelix.ActivityTypeMapper;
import app.map.BottomSheetHelper;
import app.map.MapHelper;
import app.photo.ResourceUtils;
import land.viewmodel.LandViewModel;
import base.AppActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import kotlin.collections.CollectionsKt;
import logging.Logger;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class LandActivityDetailSheet {
   private final Activity activity;
   private final TorviRiaBinding binding;
   /**
    * Behavior of the main sheet under this one; it is restored when this sheet hides, and may be
    * null.
    */
   private final BottomSheetBehavior<LinearLayout> behavior;
   private final LandCommon.Land land;
   private final GoogleMap mapView;
   private final int screenHeight;
   private final float peekRatio;
   /**
    * Behavior of the detail sheet's own root view; this, not the main behavior, is what show,
    * setHidden and close act on.
    */
   private BottomSheetBehavior<LinearLayout> sheetBehavior;
   private LandActivityResponse.Activity item;
   private ImageListAdapter imageAdapter;
   private List<String> imageUrls;
   private LatLng location;
   private Marker marker;
   private SheetCallback callback;
   /**
    * Value given to show, handed to the main sheet's setState on restore, and set back to 0 by
    * reset.
    */
   private int peekHeight;
   /**
    * True only between setHidden(true) and the next reset; while set, hiding this sheet leaves the
    * main sheet and fab alone.
    */
   private boolean hidden;
   /**
    * Written only by the state callback; dragging and settling states leave it unchanged.
    */
   private int lastState;

   public LandActivityDetailSheet(
           Activity ctx,
   LandViewModel vm,
   TorviRiaBinding binding,
   BottomSheetBehavior<LinearLayout> behavior,
   LandCommon.Land braveLix,
   LandActivityResponse.Activity item,
   GoogleMap mapView,
   int screenHeight,
   float peekRatio
    ) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(vm, "vm");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(braveLix, "braveLix");

        this.activity = ctx;
        this.binding = binding;
        this.behavior = behavior;
        this.land = braveLix;
        this.item = item;
        this.mapView = mapView;
        this.screenHeight = screenHeight;
        this.peekRatio = peekRatio;

        // One adapter is kept for the object's whole life and is refilled on each bind and emptied
        // on reset.
        imageAdapter = new ImageListAdapter(ctx, new ArrayList<>(), false);
        imageUrls = new ArrayList<>();

        final EditActivityBinding detail = binding.detailActivitySheet;

        // Tapping anywhere on the sheet root toggles the sheet through BottomSheetHelper.
        detail.getRoot().setOnClickListener(view -> onRootClicked(this, detail,view));

        // BottomSheetBehavior.from throws IllegalArgumentException if the root has no
        // BottomSheetBehavior in a CoordinatorLayout.
        sheetBehavior = BottomSheetBehavior.from(detail.getRoot());
        if (sheetBehavior != null)
            sheetBehavior.setHideable(true);

        // Peek height is the floor of screenHeight times peekRatio, for example 2000 × 0.35 = 700
        // px; the second argument animates the change.
        if (sheetBehavior != null)
            sheetBehavior.setPeekHeight(
                    (int) (float)Math.floor(screenHeight * peekRatio), true
            );



        if (sheetBehavior != null)
            sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View view, float v) {
                    Intrinsics.checkNotNullParameter(view, "bottomSheet");
                }

                @Override
                public void onStateChanged(View view, int i) {
                    Intrinsics.checkNotNullParameter(view, "bottomSheet");

                    BottomSheetHelper helper = BottomSheetHelper.INSTANCE;
                    Activity ctx = LandActivityDetailSheet.this.activity;
                    View top = detail.viewTopHandle;
                    Intrinsics.checkNotNullExpressionValue(top, "viewTopHandle");
                    ImageView handle = detail.ivTopHandle;
                    Intrinsics.checkNotNullExpressionValue(handle, "ivTopHandle");
                    // The handle views are restyled on every state change, before the hidden and
                    // stored-state checks below.
                    helper.updateSheetState(ctx, top, handle, view, i);

                    if (i == BottomSheetBehavior.STATE_HIDDEN) {
                        // Bring the main sheet back unless this sheet was hidden through setHidden
                        if (!LandActivityDetailSheet.this.hidden) {
                            BottomSheetBehavior<LinearLayout> b = LandActivityDetailSheet.this.behavior;
                            if (b != null)
                                b.setState(LandActivityDetailSheet.this.peekHeight);
                            LandActivityDetailSheet.this.binding.fab.setVisibility(View.VISIBLE);
                        }

                        // Reset runs on every hide, whatever the hidden flag says, so the marker
                        // and bound data are gone before the callback hears of it.
                        LandActivityDetailSheet.this.reset();

                        SheetCallback cb = LandActivityDetailSheet.this.callback;
                        if (cb != null) cb.onSheetHidden();
                    }

                    // Remember the last expanded or collapsed state
                    if (i == BottomSheetBehavior.STATE_EXPANDED || i == BottomSheetBehavior.STATE_COLLAPSED) {
                        LandActivityDetailSheet.this.lastState =
                                (i == BottomSheetBehavior.STATE_EXPANDED)
                                        ? BottomSheetBehavior.STATE_EXPANDED
                                        : BottomSheetBehavior.STATE_COLLAPSED;
                    }
                }
            });
    }

    /**
     * Replaces any earlier callback; null is rejected.
     */
    public final void setCallback(SheetCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    private final void hideImageSection() {
        EditActivityBinding detail = binding.detailActivitySheet;
        detail.llPhotos.setVisibility(View.GONE);
    }

    private final void showImageSection() {
        EditActivityBinding detail = binding.detailActivitySheet;
        detail.llPhotos.setVisibility(View.VISIBLE);
    }

    /**
     * The flag is stored before the hide starts, so the state callback reads it when STATE_HIDDEN
     * arrives. If the sheet is already hidden, no transition happens and the flag stays set until
     * the next reset.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        if (!isSheetHidden()) {
            BottomSheetBehavior<LinearLayout> target = this.sheetBehavior;
            if (target != null)
                target.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Returns false when there is no behavior, so setHidden will then try to hide it anyway (a
     * no-op on null).
     */
    public boolean isSheetHidden() {
        BottomSheetBehavior<LinearLayout> s = this.sheetBehavior;
        return s != null && s.getState() == BottomSheetBehavior.STATE_HIDDEN;
    }

    /**
     * Only stores the item; views, marker and click targets change on the next bindDetails or
     * show.
     */
    public void setActivityItem(LandActivityResponse.Activity item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    /**
     * Pushes the current imageUrls list into the adapter; bindDetails fills that list first.
     */
    public void refreshImages() {
        imageAdapter.setItems(imageUrls);
    }

    public void reset() {
        // Logs the marker id, or "null" when no marker exists.
        Logger.log(Intrinsics.stringPlus("Reset DetailActivity marker: ", marker == null ? null : marker.getId()));

        location = null;
        if (marker != null)
            marker.remove();

        marker = null;
        // A new list is made here, while bindDetails clears and refills in place, so code holding
        // the old list won't see later images.
        imageUrls = new ArrayList<>();
        peekHeight = 0;
        imageAdapter.setItems(CollectionsKt.emptyList());
        hidden = false;

        EditActivityBinding detail = binding.detailActivitySheet;

        detail.tvActivityNote.setText("");
        detail.tvActivityCategory.setText("");
        detail.activityCategoryIcon.setVisibility(View.GONE);
        detail.tvDateValue.setText("");
        detail.tvTimeValue.setText("");
    }

    /**
     * Binds before the sheet is made visible, so it never appears with stale content; collapsing
     * shows the sheet at its peek height.
     */
    public void show(int peekHeight) {
        bindDetails();

        this.binding.fab.setVisibility(View.GONE);

        this.peekHeight = peekHeight;
        this.binding.detailActivitySheet.getRoot().setVisibility(View.VISIBLE);

        if (sheetBehavior != null)
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void bindDetails() {
        EditActivityBinding detail = binding.detailActivitySheet;

        // The layout manager, adapter and listener are set again on every bind; repeated calls are
        // harmless.
        detail.rvImage.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        detail.rvImage.setAdapter(imageAdapter);

        imageAdapter.setListener(new ImageListAdapter.OnImageActionListener() {
            @Override
            public void onImageSelected(int pos, String name) {
                //Empty body
            }

            // The delete action of an image opens ImageViewerActivity with the link in the
            // "imageurl" extra.
            @Override
            public void onImageDeleted(int pos, String link) {
                final Intent intent = new Intent(activity, ImageViewerActivity.class);
                intent.putExtra("imageurl", link);
                activity.startActivity(intent);
            }
        });

        LandActivityResponse.Activity activityItem = this.item;
        if (activityItem != null) {

            // The first image is skipped. Images [a, b, c] show as [b, c], while zero or one image
            // hides the photo section. The removal works on a new list, so the item's own list is
            // left alone.
            if (activityItem.getImages().size() > 1) {
                List<String> mutable = new ArrayList<>();
                mutable.addAll(activityItem.getImages());
                mutable.remove(0);
                // Clears and refills the existing list so the adapter and the field keep pointing
                // at the same instance.
                imageUrls.clear();
                imageUrls.addAll(mutable);
                refreshImages();
                showImageSection();
            } else {
                hideImageSection();
            }

            // Any old marker is removed first, so each sheet keeps at most one marker; with no map
            // there is no marker and no camera move.
            location = new LatLng(activityItem.getPoint().getLat(), activityItem.getPoint().getLon());
            if (marker != null)
                marker.remove();
            marker = mapView == null
                    ? null
                    : MapHelper.INSTANCE.addMarker(mapView, activity, location, "Aktivitas");
            if (marker != null)
                marker.showInfoWindow();
            if (mapView != null)
                MapHelper.moveCamera$default(MapHelper.INSTANCE, mapView, location, 0.0F, 2, null);

            // The timestamp is read as epoch milliseconds and formatted in the default locale and
            // time zone: day, full month name and year, and then 24-hour time.
            SimpleDateFormat award = new SimpleDateFormat("dd MMMM yyyy");
            SimpleDateFormat tdt = new SimpleDateFormat("HH:mm");

            // If the type maps to nothing, the category text and icon are not set here and keep
            // whatever they held before (reset clears them).
            ActivityItem ai = ActivityTypeMapper.INSTANCE.map(activityItem.getType());
            if (ai != null) {
                detail.activityCategoryIcon.setVisibility(View.VISIBLE);
                detail.tvActivityCategory.setText(ai.getName());
                detail.activityCategoryIcon.setImageDrawable(
                        ResourceUtils.loadDrawable$default(ResourceUtils.INSTANCE, activity, ai.getIconRes(), null, 2, null)
                );
            }

            detail.tvActivityNote.setText(activityItem.getNote());
            detail.tvDateValue.setText(award.format(Long.valueOf(activityItem.getTimestamp())));
            detail.tvTimeValue.setText(tdt.format(Long.valueOf(activityItem.getTimestamp())));

            // Both listeners capture the item bound now, so a later setActivityItem only changes
            // their target after the next bind.
            detail.llEditActivity.setOnClickListener(view -> onEditClicked(this, activityItem, view));
            detail.btnDelete.setOnClickListener(view -> onDeleteClicked(this, activityItem, view));

            // Clears the map's click listener while details are shown.
            if (mapView != null)
                mapView.setOnMapClickListener(null);
        }

        // Close only hides the sheet; the state callback then does the cleanup and notification.
        detail.btnClose.setOnClickListener(view -> onCloseClicked(this, view));
    }

   /**
    * Root-click handler: toggles the sheet through the helper, with the helper's default for the
    * omitted flag.
    */
   private static final void onRootClicked(LandActivityDetailSheet this$0, EditActivityBinding $this_with, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($this_with, "$this_with");
      BottomSheetHelper helper = BottomSheetHelper.INSTANCE;
      LinearLayout root = $this_with.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "root");
      Activity ctx = this$0.activity;
      View top = $this_with.viewTopHandle;
      Intrinsics.checkNotNullExpressionValue(top, "viewTopHandle");
      ImageView handle = $this_with.ivTopHandle;
      Intrinsics.checkNotNullExpressionValue(handle, "ivTopHandle");
      BottomSheetHelper.toggleBottomSheet$default(helper, root, ctx, top, handle, false, 8, null);
   }

   /**
    * Passes the captured activity to the callback unchanged; with no callback the tap does
    * nothing.
    */
   private static final void onEditClicked(LandActivityDetailSheet this$0, LandActivityResponse.Activity $activity, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($activity, "$activity");
      LandActivityDetailSheet.SheetCallback cb = this$0.callback;
      if (cb != null) cb.onEditActivity($activity);
   }

   /**
    * Asks for confirmation first; only the positive button sends a request built from the activity
    * id and this sheet's land id, and cancelling does nothing.
    */
   private static final void onDeleteClicked(LandActivityDetailSheet this$0, LandActivityResponse.Activity $activity, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($activity, "$activity");

      CardDialog.Builder dialog = new CardDialog.Builder()
              .withTitle("Menghapus Aktivitas")
              .withSubtitle("Apakah kamu yakin ingin menghapus aktivitas ini?")
              .withPositiveTitle("Hapus")
              .withNegativeTitle("Batalkan")
              .withCallback(new CardDialog.CardCallback() {
                  @Override
                  public void onPositiveClick() {
                      LandActivityDetailSheet.SheetCallback cb = this$0.callback;
                      if (cb != null) cb.onDeleteActivity(new DeleteLandActivityRequest($activity.getId(), this$0.land.getId()));
                  }

                  @Override
                  public void onNegativeClick() {
                      //Empty click
                  }
              });
      Logger.log(Intrinsics.stringPlus("Dialog: ", dialog.getTitle()));
      // The cast needs the host to be an AppActivity, otherwise a ClassCastException is thrown.
      dialog.build().show(((AppActivity) this$0.activity).getSupportFragmentManager(), "CommonYesNoDialog");
   }

   /**
    * Hiding through the behavior runs the same callback path as a swipe-down.
    */
   private static final void onCloseClicked(LandActivityDetailSheet this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      BottomSheetBehavior<LinearLayout> s = this$0.sheetBehavior;
      if (s != null)
          s.setState(BottomSheetBehavior.STATE_HIDDEN);
   }

    /**
     * Listener for this sheet: hidden after each reset, delete with the request to run, edit with
     * the activity to open.
     */
    public interface SheetCallback {
        void onSheetHidden();

        void onDeleteActivity(DeleteLandActivityRequest req);

        void onEditActivity(LandActivityResponse.Activity item);
    }
}
