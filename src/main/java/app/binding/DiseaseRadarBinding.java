/*
 * Wraps the views of the activity_disease_radar layout, whose root is a RelativeLayout, so code
 * can reach them through typed public fields. The inflate overloads build the view tree from that
 * layout and then call bind, and bind can also be applied directly to a root that is already
 * inflated. bind checks each required id in order and throws with the resource name of the first
 * absent one. The content_no_internet child is also wrapped in its own ContentNoInternetBinding,
 * which is stored as a field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class DiseaseRadarBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * base is kept as a plain View because its lookup does no cast, so any view type with that id is
   * accepted.
   */
  @NonNull
  public final View base;

  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final ImageView btnLegend;

  @NonNull
  public final ContentNoInternetBinding contentNoInternet;

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final ImageView ivResetLocation;

  @NonNull
  public final RelativeLayout rlContentNoInternet;

  private DiseaseRadarBinding(@NonNull RelativeLayout rootView, @NonNull View base,
      @NonNull LinearLayout btnFilter, @NonNull ImageView btnLegend,
      @NonNull ContentNoInternetBinding contentNoInternet, @NonNull FrameLayout fragmentFilter,
      @NonNull ImageView ivCompass, @NonNull ImageView ivResetLocation,
      @NonNull RelativeLayout rlContentNoInternet) {
    this.rootView = rootView;
    this.base = base;
    this.btnFilter = btnFilter;
    this.btnLegend = btnLegend;
    this.contentNoInternet = contentNoInternet;
    this.ivCompass = ivCompass;
    this.ivResetLocation = ivResetLocation;
    this.rlContentNoInternet = rlContentNoInternet;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the result is never attached.
   */
  @NonNull
  public static DiseaseRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false as attachToRoot makes LayoutInflater return the layout's own root rather than
   * the parent, and bind needs that root for its cast. The parent is still passed so that the
   * root's layout parameters are generated from it. The root is added to parent afterwards only
   * when attachToParent is true, and parent must be non-null in that case.
   */
  @NonNull
  public static DiseaseRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_disease_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent id ends the labeled block and becomes the reported name, and later ids are
   * not checked.
   */
  @NonNull
  public static DiseaseRadarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      LinearLayout btnFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_legend;
      ImageView btnLegend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnLegend == null) {
        break missingId;
      }

      id = R.id.content_no_internet;
      View contentNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (contentNoInternet == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root view is found, before fragment_filter
      // and the remaining ids are checked, and it always receives a non-null view.
      ContentNoInternetBinding binding_contentNoInternet = ContentNoInternetBinding.bind(contentNoInternet);

      id = R.id.fragment_filter;
      // fragment_filter must exist and be a FrameLayout for bind to succeed.
      FrameLayout fragmentFilter = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilter == null) {
        break missingId;
      }

      id = R.id.iv_compass;
      ImageView ivCompass = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCompass == null) {
        break missingId;
      }

      id = R.id.iv_reset_location;
      ImageView ivResetLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResetLocation == null) {
        break missingId;
      }

      id = R.id.rl_content_no_internet;
      RelativeLayout rlContentNoInternet = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContentNoInternet == null) {
        break missingId;
      }

      return new DiseaseRadarBinding((RelativeLayout) rootView, base, btnFilter, btnLegend,
          binding_contentNoInternet, fragmentFilter, ivCompass, ivResetLocation,
          rlContentNoInternet);
    }
    // getResourceName gives the full name, e.g. "com.welnovel.drtania:id/btn_filter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
