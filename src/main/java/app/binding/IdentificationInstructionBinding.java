/*
 * Binds the activity_identification_instruction layout, exposing the camera button, the checkbox,
 * the toolbar and a nested binding for an included instruction layout. The one-argument inflate
 * forwards to the three-argument form with no parent, and both end in bind. bind checks six child
 * ids in order and throws on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.welnovel.drtania.R;

/** View binding for activity_identification_instruction. */
public final class IdentificationInstructionBinding {
  @NonNull private final RelativeLayout rootView;

  /** Button that opens the camera. */
  @NonNull public final MaterialButton btnOpenCamera;

  /** "Don't ask again" checkbox. */
  @NonNull public final MaterialCheckBox cbDontAskAgain;

  /** Binding of the included instruction layout. */
  @NonNull public final TutorialStepsBinding layoutInstruction;

  @NonNull public final Toolbar toolbar;

  private IdentificationInstructionBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnOpenCamera, @NonNull MaterialCheckBox cbDontAskAgain,
      @NonNull TutorialStepsBinding layoutInstruction, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnOpenCamera = btnOpenCamera;
    this.cbDontAskAgain = cbDontAskAgain;
    this.layoutInstruction = layoutInstruction;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Suited to a root with no parent: parent is null and attachToParent is false, so the inflated
   * tree is returned unattached.
   */
  @NonNull
  public static IdentificationInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentificationInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_identification_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentificationInstructionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_open_camera;
      MaterialButton btnOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenCamera == null) {
        break missingId;
      }

      id = R.id.cb_dont_ask_again;
      MaterialCheckBox cbDontAskAgain = ViewBindings.findChildViewById(rootView, id);
      if (cbDontAskAgain == null) {
        break missingId;
      }

      // The view found under layout_instruction is the included layout's root; it is handed to
      // TutorialStepsBinding.bind so that its own children are bound too.
      id = R.id.layout_instruction;
      View layoutInstruction = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstruction == null) {
        break missingId;
      }
      // The nested bind runs at this point in the sequence, before ll_bottom, rl_content and
      // toolbar are looked up.
      TutorialStepsBinding binding_layoutInstruction = TutorialStepsBinding.bind(layoutInstruction);

      // ll_bottom and rl_content are required in the same way as the other views; removing either
      // from the layout makes bind throw.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new IdentificationInstructionBinding((RelativeLayout) rootView, btnOpenCamera,
          cbDontAskAgain, binding_layoutInstruction, llBottom, rlContent, toolbar);
    }
    // This is the failure path for every lookup: id still holds the value set just before the
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
