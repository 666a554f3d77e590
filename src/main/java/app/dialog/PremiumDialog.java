/*
 * Dialog with a subscribe button that opens TaniaPremiumActivity and a cancel button that
 * dismisses. The binding exists only from onCreateView until onDestroyView, and getBinding throws
 * outside that span. onStart sets the window background once the dialog window exists.
 * Companion.newInstance creates it with an empty arguments bundle.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.premium.TaniaPremiumActivity;

import app.camera.viewfinder.SharedPrefManager;

import app.binding.TorviRiaQuotaRunOutBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumDialog extends DialogFragment {
   public static final PremiumDialog.Companion Companion = new PremiumDialog.Companion((DefaultConstructorMarker)null);
   private TorviRiaQuotaRunOutBinding binding;

   private final TorviRiaQuotaRunOutBinding getBinding() {
      TorviRiaQuotaRunOutBinding current = this.binding;
      Intrinsics.checkNotNull(current);
      return current;
   }

   /**
    * Starts TaniaPremiumActivity from the fragment's context; the dialog itself stays open.
    */
   private static final void onViewCreated$lambda$0(PremiumDialog this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Context context = this$0.requireContext();
      Intent intent = new Intent(this$0.requireContext(), TaniaPremiumActivity.class);
      context.startActivity(intent);
   }

   private static final void onViewCreated$lambda$1(PremiumDialog this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.dismiss();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.binding = TorviRiaQuotaRunOutBinding.inflate(inflater, container, false);
      RelativeLayout root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   @Override
   public void onDestroyView() {
      this.binding = null;
      super.onDestroyView();
   }

   @Override
   public void onStart() {
      super.onStart();
      // The dialog and its window are in place by onStart. Both are asserted non-null, and the
      // assertion throws if either is missing.
      Dialog dialog = this.getDialog();
      Intrinsics.checkNotNull(dialog);
      Window window = dialog.getWindow();
      Intrinsics.checkNotNull(window);
      // Sets the window background from a framework color resource id.
      window.setBackgroundDrawableResource(17170445);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      SharedPrefManager prefs = new SharedPrefManager(this.requireContext());
      TorviRiaQuotaRunOutBinding binding = this.getBinding();
      binding.subscribeButton.setOnClickListener(clickedView -> onViewCreated$lambda$0(this, clickedView));
      binding.cancelButton.setOnClickListener(clickedView -> onViewCreated$lambda$1(this, clickedView));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Uses a titled-dialog style with AppTheme_Dialog instead of the full-screen theme of the
      // other dialogs.
      this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog);
   }

   public static final class Companion {
      private Companion() {
      }

      public final PremiumDialog newInstance() {
         Bundle args = new Bundle();
         PremiumDialog dialog = new PremiumDialog();
         dialog.setArguments(args);
         return dialog;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
