/*
 * Holds the four views of the premium page's bottom layout, found once by bind from an already
 * inflated root, so callers reach them as fields instead of repeated lookups. bind either returns
 * a binding with every field set or throws naming a missing view, so no field is ever null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

/**
 * Binding for the bottom of the premium page: the redeem-code button and a section that
 * expands and collapses under its toggle row.
 */
public final class LayoutAboutTaniaBottomBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRedeemCode;

  @NonNull
  public final ImageView ivExpandArrow;

  @NonNull
  public final LinearLayout layoutExpandContent;

  @NonNull
  public final LinearLayout layoutExpandToggle;

  private LayoutAboutTaniaBottomBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRedeemCode,
      @NonNull ImageView ivExpandArrow,
      @NonNull LinearLayout layoutExpandContent,
      @NonNull LinearLayout layoutExpandToggle) {
    this.rootView = rootView;
    this.btnRedeemCode = btnRedeemCode;
    this.ivExpandArrow = ivExpandArrow;
    this.layoutExpandContent = layoutExpandContent;
    this.layoutExpandToggle = layoutExpandToggle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in field order: redeem button, arrow, content, toggle. Each lookup stores
   * its id in id first, so when one comes back null the break leaves id naming exactly that view,
   * and only the first missing one is reported.
   */
  @NonNull
  public static LayoutAboutTaniaBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_redeem_code;
      MaterialButton btnRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeemCode == null) {
        break missingId;
      }

      id = R.id.iv_expand_arrow;
      ImageView ivExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandArrow == null) {
        break missingId;
      }

      id = R.id.layout_expand_content;
      LinearLayout layoutExpandContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandContent == null) {
        break missingId;
      }

      id = R.id.layout_expand_toggle;
      LinearLayout layoutExpandToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandToggle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root fails here with a
      // ClassCastException rather than the missing-view message.
      return new LayoutAboutTaniaBottomBinding((LinearLayout) rootView, btnRedeemCode, ivExpandArrow, layoutExpandContent, layoutExpandToggle);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing arrow is
    // reported as the package name followed by ":id/iv_expand_arrow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
