/*
 * Full-screen dialog that lists the activity items from ActivityTypeMapper in a RecyclerView.
 * Tapping an item passes it to OnPlantSelectedListener and dismisses the dialog. The listener
 * comes from the constructor or newInstance, or, when that is null, from the parent fragment or
 * the host activity in onCreate. The close icon dismisses without notifying anyone.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.welnovel.drtania.R;

import java.util.List;

import app.binding.LandActivitySelectionDialogBinding;
import app.torviria.adapter.ItemListAdapter;
import app.bravelix.ActivityItem;
import app.bravelix.ActivityTypeMapper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlantPickerDialog extends DialogFragment {
   public static final PlantPickerDialog.Companion Companion = new PlantPickerDialog.Companion((DefaultConstructorMarker)null);
   private LandActivitySelectionDialogBinding binding;
   private ItemListAdapter adapter;
   /**
    * May stay null if no source implements the interface; taps then only dismiss the dialog.
    */
   private OnPlantSelectedListener listener;

   /**
    * No-argument constructor, which the framework uses to recreate the fragment; mask 1 makes the
    * listener null.
    */
   public PlantPickerDialog() {
      this((OnPlantSelectedListener)null, 1, (DefaultConstructorMarker)null);
   }

   public PlantPickerDialog(OnPlantSelectedListener listener) {
      this.listener = listener;
   }

   /**
    * Kotlin default-argument bridge: when bit 0 of mask is set, the listener argument is replaced
    * with null.
    */
   public PlantPickerDialog(OnPlantSelectedListener listener, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : listener);
   }

   private final LandActivitySelectionDialogBinding getBinding() {
      LandActivitySelectionDialogBinding current = this.binding;
      Intrinsics.checkNotNull(current);
      return current;
   }

   private static final void onViewCreated$lambda$0(PlantPickerDialog this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.dismiss();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.binding = LandActivitySelectionDialogBinding.inflate(inflater, container, false);
      LinearLayout root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   @Override
   public void onDestroyView() {
      this.binding = null;
      super.onDestroyView();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      LandActivitySelectionDialogBinding binding = this.getBinding();
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      // The activity list is fetched each time the view is created and handed to a new
      // ItemListAdapter.
      List activities = ActivityTypeMapper.INSTANCE.getActivities();
      this.adapter = new ItemListAdapter(context, activities);
      ItemListAdapter itemAdapter = this.adapter;
      if (itemAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         itemAdapter = null;
      }

      // Reads the listener at click time, calls it if present, and then dismisses whether or not a
      // listener was set.
      itemAdapter.setListener(new ItemListAdapter.OnItemClickListener() {
         @Override
         public void onItemClick(ActivityItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            PlantPickerDialog.OnPlantSelectedListener selectedListener = PlantPickerDialog.this.listener;
            if (selectedListener != null) {
               selectedListener.onPlantSelected(item);
            }

            PlantPickerDialog.this.dismiss();
         }
      });
      binding.rvActivities.setAdapter(itemAdapter);
      binding.ivClose.setOnClickListener(clickedView -> onViewCreated$lambda$0(this, clickedView));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // A listener passed in directly wins. Otherwise the parent fragment is checked before the
      // activity. This matters after recreation through the no-argument constructor, which drops
      // any listener passed before.
      if (this.listener == null) {
         if (this.getParentFragment() instanceof OnPlantSelectedListener) {
            this.listener = (OnPlantSelectedListener)this.getParentFragment();
         } else if (this.getActivity() instanceof OnPlantSelectedListener) {
            this.listener = (OnPlantSelectedListener)this.getActivity();
         }
      }
      this.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_FullScreenDialog);
   }

   /**
    * Static accessor to the private listener field.
    */
   public static final OnPlantSelectedListener access$getListener$p(PlantPickerDialog $this) {
      return $this.listener;
   }

   public interface OnPlantSelectedListener {
      void onPlantSelected(ActivityItem item);
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Here the listener must be non-null, unlike the constructor; the arguments bundle is empty.
       */
      public final PlantPickerDialog newInstance(PlantPickerDialog.OnPlantSelectedListener listener) {
         Intrinsics.checkNotNullParameter(listener, "listener");
         Bundle args = new Bundle();
         PlantPickerDialog dialog = new PlantPickerDialog(listener);
         dialog.setArguments(args);
         return dialog;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
