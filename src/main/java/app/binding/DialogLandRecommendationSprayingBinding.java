/*
 * Binds the spraying recommendation dialog layout. Its scrolling root holds a title, three
 * subtitle and content text pairs, three status labels, a warning block and a close button. bind
 * requires all twelve children to exist before it constructs the object. Only the close button is
 * exposed as a field, and the root is available through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class DialogLandRecommendationSprayingBinding {
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  private final NestedScrollView rootView;

  /**
   * Takes all twelve children in the same order that bind finds them.
   */
  private DialogLandRecommendationSprayingBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton closeButton, @NonNull LinearLayout warningDiscussWithExpert,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvContent3,
      @NonNull TextView tvStatusCautious, @NonNull TextView tvStatusForbid,
      @NonNull TextView tvStatusNormal, @NonNull TextView tvSubtitle1, @NonNull TextView tvSubtitle2,
      @NonNull TextView tvSubtitle3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLandRecommendationSprayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the inflater read the parent's
    // layout parameters without adding the view; the optional attach then happens once, below.
    View root = inflater.inflate(R.layout.dialog_land_recommendation_spraying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLandRecommendationSprayingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run top to bottom, so with tv_content_1 and tv_title both absent the message names
      // tv_content_1. id is reassigned before each lookup to keep that guarantee.
      id = R.id.btn_close;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_warning_discuss_with_expert;
      LinearLayout warningDiscussWithExpert = ViewBindings.findChildViewById(rootView, id);
      if (warningDiscussWithExpert == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content_3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      // Each of the three status labels is mandatory, so a layout variant without tv_status_forbid
      // cannot be bound.
      id = R.id.tv_status_cautious;
      TextView tvStatusCautious = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusCautious == null) {
        break missingId;
      }

      id = R.id.tv_status_forbid;
      TextView tvStatusForbid = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusForbid == null) {
        break missingId;
      }

      id = R.id.tv_status_normal;
      TextView tvStatusNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusNormal == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_1;
      TextView tvSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_2;
      TextView tvSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_3;
      TextView tvSubtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must match the constructor's positional order; nine of them are TextViews, so a
      // swap among them still compiles. The cast requires a NestedScrollView root.
      return new DialogLandRecommendationSprayingBinding((NestedScrollView) rootView, closeButton,
          warningDiscussWithExpert, tvContent1, tvContent2, tvContent3, tvStatusCautious,
          tvStatusForbid, tvStatusNormal, tvSubtitle1, tvSubtitle2, tvSubtitle3, tvTitle);
    }
    // Reached only through a break, with id holding the first child that findChildViewById could
    // not locate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
