/*
 * Full-screen, frameless dialog fragment that shows a scrollable layout; its close button
 * dismisses it. The view binding exists only from onCreateView until onDestroyView.
 * Companion.newInstance creates the dialog with an empty arguments bundle.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import com.welnovel.drtania.R;

import app.binding.DialogLandRecommendationSprayingBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InfoDialog extends DialogFragment {
   public static final InfoDialog.Companion Companion = new InfoDialog.Companion((DefaultConstructorMarker)null);
   /**
    * Set in onCreateView and cleared in onDestroyView, so the fragment, which can outlive its
    * view, holds no reference to destroyed views.
    */
   private DialogLandRecommendationSprayingBinding binding;

   /**
    * checkNotNull throws NullPointerException when the binding is null, which is before
    * onCreateView or after onDestroyView; only call this while the view exists.
    */
   private final DialogLandRecommendationSprayingBinding getBinding() {
      DialogLandRecommendationSprayingBinding current = this.binding;
      Intrinsics.checkNotNull(current);
      return current;
   }

   private static final void onViewCreated$lambda$0(InfoDialog this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.dismiss();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.binding = DialogLandRecommendationSprayingBinding.inflate(inflater, container, false);
      NestedScrollView root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   @Override
   public void onDestroyView() {
      // Releases the view hierarchy before the framework tears the view down.
      this.binding = null;
      super.onDestroyView();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.getBinding().closeButton.setOnClickListener(clickedView -> onViewCreated$lambda$0(this, clickedView));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The style is set in onCreate, before the dialog is created, so the full-screen theme takes
      // effect.
      this.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_FullScreenDialog);
   }

   public static final class Companion {
      private Companion() {
      }

      public final InfoDialog newInstance() {
         Bundle args = new Bundle();
         InfoDialog dialog = new InfoDialog();
         dialog.setArguments(args);
         return dialog;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
